/*
 * Builds the SQLite layer behind ContentDatabase: one DiaryDataModel table of 20 columns, a schema
 * check run when the file is opened, and a single shared DiaryContentDao_Impl. createOpenHelper
 * hands a RoomOpenHelper delegate to the configured SQLite helper factory, and that delegate
 * creates, drops or validates the table and forwards lifecycle events to any registered callbacks.
 * onOpen stores the open database and starts the invalidation tracker, which watches
 * DiaryDataModel only. clearAllTables and diaryContentDao both work through that shared database
 * state.
 */
package com.evmerel.digitaldiary.datalayers.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.evmerel.digitaldiary.datalayers.dao.DiaryContentDao;
import com.evmerel.digitaldiary.datalayers.dao.DiaryContentDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDatabase_Impl extends ContentDatabase {
  // Volatile so that a DAO written inside the synchronized block in diaryContentDao is fully
  // visible to threads that read it without taking the lock.
  private volatile DiaryContentDao _diaryContentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version; moving past it without a Migration makes
    // Room fall back to its destructive path, which calls dropAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column types and NOT NULL flags here must stay exactly in line with the TableInfo
        // entries in onValidateSchema, or an existing database fails validation when it is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiaryDataModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT NOT NULL, `title` TEXT NOT NULL, `tags` TEXT, `lstFilesModel` TEXT, `isTitleBold` INTEGER NOT NULL, `isTitleItalic` INTEGER NOT NULL, `isTitleUnderline` INTEGER NOT NULL, `isTitleStrikethrough` INTEGER NOT NULL, `isOutfit` INTEGER NOT NULL, `isUbuntu` INTEGER NOT NULL, `isRoboto` INTEGER NOT NULL, `isTangerine` INTEGER NOT NULL, `isIndieFlower` INTEGER NOT NULL, `titleTextColor` INTEGER, `contentTextColor` INTEGER, `dateTextColor` INTEGER, `textFont` INTEGER, `backgroundImage` INTEGER, `diaryId` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same one passed to RoomOpenHelper below, so a database
        // created by this code passes the identity check on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03e2755accac762860fd12b923545f44')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DiaryDataModel`");
        // After a destructive drop, registered callbacks are told through onDestructiveMigration
        // that all stored diary rows are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be assigned before the tracker is initialised, because the tracker works
        // on this same open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration; this schema has no FTS tables, so it normally has nothing to
        // drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 20 matches the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsDiaryDataModel = new HashMap<String, TableInfo.Column>(20);
        // Arguments are name, type, notNull, primary-key position, default, origin; id is nullable
        // because its CREATE clause gives INTEGER PRIMARY KEY AUTOINCREMENT with no NOT NULL, and
        // it is the only column at key position 1.
        _columnsDiaryDataModel.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDiaryDataModel.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsDiaryDataModel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsDiaryDataModel.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsDiaryDataModel.put("lstFilesModel", new TableInfo.Column("lstFilesModel", "TEXT", false, 0, null, 1));
        _columnsDiaryDataModel.put("isTitleBold", new TableInfo.Column("isTitleBold", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isTitleItalic", new TableInfo.Column("isTitleItalic", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isTitleUnderline", new TableInfo.Column("isTitleUnderline", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isTitleStrikethrough", new TableInfo.Column("isTitleStrikethrough", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isOutfit", new TableInfo.Column("isOutfit", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isUbuntu", new TableInfo.Column("isUbuntu", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isRoboto", new TableInfo.Column("isRoboto", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isTangerine", new TableInfo.Column("isTangerine", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isIndieFlower", new TableInfo.Column("isIndieFlower", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("titleTextColor", new TableInfo.Column("titleTextColor", "INTEGER", false, 0, null, 1));
        _columnsDiaryDataModel.put("contentTextColor", new TableInfo.Column("contentTextColor", "INTEGER", false, 0, null, 1));
        _columnsDiaryDataModel.put("dateTextColor", new TableInfo.Column("dateTextColor", "INTEGER", false, 0, null, 1));
        _columnsDiaryDataModel.put("textFont", new TableInfo.Column("textFont", "INTEGER", false, 0, null, 1));
        _columnsDiaryDataModel.put("backgroundImage", new TableInfo.Column("backgroundImage", "INTEGER", false, 0, null, 1));
        _columnsDiaryDataModel.put("diaryId", new TableInfo.Column("diaryId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiaryDataModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiaryDataModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiaryDataModel = new TableInfo("DiaryDataModel", _columnsDiaryDataModel, _foreignKeysDiaryDataModel, _indicesDiaryDataModel);
        final TableInfo _existingDiaryDataModel = TableInfo.read(_db, "DiaryDataModel");
        // The whole table is compared, so a single column whose type or nullability differs, for
        // example tags made NOT NULL, returns a failure that lists the expected and found layouts.
        if (!_infoDiaryDataModel.equals(_existingDiaryDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DiaryDataModel(com.evmerel.digitaldiary.datalayers.model.DiaryDataModel).\n"
                  + " Expected:\n" + _infoDiaryDataModel + "\n"
                  + " Found:\n" + _existingDiaryDataModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "03e2755accac762860fd12b923545f44", "3bee246cb910e0d1d45e72ba630d283e");
    // The database file name comes from config.name, and this delegate becomes the callback that
    // decides create, migrate or validate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only DiaryDataModel is watched, with no shadow or view tables, so observers are told of
    // writes to that one table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DiaryDataModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete, checkpoint and VACUUM block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DiaryDataModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run in finally, after endTransaction, so they run even when
      // the delete throws.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside an open transaction, so it is skipped when the caller still holds an
      // outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DiaryContentDao diaryContentDao() {
    // Fast path with no lock once the DAO exists; the null check is repeated under the lock so two
    // racing threads still end up sharing one instance.
    if (_diaryContentDao != null) {
      return _diaryContentDao;
    } else {
      synchronized(this) {
        if(_diaryContentDao == null) {
          _diaryContentDao = new DiaryContentDao_Impl(this);
        }
        return _diaryContentDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so this returns an empty list whatever map is passed
    // in.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter class that DiaryContentDao_Impl reports has been supplied
    // before it builds that DAO.
    _typeConvertersMap.put(DiaryContentDao.class, DiaryContentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
