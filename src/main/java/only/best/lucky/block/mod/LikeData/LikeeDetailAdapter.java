/*
 * Shows mod entries in a RecyclerView, one row per LikeSingleItem with an asset image, a title, a
 * description and a like toggle. onCreateViewHolder inflates the row layout, and onBindViewHolder
 * fills the row from the list and wires the toggle. setLikeeMod swaps in a new list and redraws
 * every row. Tapping the toggle flips the item's favourite flag in memory, swaps the two icons and
 * reports the change through LikeeFavChangeListener; the adapter itself stores nothing.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import only.best.lucky.block.mod.R;

public class LikeeDetailAdapter extends RecyclerView.Adapter<LikeeDetailAdapter.LikeeViewHolder>{

    /**
     * This is null after the two-argument constructor until setLikeeMod is called; getItemCount
     * treats that as an empty list.
     */
    private List<LikeSingleItem> likeeModList;
    private Context likeeContext;

    private LikeeFavChangeListener favChangeListener;

    private SharedPreferences sharedPreferences ;
    private SharedPreferences.Editor preferencesEditor ;
    private static final String SHARED_PREFERENCES = "sharedPreferences";

    /**
     * The adapter starts with no list, so no rows are shown until setLikeeMod supplies one.
     */
    public LikeeDetailAdapter(Context likeeContext, LikeeFavChangeListener favChangeListener) {
        this.likeeContext = likeeContext;
        this.favChangeListener = favChangeListener;
    }

    public LikeeDetailAdapter(Context likeeContext, List<LikeSingleItem> likeeModList, LikeeFavChangeListener favChangeListener) {
        this.likeeContext = likeeContext;
        this.likeeModList = likeeModList;
        this.favChangeListener = favChangeListener;
    }

    @NonNull
    @Override
    public LikeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater likeeInflater = LayoutInflater.from(likeeContext);
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View currentLikeeItemView = likeeInflater.inflate(R.layout.single_detail_likee, parent, false);
        return new LikeeViewHolder(currentLikeeItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LikeeViewHolder holder, int position) {
        final LikeSingleItem likeSingleItem = likeeModList.get(position);
        final String image = likeSingleItem.getImageFileName();
        final String title = likeSingleItem.getTitle();
        final String description = likeSingleItem.getDescription();

        Glide.with(likeeContext).load("file:///android_asset/dud/" + image).into(holder.likee_detail_image_view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // A new listener is set on every bind and replaces the one left from the row's previous
        // item, so a recycled holder toggles the item it now shows, captured as the final local.
        holder.fav_detail_likee_finger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch sets the icons that the state check below uses for the new flag
                // value, so the row looks the same as after a fresh bind; for example, tapping a
                // favourite gives liked_finger and rectangle_liked, which match the non-favourite
                // case below.
                if (likeSingleItem.getFavorite()) {

                    holder.fav_detail_likee_finger.setImageResource(R.drawable.liked_finger);
                    holder.fav_detail_rectangle.setImageResource(R.drawable.rectangle_liked);
                    likeSingleItem.setFavorite(false);
                    favChangeListener.DeleteModFromFav(likeSingleItem);

                } else if (!likeSingleItem.getFavorite()) {

                    holder.fav_detail_likee_finger.setImageResource(R.drawable.unliked_finger);
                    holder.fav_detail_rectangle.setImageResource(R.drawable.rectangle_unliked);

                    likeSingleItem.setFavorite(true);

                    favChangeListener.AddModToFav(likeSingleItem);
                }
            }
        });

        // The icon state is set again on every bind because a recycled holder still shows the
        // icons of the item it held before.
        if (likeSingleItem.getFavorite() ) {

                holder.fav_detail_likee_finger.setImageResource(R.drawable.unliked_finger);
                holder.fav_detail_rectangle.setImageResource(R.drawable.rectangle_unliked);

            } else if (!likeSingleItem.getFavorite() ){

                holder.fav_detail_likee_finger.setImageResource(R.drawable.liked_finger);
                holder.fav_detail_rectangle.setImageResource(R.drawable.rectangle_liked);

            }



        holder.likee_detail_mod_title.setText(title);
        holder.likee_detail_mod_description.setText(description);
    }

    @Override
    public int getItemCount() {
        if (likeeModList != null){
            return likeeModList.size();
        }
        return 0;
    }

    /**
     * This keeps the given list reference rather than a copy, and notifyDataSetChanged rebinds all
     * rows because no per-item difference is computed.
     */
    public void setLikeeMod(List<LikeSingleItem> likeeMod) {
        this.likeeModList = likeeMod;
        notifyDataSetChanged();
    }

    /**
     * The row's five views are looked up once at creation, so each bind reuses those references
     * instead of searching the layout again.
     */
    public static class LikeeViewHolder extends RecyclerView.ViewHolder{

        private ImageView likee_detail_image_view;
        private TextView likee_detail_mod_title;
        private TextView likee_detail_mod_description;
        private ImageView fav_detail_likee_finger;
        private ImageView fav_detail_rectangle;

        public LikeeViewHolder(@NonNull View itemView) {
            super(itemView);


            fav_detail_rectangle = itemView.findViewById(R.id.fav_detail_rectangle);
            fav_detail_likee_finger = itemView.findViewById(R.id.fav_detail_likee_finger);
            likee_detail_image_view = itemView.findViewById(R.id.likee_detail_image_view);
            likee_detail_mod_title = itemView.findViewById(R.id.likee_detail_mod_title);
            likee_detail_mod_description = itemView.findViewById(R.id.likee_detail_mod_description);
        }
    }

    /**
     * This is the callback for toggles; the item passed already carries its new favourite flag,
     * which is false on delete and true on add.
     */
    public interface LikeeFavChangeListener {
        void AddModToFav(LikeSingleItem likeItem);
        void DeleteModFromFav(LikeSingleItem likeItem);
    }
}
