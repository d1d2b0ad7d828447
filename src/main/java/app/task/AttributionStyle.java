/*
 * Holds only a corner code, fixed at construction, in the numbering that applyPosition reads.
 */
package app.task;

/** Where an existing attribution view sits in the host (see AdViewBinder.applyPosition). */
public class AttributionStyle {
    public final int position;

    public AttributionStyle(int position) {
        this.position = position;
    }
}
