/*
 * Carries out the LikeeDAO queries against a RoomDatabase. Writes go through two adapters built
 * once in the constructor: one binds all five fields into an INSERT OR REPLACE, and the other
 * binds only the file key into a DELETE. Each write runs inside a transaction. Reads turn cursor
 * rows into LikeSingleItem objects column by column. The plain-list read runs on the calling
 * thread, while the two LiveData reads rerun their query on the database's query executor whenever
 * the invalidation tracker reports a change to likeeMods.
 */
package only.best.lucky.block.mod.LikeData;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class LikeeDAO_Impl implements LikeeDAO {
  private final RoomDatabase __db;

  /**
   * Reused for every insert; the statement text is fixed and only the bound values change.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLikeSingleItem;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLikeSingleItem;

  public LikeeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLikeSingleItem = new EntityInsertionAdapter<LikeSingleItem>(__db) {
      @Override
      public String createQuery() {
        // The placeholders follow the column list, so bind() must fill index 1 with file and so on
        // through index 5 with is_favorite.
        return "INSERT OR REPLACE INTO `LikeeMods`(`file`,`dud`,`title_name`,`description`,`is_favorite`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikeSingleItem value) {
        // Each null field is bound as SQL NULL rather than skipped, so a null title overwrites any
        // stored title when a row is replaced.
        if (value.getModFile() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getModFile());
        }
        if (value.getImageFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageFileName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final Integer _tmp;
        // Stored as 1 for true, 0 for false and NULL for null.
        _tmp = value.getFavorite() == null ? null : (value.getFavorite() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfLikeSingleItem = new EntityDeletionOrUpdateAdapter<LikeSingleItem>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key only. The other fields of the passed item play no part, so an
        // item rebuilt with just the same file deletes the row.
        return "DELETE FROM `LikeeMods` WHERE `file` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikeSingleItem value) {
        if (value.getModFile() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getModFile());
        }
      }
    };
  }

  @Override
  public void insert(LikeSingleItem likeSingleItem) {
    // setTransactionSuccessful must run before endTransaction in the finally. If insert throws,
    // that call is skipped and the write rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLikeSingleItem.insert(likeSingleItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(LikeSingleItem likeSingleItem) {
    int _result = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the DELETE removed: 1 when the file exists and 0 when it
      // doesn't, since file is the primary key.
      _result += __deletionAdapterOfLikeSingleItem.handle(likeSingleItem);
      __db.setTransactionSuccessful();
      // The count is returned from inside try, after the transaction is marked successful and
      // before endTransaction ends it.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LikeSingleItem> asyncGetAllMods() {
    // Runs the query on the calling thread. The cursor and statement are both released in the
    // finally, even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM likeeMods", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfModFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfImageFileName = _cursor.getColumnIndexOrThrow("dud");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("is_favorite");
      // Sized to the cursor's row count up front.
      final List<LikeSingleItem> _result = new ArrayList<LikeSingleItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LikeSingleItem _item;
        _item = new LikeSingleItem();
        final String _tmpModFile;
        _tmpModFile = _cursor.getString(_cursorIndexOfModFile);
        _item.setModFile(_tmpModFile);
        final String _tmpImageFileName;
        _tmpImageFileName = _cursor.getString(_cursorIndexOfImageFileName);
        _item.setImageFileName(_tmpImageFileName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Integer _tmp;
        // NULL is checked first so that it maps to null rather than to a number.
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Boolean _tmpIsFavorite;
        // Any nonzero value reads as true; for example 2 gives true and 0 gives false.
        _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
        _item.setFavorite(_tmpIsFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<LikeSingleItem>> getAllMods() {
    // Acquired once and shared by every recompute, so it is released only in finalize rather than
    // after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM likeeMods", 0);
    return new ComputableLiveData<List<LikeSingleItem>>(__db.getQueryExecutor()) {
      // Kept in a field because the tracker holds it only weakly; this reference keeps it alive as
      // long as this computing object lives.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LikeSingleItem> compute() {
        // Registered on the first compute only, so later recomputes don't add duplicate observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("likeeMods") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the data stale so that compute runs again and observers get a fresh list
              // after any write to the table.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs on the query executor passed to ComputableLiveData, not on the thread that called
        // getAllMods.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfModFile = _cursor.getColumnIndexOrThrow("file");
          final int _cursorIndexOfImageFileName = _cursor.getColumnIndexOrThrow("dud");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("is_favorite");
          final List<LikeSingleItem> _result = new ArrayList<LikeSingleItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LikeSingleItem _item;
            _item = new LikeSingleItem();
            final String _tmpModFile;
            _tmpModFile = _cursor.getString(_cursorIndexOfModFile);
            _item.setModFile(_tmpModFile);
            final String _tmpImageFileName;
            _tmpImageFileName = _cursor.getString(_cursorIndexOfImageFileName);
            _item.setImageFileName(_tmpImageFileName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            final Boolean _tmpIsFavorite;
            _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
            _item.setFavorite(_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays open for the next recompute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<LikeSingleItem>> getDetailLikeeMod(String file) {
    // One placeholder, holding the file pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM likeeMods WHERE file LIKE ?", 1);
    if (file == null) {
      _statement.bindNull(1);
    } else {
      // Bound once at call time, so every recompute filters on the same value. LIKE treats % and _
      // in the argument as wildcards and ignores ASCII case, so "a_b" also matches a file named
      // "AXB".
      _statement.bindString(1, file);
    }
    return new ComputableLiveData<List<LikeSingleItem>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LikeSingleItem> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("likeeMods") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfModFile = _cursor.getColumnIndexOrThrow("file");
          final int _cursorIndexOfImageFileName = _cursor.getColumnIndexOrThrow("dud");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("is_favorite");
          final List<LikeSingleItem> _result = new ArrayList<LikeSingleItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LikeSingleItem _item;
            _item = new LikeSingleItem();
            final String _tmpModFile;
            _tmpModFile = _cursor.getString(_cursorIndexOfModFile);
            _item.setModFile(_tmpModFile);
            final String _tmpImageFileName;
            _tmpImageFileName = _cursor.getString(_cursorIndexOfImageFileName);
            _item.setImageFileName(_tmpImageFileName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            final Boolean _tmpIsFavorite;
            _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
            _item.setFavorite(_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
