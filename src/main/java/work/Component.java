package work;

/**
 * A component that instances are made of.
 */
public class Component {
}
