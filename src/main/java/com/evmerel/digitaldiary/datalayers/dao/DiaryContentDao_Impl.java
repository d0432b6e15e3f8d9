/*
 * Stores and reads diary entries in one SQLite table, DiaryDataModel, through Room, mapping its
 * twenty columns to and from DiaryDataModel objects. Writes use adapters or a shared statement
 * built once in the constructor, and each runs in its own transaction that commits only if the
 * statement finishes without throwing. Reads borrow a pooled query, walk the cursor row by row and
 * rebuild objects field by field. On the way back, 0/1 integers become booleans again, and the
 * tags and file-list text columns pass through one shared DiaryTypeConverter. One read returns
 * LiveData that reruns whenever the table changes; every other read runs on the calling thread and
 * returns a plain list or a single object.
 */
package com.evmerel.digitaldiary.datalayers.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evmerel.digitaldiary.datalayers.model.DiaryDataModel;
import com.evmerel.digitaldiary.utils.DiaryTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DiaryContentDao against the RoomDatabase passed to the constructor. Statements
 * address their parameters by number and the readers address columns by name. So the column lists,
 * the bind positions and the cursor lookups must all stay in step with each other and with the
 * DiaryDataModel table whenever a field is added, removed or reordered.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiaryContentDao_Impl implements DiaryContentDao {
  // Database that every adapter, shared statement and query here runs against. It also supplies
  // transaction control and the invalidation tracker that drives the live query.
  private final RoomDatabase __db;

  // Binds all twenty fields of one entity into a single INSERT. insertData reuses it for every
  // call, so the SQL text is supplied once rather than rebuilt each time.
  private final EntityInsertionAdapter<DiaryDataModel> __insertionAdapterOfDiaryDataModel;

  // One converter instance shared by the insert and update binders and by every reader. The live
  // query calls it from whatever thread computes the LiveData, and the other methods call it from
  // their caller's thread.
  private final DiaryTypeConverter __diaryTypeConverter = new DiaryTypeConverter();

  // Deletes the row matched by the entity's id alone; none of the entity's other fields play any
  // part in which row goes.
  private final EntityDeletionOrUpdateAdapter<DiaryDataModel> __deletionAdapterOfDiaryDataModel;

  // Rewrites every column of the row whose id equals the entity's id, including the id column
  // itself.
  private final EntityDeletionOrUpdateAdapter<DiaryDataModel> __updateAdapterOfDiaryDataModel;

  // One-parameter delete keyed on id. acquire and release let repeated calls share one compiled
  // statement while it is free.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only builds the four write helpers. Each supplies its SQL through createQuery, which Room
  // calls when a compiled statement is needed, so no statement runs until a DAO method uses it.
  public DiaryContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter reads __diaryTypeConverter through the enclosing instance. Java runs
    // that field's initializer before this constructor body, so the converter already exists by
    // the time bind can run.
    this.__insertionAdapterOfDiaryDataModel = new EntityInsertionAdapter<DiaryDataModel>(__db) {
      @Override
      public String createQuery() {
        // The column list and the twenty placeholders must match the bind positions one to one. OR
        // ABORT makes a constraint conflict throw and undo this statement. The exception then
        // skips setTransactionSuccessful in insertData, so the whole transaction rolls back.
        return "INSERT OR ABORT INTO `DiaryDataModel` (`id`,`date`,`title`,`tags`,`lstFilesModel`,`isTitleBold`,`isTitleItalic`,`isTitleUnderline`,`isTitleStrikethrough`,`isOutfit`,`isUbuntu`,`isRoboto`,`isTangerine`,`isIndieFlower`,`titleTextColor`,`contentTextColor`,`dateTextColor`,`textFont`,`backgroundImage`,`diaryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills parameters 1 to 20 in column order. Each nullable field is checked first and bound
      // as SQL NULL, so a null Integer or String never reaches an unboxing call that would throw.
      @Override
      public void bind(SupportSQLiteStatement stmt, DiaryDataModel value) {
        // A null id is bound as NULL. Whether SQLite then assigns a value depends on how the id
        // column is declared in the table schema.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // Tags are stored as one text value made by the converter. If fromTags returns null, the
        // column holds NULL, and the readers later hand null to toTags for this row.
        final String _tmp;
        _tmp = __diaryTypeConverter.fromTags(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The file list gets the same treatment. toLstFilesModel in the readers must accept
        // exactly what fromLstFilesModel writes here, or a stored entry will not survive a
        // save-and-load round trip.
        final String _tmp_1;
        _tmp_1 = __diaryTypeConverter.fromLstFilesModel(value.getLstFilesModel());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // The nine style flags are primitive booleans, so there is no null case. Each is stored as
        // 1 for true and 0 for false, and the readers turn any non-zero value back into true.
        final int _tmp_2;
        _tmp_2 = value.isTitleBold() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTitleItalic() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isTitleUnderline() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isTitleStrikethrough() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isOutfit() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isUbuntu() ? 1 : 0;
        stmt.bindLong(11, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isRoboto() ? 1 : 0;
        stmt.bindLong(12, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isTangerine() ? 1 : 0;
        stmt.bindLong(13, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isIndieFlower() ? 1 : 0;
        stmt.bindLong(14, _tmp_10);
        // Colour, font and background fields are nullable Integers. Each is unboxed and widened to
        // long only when non-null, so a negative int is stored as the same negative number and
        // null stays NULL.
        if (value.getTitleTextColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTitleTextColor());
        }
        if (value.getContentTextColor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getContentTextColor());
        }
        if (value.getDateTextColor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDateTextColor());
        }
        if (value.getTextFont() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getTextFont());
        }
        if (value.getBackgroundImage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getBackgroundImage());
        }
        // diaryId is bound last, at position 20, matching its place at the end of the column list
        // in createQuery.
        if (value.getDiaryId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getDiaryId());
        }
      }
    };
    // Delete helper keyed only on id. handle and handleMultiple report how many rows were removed,
    // but the DAO methods below do not pass that count on.
    this.__deletionAdapterOfDiaryDataModel = new EntityDeletionOrUpdateAdapter<DiaryDataModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DiaryDataModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiaryDataModel value) {
        // With a null id the statement becomes WHERE id = NULL, which is never true in SQL.
        // Deleting an entity whose id was never set therefore removes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Update helper that writes all twenty columns back and uses the entity's id both as a value
    // and as the row selector.
    this.__updateAdapterOfDiaryDataModel = new EntityDeletionOrUpdateAdapter<DiaryDataModel>(__db) {
      @Override
      public String createQuery() {
        // Twenty SET placeholders plus a twenty-first in the WHERE clause. OR ABORT turns a
        // constraint violation on the new values into an exception, which rolls back the
        // transaction in updateData.
        return "UPDATE OR ABORT `DiaryDataModel` SET `id` = ?,`date` = ?,`title` = ?,`tags` = ?,`lstFilesModel` = ?,`isTitleBold` = ?,`isTitleItalic` = ?,`isTitleUnderline` = ?,`isTitleStrikethrough` = ?,`isOutfit` = ?,`isUbuntu` = ?,`isRoboto` = ?,`isTangerine` = ?,`isIndieFlower` = ?,`titleTextColor` = ?,`contentTextColor` = ?,`dateTextColor` = ?,`textFont` = ?,`backgroundImage` = ?,`diaryId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiaryDataModel value) {
        // Positions 1 to 20 are filled exactly as in the insert binder. A change to the column
        // order in one binder has to be mirrored in the other and in both column lists.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        final String _tmp;
        _tmp = __diaryTypeConverter.fromTags(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __diaryTypeConverter.fromLstFilesModel(value.getLstFilesModel());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isTitleBold() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTitleItalic() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isTitleUnderline() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isTitleStrikethrough() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isOutfit() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isUbuntu() ? 1 : 0;
        stmt.bindLong(11, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isRoboto() ? 1 : 0;
        stmt.bindLong(12, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isTangerine() ? 1 : 0;
        stmt.bindLong(13, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isIndieFlower() ? 1 : 0;
        stmt.bindLong(14, _tmp_10);
        if (value.getTitleTextColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTitleTextColor());
        }
        if (value.getContentTextColor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getContentTextColor());
        }
        if (value.getDateTextColor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDateTextColor());
        }
        if (value.getTextFont() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getTextFont());
        }
        if (value.getBackgroundImage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getBackgroundImage());
        }
        if (value.getDiaryId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getDiaryId());
        }
        // The id is bound a second time for the WHERE clause. Because both bindings come from the
        // same getter, SET id = ? writes back the same value and the key never changes. A null id
        // gives WHERE id = NULL, which matches nothing, so the update affects no rows.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getId());
        }
      }
    };
    // Standalone statement for deleteById, for callers that know only the key and have no entity
    // object.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DiaryDataModel WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts one entity in its own transaction. If the insert throws, setTransactionSuccessful is
  // skipped, and endTransaction rolls the change back before the exception leaves the method.
  @Override
  public void insertData(DiaryDataModel dataModel) {
    // Runs Room's check against being called from a suspending-transaction context, before any
    // statement is touched or any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened here, outside the adapter. That is what ties the write to the
    // success flag set after it and to the rollback in the finally block.
    __db.beginTransaction();
    try {
      // The adapter takes its statement, binds the entity, executes the insert and gives the
      // statement back. The passed object is not updated with any id the database assigns, so a
      // caller that needs the new id must read the row again.
      __insertionAdapterOfDiaryDataModel.insert(dataModel);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path and commits only if the success flag was set. Without it, a failed
      // insert would leave the transaction open on this connection and block later writes.
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals dataModel's id, in its own transaction. If that row is already
  // gone, the delete affects zero rows and reports no error.
  @Override
  public void deleteDiaryData(DiaryDataModel dataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDiaryDataModel.handle(dataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every listed entity in one transaction, so either all the deletes commit or, if one
  // throws, none of them do. An empty list opens and commits a transaction that changes nothing.
  @Override
  public void deleteSelectedDiaryData(List<DiaryDataModel> diaryDataModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple rebinds the id for each element in iteration order on one statement. A
      // duplicate entry just hits an already deleted id the second time and removes nothing more.
      __deletionAdapterOfDiaryDataModel.handleMultiple(diaryDataModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every stored column of the matching row with the object's current values. A field
  // left null on the object becomes NULL in the table rather than keeping its old value, so
  // callers should update a fully loaded object.
  @Override
  public void updateData(DiaryDataModel dataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no matching row updates nothing and raises no error, and the affected-row count
      // from handle is dropped, so the caller cannot tell the two cases apart.
      __updateAdapterOfDiaryDataModel.handle(dataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by raw id without needing an entity. It uses the shared statement rather than the
  // entity adapter, but has the same transaction and rollback rules as the other writes.
  @Override
  public void deleteById(int id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when it is free, or a new one when another
    // caller holds it. Two concurrent deletes therefore never overwrite each other's bound id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binding only changes the statement object. Doing it before beginTransaction does not affect
    // atomicity, and the value goes into parameter 1, the only placeholder.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is ignored. An id with no row gives zero and is
      // not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs inside finally, after endTransaction, so the statement goes back for reuse
      // even when execution throws. If it were skipped, the shared statement would stay marked in
      // use and every later call would compile a new one.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns LiveData rather than a list. The query runs off the calling thread while the LiveData
  // is observed and reruns each time the DiaryDataModel table is reported changed, delivering a
  // fresh list ordered by id from highest to lowest.
  @Override
  public LiveData<List<DiaryDataModel>> getDescendingDiaryContent() {
    final String _sql = "SELECT * FROM DiaryDataModel ORDER BY id DESC";
    // This pooled query object has no arguments and must outlive any single run, because every
    // recomputation of the LiveData reuses it. That is why it is not released after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which tables trigger a rerun, and false
    // means the query is not wrapped in a transaction. Any insert, update or delete on this table
    // through the methods above therefore refreshes active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DiaryDataModel"}, false, new Callable<List<DiaryDataModel>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<DiaryDataModel> call() throws Exception {
        // Opens the cursor directly: false means no copying of the result, and null means no
        // cancellation signal, so the query runs to completion once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, not once per row. A name missing from the
          // result makes getColumnIndexOrThrow throw IllegalArgumentException, which is how a
          // drift between the table and this mapping shows up.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfLstFilesModel = CursorUtil.getColumnIndexOrThrow(_cursor, "lstFilesModel");
          final int _cursorIndexOfIsTitleBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleBold");
          final int _cursorIndexOfIsTitleItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleItalic");
          final int _cursorIndexOfIsTitleUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleUnderline");
          final int _cursorIndexOfIsTitleStrikethrough = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleStrikethrough");
          final int _cursorIndexOfIsOutfit = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutfit");
          final int _cursorIndexOfIsUbuntu = CursorUtil.getColumnIndexOrThrow(_cursor, "isUbuntu");
          final int _cursorIndexOfIsRoboto = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoboto");
          final int _cursorIndexOfIsTangerine = CursorUtil.getColumnIndexOrThrow(_cursor, "isTangerine");
          final int _cursorIndexOfIsIndieFlower = CursorUtil.getColumnIndexOrThrow(_cursor, "isIndieFlower");
          final int _cursorIndexOfTitleTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTextColor");
          final int _cursorIndexOfContentTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTextColor");
          final int _cursorIndexOfDateTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTextColor");
          final int _cursorIndexOfTextFont = CursorUtil.getColumnIndexOrThrow(_cursor, "textFont");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
          // The list is sized to the row count so it never grows while filling. An empty table
          // yields an empty list, never null.
          final List<DiaryDataModel> _result = new ArrayList<DiaryDataModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once in
          // ORDER BY sequence and returns false after the last.
          while(_cursor.moveToNext()) {
            final DiaryDataModel _item;
            // A new object is made per row and filled only through setters, so list elements share
            // no state apart from whatever the converter returns.
            _item = new DiaryDataModel();
            final Integer _tmpId;
            // isNull is checked before getInt because a NULL would read as 0 through getInt.
            // Without the check, a missing id would look like a real id of 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            // The raw tags text, or null when the column is NULL, goes through toTags. What the
            // object receives for a null column is decided by the converter, not by this method.
            _item.setTags(__diaryTypeConverter.toTags(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLstFilesModel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLstFilesModel);
            }
            _item.setLstFilesModel(__diaryTypeConverter.toLstFilesModel(_tmp_1));
            final boolean _tmpIsTitleBold;
            final int _tmp_2;
            // Flags are read with getInt and count as true for any non-zero value: 1 and, say, 2
            // both give true and only 0 gives false. Unlike the nullable columns, there is no
            // isNull check before the read.
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTitleBold);
            _tmpIsTitleBold = _tmp_2 != 0;
            _item.setTitleBold(_tmpIsTitleBold);
            final boolean _tmpIsTitleItalic;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTitleItalic);
            _tmpIsTitleItalic = _tmp_3 != 0;
            _item.setTitleItalic(_tmpIsTitleItalic);
            final boolean _tmpIsTitleUnderline;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsTitleUnderline);
            _tmpIsTitleUnderline = _tmp_4 != 0;
            _item.setTitleUnderline(_tmpIsTitleUnderline);
            final boolean _tmpIsTitleStrikethrough;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleStrikethrough);
            _tmpIsTitleStrikethrough = _tmp_5 != 0;
            _item.setTitleStrikethrough(_tmpIsTitleStrikethrough);
            final boolean _tmpIsOutfit;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsOutfit);
            _tmpIsOutfit = _tmp_6 != 0;
            _item.setOutfit(_tmpIsOutfit);
            final boolean _tmpIsUbuntu;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsUbuntu);
            _tmpIsUbuntu = _tmp_7 != 0;
            _item.setUbuntu(_tmpIsUbuntu);
            final boolean _tmpIsRoboto;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsRoboto);
            _tmpIsRoboto = _tmp_8 != 0;
            _item.setRoboto(_tmpIsRoboto);
            final boolean _tmpIsTangerine;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsTangerine);
            _tmpIsTangerine = _tmp_9 != 0;
            _item.setTangerine(_tmpIsTangerine);
            final boolean _tmpIsIndieFlower;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsIndieFlower);
            _tmpIsIndieFlower = _tmp_10 != 0;
            _item.setIndieFlower(_tmpIsIndieFlower);
            // The five style Integers and diaryId use the same null-preserving read as id, so an
            // unset colour, font or background stays null on the object instead of becoming 0.
            final Integer _tmpTitleTextColor;
            if (_cursor.isNull(_cursorIndexOfTitleTextColor)) {
              _tmpTitleTextColor = null;
            } else {
              _tmpTitleTextColor = _cursor.getInt(_cursorIndexOfTitleTextColor);
            }
            _item.setTitleTextColor(_tmpTitleTextColor);
            final Integer _tmpContentTextColor;
            if (_cursor.isNull(_cursorIndexOfContentTextColor)) {
              _tmpContentTextColor = null;
            } else {
              _tmpContentTextColor = _cursor.getInt(_cursorIndexOfContentTextColor);
            }
            _item.setContentTextColor(_tmpContentTextColor);
            final Integer _tmpDateTextColor;
            if (_cursor.isNull(_cursorIndexOfDateTextColor)) {
              _tmpDateTextColor = null;
            } else {
              _tmpDateTextColor = _cursor.getInt(_cursorIndexOfDateTextColor);
            }
            _item.setDateTextColor(_tmpDateTextColor);
            final Integer _tmpTextFont;
            if (_cursor.isNull(_cursorIndexOfTextFont)) {
              _tmpTextFont = null;
            } else {
              _tmpTextFont = _cursor.getInt(_cursorIndexOfTextFont);
            }
            _item.setTextFont(_tmpTextFont);
            final Integer _tmpBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmpBackgroundImage = null;
            } else {
              _tmpBackgroundImage = _cursor.getInt(_cursorIndexOfBackgroundImage);
            }
            _item.setBackgroundImage(_tmpBackgroundImage);
            final Integer _tmpDiaryId;
            if (_cursor.isNull(_cursorIndexOfDiaryId)) {
              _tmpDiaryId = null;
            } else {
              _tmpDiaryId = _cursor.getInt(_cursorIndexOfDiaryId);
            }
            _item.setDiaryId(_tmpDiaryId);
            _result.add(_item);
          }
          // The list is returned only after every row is converted. If a converter throws partway
          // through, nothing is returned and the finally still closes the cursor.
          return _result;
        } finally {
          // Closing here frees the cursor on every path. Unlike the synchronous readers, this does
          // not release the query, because the LiveData keeps rerunning it until finalize.
          _cursor.close();
        }
      }
    });
  }

  // Same rows and order as getDescendingDiaryContent but returned synchronously as a snapshot.
  // Room's query call throws on the main thread unless main-thread queries were allowed when the
  // database was built, so callers normally run this on a background thread.
  @Override
  public List<DiaryDataModel> getDescendingDiaryContentForMedia() {
    final String _sql = "SELECT * FROM DiaryDataModel ORDER BY id DESC";
    // Borrowed from Room's shared pool for this one call and returned in the finally below, unlike
    // the long-lived query in the LiveData variant.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same pre-check as the write methods, made before the cursor is opened so a disallowed call
    // fails before touching the database.
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT immediately and blocks until SQLite returns a cursor positioned before the
    // first row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfLstFilesModel = CursorUtil.getColumnIndexOrThrow(_cursor, "lstFilesModel");
      final int _cursorIndexOfIsTitleBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleBold");
      final int _cursorIndexOfIsTitleItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleItalic");
      final int _cursorIndexOfIsTitleUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleUnderline");
      final int _cursorIndexOfIsTitleStrikethrough = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleStrikethrough");
      final int _cursorIndexOfIsOutfit = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutfit");
      final int _cursorIndexOfIsUbuntu = CursorUtil.getColumnIndexOrThrow(_cursor, "isUbuntu");
      final int _cursorIndexOfIsRoboto = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoboto");
      final int _cursorIndexOfIsTangerine = CursorUtil.getColumnIndexOrThrow(_cursor, "isTangerine");
      final int _cursorIndexOfIsIndieFlower = CursorUtil.getColumnIndexOrThrow(_cursor, "isIndieFlower");
      final int _cursorIndexOfTitleTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTextColor");
      final int _cursorIndexOfContentTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTextColor");
      final int _cursorIndexOfDateTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTextColor");
      final int _cursorIndexOfTextFont = CursorUtil.getColumnIndexOrThrow(_cursor, "textFont");
      final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
      final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
      final List<DiaryDataModel> _result = new ArrayList<DiaryDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiaryDataModel _item;
        _item = new DiaryDataModel();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__diaryTypeConverter.toTags(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLstFilesModel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLstFilesModel);
        }
        _item.setLstFilesModel(__diaryTypeConverter.toLstFilesModel(_tmp_1));
        final boolean _tmpIsTitleBold;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTitleBold);
        _tmpIsTitleBold = _tmp_2 != 0;
        _item.setTitleBold(_tmpIsTitleBold);
        final boolean _tmpIsTitleItalic;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTitleItalic);
        _tmpIsTitleItalic = _tmp_3 != 0;
        _item.setTitleItalic(_tmpIsTitleItalic);
        final boolean _tmpIsTitleUnderline;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTitleUnderline);
        _tmpIsTitleUnderline = _tmp_4 != 0;
        _item.setTitleUnderline(_tmpIsTitleUnderline);
        final boolean _tmpIsTitleStrikethrough;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleStrikethrough);
        _tmpIsTitleStrikethrough = _tmp_5 != 0;
        _item.setTitleStrikethrough(_tmpIsTitleStrikethrough);
        final boolean _tmpIsOutfit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOutfit);
        _tmpIsOutfit = _tmp_6 != 0;
        _item.setOutfit(_tmpIsOutfit);
        final boolean _tmpIsUbuntu;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsUbuntu);
        _tmpIsUbuntu = _tmp_7 != 0;
        _item.setUbuntu(_tmpIsUbuntu);
        final boolean _tmpIsRoboto;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsRoboto);
        _tmpIsRoboto = _tmp_8 != 0;
        _item.setRoboto(_tmpIsRoboto);
        final boolean _tmpIsTangerine;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTangerine);
        _tmpIsTangerine = _tmp_9 != 0;
        _item.setTangerine(_tmpIsTangerine);
        final boolean _tmpIsIndieFlower;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsIndieFlower);
        _tmpIsIndieFlower = _tmp_10 != 0;
        _item.setIndieFlower(_tmpIsIndieFlower);
        final Integer _tmpTitleTextColor;
        if (_cursor.isNull(_cursorIndexOfTitleTextColor)) {
          _tmpTitleTextColor = null;
        } else {
          _tmpTitleTextColor = _cursor.getInt(_cursorIndexOfTitleTextColor);
        }
        _item.setTitleTextColor(_tmpTitleTextColor);
        final Integer _tmpContentTextColor;
        if (_cursor.isNull(_cursorIndexOfContentTextColor)) {
          _tmpContentTextColor = null;
        } else {
          _tmpContentTextColor = _cursor.getInt(_cursorIndexOfContentTextColor);
        }
        _item.setContentTextColor(_tmpContentTextColor);
        final Integer _tmpDateTextColor;
        if (_cursor.isNull(_cursorIndexOfDateTextColor)) {
          _tmpDateTextColor = null;
        } else {
          _tmpDateTextColor = _cursor.getInt(_cursorIndexOfDateTextColor);
        }
        _item.setDateTextColor(_tmpDateTextColor);
        final Integer _tmpTextFont;
        if (_cursor.isNull(_cursorIndexOfTextFont)) {
          _tmpTextFont = null;
        } else {
          _tmpTextFont = _cursor.getInt(_cursorIndexOfTextFont);
        }
        _item.setTextFont(_tmpTextFont);
        final Integer _tmpBackgroundImage;
        if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
          _tmpBackgroundImage = null;
        } else {
          _tmpBackgroundImage = _cursor.getInt(_cursorIndexOfBackgroundImage);
        }
        _item.setBackgroundImage(_tmpBackgroundImage);
        final Integer _tmpDiaryId;
        if (_cursor.isNull(_cursorIndexOfDiaryId)) {
          _tmpDiaryId = null;
        } else {
          _tmpDiaryId = _cursor.getInt(_cursorIndexOfDiaryId);
        }
        _item.setDiaryId(_tmpDiaryId);
        _result.add(_item);
      }
      // The caller gets an independent list. Later writes to the table do not change it, unlike
      // the LiveData returned by the descending live query.
      return _result;
    } finally {
      // Closes the cursor first, then releases the pooled query, on every exit path, including
      // exceptions from a converter or from a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every entry sorted by the date column in ascending order. date is text, so SQLite
  // compares the strings character by character: '10' sorts before '9' because '1' comes before
  // '9'. The result follows calendar order only if the stored format sorts that way. Rows with a
  // NULL date come first.
  @Override
  public List<DiaryDataModel> getAscendingDiaryDateForCalendar() {
    // There is no tie-break on id, so entries whose date strings are equal come back in whatever
    // relative order SQLite produces.
    final String _sql = "SELECT * FROM DiaryDataModel ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfLstFilesModel = CursorUtil.getColumnIndexOrThrow(_cursor, "lstFilesModel");
      final int _cursorIndexOfIsTitleBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleBold");
      final int _cursorIndexOfIsTitleItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleItalic");
      final int _cursorIndexOfIsTitleUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleUnderline");
      final int _cursorIndexOfIsTitleStrikethrough = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleStrikethrough");
      final int _cursorIndexOfIsOutfit = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutfit");
      final int _cursorIndexOfIsUbuntu = CursorUtil.getColumnIndexOrThrow(_cursor, "isUbuntu");
      final int _cursorIndexOfIsRoboto = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoboto");
      final int _cursorIndexOfIsTangerine = CursorUtil.getColumnIndexOrThrow(_cursor, "isTangerine");
      final int _cursorIndexOfIsIndieFlower = CursorUtil.getColumnIndexOrThrow(_cursor, "isIndieFlower");
      final int _cursorIndexOfTitleTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTextColor");
      final int _cursorIndexOfContentTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTextColor");
      final int _cursorIndexOfDateTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTextColor");
      final int _cursorIndexOfTextFont = CursorUtil.getColumnIndexOrThrow(_cursor, "textFont");
      final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
      final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
      final List<DiaryDataModel> _result = new ArrayList<DiaryDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiaryDataModel _item;
        _item = new DiaryDataModel();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__diaryTypeConverter.toTags(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLstFilesModel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLstFilesModel);
        }
        _item.setLstFilesModel(__diaryTypeConverter.toLstFilesModel(_tmp_1));
        final boolean _tmpIsTitleBold;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTitleBold);
        _tmpIsTitleBold = _tmp_2 != 0;
        _item.setTitleBold(_tmpIsTitleBold);
        final boolean _tmpIsTitleItalic;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTitleItalic);
        _tmpIsTitleItalic = _tmp_3 != 0;
        _item.setTitleItalic(_tmpIsTitleItalic);
        final boolean _tmpIsTitleUnderline;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTitleUnderline);
        _tmpIsTitleUnderline = _tmp_4 != 0;
        _item.setTitleUnderline(_tmpIsTitleUnderline);
        final boolean _tmpIsTitleStrikethrough;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleStrikethrough);
        _tmpIsTitleStrikethrough = _tmp_5 != 0;
        _item.setTitleStrikethrough(_tmpIsTitleStrikethrough);
        final boolean _tmpIsOutfit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOutfit);
        _tmpIsOutfit = _tmp_6 != 0;
        _item.setOutfit(_tmpIsOutfit);
        final boolean _tmpIsUbuntu;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsUbuntu);
        _tmpIsUbuntu = _tmp_7 != 0;
        _item.setUbuntu(_tmpIsUbuntu);
        final boolean _tmpIsRoboto;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsRoboto);
        _tmpIsRoboto = _tmp_8 != 0;
        _item.setRoboto(_tmpIsRoboto);
        final boolean _tmpIsTangerine;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTangerine);
        _tmpIsTangerine = _tmp_9 != 0;
        _item.setTangerine(_tmpIsTangerine);
        final boolean _tmpIsIndieFlower;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsIndieFlower);
        _tmpIsIndieFlower = _tmp_10 != 0;
        _item.setIndieFlower(_tmpIsIndieFlower);
        final Integer _tmpTitleTextColor;
        if (_cursor.isNull(_cursorIndexOfTitleTextColor)) {
          _tmpTitleTextColor = null;
        } else {
          _tmpTitleTextColor = _cursor.getInt(_cursorIndexOfTitleTextColor);
        }
        _item.setTitleTextColor(_tmpTitleTextColor);
        final Integer _tmpContentTextColor;
        if (_cursor.isNull(_cursorIndexOfContentTextColor)) {
          _tmpContentTextColor = null;
        } else {
          _tmpContentTextColor = _cursor.getInt(_cursorIndexOfContentTextColor);
        }
        _item.setContentTextColor(_tmpContentTextColor);
        final Integer _tmpDateTextColor;
        if (_cursor.isNull(_cursorIndexOfDateTextColor)) {
          _tmpDateTextColor = null;
        } else {
          _tmpDateTextColor = _cursor.getInt(_cursorIndexOfDateTextColor);
        }
        _item.setDateTextColor(_tmpDateTextColor);
        final Integer _tmpTextFont;
        if (_cursor.isNull(_cursorIndexOfTextFont)) {
          _tmpTextFont = null;
        } else {
          _tmpTextFont = _cursor.getInt(_cursorIndexOfTextFont);
        }
        _item.setTextFont(_tmpTextFont);
        final Integer _tmpBackgroundImage;
        if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
          _tmpBackgroundImage = null;
        } else {
          _tmpBackgroundImage = _cursor.getInt(_cursorIndexOfBackgroundImage);
        }
        _item.setBackgroundImage(_tmpBackgroundImage);
        final Integer _tmpDiaryId;
        if (_cursor.isNull(_cursorIndexOfDiaryId)) {
          _tmpDiaryId = null;
        } else {
          _tmpDiaryId = _cursor.getInt(_cursorIndexOfDiaryId);
        }
        _item.setDiaryId(_tmpDiaryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every entry ordered by id from lowest to highest, read synchronously. It is the reverse of
  // getDescendingDiaryContentForMedia and maps each row identically.
  @Override
  public List<DiaryDataModel> getAscendingDiaryContent() {
    // Sorting on id alone gives a total order only if ids are unique; rows sharing an id would
    // have no defined relative order.
    final String _sql = "SELECT * FROM DiaryDataModel ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfLstFilesModel = CursorUtil.getColumnIndexOrThrow(_cursor, "lstFilesModel");
      final int _cursorIndexOfIsTitleBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleBold");
      final int _cursorIndexOfIsTitleItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleItalic");
      final int _cursorIndexOfIsTitleUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleUnderline");
      final int _cursorIndexOfIsTitleStrikethrough = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleStrikethrough");
      final int _cursorIndexOfIsOutfit = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutfit");
      final int _cursorIndexOfIsUbuntu = CursorUtil.getColumnIndexOrThrow(_cursor, "isUbuntu");
      final int _cursorIndexOfIsRoboto = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoboto");
      final int _cursorIndexOfIsTangerine = CursorUtil.getColumnIndexOrThrow(_cursor, "isTangerine");
      final int _cursorIndexOfIsIndieFlower = CursorUtil.getColumnIndexOrThrow(_cursor, "isIndieFlower");
      final int _cursorIndexOfTitleTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTextColor");
      final int _cursorIndexOfContentTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTextColor");
      final int _cursorIndexOfDateTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTextColor");
      final int _cursorIndexOfTextFont = CursorUtil.getColumnIndexOrThrow(_cursor, "textFont");
      final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
      final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
      final List<DiaryDataModel> _result = new ArrayList<DiaryDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiaryDataModel _item;
        _item = new DiaryDataModel();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__diaryTypeConverter.toTags(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLstFilesModel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLstFilesModel);
        }
        _item.setLstFilesModel(__diaryTypeConverter.toLstFilesModel(_tmp_1));
        final boolean _tmpIsTitleBold;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTitleBold);
        _tmpIsTitleBold = _tmp_2 != 0;
        _item.setTitleBold(_tmpIsTitleBold);
        final boolean _tmpIsTitleItalic;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTitleItalic);
        _tmpIsTitleItalic = _tmp_3 != 0;
        _item.setTitleItalic(_tmpIsTitleItalic);
        final boolean _tmpIsTitleUnderline;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTitleUnderline);
        _tmpIsTitleUnderline = _tmp_4 != 0;
        _item.setTitleUnderline(_tmpIsTitleUnderline);
        final boolean _tmpIsTitleStrikethrough;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleStrikethrough);
        _tmpIsTitleStrikethrough = _tmp_5 != 0;
        _item.setTitleStrikethrough(_tmpIsTitleStrikethrough);
        final boolean _tmpIsOutfit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOutfit);
        _tmpIsOutfit = _tmp_6 != 0;
        _item.setOutfit(_tmpIsOutfit);
        final boolean _tmpIsUbuntu;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsUbuntu);
        _tmpIsUbuntu = _tmp_7 != 0;
        _item.setUbuntu(_tmpIsUbuntu);
        final boolean _tmpIsRoboto;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsRoboto);
        _tmpIsRoboto = _tmp_8 != 0;
        _item.setRoboto(_tmpIsRoboto);
        final boolean _tmpIsTangerine;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTangerine);
        _tmpIsTangerine = _tmp_9 != 0;
        _item.setTangerine(_tmpIsTangerine);
        final boolean _tmpIsIndieFlower;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsIndieFlower);
        _tmpIsIndieFlower = _tmp_10 != 0;
        _item.setIndieFlower(_tmpIsIndieFlower);
        final Integer _tmpTitleTextColor;
        if (_cursor.isNull(_cursorIndexOfTitleTextColor)) {
          _tmpTitleTextColor = null;
        } else {
          _tmpTitleTextColor = _cursor.getInt(_cursorIndexOfTitleTextColor);
        }
        _item.setTitleTextColor(_tmpTitleTextColor);
        final Integer _tmpContentTextColor;
        if (_cursor.isNull(_cursorIndexOfContentTextColor)) {
          _tmpContentTextColor = null;
        } else {
          _tmpContentTextColor = _cursor.getInt(_cursorIndexOfContentTextColor);
        }
        _item.setContentTextColor(_tmpContentTextColor);
        final Integer _tmpDateTextColor;
        if (_cursor.isNull(_cursorIndexOfDateTextColor)) {
          _tmpDateTextColor = null;
        } else {
          _tmpDateTextColor = _cursor.getInt(_cursorIndexOfDateTextColor);
        }
        _item.setDateTextColor(_tmpDateTextColor);
        final Integer _tmpTextFont;
        if (_cursor.isNull(_cursorIndexOfTextFont)) {
          _tmpTextFont = null;
        } else {
          _tmpTextFont = _cursor.getInt(_cursorIndexOfTextFont);
        }
        _item.setTextFont(_tmpTextFont);
        final Integer _tmpBackgroundImage;
        if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
          _tmpBackgroundImage = null;
        } else {
          _tmpBackgroundImage = _cursor.getInt(_cursorIndexOfBackgroundImage);
        }
        _item.setBackgroundImage(_tmpBackgroundImage);
        final Integer _tmpDiaryId;
        if (_cursor.isNull(_cursorIndexOfDiaryId)) {
          _tmpDiaryId = null;
        } else {
          _tmpDiaryId = _cursor.getInt(_cursorIndexOfDiaryId);
        }
        _item.setDiaryId(_tmpDiaryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a list rather than one object: empty when the table has no rows, otherwise one
  // element, the row with the smallest id. Callers must check the size before reading element 0.
  @Override
  public List<DiaryDataModel> getDiaryContentLimit1() {
    // LIMIT 1 is applied after ORDER BY id ASC, so the single row kept is the lowest id rather
    // than an arbitrary one.
    final String _sql = "SELECT * FROM DiaryDataModel ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfLstFilesModel = CursorUtil.getColumnIndexOrThrow(_cursor, "lstFilesModel");
      final int _cursorIndexOfIsTitleBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleBold");
      final int _cursorIndexOfIsTitleItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleItalic");
      final int _cursorIndexOfIsTitleUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleUnderline");
      final int _cursorIndexOfIsTitleStrikethrough = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleStrikethrough");
      final int _cursorIndexOfIsOutfit = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutfit");
      final int _cursorIndexOfIsUbuntu = CursorUtil.getColumnIndexOrThrow(_cursor, "isUbuntu");
      final int _cursorIndexOfIsRoboto = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoboto");
      final int _cursorIndexOfIsTangerine = CursorUtil.getColumnIndexOrThrow(_cursor, "isTangerine");
      final int _cursorIndexOfIsIndieFlower = CursorUtil.getColumnIndexOrThrow(_cursor, "isIndieFlower");
      final int _cursorIndexOfTitleTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTextColor");
      final int _cursorIndexOfContentTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTextColor");
      final int _cursorIndexOfDateTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTextColor");
      final int _cursorIndexOfTextFont = CursorUtil.getColumnIndexOrThrow(_cursor, "textFont");
      final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
      final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
      // getCount is 0 or 1 here, so the list is sized for at most one element.
      final List<DiaryDataModel> _result = new ArrayList<DiaryDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiaryDataModel _item;
        _item = new DiaryDataModel();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__diaryTypeConverter.toTags(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLstFilesModel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLstFilesModel);
        }
        _item.setLstFilesModel(__diaryTypeConverter.toLstFilesModel(_tmp_1));
        final boolean _tmpIsTitleBold;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTitleBold);
        _tmpIsTitleBold = _tmp_2 != 0;
        _item.setTitleBold(_tmpIsTitleBold);
        final boolean _tmpIsTitleItalic;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTitleItalic);
        _tmpIsTitleItalic = _tmp_3 != 0;
        _item.setTitleItalic(_tmpIsTitleItalic);
        final boolean _tmpIsTitleUnderline;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTitleUnderline);
        _tmpIsTitleUnderline = _tmp_4 != 0;
        _item.setTitleUnderline(_tmpIsTitleUnderline);
        final boolean _tmpIsTitleStrikethrough;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleStrikethrough);
        _tmpIsTitleStrikethrough = _tmp_5 != 0;
        _item.setTitleStrikethrough(_tmpIsTitleStrikethrough);
        final boolean _tmpIsOutfit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOutfit);
        _tmpIsOutfit = _tmp_6 != 0;
        _item.setOutfit(_tmpIsOutfit);
        final boolean _tmpIsUbuntu;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsUbuntu);
        _tmpIsUbuntu = _tmp_7 != 0;
        _item.setUbuntu(_tmpIsUbuntu);
        final boolean _tmpIsRoboto;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsRoboto);
        _tmpIsRoboto = _tmp_8 != 0;
        _item.setRoboto(_tmpIsRoboto);
        final boolean _tmpIsTangerine;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTangerine);
        _tmpIsTangerine = _tmp_9 != 0;
        _item.setTangerine(_tmpIsTangerine);
        final boolean _tmpIsIndieFlower;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsIndieFlower);
        _tmpIsIndieFlower = _tmp_10 != 0;
        _item.setIndieFlower(_tmpIsIndieFlower);
        final Integer _tmpTitleTextColor;
        if (_cursor.isNull(_cursorIndexOfTitleTextColor)) {
          _tmpTitleTextColor = null;
        } else {
          _tmpTitleTextColor = _cursor.getInt(_cursorIndexOfTitleTextColor);
        }
        _item.setTitleTextColor(_tmpTitleTextColor);
        final Integer _tmpContentTextColor;
        if (_cursor.isNull(_cursorIndexOfContentTextColor)) {
          _tmpContentTextColor = null;
        } else {
          _tmpContentTextColor = _cursor.getInt(_cursorIndexOfContentTextColor);
        }
        _item.setContentTextColor(_tmpContentTextColor);
        final Integer _tmpDateTextColor;
        if (_cursor.isNull(_cursorIndexOfDateTextColor)) {
          _tmpDateTextColor = null;
        } else {
          _tmpDateTextColor = _cursor.getInt(_cursorIndexOfDateTextColor);
        }
        _item.setDateTextColor(_tmpDateTextColor);
        final Integer _tmpTextFont;
        if (_cursor.isNull(_cursorIndexOfTextFont)) {
          _tmpTextFont = null;
        } else {
          _tmpTextFont = _cursor.getInt(_cursorIndexOfTextFont);
        }
        _item.setTextFont(_tmpTextFont);
        final Integer _tmpBackgroundImage;
        if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
          _tmpBackgroundImage = null;
        } else {
          _tmpBackgroundImage = _cursor.getInt(_cursorIndexOfBackgroundImage);
        }
        _item.setBackgroundImage(_tmpBackgroundImage);
        final Integer _tmpDiaryId;
        if (_cursor.isNull(_cursorIndexOfDiaryId)) {
          _tmpDiaryId = null;
        } else {
          _tmpDiaryId = _cursor.getInt(_cursorIndexOfDiaryId);
        }
        _item.setDiaryId(_tmpDiaryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most six entries with the highest ids, highest first. With four rows stored the
  // list has four elements; with ten it has the six largest ids, and an empty table gives an empty
  // list.
  @Override
  public List<DiaryDataModel> getDiaryContentLimit6() {
    // LIMIT applies after the descending sort, so the cut keeps the top six ids rather than six
    // arbitrary rows.
    final String _sql = "SELECT * FROM DiaryDataModel ORDER BY id DESC LIMIT 6";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfLstFilesModel = CursorUtil.getColumnIndexOrThrow(_cursor, "lstFilesModel");
      final int _cursorIndexOfIsTitleBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleBold");
      final int _cursorIndexOfIsTitleItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleItalic");
      final int _cursorIndexOfIsTitleUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleUnderline");
      final int _cursorIndexOfIsTitleStrikethrough = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleStrikethrough");
      final int _cursorIndexOfIsOutfit = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutfit");
      final int _cursorIndexOfIsUbuntu = CursorUtil.getColumnIndexOrThrow(_cursor, "isUbuntu");
      final int _cursorIndexOfIsRoboto = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoboto");
      final int _cursorIndexOfIsTangerine = CursorUtil.getColumnIndexOrThrow(_cursor, "isTangerine");
      final int _cursorIndexOfIsIndieFlower = CursorUtil.getColumnIndexOrThrow(_cursor, "isIndieFlower");
      final int _cursorIndexOfTitleTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTextColor");
      final int _cursorIndexOfContentTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTextColor");
      final int _cursorIndexOfDateTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTextColor");
      final int _cursorIndexOfTextFont = CursorUtil.getColumnIndexOrThrow(_cursor, "textFont");
      final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
      final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
      final List<DiaryDataModel> _result = new ArrayList<DiaryDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiaryDataModel _item;
        _item = new DiaryDataModel();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__diaryTypeConverter.toTags(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLstFilesModel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLstFilesModel);
        }
        _item.setLstFilesModel(__diaryTypeConverter.toLstFilesModel(_tmp_1));
        final boolean _tmpIsTitleBold;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTitleBold);
        _tmpIsTitleBold = _tmp_2 != 0;
        _item.setTitleBold(_tmpIsTitleBold);
        final boolean _tmpIsTitleItalic;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTitleItalic);
        _tmpIsTitleItalic = _tmp_3 != 0;
        _item.setTitleItalic(_tmpIsTitleItalic);
        final boolean _tmpIsTitleUnderline;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTitleUnderline);
        _tmpIsTitleUnderline = _tmp_4 != 0;
        _item.setTitleUnderline(_tmpIsTitleUnderline);
        final boolean _tmpIsTitleStrikethrough;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleStrikethrough);
        _tmpIsTitleStrikethrough = _tmp_5 != 0;
        _item.setTitleStrikethrough(_tmpIsTitleStrikethrough);
        final boolean _tmpIsOutfit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOutfit);
        _tmpIsOutfit = _tmp_6 != 0;
        _item.setOutfit(_tmpIsOutfit);
        final boolean _tmpIsUbuntu;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsUbuntu);
        _tmpIsUbuntu = _tmp_7 != 0;
        _item.setUbuntu(_tmpIsUbuntu);
        final boolean _tmpIsRoboto;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsRoboto);
        _tmpIsRoboto = _tmp_8 != 0;
        _item.setRoboto(_tmpIsRoboto);
        final boolean _tmpIsTangerine;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTangerine);
        _tmpIsTangerine = _tmp_9 != 0;
        _item.setTangerine(_tmpIsTangerine);
        final boolean _tmpIsIndieFlower;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsIndieFlower);
        _tmpIsIndieFlower = _tmp_10 != 0;
        _item.setIndieFlower(_tmpIsIndieFlower);
        final Integer _tmpTitleTextColor;
        if (_cursor.isNull(_cursorIndexOfTitleTextColor)) {
          _tmpTitleTextColor = null;
        } else {
          _tmpTitleTextColor = _cursor.getInt(_cursorIndexOfTitleTextColor);
        }
        _item.setTitleTextColor(_tmpTitleTextColor);
        final Integer _tmpContentTextColor;
        if (_cursor.isNull(_cursorIndexOfContentTextColor)) {
          _tmpContentTextColor = null;
        } else {
          _tmpContentTextColor = _cursor.getInt(_cursorIndexOfContentTextColor);
        }
        _item.setContentTextColor(_tmpContentTextColor);
        final Integer _tmpDateTextColor;
        if (_cursor.isNull(_cursorIndexOfDateTextColor)) {
          _tmpDateTextColor = null;
        } else {
          _tmpDateTextColor = _cursor.getInt(_cursorIndexOfDateTextColor);
        }
        _item.setDateTextColor(_tmpDateTextColor);
        final Integer _tmpTextFont;
        if (_cursor.isNull(_cursorIndexOfTextFont)) {
          _tmpTextFont = null;
        } else {
          _tmpTextFont = _cursor.getInt(_cursorIndexOfTextFont);
        }
        _item.setTextFont(_tmpTextFont);
        final Integer _tmpBackgroundImage;
        if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
          _tmpBackgroundImage = null;
        } else {
          _tmpBackgroundImage = _cursor.getInt(_cursorIndexOfBackgroundImage);
        }
        _item.setBackgroundImage(_tmpBackgroundImage);
        final Integer _tmpDiaryId;
        if (_cursor.isNull(_cursorIndexOfDiaryId)) {
          _tmpDiaryId = null;
        } else {
          _tmpDiaryId = _cursor.getInt(_cursorIndexOfDiaryId);
        }
        _item.setDiaryId(_tmpDiaryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Exact-match lookup on the date text. The argument must be written exactly as the stored value,
  // because = on text compares characters and does not parse dates. With no ORDER BY, matching
  // rows come back in whatever order SQLite produces.
  @Override
  public List<DiaryDataModel> getDiariesByDate(String date) {
    final String _sql = "SELECT * FROM DiaryDataModel WHERE date = ?";
    // The query is acquired with room for one argument, bound at position 1 before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and date = NULL is never true in SQL. A null date therefore
    // always returns an empty list, even when some rows have a NULL date.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfLstFilesModel = CursorUtil.getColumnIndexOrThrow(_cursor, "lstFilesModel");
      final int _cursorIndexOfIsTitleBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleBold");
      final int _cursorIndexOfIsTitleItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleItalic");
      final int _cursorIndexOfIsTitleUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleUnderline");
      final int _cursorIndexOfIsTitleStrikethrough = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleStrikethrough");
      final int _cursorIndexOfIsOutfit = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutfit");
      final int _cursorIndexOfIsUbuntu = CursorUtil.getColumnIndexOrThrow(_cursor, "isUbuntu");
      final int _cursorIndexOfIsRoboto = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoboto");
      final int _cursorIndexOfIsTangerine = CursorUtil.getColumnIndexOrThrow(_cursor, "isTangerine");
      final int _cursorIndexOfIsIndieFlower = CursorUtil.getColumnIndexOrThrow(_cursor, "isIndieFlower");
      final int _cursorIndexOfTitleTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTextColor");
      final int _cursorIndexOfContentTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTextColor");
      final int _cursorIndexOfDateTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTextColor");
      final int _cursorIndexOfTextFont = CursorUtil.getColumnIndexOrThrow(_cursor, "textFont");
      final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
      final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
      // Every row that matches becomes one element, so several entries saved under the same date
      // string all come back together.
      final List<DiaryDataModel> _result = new ArrayList<DiaryDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiaryDataModel _item;
        _item = new DiaryDataModel();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__diaryTypeConverter.toTags(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLstFilesModel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLstFilesModel);
        }
        _item.setLstFilesModel(__diaryTypeConverter.toLstFilesModel(_tmp_1));
        final boolean _tmpIsTitleBold;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTitleBold);
        _tmpIsTitleBold = _tmp_2 != 0;
        _item.setTitleBold(_tmpIsTitleBold);
        final boolean _tmpIsTitleItalic;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTitleItalic);
        _tmpIsTitleItalic = _tmp_3 != 0;
        _item.setTitleItalic(_tmpIsTitleItalic);
        final boolean _tmpIsTitleUnderline;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTitleUnderline);
        _tmpIsTitleUnderline = _tmp_4 != 0;
        _item.setTitleUnderline(_tmpIsTitleUnderline);
        final boolean _tmpIsTitleStrikethrough;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleStrikethrough);
        _tmpIsTitleStrikethrough = _tmp_5 != 0;
        _item.setTitleStrikethrough(_tmpIsTitleStrikethrough);
        final boolean _tmpIsOutfit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOutfit);
        _tmpIsOutfit = _tmp_6 != 0;
        _item.setOutfit(_tmpIsOutfit);
        final boolean _tmpIsUbuntu;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsUbuntu);
        _tmpIsUbuntu = _tmp_7 != 0;
        _item.setUbuntu(_tmpIsUbuntu);
        final boolean _tmpIsRoboto;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsRoboto);
        _tmpIsRoboto = _tmp_8 != 0;
        _item.setRoboto(_tmpIsRoboto);
        final boolean _tmpIsTangerine;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTangerine);
        _tmpIsTangerine = _tmp_9 != 0;
        _item.setTangerine(_tmpIsTangerine);
        final boolean _tmpIsIndieFlower;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsIndieFlower);
        _tmpIsIndieFlower = _tmp_10 != 0;
        _item.setIndieFlower(_tmpIsIndieFlower);
        final Integer _tmpTitleTextColor;
        if (_cursor.isNull(_cursorIndexOfTitleTextColor)) {
          _tmpTitleTextColor = null;
        } else {
          _tmpTitleTextColor = _cursor.getInt(_cursorIndexOfTitleTextColor);
        }
        _item.setTitleTextColor(_tmpTitleTextColor);
        final Integer _tmpContentTextColor;
        if (_cursor.isNull(_cursorIndexOfContentTextColor)) {
          _tmpContentTextColor = null;
        } else {
          _tmpContentTextColor = _cursor.getInt(_cursorIndexOfContentTextColor);
        }
        _item.setContentTextColor(_tmpContentTextColor);
        final Integer _tmpDateTextColor;
        if (_cursor.isNull(_cursorIndexOfDateTextColor)) {
          _tmpDateTextColor = null;
        } else {
          _tmpDateTextColor = _cursor.getInt(_cursorIndexOfDateTextColor);
        }
        _item.setDateTextColor(_tmpDateTextColor);
        final Integer _tmpTextFont;
        if (_cursor.isNull(_cursorIndexOfTextFont)) {
          _tmpTextFont = null;
        } else {
          _tmpTextFont = _cursor.getInt(_cursorIndexOfTextFont);
        }
        _item.setTextFont(_tmpTextFont);
        final Integer _tmpBackgroundImage;
        if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
          _tmpBackgroundImage = null;
        } else {
          _tmpBackgroundImage = _cursor.getInt(_cursorIndexOfBackgroundImage);
        }
        _item.setBackgroundImage(_tmpBackgroundImage);
        final Integer _tmpDiaryId;
        if (_cursor.isNull(_cursorIndexOfDiaryId)) {
          _tmpDiaryId = null;
        } else {
          _tmpDiaryId = _cursor.getInt(_cursorIndexOfDiaryId);
        }
        _item.setDiaryId(_tmpDiaryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single-row lookup by id that returns the object itself, or null when no row has that id.
  // Callers must handle null before using the result.
  @Override
  public DiaryDataModel getDiaryModelById(int id) {
    final String _sql = "SELECT * FROM DiaryDataModel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The primitive int widens to long for binding, so there is no null case to handle here,
    // unlike the String parameter in getDiariesByDate.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfLstFilesModel = CursorUtil.getColumnIndexOrThrow(_cursor, "lstFilesModel");
      final int _cursorIndexOfIsTitleBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleBold");
      final int _cursorIndexOfIsTitleItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleItalic");
      final int _cursorIndexOfIsTitleUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleUnderline");
      final int _cursorIndexOfIsTitleStrikethrough = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleStrikethrough");
      final int _cursorIndexOfIsOutfit = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutfit");
      final int _cursorIndexOfIsUbuntu = CursorUtil.getColumnIndexOrThrow(_cursor, "isUbuntu");
      final int _cursorIndexOfIsRoboto = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoboto");
      final int _cursorIndexOfIsTangerine = CursorUtil.getColumnIndexOrThrow(_cursor, "isTangerine");
      final int _cursorIndexOfIsIndieFlower = CursorUtil.getColumnIndexOrThrow(_cursor, "isIndieFlower");
      final int _cursorIndexOfTitleTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTextColor");
      final int _cursorIndexOfContentTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTextColor");
      final int _cursorIndexOfDateTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTextColor");
      final int _cursorIndexOfTextFont = CursorUtil.getColumnIndexOrThrow(_cursor, "textFont");
      final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
      final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
      final DiaryDataModel _result;
      // moveToFirst fails on an empty cursor and picks the null branch. When it succeeds only that
      // first row is read, so any further rows sharing the id would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new DiaryDataModel();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTags);
        }
        _result.setTags(__diaryTypeConverter.toTags(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLstFilesModel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLstFilesModel);
        }
        _result.setLstFilesModel(__diaryTypeConverter.toLstFilesModel(_tmp_1));
        final boolean _tmpIsTitleBold;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTitleBold);
        _tmpIsTitleBold = _tmp_2 != 0;
        _result.setTitleBold(_tmpIsTitleBold);
        final boolean _tmpIsTitleItalic;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTitleItalic);
        _tmpIsTitleItalic = _tmp_3 != 0;
        _result.setTitleItalic(_tmpIsTitleItalic);
        final boolean _tmpIsTitleUnderline;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTitleUnderline);
        _tmpIsTitleUnderline = _tmp_4 != 0;
        _result.setTitleUnderline(_tmpIsTitleUnderline);
        final boolean _tmpIsTitleStrikethrough;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTitleStrikethrough);
        _tmpIsTitleStrikethrough = _tmp_5 != 0;
        _result.setTitleStrikethrough(_tmpIsTitleStrikethrough);
        final boolean _tmpIsOutfit;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOutfit);
        _tmpIsOutfit = _tmp_6 != 0;
        _result.setOutfit(_tmpIsOutfit);
        final boolean _tmpIsUbuntu;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsUbuntu);
        _tmpIsUbuntu = _tmp_7 != 0;
        _result.setUbuntu(_tmpIsUbuntu);
        final boolean _tmpIsRoboto;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsRoboto);
        _tmpIsRoboto = _tmp_8 != 0;
        _result.setRoboto(_tmpIsRoboto);
        final boolean _tmpIsTangerine;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTangerine);
        _tmpIsTangerine = _tmp_9 != 0;
        _result.setTangerine(_tmpIsTangerine);
        final boolean _tmpIsIndieFlower;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsIndieFlower);
        _tmpIsIndieFlower = _tmp_10 != 0;
        _result.setIndieFlower(_tmpIsIndieFlower);
        final Integer _tmpTitleTextColor;
        if (_cursor.isNull(_cursorIndexOfTitleTextColor)) {
          _tmpTitleTextColor = null;
        } else {
          _tmpTitleTextColor = _cursor.getInt(_cursorIndexOfTitleTextColor);
        }
        _result.setTitleTextColor(_tmpTitleTextColor);
        final Integer _tmpContentTextColor;
        if (_cursor.isNull(_cursorIndexOfContentTextColor)) {
          _tmpContentTextColor = null;
        } else {
          _tmpContentTextColor = _cursor.getInt(_cursorIndexOfContentTextColor);
        }
        _result.setContentTextColor(_tmpContentTextColor);
        final Integer _tmpDateTextColor;
        if (_cursor.isNull(_cursorIndexOfDateTextColor)) {
          _tmpDateTextColor = null;
        } else {
          _tmpDateTextColor = _cursor.getInt(_cursorIndexOfDateTextColor);
        }
        _result.setDateTextColor(_tmpDateTextColor);
        final Integer _tmpTextFont;
        if (_cursor.isNull(_cursorIndexOfTextFont)) {
          _tmpTextFont = null;
        } else {
          _tmpTextFont = _cursor.getInt(_cursorIndexOfTextFont);
        }
        _result.setTextFont(_tmpTextFont);
        final Integer _tmpBackgroundImage;
        if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
          _tmpBackgroundImage = null;
        } else {
          _tmpBackgroundImage = _cursor.getInt(_cursorIndexOfBackgroundImage);
        }
        _result.setBackgroundImage(_tmpBackgroundImage);
        final Integer _tmpDiaryId;
        if (_cursor.isNull(_cursorIndexOfDiaryId)) {
          _tmpDiaryId = null;
        } else {
          _tmpDiaryId = _cursor.getInt(_cursorIndexOfDiaryId);
        }
        _result.setDiaryId(_tmpDiaryId);
      } else {
        _result = null;
      }
      // Returned after mapping. The finally below still closes the cursor and releases the query
      // whether a row was found or not.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so Room expects no converter instances to be supplied when the database
  // is built. The only converter used here is created in this class's own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
