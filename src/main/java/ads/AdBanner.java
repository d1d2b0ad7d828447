/*
 * Loads a banner from one ad network into a layout container, trying a list of ad unit ids one at
 * a time. Each public method packs its ids into a deque in argument order. The private loader
 * polls the next id and builds that network's banner view; on failure it calls itself again with
 * the same deque, so each attempt starts only after the previous one failed. The first banner that
 * loads replaces the container's contents; when every id has failed, the container is left as it
 * was.
 */
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;

import android.view.View;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * Puts one network's banner into a container. Each method tries its ids in the given order and
 * moves on to the next id when a load fails; the banner is added once it has loaded.
 */
public class AdBanner {

    public static void showAdmobBanner(Activity activity, RelativeLayout container, String primaryId, String secondaryId,
            String backupId, String extraFirst, String extraSecond, String extraThird, String extraFourth, String extraFifth) {
        loadAdmob(activity, container, ids(primaryId, secondaryId, backupId, extraFirst, extraSecond, extraThird, extraFourth, extraFifth));
    }

    public static void showStartAppBanner(Activity activity, RelativeLayout container, String primaryId, String backupId) {
        loadStartApp(activity, container, ids(primaryId, backupId));
    }

    public static void showApplovinDBanner(Activity activity, RelativeLayout container, String primaryId, String secondaryId, String backupId) {
        loadApplovinD(activity, container, ids(primaryId, secondaryId, backupId));
    }

    public static void showApplovinMBanner(Activity activity, RelativeLayout container, String primaryId, String secondaryId, String backupId) {
        loadApplovinM(activity, container, ids(primaryId, secondaryId, backupId));
    }

    public static void showIronBanner(Activity activity, RelativeLayout container, String primaryId, String secondaryId, String backupId) {
        loadIron(activity, container, ids(primaryId, secondaryId, backupId));
    }

    /**
     * ArrayDeque rejects null elements, so every id passed must be non-null or this throws
     * NullPointerException.
     */
    private static Deque<String> ids(String... ids) {
        return new ArrayDeque<>(Arrays.asList(ids));
    }

    /**
     * Clearing first keeps exactly one banner in the container, replacing any earlier banner or
     * placeholder.
     */
    private static void show(RelativeLayout container, View banner) {
        container.removeAllViews();
        container.addView(banner);
    }

    private static void loadAdmob(final Activity activity, final RelativeLayout container, final Deque<String> ids) {
        // The empty deque ends the chain: after the last failed id nothing more is tried and no
        // error is reported.
        if (ids.isEmpty()) {
            return;
        }
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        // Polling removes the id, so the retry from onAdFailedToLoad moves on to the next one:
        // with ids a, b and c, a failure of a loads b.
        adView.setAdUnitId(ids.poll());
        // The listener is attached before loadAd so neither callback can be missed. A failed view
        // is not reused; each retry builds a new AdView.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                show(container, adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadAdmob(activity, container, ids);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    private static void loadStartApp(final Activity activity, final RelativeLayout container, final Deque<String> ids) {
        if (ids.isEmpty()) {
            return;
        }
        // The id is polled when this banner is built, and its failure callback hands the same
        // deque to the next attempt.
        new Banner(activity, ids.poll(), new BannerListener() {
            @Override
            public void onReceiveAd(View banner) {
                show(container, banner);
            }

            @Override
            public void onFailedToReceiveAd(View banner) {
                loadStartApp(activity, container, ids);
            }
        }).loadAd();
    }

    private static void loadApplovinD(final Activity activity, final RelativeLayout container, final Deque<String> ids) {
        if (ids.isEmpty()) {
            return;
        }
        final AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, ids.poll(), activity);
        adView.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                show(container, adView);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                loadApplovinD(activity, container, ids);
            }
        });
        adView.loadNextAd();
    }

    private static void loadApplovinM(final Activity activity, final RelativeLayout container, final Deque<String> ids) {
        if (ids.isEmpty()) {
            return;
        }
        // Each attempt builds a fresh MaxAdView, and a failed one never enters the container.
        final MaxAdView adView = new MaxAdView(ids.poll(), activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(String adUnitId) {
                show(container, adView);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, int errorCode) {
                loadApplovinM(activity, container, ids);
            }
        });
        adView.loadAd();
    }

    private static void loadIron(final Activity activity, final RelativeLayout container, final Deque<String> ids) {
        if (ids.isEmpty()) {
            return;
        }
        // Unlike the other loaders, this one polls the id at the loadBanner call, after the
        // listener is in place.
        final IronSourceBannerLayout banner = new IronSourceBannerLayout(activity);
        banner.setBannerListener(new IronSourceBannerLayout.BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                show(container, banner);
            }

            @Override
            public void onBannerAdLoadFailed(int errorCode) {
                loadIron(activity, container, ids);
            }
        });
        IronSource.loadBanner(banner, ids.poll());
    }
}
