/*
 * Binds a list of categories to grid cells. Each cell's view is inflated once and its image and
 * title views are cached in a Holder. Every bind then looks up the category at that position, sets
 * the title and decodes the picture from the app's assets. The list is kept by reference, so the
 * adapter shows whatever it holds at bind time.
 */
package adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GarneTro.MercedesBenzWallpaper.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import model.Category;

/**
 * Shows each entry's image (an asset path) and title in the grid.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    private final ArrayList<Category> categories;
    private final Context context;

    public CategoryAdapter(ArrayList<Category> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes its layout params without attaching the view, because
        // RecyclerView attaches the view itself.
        return new Holder(LayoutInflater.from(this.context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Category category = this.categories.get(position);
        holder.title.setText(category.title);
        try (InputStream is = this.context.getAssets().open(category.image)) {
            holder.image.setImageBitmap(BitmapFactory.decodeStream(is));
        } catch (IOException e) {
            // Clearing the image on failure stops a recycled holder from still showing the
            // previous category's picture.
            holder.image.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public Holder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.imgCategory);
            this.title = itemView.findViewById(R.id.txtTitle);
        }
    }
}
