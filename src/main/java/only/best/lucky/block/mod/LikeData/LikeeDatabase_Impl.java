/*
 * Backs the LikeeMods table with a Room database. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, checks and opens the schema, then hands it to the configured SQLite
 * open-helper factory. When a connection opens, the delegate stores it and starts the invalidation
 * tracker, which watches LikeeMods so that observers of that table hear of writes. clearAllTables
 * empties the table in one transaction and then compacts the file. likeeDAO lazily builds one
 * shared DAO bound to this database.
 */
package only.best.lucky.block.mod.LikeData;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class LikeeDatabase_Impl extends LikeeDatabase {
  private volatile LikeeDAO _likeeDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 1, and the first hash string is the same one that createAllTables writes
    // into room_master_table; RoomOpenHelper compares the stored value against it when the file is
    // opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // file is the primary key, so two items with the same file name map to one row; every
        // column is NOT NULL, so an item with a null field cannot be inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LikeeMods` (`file` TEXT NOT NULL, `dud` TEXT NOT NULL, `title_name` TEXT NOT NULL, `description` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`file`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with this id, so running creation again never
        // duplicates the hash row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b2f38364281b1162e682311d87989458\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LikeeMods`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker is set up before user callbacks run, so any
        // callback that queries or observes already sees a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // These entries give the expected shape of LikeeMods; the last Column argument is the
        // primary-key position, which is 1 for file and 0 for columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsLikeeMods = new HashMap<String, TableInfo.Column>(5);
        _columnsLikeeMods.put("file", new TableInfo.Column("file", "TEXT", true, 1));
        _columnsLikeeMods.put("dud", new TableInfo.Column("dud", "TEXT", true, 0));
        _columnsLikeeMods.put("title_name", new TableInfo.Column("title_name", "TEXT", true, 0));
        _columnsLikeeMods.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsLikeeMods.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikeeMods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikeeMods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikeeMods = new TableInfo("LikeeMods", _columnsLikeeMods, _foreignKeysLikeeMods, _indicesLikeeMods);
        final TableInfo _existingLikeeMods = TableInfo.read(_db, "LikeeMods");
        // Any difference in columns, types, nullability, keys or indices fails the open, including
        // a missing table, and the message shows both the expected and the found schema.
        if (! _infoLikeeMods.equals(_existingLikeeMods)) {
          throw new IllegalStateException("Migration didn't properly handle LikeeMods(only.best.lucky.block.mod.LikeData.LikeSingleItem).\n"
                  + " Expected:\n" + _infoLikeeMods + "\n"
                  + " Found:\n" + _existingLikeeMods);
        }
      }
    }, "b2f38364281b1162e682311d87989458", "6f9a1224cd67b88cedc36f3d8d65520b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only LikeeMods is tracked, so LiveData queries on it are re-run after writes through this
    // database.
    return new InvalidationTracker(this, "LikeeMods");
  }

  @Override
  public void clearAllTables() {
    // This refuses to run on the main thread because the delete and the VACUUM below block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LikeeMods`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run in finally, even after a failed delete; VACUUM is skipped
      // while an outer transaction is still open, because SQLite rejects VACUUM inside a
      // transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LikeeDAO likeeDAO() {
    // This is double-checked locking: the volatile field lets the fast path skip the lock, and the
    // second null check under the lock stops two threads from each creating a DAO.
    if (_likeeDAO != null) {
      return _likeeDAO;
    } else {
      synchronized(this) {
        if(_likeeDAO == null) {
          _likeeDAO = new LikeeDAO_Impl(this);
        }
        return _likeeDAO;
      }
    }
  }
}
