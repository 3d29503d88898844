/*
 * Defines one row of the LikeeMods table, which the DAO reads and writes and the adapter binds to
 * a list item. Each field maps to a named column, with file as the primary key, so inserting a row
 * with an existing file replaces the old row.
 */
package only.best.lucky.block.mod.LikeData;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "LikeeMods")
public class LikeSingleItem {
    /**
     * Marked non-null as the key, yet the no-argument constructor leaves it null, so setModFile
     * must be called before the row is stored.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "file")
    private  String modFile;

    @ColumnInfo(name = "dud")
    private String imageFileName;

    @ColumnInfo(name = "title_name")
    private String title;

    @ColumnInfo(name = "description")
    private String description;

    /**
     * Boxed so a NULL column reads back as null; the DAO stores true as 1 and false as 0.
     */
    @ColumnInfo(name = "is_favorite")
    private Boolean isFavorite;

    public LikeSingleItem() {
    }

    /**
     * Note the argument order: the image name comes before the file key, unlike the field order.
     */
    public LikeSingleItem(String imageFileName, String modFile, String title, String description, Boolean isFavorite) {
        this.imageFileName = imageFileName;
        this.modFile = modFile;
        this.title = title;
        this.description = description;
        this.isFavorite = isFavorite;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public String getModFile() {
        return modFile;
    }

    public void setModFile(String modFile) {
        this.modFile = modFile;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }
}
