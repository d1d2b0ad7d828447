/*
 * Launches the app the way a launcher would and reports what ends up on screen. It resolves the
 * package's MAIN/LAUNCHER activity and builds it, then keeps building each activity the current
 * one starts until none starts another. After running queued main-looper work it prints the
 * category title, each visible grid entry's title and the banner state. Finally it draws the decor
 * view into a bitmap and saves it as a PNG. The fixed w360dp-h640dp qualifiers and native graphics
 * mode give the window a real size and real rendering.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GarneTro.MercedesBenzWallpaper.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command (README): launches the manifest's launcher activity under Robolectric,
 * follows the activity it opens, prints what the screen shows and saves target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first matching launcher activity is used, and get(0) throws if the manifest declares
        // none.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        Intent next;
        // getNextStartedActivity consumes each started intent. The loop therefore follows a chain
        // of openings, and the last activity built is the one inspected.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("opened " + next.getComponent().getShortClassName());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        // Runs work posted to the main looper, such as adapter layout, before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("title: " + ((TextView) activity.findViewById(R.id.txtcat)).getText());
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Only the rows the RecyclerView has attached are counted, not the adapter's full item
        // count.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.txtTitle);
            System.out.println("grid entry " + (i + 1) + ": " + title.getText());
        }
        ViewGroup ads = activity.findViewById(R.id.layAds);
        // An empty layAds prints "none"; otherwise its first child is read as a TextView.
        System.out.println("banner: " + (ads.getChildCount() > 0 ? "present (" + ((TextView) ads.getChildAt(0)).getText() + ")" : "none"));

        // The bitmap takes the decor view's laid-out size, so the configured screen qualifiers set
        // the picture's dimensions.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // target does not exist.
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getPath());
    }
}
