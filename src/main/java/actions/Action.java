/*
 * Declares a single no-argument unit of work, run through perform.
 */
package actions;

/** A piece of work run for a lifecycle entry. */
public interface Action {
    void perform();
}
