/*
 * Exercises LikeeViewModel against the real store. A second insert with the same file replaces the
 * first instead of adding a row. getDetailLikeeMod returns only the rows for the given file, and
 * delete removes a stored row.
 */
package only.best.lucky.block.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import only.best.lucky.block.mod.LikeData.LikeSingleItem;
import only.best.lucky.block.mod.LikeData.LikeeViewModel;

@RunWith(RobolectricTestRunner.class)
public class LikeeViewModelTest {
    @Before
    public void freshStore() throws Exception {
        LikeeStore.restartProcess();
    }

    @Test
    public void insertReplacesOnTheSameFileDeleteRemovesAndDetailFindsByFile() throws Exception {
        LikeeViewModel viewModel = new LikeeViewModel(RuntimeEnvironment.getApplication());
        viewModel.insert(new LikeSingleItem("a.png", "a.zip", "A", "first", false));
        viewModel.insert(new LikeSingleItem("b.png", "b.zip", "B", "second", false));
        // This uses the same file as the first insert, so the count stays at 2 and only the
        // favourite flag changes.
        viewModel.insert(new LikeSingleItem("a.png", "a.zip", "A", "first", true));
        LikeeStore.waitFor(() -> LikeeStore.stored().size() == 2 && LikeeStore.stored("a.zip").getFavorite());

        LiveData<List<LikeSingleItem>> detail = viewModel.getDetailLikeeMod("b.zip");
        // Observing forever makes the LiveData active without needing a lifecycle owner.
        detail.observeForever(items -> { });
        LikeeStore.waitFor(() -> detail.getValue() != null);
        assertEquals(1, detail.getValue().size());
        assertEquals("B", detail.getValue().get(0).getTitle());

        // The row is read back from the store first, so delete receives the stored object rather
        // than the one built above.
        viewModel.delete(LikeeStore.stored("a.zip"));
        LikeeStore.waitFor(() -> LikeeStore.stored().size() == 1);
        assertNull(LikeeStore.stored("a.zip"));
    }
}
