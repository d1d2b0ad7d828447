/*
 * Runs AdViewBinder through TaskRunnable against a fake Host and checks where the attribution view
 * and the media end up. Host serves asset views by id from its views map and records
 * registrations. It also supplies an overlay frame and an optional scale type. Each test
 * configures NativeAdAssets and options, runs the binder, and inspects the host's views. Flags in
 * the shared ConfigStore.instance switch custom image scale type and secondary web view binding,
 * and resetFlags clears them after each test.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.zza;
import com.google.android.gms.internal.ads.i7_2;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wrapper.ObjectHolder;
import wrapper.WrappedObject;

/** Kind 15: a native ad's attribution and media views bound into its host. */
@RunWith(RobolectricTestRunner.class)
public class AdViewBindingTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A host with its asset views by id. */
    class Host implements AdViewHost {
        /**
         * Asset views by id; a missing id yields null from zzm.
         */
        final Map<String, View> views = new HashMap<>();
        /**
         * Last view registered per asset id; the tests read it under the id zzn returns.
         */
        final Map<String, View> registered = new HashMap<>();
        final FrameLayout hostView = new FrameLayout(context);
        /**
         * Not final, so a test can remove the overlay frame by setting it to null.
         */
        FrameLayout overlay = new FrameLayout(context);
        ImageView.ScaleType scaleType;

        public View zzm(String assetId) { return views.get(assetId); }

        public View getHostView() { return hostView; }

        public FrameLayout getOverlayFrame() { return overlay; }

        public void registerAssetView(String assetId, View view, boolean clickable) { registered.put(assetId, view); }

        public String zzn() { return "attribution"; }

        /**
         * With no scale type set, zzo returns null rather than a wrapped value.
         */
        public WrappedObject zzo() { return scaleType == null ? null : new ObjectHolder<>(scaleType); }
    }

    @After
    public void resetFlags() {
        // Flags persist on the shared instance, so they are cleared to keep one test's flags out
        // of the next.
        ConfigStore.instance.flags.values.clear();
    }

    @Test
    public void attributionGoesToContainerAndPrimaryWebViewToMedia() {
        Host host = new Host();
        FrameLayout container = new FrameLayout(context);
        // The container starts with one child. After binding it still has exactly one, the icon,
        // so binding replaces what was there.
        container.addView(new View(context));
        host.views.put("1098", new View(context));
        host.views.put("3011", container);
        FrameLayout media = new FrameLayout(context);
        host.views.put("3100", new View(context));
        host.views.put("3101", media);
        NativeAdAssets assets = new NativeAdAssets();
        assets.attributionIcon = new AttributionIcon(new ColorDrawable(), 0);
        assets.primaryWebView = new AdWebView(context);
        AdViewBinder.Options options = new AdViewBinder.Options();
        options.attributionContainer = true;
        // Runnable::run executes posted work inline, so the bound views are in place as soon as
        // run returns.
        AdViewBinder binder = new AdViewBinder(assets, options, Runnable::run);

        new TaskRunnable(binder, host).run();

        assertEquals(1, container.getChildCount());
        AttributionIconView icon = (AttributionIconView) container.getChildAt(0);
        assertEquals("Ad info", icon.getContentDescription());
        assertSame(icon, host.registered.get("attribution"));
        // With both 3100 and 3101 present and a primary web view, the view under 3101 becomes the
        // media container.
        assertSame(media, binder.mediaContainer);
        assertSame(assets.primaryWebView, media.getChildAt(0));
        assertSame(media, assets.primaryWebView.callbacks.get(0).b);
    }

    @Test
    public void attributionGoesToOverlayAndMediaFallsBack() {
        Host host = new Host();
        FrameLayout media = new FrameLayout(context);
        host.views.put("3100", media);
        host.views.put("1098", new FrameLayout(context));
        NativeAdAssets assets = new NativeAdAssets();
        TextView existing = new TextView(context);
        // The existing attribution view already has a parent, so binding must detach it before
        // moving it into the overlay.
        new FrameLayout(context).addView(existing);
        assets.attributionView = existing;
        assets.mainImage = new i7_2();
        assets.mainImage.a = new ColorDrawable();
        AdViewBinder binder = new AdViewBinder(assets, new AdViewBinder.Options(), Runnable::run);
        // Style 2 yields the bottom and right alignment rules asserted below.
        binder.attributionStyle = new AttributionStyle(2);
        host.scaleType = ImageView.ScaleType.FIT_XY;

        new TaskRunnable(binder, host).run();
        // No container option: the existing view moves, at the style's corner, to the overlay frame.
        zza frame = (zza) host.overlay.getChildAt(0);
        assertSame(existing, frame.getChildAt(0));
        int[] rules = ((RelativeLayout.LayoutParams) existing.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertSame(existing, host.registered.get("attribution"));
        // No web view: the main image, at CENTER_INSIDE while the scale type flag is off.
        ImageView image = (ImageView) media.getChildAt(0);
        assertSame(assets.mainImage.a, image.getDrawable());
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, image.getScaleType());

        ConfigStore.instance.flags.values.put(ConfigFlags.customImageScaleType, true);
        new TaskRunnable(binder, host).run();
        // Rebinding replaces the image rather than adding a second one.
        assertEquals(1, media.getChildCount());
        assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) media.getChildAt(0)).getScaleType());

        ConfigStore.instance.flags.values.put(ConfigFlags.bindSecondaryWebView, true);
        assets.secondaryWebView = new AdWebView(context);
        new TaskRunnable(binder, host).run();
        // The secondary web view is added after the image, at index 1.
        assertSame(assets.secondaryWebView, media.getChildAt(1));
        assertSame(host, assets.secondaryWebView.callbacks.get(0).a);
    }

    @Test
    public void deadImageLeavesMediaEmptyAndMissingContainerIsStillBound() {
        Host host = new Host();
        FrameLayout media = new FrameLayout(context);
        // The media view starts with a child. A dead image still leaves it empty, so clearing
        // happens even when nothing is added.
        media.addView(new View(context));
        host.views.put("3101", media);
        host.overlay = null;
        NativeAdAssets assets = new NativeAdAssets();
        assets.attributionIcon = new AttributionIcon(new ColorDrawable(), 1);
        assets.mainImage = new i7_2();
        assets.mainImage.binderDied = true;
        AdViewBinder binder = new AdViewBinder(assets, new AdViewBinder.Options(), Runnable::run);

        new TaskRunnable(binder, host).run();
        assertEquals(0, media.getChildCount());
        // Without an overlay frame the built icon is placed nowhere but still registered.
        assertTrue(host.registered.get("attribution") instanceof AttributionIconView);

        host.views.clear();
        // With no asset views at all, the binder sets no media container.
        new TaskRunnable(binder, host).run();
        assertNull(binder.mediaContainer);
    }
}
