/*
 * Links instances into a tree toward the top. Following parent until null counts the levels, so an
 * instance whose parent has no parent is two deep.
 */
package work;

/**
 * One instance of a component, made within its parent instance or, with no parent, at the top.
 */
public final class ComponentInstance {
    public final Component component;
    public final ComponentInstance parent;

    public ComponentInstance(Component component, ComponentInstance parent) {
        this.component = component;
        this.parent = parent;
    }
}
