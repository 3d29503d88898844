/*
 * Each screenshot waits for a screen state first: Devoir finishing, every list row having an
 * image, then the detail image being set. The chooser is built from the intent Devoir actually
 * started, so whatever that intent carries reaches it as in a real launch.
 */
package only.best.lucky.block.mod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): plays the Android host under Robolectric. It launches Devoir, starts the
 * activity that it hands on to, opens the first mod, and saves what each screen shows as a PNG
 * under target/.
 * Not a test: run it with `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Devoir devoir = Robolectric.buildActivity(Devoir.class).setup().get();
        // This is captured straight after setup, before any waiting, so it shows the first loading
        // frame.
        save(devoir, "1-devoir.png");

        LikeeStore.waitFor(devoir::isFinishing);
        Intent next = shadowOf(devoir).getNextStartedActivity();
        // Robolectric records the started intent but does not launch it, so it is replayed here.
        Activity chooser = Robolectric.buildActivity(GeneralLikeChooser.class, next).setup().get();
        // Until the catalogue is in the store and Glide has put each mod's image into its row.
        LikeeStore.waitFor(() -> {
            RecyclerView list = chooser.findViewById(R.id.likee_recycler);
            // The list is null until the fragment's view exists, which counts as zero rows.
            int rows = list == null ? 0 : list.getChildCount();
            for (int i = 0; i < rows; i++) {
                if (((ImageView) list.getChildAt(i).findViewById(R.id.likee_image_view)).getDrawable() == null) {
                    return false;
                }
            }
            // Zero rows means the list has not filled yet, so waiting goes on instead of passing.
            return rows > 0;
        });
        save(chooser, "2-GeneralLikeChooser.png");

        // A tap on the first row, as a user opens a mod.
        ((RecyclerView) chooser.findViewById(R.id.likee_recycler)).getChildAt(0).performClick();
        // The detail's image view only exists once the detail fragment is shown, and its drawable
        // is set later.
        LikeeStore.waitFor(() -> chooser.findViewById(R.id.likee_detail_image_view) != null
                && ((ImageView) chooser.findViewById(R.id.likee_detail_image_view)).getDrawable() != null);
        save(chooser, "3-LikeeDet.png");
    }

    private static void save(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode lets draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so target must exist under the working directory, or
        // FileOutputStream throws.
        File png = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
