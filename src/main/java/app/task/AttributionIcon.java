/*
 * Pairs, in final fields, a drawable with a corner code; AttributionIconView shows the drawable.
 */
package app.task;

import android.graphics.drawable.Drawable;

/** The attribution icon of a native ad and the corner it goes to (see AdViewBinder.applyPosition). */
public class AttributionIcon {
    public final Drawable drawable;
    public final int position;

    public AttributionIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }
}
