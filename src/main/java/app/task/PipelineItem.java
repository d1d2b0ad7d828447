/*
 * Mutable holder whose value each Pipeline stage replaces in turn.
 */
package app.task;

/**
 * An item passing a Pipeline: its value, changed by each stage.
 */
public class PipelineItem {
    public Object value;

    public PipelineItem(Object value) {
        this.value = value;
    }
}
