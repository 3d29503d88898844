/*
 * Lists every stored mod. onCreate gets the activity-scoped LikeeViewModel and, on a worker
 * thread, seeds the store from four string arrays if it is empty. onCreateView binds a
 * LikeeAdapter to the ViewModel's LiveData of all mods, so rows refresh on every store change,
 * including the seed itself. Favourite taps return through the listener methods and are written
 * back with insert.
 */
package only.best.lucky.block.mod.LikeFrags;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import only.best.lucky.block.mod.LikeData.LikeSingleItem;
import only.best.lucky.block.mod.LikeData.LikeeAdapter;
import only.best.lucky.block.mod.LikeData.LikeeViewModel;
import only.best.lucky.block.mod.R;

/**
 * The mod list: every mod in the store, with its favourite toggle persisted through the ViewModel.
 */
public class LikeeList extends Fragment implements LikeeAdapter.LikeeFavChangeListener {
    private LikeeViewModel likeeViewModel;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field must be set here, because onCreateView runs later and uses it straight away.
        likeeViewModel = new ViewModelProvider(requireActivity()).get(LikeeViewModel.class);

        // The catalogue that ships with the app goes into the store once, when it is still empty,
        // so a later favourite state is never overwritten.
        Resources res = getResources();
        // getResources is called above while the fragment is attached; inside this thread, which
        // may run after detach, it would throw IllegalStateException.
        new Thread(() -> {
            if (likeeViewModel.getAsyncAllMods().isEmpty()) {
                String[] images = res.getStringArray(R.array.likee_images);
                String[] files = res.getStringArray(R.array.likee_files);
                String[] titles = res.getStringArray(R.array.likee_titles);
                String[] descriptions = res.getStringArray(R.array.likee_descriptions);
                // The loop is bounded by files.length, so all four arrays must be equally long and
                // in matching order. A shorter one throws ArrayIndexOutOfBoundsException on this
                // worker thread. Every seeded mod starts unfavoured.
                for (int i = 0; i < files.length; i++) {
                    likeeViewModel.insert(new LikeSingleItem(images[i], files[i], titles[i], descriptions[i], false));
                }
            }
        }).start();
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView likeeRecycler = (RecyclerView) inflater.inflate(R.layout.likee_recycler, container, false);
        likeeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        LikeeAdapter likeeAdapter = new LikeeAdapter(getActivity(), this);
        likeeRecycler.setAdapter(likeeAdapter);
        // setLikeeMod receives the whole list again on each change.
        likeeViewModel.getAllMods().observe(getViewLifecycleOwner(), likeeAdapter::setLikeeMod);
        return likeeRecycler;
    }

    // The adapter has already flipped the flag: both store the item, so it stays in the list.
    @Override public void AddModToFav(LikeSingleItem likeeSingleItem) {
        likeeViewModel.insert(likeeSingleItem);
    }

    @Override public void DeleteModFromFav(LikeSingleItem likeeSingleItem) {
        likeeViewModel.insert(likeeSingleItem);
    }
}
