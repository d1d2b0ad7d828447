/*
 * The constructor applies the icon's drawable and the caller's layout params, so the view can be
 * added to a RelativeLayout as built.
 */
package app.task;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** Shows an attribution icon. */
public class AttributionIconView extends ImageView {
    public final AttributionIcon icon;

    public AttributionIconView(Context context, AttributionIcon icon, RelativeLayout.LayoutParams params) {
        super(context);
        this.icon = icon;
        setImageDrawable(icon.drawable);
        setLayoutParams(params);
    }
}
