/*
 * Filters the activity's full category list by title on every query change and installs a new
 * adapter holding the matches; a submit is handled like a change.
 */
package search;

import androidx.appcompat.widget.SearchView;

import com.GarneTro.MercedesBenzWallpaper.activity.CategoryActivity;

import java.util.ArrayList;
import java.util.Locale;

import adapters.CategoryAdapter;
import model.Category;

/**
 * Narrows the activity's grid to the entries whose title contains the query; an empty query
 * shows them all again.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    private final CategoryActivity activity;

    public SearchQueryListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submit runs the same filter, so pressing search changes nothing beyond what typing
        // already showed.
        return this.onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Both sides are lower-cased with Locale.ROOT so matching does not depend on device
        // locale; an empty query is contained in every title, so all categories show again.
        String query = newText.toLowerCase(Locale.ROOT);
        ArrayList<Category> shown = new ArrayList<>();
        // Filtering always starts from the full list rather than the last result, so deleting
        // characters widens the matches again.
        for (Category category : this.activity.categories) {
            if (category.title.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(category);
            }
        }
        // The activity's adapter field is replaced as well as the RecyclerView's, so later reads
        // of activity.adapter see the filtered list.
        this.activity.adapter = new CategoryAdapter(shown, this.activity);
        this.activity.recyclerView.setAdapter(this.activity.adapter);
        // Returning true tells SearchView the query was handled.
        return true;
    }
}
