/*
 * Detail screen for one mod. It reads the file name stored under "file" in the activity's
 * preferences and asks the activity-scoped LikeeViewModel for the rows with that file. Those rows
 * go to a LikeeDetailAdapter, whose favourite taps come back through the listener methods and are
 * written with insert.
 */
package only.best.lucky.block.mod.LikeFrags;

import android.content.Context;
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
import only.best.lucky.block.mod.LikeData.LikeeDetailAdapter;
import only.best.lucky.block.mod.LikeData.LikeeViewModel;
import only.best.lucky.block.mod.R;

/**
 * The detail of the mod whose file LikeeAdapter saved to the shared preferences on a row tap.
 */
public class LikeeDet extends Fragment implements LikeeDetailAdapter.LikeeFavChangeListener {
    /**
     * This must name the same preferences file that the row tap writes "file" to; otherwise the
     * lookup below gets null.
     */
    private static final String SHARED_PREFERENCES = "sharedPreferences";
    private LikeeViewModel likeeViewModel;

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView likeeRecycler = (RecyclerView) inflater.inflate(R.layout.likee_recycler, container, false);
        likeeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        LikeeDetailAdapter likeeDetailAdapter = new LikeeDetailAdapter(getActivity(), this);
        likeeRecycler.setAdapter(likeeDetailAdapter);

        // This is null when nothing was saved yet, and it is passed to getDetailLikeeMod
        // unchanged.
        String file = requireActivity().getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE)
                .getString("file", null);
        // The ViewModel is scoped to the activity, so LikeeList and this fragment share one
        // instance.
        likeeViewModel = new ViewModelProvider(requireActivity()).get(LikeeViewModel.class);
        // Observing with the view's lifecycle stops updates once the view is destroyed, for
        // example after back.
        likeeViewModel.getDetailLikeeMod(file).observe(getViewLifecycleOwner(), likeeDetailAdapter::setLikeeMod);
        return likeeRecycler;
    }

    @Override public void AddModToFav(LikeSingleItem likeItem) {
        likeeViewModel.insert(likeItem);
    }

    /**
     * Insert replaces the stored row with the same file, as LikeeViewModelTest checks, so the
     * item's current favourite flag is what gets stored.
     */
    @Override public void DeleteModFromFav(LikeSingleItem likeItem) {
        likeeViewModel.insert(likeItem);
    }
}
