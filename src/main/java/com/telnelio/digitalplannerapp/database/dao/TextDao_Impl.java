/*
 * Stores and loads the text items of a page in the SQLite `text` table through Room, turning
 * TextEntity objects into statement parameters and cursor rows back into TextEntity objects. The
 * constructor builds three reusable statement holders on the one RoomDatabase: insert-or-replace,
 * update by id and delete by id. Each method hands a Callable to CoroutinesRoom.execute together
 * with the caller's Continuation. Each write method wraps its single statement in begin,
 * setTransactionSuccessful and end, so an exception skips the success mark and the change is
 * rolled back. The page query builds a pooled RoomSQLiteQuery per call and releases it along with
 * its cursor.
 */
package com.telnelio.digitalplannerapp.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnelio.digitalplannerapp.database.entity.TextEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TextDao_Impl implements TextDao {
  // Database that every adapter, shared statement, transaction and query in this class is bound
  // to.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TextEntity> __insertionAdapterOfTextEntity;

  private final EntityDeletionOrUpdateAdapter<TextEntity> __updateAdapterOfTextEntity;

  // One compiled DELETE reused across calls; each use must be bracketed by acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTextById;

  public TextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextEntity = new EntityInsertionAdapter<TextEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so SQLite chooses the key, while any other id is
        // stored as given; OR REPLACE deletes a row that conflicts on a unique constraint and
        // inserts this one instead of failing.
        return "INSERT OR REPLACE INTO `text` (`id`,`text`,`pageId`,`x`,`y`,`fontName`,`rotation`,`fontColor`,`fontSize`,`interligneSize`,`kerningSize`,`backgroundColor`,`isBold`,`isItalicon`,`isUnderline`,`isStriketrough`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextEntity value) {
        // Bind positions 1 to 16 must follow the column order in the query above; reordering
        // either side silently stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Nullable strings are bound as SQL NULL explicitly rather than passed to bindString.
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        stmt.bindLong(3, value.getPageId());
        stmt.bindLong(4, value.getX());
        stmt.bindLong(5, value.getY());
        if (value.getFontName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFontName());
        }
        stmt.bindLong(7, value.getRotation());
        if (value.getFontColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFontColor());
        }
        stmt.bindLong(9, value.getFontSize());
        stmt.bindLong(10, value.getInterligneSize());
        stmt.bindLong(11, value.getKerningSize());
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBackgroundColor());
        }
        // Booleans are stored as integers, 1 for true and 0 for false; the reader in
        // getTextsByPageId turns them back into booleans.
        final int _tmp = value.isBold() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1 = value.isItalicon() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2 = value.isUnderline() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3 = value.isStriketrough() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
      }
    };
    this.__updateAdapterOfTextEntity = new EntityDeletionOrUpdateAdapter<TextEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception, which then
        // rolls back the transaction opened in update.
        return "UPDATE OR ABORT `text` SET `id` = ?,`text` = ?,`pageId` = ?,`x` = ?,`y` = ?,`fontName` = ?,`rotation` = ?,`fontColor` = ?,`fontSize` = ?,`interligneSize` = ?,`kerningSize` = ?,`backgroundColor` = ?,`isBold` = ?,`isItalicon` = ?,`isUnderline` = ?,`isStriketrough` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TextEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        stmt.bindLong(3, value.getPageId());
        stmt.bindLong(4, value.getX());
        stmt.bindLong(5, value.getY());
        if (value.getFontName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFontName());
        }
        stmt.bindLong(7, value.getRotation());
        if (value.getFontColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFontColor());
        }
        stmt.bindLong(9, value.getFontSize());
        stmt.bindLong(10, value.getInterligneSize());
        stmt.bindLong(11, value.getKerningSize());
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBackgroundColor());
        }
        final int _tmp = value.isBold() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1 = value.isItalicon() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2 = value.isUnderline() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3 = value.isStriketrough() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        // The 17th parameter is the WHERE id, the same value as the SET id, so the row keeps its
        // key; if no row has that id, nothing changes.
        stmt.bindLong(17, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTextById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM text WHERE id = ?";
      }
    };
  }

  @Override
  public Object insert(final TextEntity textEntity, final Continuation<? super Long> continuation) {
    // The true argument tells CoroutinesRoom that this work is a write transaction; the result
    // reaches the caller through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the written row; for an entity with id 0 this is the key SQLite
          // just assigned.
          long _result = __insertionAdapterOfTextEntity.insertAndReturnId(textEntity);
          // Without this mark, endTransaction in the finally block rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final TextEntity textEntity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE; the count of changed rows is discarded,
          // so updating an id that does not exist passes silently.
          __updateAdapterOfTextEntity.handle(textEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteTextById(final long textId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts; a missing id simply
        // deletes zero rows without error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTextById.acquire();
        _stmt.bindLong(1, textId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction, inside finally, returns the statement to its holder
          // even when the delete throws.
          __preparedStmtOfDeleteTextById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getTextsByPageId(final long pageId,
      final Continuation<? super List<TextEntity>> continuation) {
    // ORDER BY id gives a stable ascending order, so repeated loads of one page list its items the
    // same way.
    final String _sql = "SELECT * FROM text WHERE pageId = ? ORDER BY id";
    // Pooled query with one argument slot; it is released in the finally block of the callable
    // after the rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    // Passed to execute so that cancelling the coroutine can abort a running read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TextEntity>>() {
      @Override
      public List<TextEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop, so the code does not rely
          // on the column order of SELECT *; a missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
          final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
          final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
          final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
          final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
          final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
          final int _cursorIndexOfInterligneSize = CursorUtil.getColumnIndexOrThrow(_cursor, "interligneSize");
          final int _cursorIndexOfKerningSize = CursorUtil.getColumnIndexOrThrow(_cursor, "kerningSize");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfIsBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
          final int _cursorIndexOfIsItalicon = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalicon");
          final int _cursorIndexOfIsUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
          final int _cursorIndexOfIsStriketrough = CursorUtil.getColumnIndexOrThrow(_cursor, "isStriketrough");
          // Sized to the row count; a page with no text yields an empty list, never null.
          final List<TextEntity> _result = new ArrayList<TextEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TextEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpText;
            // The isNull check keeps a NULL column as null in the entity instead of reading it
            // with getString.
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final long _tmpPageId;
            _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
            final long _tmpX;
            _tmpX = _cursor.getLong(_cursorIndexOfX);
            final long _tmpY;
            _tmpY = _cursor.getLong(_cursorIndexOfY);
            final String _tmpFontName;
            if (_cursor.isNull(_cursorIndexOfFontName)) {
              _tmpFontName = null;
            } else {
              _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
            }
            final int _tmpRotation;
            _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
            final String _tmpFontColor;
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpFontColor = null;
            } else {
              _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor);
            }
            final int _tmpFontSize;
            _tmpFontSize = _cursor.getInt(_cursorIndexOfFontSize);
            final int _tmpInterligneSize;
            _tmpInterligneSize = _cursor.getInt(_cursorIndexOfInterligneSize);
            final int _tmpKerningSize;
            _tmpKerningSize = _cursor.getInt(_cursorIndexOfKerningSize);
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final boolean _tmpIsBold;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBold);
            // Any nonzero stored integer reads as true, so 1 or 2 give true and only 0 gives
            // false.
            _tmpIsBold = _tmp != 0;
            final boolean _tmpIsItalicon;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsItalicon);
            _tmpIsItalicon = _tmp_1 != 0;
            final boolean _tmpIsUnderline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsUnderline);
            _tmpIsUnderline = _tmp_2 != 0;
            final boolean _tmpIsStriketrough;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStriketrough);
            _tmpIsStriketrough = _tmp_3 != 0;
            // The argument order must match the TextEntity constructor exactly, because several
            // neighbours share a type: three longs, then several ints and strings.
            _item = new TextEntity(_tmpId,_tmpText,_tmpPageId,_tmpX,_tmpY,_tmpFontName,_tmpRotation,_tmpFontColor,_tmpFontSize,_tmpInterligneSize,_tmpKerningSize,_tmpBackgroundColor,_tmpIsBold,_tmpIsItalicon,_tmpIsUnderline,_tmpIsStriketrough);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen on both success and
          // exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are listed, because every column maps to a long, int, String or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
