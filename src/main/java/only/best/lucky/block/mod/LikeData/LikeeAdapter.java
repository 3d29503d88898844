/*
 * Shows a list of LikeSingleItem rows in a RecyclerView, each with an asset image, a title, a
 * description and a favorite button. Tapping a row saves its fields to the sharedPreferences file
 * and swaps in a LikeeDet fragment. Tapping the button flips the item's isFavorite in memory and
 * reports the change through the caller's LikeeFavChangeListener. The list comes either from the
 * constructor or later from setLikeeMod, which redraws every row.
 */
package only.best.lucky.block.mod.LikeData;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import only.best.lucky.block.mod.LikeFrags.LikeeDet;
import only.best.lucky.block.mod.R;

public class LikeeAdapter extends RecyclerView.Adapter<LikeeAdapter.LikeeViewHolder> {
    private Context likeeContext;
    private List<LikeSingleItem> likeeModList;
    private LikeeFavChangeListener favChangeListener;

    public LikeeAdapter(Context likeeContext, List<LikeSingleItem> likeeModList, LikeeFavChangeListener favChangeListener ) {
        this.likeeContext = likeeContext;
        this.likeeModList = likeeModList;
        this.favChangeListener = favChangeListener;
    }

    /**
     * Leaves the list null until setLikeeMod is called; meanwhile getItemCount returns 0, so no
     * row is bound.
     */
    public LikeeAdapter(Context likeeContext, LikeeFavChangeListener favChangeListener ) {
        this.likeeContext = likeeContext;
        this.favChangeListener = favChangeListener;
    }

    /**
     * Called on each favorite tap after the item's flag has already been flipped, so the item
     * passed in carries the new value.
     */
    public interface LikeeFavChangeListener {
        void AddModToFav(LikeSingleItem likeeSingleItem);
        void DeleteModFromFav(LikeSingleItem likeeSingleItem);
    }
    private static final String SHARED_PREFERENCES = "sharedPreferences";
    /**
     * Reassigned on every row tap, so these fields only hold the most recent tap's preferences and
     * editor.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor preferencesEditor;

    @NonNull
    @Override public LikeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View activeView = LayoutInflater.from(likeeContext).inflate(R.layout.like_single_item, parent, false);
        return new LikeeViewHolder(activeView);
    }

    @Override public void onBindViewHolder(@NonNull LikeeViewHolder likeeViewHolder, int position) {
        // The click lambdas below close over this item and the strings read from it. A recycled
        // holder gets new listeners on its next bind.
        LikeSingleItem singleLikeeMod = likeeModList.get(position);

        String imageId = singleLikeeMod.getImageFileName();
        String fileName = singleLikeeMod.getModFile();
        String title = singleLikeeMod.getTitle();
        String desc = singleLikeeMod.getDescription();
        Boolean isFavorite = singleLikeeMod.getFavorite();

        // Images load from the app's assets under the dud folder, keyed by the row's image file
        // name.
        Glide.with(likeeContext).load("file:///android_asset/dud/" + imageId).into(likeeViewHolder.likee_image_view);

        likeeViewHolder.itemView.setOnClickListener(v -> {
            // Assumes the row's view context is an AppCompatActivity; any other context throws
            // ClassCastException here.
            AppCompatActivity activity = (AppCompatActivity) v.getContext();
            sharedPreferences = activity.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
            preferencesEditor = sharedPreferences.edit();
            preferencesEditor.putString("file", fileName);

            // The new LikeeDet goes onto the back stack, so Back returns to this list. commit()
            // only schedules the change, and the remaining keys are put and applied before this
            // handler returns.
            activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.like_frags_chooser, new LikeeDet())
                    .addToBackStack(null)
                    .commit();

            preferencesEditor.putString("title", title);
            preferencesEditor.putString("desc", desc);
            preferencesEditor.putString("image", imageId);
            // putBoolean unboxes isFavorite, so a null flag throws here. The value saved is the
            // one read at bind time, not any toggle made since.
            preferencesEditor.putBoolean("isFavorite", isFavorite);
            preferencesEditor.apply();
        });

        likeeViewHolder.fav_likee_finger.setOnClickListener(l -> {
            // This unboxes the flag, so isFavorite must be non-null. Example: a favorite item
            // (true) shows unliked_finger. Tapping it sets liked_finger and rectangle_liked, sets
            // the flag to false and calls DeleteModFromFav, which matches what a rebind would show
            // for false.
            if (singleLikeeMod.getFavorite()) {
                // Remove from favorites
                likeeViewHolder.fav_likee_finger.setImageResource(R.drawable.liked_finger);
                likeeViewHolder.fav_rectangle.setImageResource(R.drawable.rectangle_liked);
                singleLikeeMod.setFavorite(false);
                favChangeListener.DeleteModFromFav(singleLikeeMod);
            } else if (!singleLikeeMod.getFavorite()) {
                // Add to favorites
                likeeViewHolder.fav_likee_finger.setImageResource(R.drawable.unliked_finger);
                likeeViewHolder.fav_rectangle.setImageResource(R.drawable.rectangle_unliked);
                singleLikeeMod.setFavorite(true);
                favChangeListener.AddModToFav(singleLikeeMod);
            }
        });

        // Show the current favorite state
        if (singleLikeeMod.getFavorite()) {
            // true maps to the unliked drawables and false to the liked ones, the same pairing the
            // tap handler sets.
            likeeViewHolder.fav_likee_finger.setImageResource(R.drawable.unliked_finger);
            likeeViewHolder.fav_rectangle.setImageResource(R.drawable.rectangle_unliked);
        } else if (!singleLikeeMod.getFavorite()) {
            likeeViewHolder.fav_likee_finger.setImageResource(R.drawable.liked_finger);
            likeeViewHolder.fav_rectangle.setImageResource(R.drawable.rectangle_liked);
        }

        likeeViewHolder.likee_mod_title.setText(title);
        likeeViewHolder.likee_mod_description.setText(desc);
    }

    public static class LikeeViewHolder extends RecyclerView.ViewHolder {
        private ImageView fav_rectangle;
        private ImageView fav_likee_finger;
        private ImageView likee_image_view;
        private TextView likee_mod_title;
        private TextView likee_mod_description;

        /**
         * Views are found once per holder and reused on every bind.
         */
        public LikeeViewHolder(@NonNull View itemView) {
            super(itemView);
            fav_rectangle = itemView.findViewById(R.id.fav_detail_rectangle);
            fav_likee_finger = itemView.findViewById(R.id.fav_detail_likee_finger);
            likee_image_view = itemView.findViewById(R.id.likee_image_view);
            likee_mod_title = itemView.findViewById(R.id.likee_detail_mod_title);
            likee_mod_description = itemView.findViewById(R.id.likee_detail_mod_description);
        }
    }

    @Override public int getItemCount() {
        // A null list counts as empty.
        if (likeeModList != null) {
            return likeeModList.size();
        }
        return 0;
    }

    /**
     * Stores the passed list reference itself and redraws every row. Later changes to that list
     * only show after another notify.
     */
    public void setLikeeMod(List<LikeSingleItem> likeeModList) {
        this.likeeModList = likeeModList;
        notifyDataSetChanged();
    }
}
