/*
 * Declares the queries for the LikeeMods table. Insert replaces a row with the same file, and
 * delete returns the number of rows removed. Two reads return every row, one as observable live
 * data and one as a plain list. A third read returns the rows whose file matches a LIKE pattern.
 */
package only.best.lucky.block.mod.LikeData;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LikeeDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LikeSingleItem likeSingleItem);

    @Delete
    int delete(LikeSingleItem likeSingleItem);

    @Query("SELECT * FROM likeeMods")
    LiveData<List<LikeSingleItem>> getAllMods();

    @Query("SELECT * FROM likeeMods")
    List<LikeSingleItem> asyncGetAllMods();

    @Query("SELECT * FROM likeeMods WHERE file LIKE :file")
    LiveData<List<LikeSingleItem>> getDetailLikeeMod(String file);
}
