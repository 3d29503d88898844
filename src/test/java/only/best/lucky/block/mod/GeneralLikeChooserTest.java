/*
 * Drives GeneralLikeChooser end to end against the real store. Each test starts from a cleared
 * database, waits for the seeded list, then clicks rows and favourite buttons. It checks both the
 * stored flag and the drawable a row shows. Rows are found by title among the RecyclerView's
 * current children, so only rows on screen count, and every check polls until it holds.
 */
package only.best.lucky.block.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import only.best.lucky.block.mod.LikeFrags.LikeeDet;

@RunWith(RobolectricTestRunner.class)
public class GeneralLikeChooserTest {
    private static final String CLASSIC = "Classic Lucky Block";
    private static final String RAINBOW = "Rainbow Lucky Block";

    @Before
    public void freshStore() throws Exception {
        // Without this, an earlier test's static database would persist, and the seed, which runs
        // only on an empty store, would be skipped.
        LikeeStore.restartProcess();
    }

    @Test
    public void listsTheCatalogueWithTitlesAndDescriptions() throws Exception {
        GeneralLikeChooser chooser = start().get();

        String[] titles = chooser.getResources().getStringArray(R.array.likee_titles);
        String[] descriptions = chooser.getResources().getStringArray(R.array.likee_descriptions);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(descriptions[i], text(row(chooser, titles[i]), R.id.likee_detail_mod_description));
        }
        // The seed stores every mod unfavoured.
        assertFalse(LikeeStore.stored("lucky-block-rainbow.zip").getFavorite());
    }

    @Test
    public void favouriteTapIsStoredKeptAfterARestartAndClearedByASecondTap() throws Exception {
        ActivityController<GeneralLikeChooser> first = start();
        row(first.get(), CLASSIC).findViewById(R.id.fav_detail_likee_finger).performClick();
        // This polls the store, not the view, until the click's write shows up.
        LikeeStore.waitFor(() -> LikeeStore.stored("lucky-block-classic.zip").getFavorite());
        first.pause().stop().destroy();

        // This acts as a new process: the next start opens the database anew and must read the
        // favourite back rather than reseed.
        LikeeStore.restartProcess();
        GeneralLikeChooser chooser = start().get();
        // unliked_finger is the drawable shown for a favourite mod, and liked_finger for one that
        // is not, as the check after the second tap confirms.
        assertEquals(R.drawable.unliked_finger, favouriteShown(row(chooser, CLASSIC)));

        row(chooser, CLASSIC).findViewById(R.id.fav_detail_likee_finger).performClick();
        LikeeStore.waitFor(() -> !LikeeStore.stored("lucky-block-classic.zip").getFavorite());
        LikeeStore.waitFor(() -> favouriteShown(row(chooser, CLASSIC)) == R.drawable.liked_finger);
    }

    @Test
    public void aRowOpensItsDetailWhoseFavouriteShowsInTheListAfterBack() throws Exception {
        GeneralLikeChooser chooser = start().get();
        row(chooser, RAINBOW).performClick();
        // The wait covers both the fragment switch and the detail's row, since the row only
        // arrives through LiveData after the switch.
        LikeeStore.waitFor(() -> detailShown(chooser) && row(chooser, RAINBOW) != null);

        RecyclerView detail = chooser.findViewById(R.id.likee_recycler);
        // The detail query matches one file, so exactly one row is shown.
        assertEquals(1, detail.getChildCount());
        // Index 1 assumes Rainbow is the second entry of the catalogue arrays.
        assertEquals(chooser.getResources().getStringArray(R.array.likee_descriptions)[1],
                text(row(chooser, RAINBOW), R.id.likee_detail_mod_description));

        row(chooser, RAINBOW).findViewById(R.id.fav_detail_likee_finger).performClick();
        LikeeStore.waitFor(() -> LikeeStore.stored("lucky-block-rainbow.zip").getFavorite());

        chooser.onBackPressed();
        // The list is shown again and takes the stored state, which its query reads anew.
        LikeeStore.waitFor(() -> !detailShown(chooser) && row(chooser, RAINBOW) != null
                && favouriteShown(row(chooser, RAINBOW)) == R.drawable.unliked_finger);
    }

    private static boolean detailShown(GeneralLikeChooser chooser) {
        return chooser.getSupportFragmentManager().findFragmentById(R.id.like_frags_chooser) instanceof LikeeDet;
    }

    /** Starts the chooser and waits until the list shows every mod of the catalogue. */
    private static ActivityController<GeneralLikeChooser> start() throws Exception {
        ActivityController<GeneralLikeChooser> controller = Robolectric.buildActivity(GeneralLikeChooser.class).setup();
        String[] titles = controller.get().getResources().getStringArray(R.array.likee_titles);
        // Every title must be on screen at once, so a catalogue longer than the viewport makes
        // start time out.
        LikeeStore.waitFor(() -> Arrays.stream(titles).allMatch(title -> row(controller.get(), title) != null));
        return controller;
    }

    /** The row of the list or detail on screen whose title is the given one. */
    private static View row(GeneralLikeChooser chooser, String title) {
        RecyclerView recycler = chooser.findViewById(R.id.likee_recycler);
        // A null recycler, such as during a fragment swap, gives null instead of throwing.
        for (int i = 0; recycler != null && i < recycler.getChildCount(); i++) {
            if (title.equals(text(recycler.getChildAt(i), R.id.likee_detail_mod_title))) {
                return recycler.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int favouriteShown(View row) {
        // Robolectric's shadow reports the resource id the ImageView's drawable was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.fav_detail_likee_finger)).getDrawable()).getCreatedFromResId();
    }
}
