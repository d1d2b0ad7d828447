/*
 * Shows a two-column grid of wallpaper entries read from the bundled asset wallpaper.json, with a
 * search box in the toolbar and a banner ad below. onCreate sets up the layout, the RecyclerView
 * and an empty categories list before calling loadCategories. loadCategories needs both of those
 * to exist, because it appends to the list and then attaches the adapter. Which entries are kept
 * depends on MainActivity.categoryMode and Constants.currentCategory, and the kept entries are
 * sorted by id, highest first. The banner call is chosen by the string in
 * AdConfig.selectedNetwork.
 */
package com.GarneTro.MercedesBenzWallpaper.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GarneTro.MercedesBenzWallpaper.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.CategoryAdapter;
import adapters.Constants;
import ads.AdBanner;
import config.AdConfig;
import model.Category;
import search.SearchQueryListener;

public class CategoryActivity extends AppCompatActivity {
    public RelativeLayout adContainer;
    /**
     * Created only after the list is filled and sorted, and it holds the same list instance as
     * categories.
     */
    public CategoryAdapter adapter;
    /**
     * Created empty in onCreate, so a recreated activity starts with a new list instead of adding
     * to an old one.
     */
    public ArrayList<Category> categories;
    public RecyclerView recyclerView;

    public CategoryActivity() {
    }

    /**
     * Sizes the buffer from is.available() and fills it with one read call, then decodes the bytes
     * as UTF-8. On IOException it prints the stack trace and returns null.
     */
    private String loadJSONFromAsset() {
        String json;

        try {
            InputStream is = this.getAssets().open("wallpaper.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            json = null;
        }

        return json;
    }

    public void loadCategories() {
        try {
            // The root must be an object with a "Data" array. A missing key or a wrong type throws
            // JSONException, which jumps to the toast below and skips the sort and adapter setup.
            JSONObject root = new JSONObject(this.loadJSONFromAsset());
            JSONArray entries = root.getJSONArray("Data");

            int i;
            String title;
            String nameCategory;
            int id;
            String image;
            Category category;

            for (i = 0; i < entries.length(); ++i) {
                // Each kept entry needs an int "id" and the strings "name_category", "title" and
                // "image". If any of them is missing, the loop stops at that entry, and the
                // entries added before it stay in the list but are never shown.
                JSONObject entry = entries.getJSONObject(i);

                // "1" lists every category, otherwise only the current one
                if (MainActivity.categoryMode.equals("1")) {

                    id = entry.getInt("id");
                    nameCategory = entry.getString("name_category");
                    title = entry.getString("title");
                    image = entry.getString("image");
                    category = new Category(id, nameCategory, title, image);
                    this.categories.add(category);

                }

                else if (entry.getString("name_category").equals(Constants.currentCategory)) {
                    id = entry.getInt("id");
                    nameCategory = entry.getString("name_category");
                    title = entry.getString("title");
                    image = entry.getString("image");
                    category = new Category(id, nameCategory, title, image);
                    this.categories.add(category);
                }
            }

            // Ids are compared as numbers in descending order, so 10 comes before 9, and 9 before
            // 1.
            Collections.sort(this.categories, new Comparator<Category>() {
                public int compare(Category first, Category second) {
                    // The arguments are swapped to get descending order. Integer.compare returns
                    // the sign directly, so it avoids the overflow that subtracting the two ids
                    // could cause.
                    return Integer.compare(second.id, first.id);
                }
            });
            this.adapter = new CategoryAdapter(this.categories, this);
            this.recyclerView.setAdapter(this.adapter);
        } catch (JSONException e) {
            // The exception text itself is shown to the user for Toast.LENGTH_LONG.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of calling super.
        this.finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_search);
        ((ImageView)this.findViewById(R.id.gbcat)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CategoryActivity.this.finish();
            }
        });
        ((TextView)this.findViewById(R.id.txtcat)).setText(Constants.currentCategory);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the line above, so its default
        // title is hidden.
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.recyclerView = this.findViewById(R.id.recyclerView);
        this.recyclerView.setHasFixedSize(true);
        // The grid always has two columns, whatever the screen width.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        this.recyclerView.setLayoutManager(layoutManager);
        this.categories = new ArrayList();
        this.loadCategories();

        adContainer = findViewById(R.id.layAds);

        // A value that matches none of the cases shows no banner, and adContainer stays as the
        // layout defines it.
        switch (AdConfig.selectedNetwork) {
            case "ADMOB":
                // Only this case passes AdConfig's five admob extras as well as the three ids.
                AdBanner.showAdmobBanner(this, adContainer, AdConfig.primaryId, AdConfig.secondaryId, AdConfig.backupId,
                        AdConfig.admobExtraFirst,AdConfig.admobExtraSecond,AdConfig.admobExtraThird,AdConfig.admobExtraFourth,AdConfig.admobExtraFifth);
                break;
            case "STARTAPP":
                // Only the primary and backup ids are passed here, without the secondary id.
                AdBanner.showStartAppBanner(this, adContainer, AdConfig.primaryId, AdConfig.backupId);
                break;
            case "APPLOVIN-D":
                AdBanner.showApplovinDBanner(this, adContainer, AdConfig.primaryId, AdConfig.secondaryId, AdConfig.backupId);
                break;
            case "APPLOVIN-M":
                AdBanner.showApplovinMBanner(this, adContainer, AdConfig.primaryId, AdConfig.secondaryId, AdConfig.backupId);
                break;
            case "IRON":
                AdBanner.showIronBanner(this,adContainer, AdConfig.primaryId, AdConfig.secondaryId, AdConfig.backupId);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_cari, menu);
        SearchView searchView = (SearchView)menu.findItem(R.id.search).getActionView();
        // The listener gets this activity, so search queries are handled outside this class.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This activity handles no menu items itself, so all of them go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
