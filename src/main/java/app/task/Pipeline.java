/*
 * Runs each item through an ordered list of transforms, every stage getting the previous one's
 * result, and collects the finished items.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Stages an item passes in order; the processed items are kept in output.
 */
public class Pipeline {
    public final List<UnaryOperator<Object>> stages = new ArrayList<>();
    public final List<PipelineItem> output = new ArrayList<>();

    /** Runs item through each stage of pipeline and adds it to the output. */
    public static void process(Pipeline pipeline, PipelineItem item) {
        for (UnaryOperator<Object> stage : pipeline.stages) {
            // The item is changed in place; with no stages it reaches output unchanged.
            item.value = stage.apply(item.value);
        }
        pipeline.output.add(item);
    }
}
