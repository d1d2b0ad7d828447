/*
 * Robolectric tests of the category screen that the launcher opens. start() builds MainActivity,
 * follows the intent it started into CategoryActivity and idles the main looper, and titles()
 * reads the grid by binding every adapter position into a new holder. Tests change static settings
 * in MainActivity, Constants and AdConfig before starting, and restore() resets them afterwards.
 * Together they cover the full and per-category listings, search, closing the screen, banners for
 * each ad network and a malformed wallpaper asset.
 */
package com.GarneTro.MercedesBenzWallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.GarneTro.MercedesBenzWallpaper.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import adapters.Constants;
import config.AdConfig;
import model.Category;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @After
    public void restore() {
        // These statics outlive each activity and each test, so every value a test changes is
        // reset here to the one the other tests assume.
        MainActivity.categoryMode = "1";
        Constants.currentCategory = "Wallpapers";
        AdConfig.selectedNetwork = "ADMOB";
        AdConfig.primaryId = "ca-app-pub-3940256099942544/6300978111";
        AdConfig.secondaryId = "";
    }

    /** Starts the launcher as Android would and follows it to the screen it opens. */
    static CategoryActivity start() {
        // During setup MainActivity must start CategoryActivity and finish itself. The intent it
        // started is then reused to build CategoryActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, next).setup().get();
        // Idling runs the work that setup posted to the main looper, so views are inspected only
        // after it has run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static List<String> titles(CategoryActivity activity) {
        List<String> titles = new ArrayList<>();
        adapters.CategoryAdapter adapter = (adapters.CategoryAdapter) activity.recyclerView.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binding each position into its own holder reads every title without laying out the
            // RecyclerView, so items that would be off screen are counted too.
            adapters.CategoryAdapter.Holder holder = adapter.createViewHolder(activity.recyclerView, 0);
            adapter.bindViewHolder(holder, i);
            titles.add(holder.title.getText().toString());
        }
        return titles;
    }

    @Test
    public void launcherShowsEveryWallpaperInTwoColumnsNewestIdFirst() {
        CategoryActivity activity = start();
        // A span count of 2 is what gives the grid its two columns.
        assertEquals(2, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
        // ids 10, 9, 2, 1
        assertEquals(List.of("Blue Roadster", "Black Coupe", "Red Racer", "Silver Arrow"), titles(activity));
        assertEquals("Wallpapers", ((TextView) activity.findViewById(R.id.txtcat)).getText().toString());
    }

    @Test
    public void otherCategoryModeListsOnlyTheCurrentCategory() {
        // Mode "0" with Sport lists only the Sport wallpapers, and the header then shows the
        // category name in place of Wallpapers.
        MainActivity.categoryMode = "0";
        Constants.currentCategory = "Sport";
        CategoryActivity activity = start();
        assertEquals(List.of("Blue Roadster", "Red Racer"), titles(activity));
        assertEquals("Sport", ((TextView) activity.findViewById(R.id.txtcat)).getText().toString());
    }

    @Test
    public void searchNarrowsTheGridAndClearingRestoresIt() {
        CategoryActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Matching ignores case: "RO" finds "Roadster" and the "ro" in "Arrow", but not "Red
        // Racer" or "Black Coupe".
        search.setQuery("RO", false);
        assertEquals(List.of("Blue Roadster", "Silver Arrow"), titles(activity));
        // An empty query brings all four titles back.
        search.setQuery("", false);
        assertEquals(4, titles(activity).size());
    }

    @Test
    public void backArrowAndBackKeyCloseTheScreen() {
        CategoryActivity activity = start();
        activity.findViewById(R.id.gbcat).performClick();
        assertTrue(activity.isFinishing());

        // A second activity is started for the key case because the first one is already
        // finishing.
        CategoryActivity other = start();
        // The key is sent as a down event followed by an up event, as a real press would be.
        other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }

    @Test
    public void eachKnownNetworkShowsABannerAndAnUnknownOneNone() {
        for (String network : new String[] {"ADMOB", "STARTAPP", "APPLOVIN-D", "APPLOVIN-M", "IRON"}) {
            // Each network is tried with an empty first id, so a banner appears only if the
            // network moves on to a later id.
            AdConfig.selectedNetwork = network;
            // the first id fails, so the banner comes from the next one
            AdConfig.primaryId = "";
            AdConfig.secondaryId = "unit-2";
            AdConfig.backupId = "unit-3";
            RelativeLayout ads = start().findViewById(R.id.layAds);
            // Each known network must leave exactly one child in layAds, and that child must be
            // visible.
            assertEquals(network, 1, ads.getChildCount());
            assertEquals(network, View.VISIBLE, ads.getChildAt(0).getVisibility());
        }
        // An unrecognised network name adds no banner, and AdMob with every id empty adds none
        // either.
        AdConfig.selectedNetwork = "OTHER";
        assertEquals(0, ((RelativeLayout) start().findViewById(R.id.layAds)).getChildCount());
        AdConfig.selectedNetwork = "ADMOB";
        AdConfig.primaryId = "";
        AdConfig.secondaryId = "";
        AdConfig.backupId = "";
        assertEquals(0, ((RelativeLayout) start().findViewById(R.id.layAds)).getChildCount());
    }

    @Test
    public void malformedEntryShowsTheJsonErrorAndSetsNoAdapter() throws Exception {
        // A package added to the app's AssetManager after the app's own wins for wallpaper.json.
        File apk = File.createTempFile("malformed", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/wallpaper.json"));
            // The id "nine" is not a number; the toast that starts with org.json.JSONException
            // shows that reading fails there and no adapter is set.
            zip.write("{\"Data\":[{\"id\":\"nine\",\"name_category\":\"Classic\",\"title\":\"Black\",\"image\":\"x\"}]}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        // addAssetPath is not part of AssetManager's public API, so it is called by reflection.
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        CategoryActivity activity = start();
        assertNull(activity.recyclerView.getAdapter());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("org.json.JSONException"));
    }
}
