/*
 * Shows the mod chooser screen. It inflates general_like_chooser and, on a first creation only,
 * places a fresh LikeeList in the like_frags_chooser container.
 */
package only.best.lucky.block.mod;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import only.best.lucky.block.mod.LikeFrags.LikeeList;

/**
 * Hosts the mod list in like_frags_chooser; LikeeAdapter replaces it there with LikeeDet when a
 * row is tapped.
 */
public class GeneralLikeChooser extends AppCompatActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the transaction, because the transaction looks up
        // the like_frags_chooser container in this layout when it runs.
        setContentView(R.layout.general_like_chooser);

        // After a recreation the fragment manager restores the fragment that was shown.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.like_frags_chooser, new LikeeList())
                    .commit();
        }
    }
}
