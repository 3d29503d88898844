/*
 * Helpers shared by the Robolectric tests. restartProcess clears two static singletons by
 * reflection, so the next access builds a new database and ViewModel factory. stored runs the DAO
 * read on a common-pool thread and blocks for it. waitFor polls a condition while idling the main
 * looper.
 */
package only.best.lucky.block.mod;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import only.best.lucky.block.mod.LikeData.LikeSingleItem;
import only.best.lucky.block.mod.LikeData.LikeeDatabase;

import org.robolectric.RuntimeEnvironment;

/** Test helpers: the store read off the main thread, a fresh process's store, and waiting. */
final class LikeeStore {
    private LikeeStore() {
    }

    /**
     * Drops the database and the application that ViewModels are made with, which a process keeps
     * for good: a new process, or a new test's application, starts without them.
     */
    static void restartProcess() throws Exception {
        // The field names must match the private statics in LikeeDatabase and the lifecycle
        // library; a rename makes getDeclaredField throw NoSuchFieldException.
        clear(LikeeDatabase.class, "likeeDatabase");
        clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
    }

    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // A null receiver works only because both fields are static.
        field.set(null, null);
    }

    static List<LikeSingleItem> stored() throws Exception {
        // supplyAsync moves the DAO call off the main thread, and get blocks the test until it
        // returns.
        return CompletableFuture.supplyAsync(() -> LikeeDatabase
                .getLikeeDatabase(RuntimeEnvironment.getApplication()).likeeDAO().asyncGetAllMods()).get();
    }

    /**
     * Returns null when no stored row has that file.
     */
    static LikeSingleItem stored(String file) throws Exception {
        for (LikeSingleItem item : stored()) {
            if (item.getModFile().equals(file)) {
                return item;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, while the app's worker threads go on. */
    static void waitFor(Condition condition) throws Exception {
        // The loop runs for ten seconds in 10 ms steps, so there are at most about a thousand
        // passes before fail.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
        }
        fail("timed out");
    }

    interface Condition {
        boolean holds() throws Exception;
    }
}
