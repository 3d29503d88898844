package only.best.lucky.block.mod;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Loading screen: counts to 100 with a 30 ms pause per step, updates the dots, then opens
 * GeneralLikeChooser.
 */
public class Devoir extends AppCompatActivity {
    private int likeeBarProgress = 0;
    /**
     * Created on the main thread, so the Runnables posted from the worker thread run where views
     * may be changed.
     */
    private final Handler handler = new Handler();
    private TextView loading_dots;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_like_screen);

        loading_dots = findViewById(R.id.loading_dots);

        // Start long running operation in a background thread
        new Thread(() -> {
            // 100 steps of 30 ms is about 3 s; the dots change at steps 30, 60 and 90, about 0.9
            // s, 1.8 s and 2.7 s. A screen destroyed on the way (e.g. rotated) stops counting: its
            // recreation runs its own thread.
            while (likeeBarProgress < 100 && !isDestroyed()) {
                likeeBarProgress += 1;

                // Update the progress status after delay of 30 milliseconds
                SystemClock.sleep(30);

                if (likeeBarProgress == 30) {
                    // Update the loading dots
                    handler.post(() -> loading_dots.setText(R.string.one_dot));
                }
                if (likeeBarProgress == 60) {
                    // Update the loading dots
                    handler.post(() -> loading_dots.setText(R.string.two_dots));
                }
                if (likeeBarProgress == 90) {
                    // Update the loading dots
                    handler.post(() -> loading_dots.setText(R.string.three_dots));
                }
            }

            // Open the next screen and dismiss the loading screen activity
            handler.post(() -> {
                if (isDestroyed()) {
                    return;
                }
                startActivity(new Intent(Devoir.this, GeneralLikeChooser.class));
                // Finishing here keeps Back in the chooser from returning to this loading screen.
                finish();
            });
        }).start();
    }
}
