package com.evmerel.digitaldiary.datalayers.database;

import a1.i_2;
import a1.j_2;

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

import x0.a_2;
import y0.d_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDatabase_Impl extends ContentDatabase {
  // volatile, together with the locked re-check in diaryContentDao, lets a DAO built on one thread
  // be seen fully by other threads without locking on every call.
  private volatile DiaryContentDao _diaryContentDao;

  @Override
  protected j_2 createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1. It goes together with the two hashes passed at the end of this call, so
    // changing the table means changing all three.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(i_2 _db) {
        // Columns marked NOT NULL here must match the true flags in onValidateSchema. Only id is a
        // primary key, and tags, lstFilesModel, the colours, textFont, backgroundImage and diaryId
        // may hold null.
        _db.l("CREATE TABLE IF NOT EXISTS `DiaryDataModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT NOT NULL, `title` TEXT NOT NULL, `tags` TEXT, `lstFilesModel` TEXT, `isTitleBold` INTEGER NOT NULL, `isTitleItalic` INTEGER NOT NULL, `isTitleUnderline` INTEGER NOT NULL, `isTitleStrikethrough` INTEGER NOT NULL, `isOutfit` INTEGER NOT NULL, `isUbuntu` INTEGER NOT NULL, `isRoboto` INTEGER NOT NULL, `isTangerine` INTEGER NOT NULL, `isIndieFlower` INTEGER NOT NULL, `titleTextColor` INTEGER, `contentTextColor` INTEGER, `dateTextColor` INTEGER, `textFont` INTEGER, `backgroundImage` INTEGER, `diaryId` INTEGER)");
        _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the same hash that is passed as the first hash below; the two strings must
        // stay equal.
        _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03e2755accac762860fd12b923545f44')");
      }

      @Override
      public void dropAllTables(i_2 _db) {
        _db.l("DROP TABLE IF EXISTS `DiaryDataModel`");
        // mCallbacks is null when no callbacks were registered, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void onCreate(i_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(i_2 _db) {
        // mDatabase and the invalidation tracker are set before any callback runs, so callbacks
        // see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(i_2 _db) {
        y0.b_2.a(_db);
      }

      @Override
      public void onPostMigrate(i_2 _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(i_2 _db) {
        // Twenty entries, one per created column. The third argument mirrors NOT NULL, so date is
        // true and tags is false. The fourth mirrors the primary key, so it is 1 only for id.
        final HashMap<String, d_2.a_2> _columnsDiaryDataModel = new HashMap<String, d_2.a_2>(20);
        _columnsDiaryDataModel.put("id", new d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsDiaryDataModel.put("date", new d_2.a_2("date", "TEXT", true, 0, null, 1));
        _columnsDiaryDataModel.put("title", new d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsDiaryDataModel.put("tags", new d_2.a_2("tags", "TEXT", false, 0, null, 1));
        _columnsDiaryDataModel.put("lstFilesModel", new d_2.a_2("lstFilesModel", "TEXT", false, 0, null, 1));
        _columnsDiaryDataModel.put("isTitleBold", new d_2.a_2("isTitleBold", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isTitleItalic", new d_2.a_2("isTitleItalic", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isTitleUnderline", new d_2.a_2("isTitleUnderline", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isTitleStrikethrough", new d_2.a_2("isTitleStrikethrough", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isOutfit", new d_2.a_2("isOutfit", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isUbuntu", new d_2.a_2("isUbuntu", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isRoboto", new d_2.a_2("isRoboto", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isTangerine", new d_2.a_2("isTangerine", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("isIndieFlower", new d_2.a_2("isIndieFlower", "INTEGER", true, 0, null, 1));
        _columnsDiaryDataModel.put("titleTextColor", new d_2.a_2("titleTextColor", "INTEGER", false, 0, null, 1));
        _columnsDiaryDataModel.put("contentTextColor", new d_2.a_2("contentTextColor", "INTEGER", false, 0, null, 1));
        _columnsDiaryDataModel.put("dateTextColor", new d_2.a_2("dateTextColor", "INTEGER", false, 0, null, 1));
        _columnsDiaryDataModel.put("textFont", new d_2.a_2("textFont", "INTEGER", false, 0, null, 1));
        _columnsDiaryDataModel.put("backgroundImage", new d_2.a_2("backgroundImage", "INTEGER", false, 0, null, 1));
        _columnsDiaryDataModel.put("diaryId", new d_2.a_2("diaryId", "INTEGER", false, 0, null, 1));
        // The table declares no foreign keys or indices, so both sets stay empty to match.
        final HashSet<d_2.c_2> _foreignKeysDiaryDataModel = new HashSet<d_2.c_2>(0);
        final HashSet<d_2.e_2> _indicesDiaryDataModel = new HashSet<d_2.e_2>(0);
        final d_2 _infoDiaryDataModel = new d_2("DiaryDataModel", _columnsDiaryDataModel, _foreignKeysDiaryDataModel, _indicesDiaryDataModel);
        final d_2 _existingDiaryDataModel = d_2.a(_db, "DiaryDataModel");
        // Any difference from the table on disk fails validation, and the message holds both
        // descriptions.
        if (!_infoDiaryDataModel.equals(_existingDiaryDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DiaryDataModel(com.evmerel.digitaldiary.datalayers.model.DiaryDataModel).\n"
                  + " Expected:\n" + _infoDiaryDataModel + "\n"
                  + " Found:\n" + _existingDiaryDataModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "03e2755accac762860fd12b923545f44", "3bee246cb910e0d1d45e72ba630d283e");
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final j_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only writes to DiaryDataModel notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DiaryDataModel");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final i_2 _db = super.getOpenHelper().J();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction, so an exception before setTransactionSuccessful
      // keeps every row.
      _db.l("DELETE FROM `DiaryDataModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.M("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.c0()) {
        _db.l("VACUUM");
      }
    }
  }

  @Override
  public DiaryContentDao diaryContentDao() {
    if (_diaryContentDao != null) {
      return _diaryContentDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock, so two threads that both saw null still create only one DAO.
        if(_diaryContentDao == null) {
          _diaryContentDao = new DiaryContentDao_Impl(this);
        }
        return _diaryContentDao;
      }
    }
  }

  @Override
  public List<x0.b_2> getAutoMigrations(Map<Class<? extends a_2>, a_2> autoMigrationSpecsMap) {
    return Arrays.asList(new x0.b_2[0]);
  }

  @Override
  public Set<Class<? extends a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters that DiaryContentDao_Impl needs are registered under the DAO interface.
    _typeConvertersMap.put(DiaryContentDao.class, DiaryContentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
