/*
 * Provides one shared Room database for the LikeSingleItem table, built on first request under the
 * name likee_database, with callers reaching the table through likeeDAO.
 */
package only.best.lucky.block.mod.LikeData;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {LikeSingleItem.class}, version = 1, exportSchema = false)
public abstract class LikeeDatabase extends RoomDatabase {
    private static volatile LikeeDatabase likeeDatabase;
    public abstract LikeeDAO likeeDAO();

    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check stops two threads from both building the database. Only the first caller's
    // application context is ever used.
    public static LikeeDatabase getLikeeDatabase(Context context){
        if (likeeDatabase == null) {
            synchronized (LikeeDatabase.class) {//Check for the database object
                if (likeeDatabase == null) {
                    likeeDatabase = Room.databaseBuilder(context.getApplicationContext(),
                            LikeeDatabase.class, "likee_database")
                            .build();
                }
            }
        }
        return likeeDatabase;
    }
}
