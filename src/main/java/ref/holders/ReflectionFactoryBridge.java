package ref.holders;

/**
 * The base reflection factory; a fuller one, where present, extends it.
 */
public class ReflectionFactoryBridge {
}
