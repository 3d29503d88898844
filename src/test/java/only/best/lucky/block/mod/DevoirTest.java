/*
 * Runs Devoir until it finishes itself, then checks that its loading_dots text ended on three dots
 * and that the activity it started is GeneralLikeChooser.
 */
package only.best.lucky.block.mod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DevoirTest {
    @Test
    public void loadingEndsOnThreeDotsThenOpensTheChooserAndFinishes() throws Exception {
        Devoir devoir = Robolectric.buildActivity(Devoir.class).setup().get();

        // This idles the main looper repeatedly for up to ten seconds and fails the test if Devoir
        // never finishes.
        LikeeStore.waitFor(devoir::isFinishing);

        assertEquals("...", ((TextView) devoir.findViewById(R.id.loading_dots)).getText().toString());
        Intent next = shadowOf(devoir).getNextStartedActivity();
        assertEquals(GeneralLikeChooser.class.getName(), next.getComponent().getClassName());
    }
}
