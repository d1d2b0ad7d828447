/*
 * Holds what binding needs: the shared assets, which every read in this class locks on, the host's
 * options, an executor, and the current attribution style and media container. bindMediaView moves
 * an asset web view into a host container, and applyPosition turns a corner code into
 * RelativeLayout rules.
 */
package app.task;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** Binds a native ad's assets into its host's views. */
public class AdViewBinder {
    /** Where the host wants the attribution view. */
    public static class Options {
        public boolean attributionContainer;
        public boolean alternateContainer;

        public boolean usesAttributionContainer() {
            return this.attributionContainer;
        }

        public boolean usesAlternateContainer() {
            return this.alternateContainer;
        }
    }

    public final NativeAdAssets assets;
    public final Options options;
    public final Executor executor;
    public final Supplier<com.google.android.gms.internal.ads.i7_2> mainImageSource;
    public AttributionStyle attributionStyle;
    /** The media container last bound, set by MediaViewBindTask. */
    public ViewGroup mediaContainer;

    public AdViewBinder(NativeAdAssets assets, Options options, Executor executor) {
        this.assets = assets;
        this.options = options;
        this.executor = executor;
        // The image is read under the assets lock on each get, not at construction, so a main
        // image set later is seen.
        this.mainImageSource = () -> {
            synchronized (assets) {
                return assets.mainImage;
            }
        };
    }

    /** Puts params in a corner of its parent: 0 top left, 2 bottom right, 3 bottom left, else top right. */
    public static void applyPosition(RelativeLayout.LayoutParams params, int position) {
        // Adds two rules, one vertical and one horizontal. For example, position 3 gives
        // ALIGN_PARENT_BOTTOM and ALIGN_PARENT_LEFT, and position 1 or 7 gives top and right.
        params.addRule(position == 2 || position == 3 ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(position == 0 || position == 3 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    /** Moves the primary or the secondary web view into container; false when there is none. */
    public boolean bindMediaView(ViewGroup container, boolean primary) {
        AdWebView webView;
        // Only the field read is locked; the view moves below run outside the lock.
        synchronized (this.assets) {
            webView = primary ? this.assets.primaryWebView : this.assets.secondaryWebView;
        }
        if (webView == null) {
            return false;
        }
        // A view can have only one parent, and addView throws if it still has one, so it is
        // detached first; a parent that is not a ViewGroup is left alone.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return true;
    }
}
