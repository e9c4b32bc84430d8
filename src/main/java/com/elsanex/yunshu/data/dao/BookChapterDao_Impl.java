/*
 * Maps BookChapter objects to and from rows of the SQLite table chapters through the Room library.
 * The constructor prepares four reusable write helpers: a bulk insert-or-replace, a bulk update
 * matched on url and bookUrl, a delete of every row for one bookUrl, and an update of the
 * wordCount column alone. Each write runs inside its own transaction, so a failure partway through
 * rolls back everything that call wrote. Each read takes a pooled query and binds its arguments in
 * placeholder order. It then walks the cursor, building BookChapter objects column by column, and
 * closes the cursor and returns the query to the pool in a finally block. Every instance method is
 * blocking and first checks that it is not running in the context of a suspending transaction.
 */
package com.elsanex.yunshu.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsanex.yunshu.data.entities.BookChapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the database and four statement helpers built once in the constructor. The helpers compile
 * their SQL against that same database, so an instance stays tied to one RoomDatabase for its
 * whole life.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookChapterDao_Impl implements BookChapterDao {
  // Database that every statement runs against. It also supplies the transaction calls and the
  // suspending-transaction check that each method uses.
  private final RoomDatabase __db;

  // Writes whole chapters with INSERT OR REPLACE; only insert uses it.
  private final EntityInsertionAdapter<BookChapter> __insertionAdapterOfBookChapter;

  // Rewrites all sixteen columns of an existing row, found by its url and bookUrl; only update
  // uses it.
  private final EntityDeletionOrUpdateAdapter<BookChapter> __updateAdapterOfBookChapter;

  // Compiled delete shared across calls of delByBook. Each acquire must be paired with a release
  // so a later call can reuse the cached statement instead of compiling a new one.
  private final SharedSQLiteStatement __preparedStmtOfDelByBook;

  // Compiled wordCount update shared across calls of upWordCount, with the same acquire and
  // release pairing as the delete helper.
  private final SharedSQLiteStatement __preparedStmtOfUpWordCount;

  // Builds the four helpers but runs no SQL itself. Each helper asks its createQuery for the SQL
  // text only when it compiles a statement, so these strings are first read by SQLite at the first
  // insert, update, delete or wordCount change.
  public BookChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookChapter = new EntityInsertionAdapter<BookChapter>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that if a new row clashes with a unique constraint on chapters, SQLite
        // deletes the old row and inserts the new one instead of failing. Inserting a chapter that
        // is already stored therefore overwrites it. The sixteen columns listed here fix the
        // placeholder order that bind below must follow.
        return "INSERT OR REPLACE INTO `chapters` (`isVolume`,`isPay`,`tag`,`startFragmentId`,`endFragmentId`,`variable`,`baseUrl`,`bookUrl`,`url`,`title`,`index`,`isVip`,`resourceUrl`,`wordCount`,`start`,`end`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 16 in the column order of the INSERT text above. Changing one list
      // without the other would store values in the wrong columns, often without any error,
      // because most of them are strings.
      @Override
      protected void bind(SupportSQLiteStatement stmt, BookChapter value) {
        // SQLite has no boolean type, so each flag is stored as an integer: true binds 1 and false
        // binds 0. The same conversion is used for isPay and isVip.
        final int _tmp;
        _tmp = value.isVolume() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPay() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        // A nullable text column gets an explicit NULL rather than a bound string. The same
        // pattern repeats for startFragmentId, endFragmentId, variable, resourceUrl and wordCount.
        if (value.getTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTag());
        }
        if (value.getStartFragmentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartFragmentId());
        }
        if (value.getEndFragmentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndFragmentId());
        }
        if (value.getVariable() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVariable());
        }
        // baseUrl, bookUrl, url and title are bound without a null check. The BookChapter passed
        // in must therefore supply all four as real strings.
        stmt.bindString(7, value.getBaseUrl());
        stmt.bindString(8, value.getBookUrl());
        stmt.bindString(9, value.getUrl());
        stmt.bindString(10, value.getTitle());
        // index is an int, widened to the long that bindLong takes; every int value fits, so
        // nothing is lost.
        stmt.bindLong(11, value.getIndex());
        final int _tmp_2;
        _tmp_2 = value.isVip() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        if (value.getResourceUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getResourceUrl());
        }
        // wordCount is stored as text, not as a number, and it may be NULL.
        if (value.getWordCount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWordCount());
        }
        // start and end are boxed Longs, so a missing value stays SQL NULL instead of becoming 0.
        // For example, a start of 1200 binds 1200 and a null start binds NULL.
        if (value.getStart() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getEnd());
        }
      }
    };
    // Update helper whose bind order must match its SET list and then its WHERE list; unlike
    // insert it never creates a row.
    this.__updateAdapterOfBookChapter = new EntityDeletionOrUpdateAdapter<BookChapter>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT stops this one statement and undoes its own change on a constraint clash, then
        // throws. Because update wraps the batch in a transaction, that exception also rolls back
        // rows already updated earlier in the same call. The WHERE clause takes the last two
        // placeholders.
        return "UPDATE OR ABORT `chapters` SET `isVolume` = ?,`isPay` = ?,`tag` = ?,`startFragmentId` = ?,`endFragmentId` = ?,`variable` = ?,`baseUrl` = ?,`bookUrl` = ?,`url` = ?,`title` = ?,`index` = ?,`isVip` = ?,`resourceUrl` = ?,`wordCount` = ?,`start` = ?,`end` = ? WHERE `url` = ? AND `bookUrl` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BookChapter value) {
        final int _tmp;
        _tmp = value.isVolume() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPay() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        if (value.getTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTag());
        }
        if (value.getStartFragmentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartFragmentId());
        }
        if (value.getEndFragmentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndFragmentId());
        }
        if (value.getVariable() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVariable());
        }
        stmt.bindString(7, value.getBaseUrl());
        stmt.bindString(8, value.getBookUrl());
        stmt.bindString(9, value.getUrl());
        stmt.bindString(10, value.getTitle());
        stmt.bindLong(11, value.getIndex());
        final int _tmp_2;
        _tmp_2 = value.isVip() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        if (value.getResourceUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getResourceUrl());
        }
        if (value.getWordCount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWordCount());
        }
        if (value.getStart() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getEnd());
        }
        // The chapter's own url and bookUrl both select the row and are written back into those
        // columns, so update cannot move a chapter to another key. A chapter with url u and
        // bookUrl b only ever touches the row that already holds u and b, and it changes nothing
        // if no such row exists.
        stmt.bindString(17, value.getUrl());
        stmt.bindString(18, value.getBookUrl());
      }
    };
    // Shared delete whose single placeholder is the book key.
    this.__preparedStmtOfDelByBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every chapter of one book in a single statement; a book with no chapters deletes
        // zero rows and raises no error.
        final String _query = "delete from chapters where bookUrl = ?";
        return _query;
      }
    };
    // Shared update that changes one column and keeps the rest of the row as stored.
    this.__preparedStmtOfUpWordCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is wordCount, then bookUrl, then url, and upWordCount must bind its
        // arguments in that order.
        final String _query = "update chapters set wordCount = ? where bookUrl = ? and url = ?";
        return _query;
      }
    };
  }

  // Stores every chapter in the varargs array inside one transaction. Either every chapter is
  // written or, if any insert throws, none of them is kept. An empty array opens and commits a
  // transaction that writes nothing.
  @Override
  public void insert(final BookChapter... bookChapter) {
    // Room's guard for blocking calls: it throws IllegalStateException if the calling context
    // belongs to a suspending transaction that this thread is not inside, instead of waiting on
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookChapter.insert(bookChapter);
      // This line is reached only if every insert returned normally. endTransaction in the finally
      // block then commits; if an exception skipped this line, endTransaction rolls everything
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each chapter by its url and bookUrl within one transaction. handleMultiple runs the
  // bound statement once per element and sums the rows changed, but that sum is discarded here, so
  // the caller cannot see whether any row matched.
  @Override
  public void update(final BookChapter... bookChapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBookChapter.handleMultiple(bookChapter);
      // Marks the batch as good only after every element ran; the commit happens in the finally
      // block below.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row of the book atomically. The outer finally returns the shared statement even
  // if the delete or the transaction throws, so the next call can still reuse the cached
  // statement.
  @Override
  public void delByBook(final String bookUrl) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the one cached statement when it is free and compiles a fresh statement
    // when another caller holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelByBook.acquire();
    int _argIndex = 1;
    // Position 1 is the only placeholder in the delete, and it takes the book key.
    _stmt.bindString(_argIndex, bookUrl);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, which this method does not pass
        // on.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // release lets the cached statement be handed out again, which matters because acquire
      // compiles a new statement whenever the cached one is still marked in use.
      __preparedStmtOfDelByBook.release(_stmt);
    }
  }

  // Sets only wordCount on the row that matches both bookUrl and url, leaving the other fifteen
  // columns untouched. If no row has that pair, nothing changes and no error is raised.
  @Override
  public void upWordCount(final String bookUrl, final String url, final String wordCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpWordCount.acquire();
    int _argIndex = 1;
    // Arguments are bound in SQL placeholder order, not in parameter order: wordCount comes first
    // even though it is the last parameter.
    _stmt.bindString(_argIndex, wordCount);
    _argIndex = 2;
    _stmt.bindString(_argIndex, bookUrl);
    _argIndex = 3;
    _stmt.bindString(_argIndex, url);
    try {
      __db.beginTransaction();
      try {
        // Runs inside its own transaction, just as delByBook does, so the single-row change is
        // committed or rolled back as a unit.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the shared statement on every exit path, including a failed update.
      __preparedStmtOfUpWordCount.release(_stmt);
    }
  }

  // Returns the chapters of one book whose title contains key anywhere, sorted by index. The SQL
  // wraps key in % on both sides, so key ab matches the titles ab, xaby and cab. Any % or _ inside
  // key keeps its LIKE wildcard meaning, because nothing escapes it.
  @Override
  public List<BookChapter> search(final String bookUrl, final String key) {
    final String _sql = "SELECT * FROM chapters where bookUrl = ? and title like '%'||?||'%' order by `index`";
    // Takes a pooled query sized for two arguments. The count must equal the number of
    // placeholders, and release in the finally block returns the query to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUrl);
    _argIndex = 2;
    _statement.bindString(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    // false means the returned cursor is used as it is, without first being copied into memory;
    // null means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so each row is read by
      // index. A missing column throws here rather than producing wrong data, and looking up by
      // name keeps SELECT * working whatever the table's column order is.
      final int _cursorIndexOfIsVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isVolume");
      final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPay");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfStartFragmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "startFragmentId");
      final int _cursorIndexOfEndFragmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "endFragmentId");
      final int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      // Presized to the row count so the list never grows while it is being filled.
      final List<BookChapter> _result = new ArrayList<BookChapter>(_cursor.getCount());
      // Each row becomes one BookChapter. When no rows match, the loop body never runs and the
      // method returns an empty list, never null.
      while (_cursor.moveToNext()) {
        final BookChapter _item;
        final boolean _tmpIsVolume;
        // Any non-zero integer reads as true, so a stored 1 gives true and 0 gives false; this
        // reverses the 1 or 0 written by bind.
        _tmpIsVolume = _cursor.getInt(_cursorIndexOfIsVolume) != 0;
        final boolean _tmpIsPay;
        _tmpIsPay = _cursor.getInt(_cursorIndexOfIsPay) != 0;
        final String _tmpTag;
        // Nullable columns are checked with isNull first, so SQL NULL becomes Java null rather
        // than a default value.
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpStartFragmentId;
        if (_cursor.isNull(_cursorIndexOfStartFragmentId)) {
          _tmpStartFragmentId = null;
        } else {
          _tmpStartFragmentId = _cursor.getString(_cursorIndexOfStartFragmentId);
        }
        final String _tmpEndFragmentId;
        if (_cursor.isNull(_cursorIndexOfEndFragmentId)) {
          _tmpEndFragmentId = null;
        } else {
          _tmpEndFragmentId = _cursor.getString(_cursorIndexOfEndFragmentId);
        }
        final String _tmpVariable;
        if (_cursor.isNull(_cursorIndexOfVariable)) {
          _tmpVariable = null;
        } else {
          _tmpVariable = _cursor.getString(_cursorIndexOfVariable);
        }
        final String _tmpBaseUrl;
        // These four columns are read without a null check, matching the bind side, which always
        // writes a string for them.
        _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final boolean _tmpIsVip;
        _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
        final String _tmpResourceUrl;
        if (_cursor.isNull(_cursorIndexOfResourceUrl)) {
          _tmpResourceUrl = null;
        } else {
          _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
        }
        final String _tmpWordCount;
        if (_cursor.isNull(_cursorIndexOfWordCount)) {
          _tmpWordCount = null;
        } else {
          _tmpWordCount = _cursor.getString(_cursorIndexOfWordCount);
        }
        final Long _tmpStart;
        // getLong alone cannot report a NULL, so checking isNull first keeps a missing start or
        // end as null instead of a number.
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmpStart = null;
        } else {
          _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        }
        final Long _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        }
        // Arguments follow the order of the BookChapter constructor. Each value came from a column
        // found by name, so the cursor's column order does not matter here.
        _item = new BookChapter(_tmpIsVolume,_tmpIsPay,_tmpTag,_tmpStartFragmentId,_tmpEndFragmentId,_tmpVariable,_tmpBaseUrl,_tmpBookUrl,_tmpUrl,_tmpTitle,_tmpIndex,_tmpIsVip,_tmpResourceUrl,_tmpWordCount,_tmpStart,_tmpEnd);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on a normal return and on an exception alike, so neither the cursor nor the pooled
      // query is left open when mapping a row fails.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same title match as the two-argument search, limited to index values from start to
  // end inclusive. With start 10 and end 20, a match at index 10 or 20 is returned and one at 21
  // is not. A start greater than end returns an empty list.
  @Override
  public List<BookChapter> search(final String bookUrl, final String key, final int start,
      final int end) {
    final String _sql = "SELECT * FROM chapters where bookUrl = ? and `index` >= ? and `index` <= ? and title like '%'||?||'%' order by `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUrl);
    _argIndex = 2;
    // start and end are ints bound as longs at positions 2 and 3, and key goes last at position 4.
    // This follows the placeholder order in the SQL, not the parameter order.
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    _argIndex = 4;
    _statement.bindString(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isVolume");
      final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPay");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfStartFragmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "startFragmentId");
      final int _cursorIndexOfEndFragmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "endFragmentId");
      final int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final List<BookChapter> _result = new ArrayList<BookChapter>(_cursor.getCount());
      // Rows arrive already sorted by index because of the SQL ORDER BY, so the list keeps that
      // order without sorting again.
      while (_cursor.moveToNext()) {
        final BookChapter _item;
        final boolean _tmpIsVolume;
        _tmpIsVolume = _cursor.getInt(_cursorIndexOfIsVolume) != 0;
        final boolean _tmpIsPay;
        _tmpIsPay = _cursor.getInt(_cursorIndexOfIsPay) != 0;
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpStartFragmentId;
        if (_cursor.isNull(_cursorIndexOfStartFragmentId)) {
          _tmpStartFragmentId = null;
        } else {
          _tmpStartFragmentId = _cursor.getString(_cursorIndexOfStartFragmentId);
        }
        final String _tmpEndFragmentId;
        if (_cursor.isNull(_cursorIndexOfEndFragmentId)) {
          _tmpEndFragmentId = null;
        } else {
          _tmpEndFragmentId = _cursor.getString(_cursorIndexOfEndFragmentId);
        }
        final String _tmpVariable;
        if (_cursor.isNull(_cursorIndexOfVariable)) {
          _tmpVariable = null;
        } else {
          _tmpVariable = _cursor.getString(_cursorIndexOfVariable);
        }
        final String _tmpBaseUrl;
        _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final boolean _tmpIsVip;
        _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
        final String _tmpResourceUrl;
        if (_cursor.isNull(_cursorIndexOfResourceUrl)) {
          _tmpResourceUrl = null;
        } else {
          _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
        }
        final String _tmpWordCount;
        if (_cursor.isNull(_cursorIndexOfWordCount)) {
          _tmpWordCount = null;
        } else {
          _tmpWordCount = _cursor.getString(_cursorIndexOfWordCount);
        }
        final Long _tmpStart;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmpStart = null;
        } else {
          _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        }
        final Long _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        }
        _item = new BookChapter(_tmpIsVolume,_tmpIsPay,_tmpTag,_tmpStartFragmentId,_tmpEndFragmentId,_tmpVariable,_tmpBaseUrl,_tmpBookUrl,_tmpUrl,_tmpTitle,_tmpIndex,_tmpIsVip,_tmpResourceUrl,_tmpWordCount,_tmpStart,_tmpEnd);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all chapters of one book, sorted by index in ascending order. Rows that share an index
  // come back in whatever order SQLite picks, and an unknown bookUrl gives an empty list.
  @Override
  public List<BookChapter> getChapterList(final String bookUrl) {
    final String _sql = "select * from chapters where bookUrl = ? order by `index`";
    // One argument, matching the single bookUrl placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUrl);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isVolume");
      final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPay");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfStartFragmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "startFragmentId");
      final int _cursorIndexOfEndFragmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "endFragmentId");
      final int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      // Filled one element per row in cursor order, so the returned list keeps the sort from the
      // SQL.
      final List<BookChapter> _result = new ArrayList<BookChapter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookChapter _item;
        final boolean _tmpIsVolume;
        _tmpIsVolume = _cursor.getInt(_cursorIndexOfIsVolume) != 0;
        final boolean _tmpIsPay;
        _tmpIsPay = _cursor.getInt(_cursorIndexOfIsPay) != 0;
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpStartFragmentId;
        if (_cursor.isNull(_cursorIndexOfStartFragmentId)) {
          _tmpStartFragmentId = null;
        } else {
          _tmpStartFragmentId = _cursor.getString(_cursorIndexOfStartFragmentId);
        }
        final String _tmpEndFragmentId;
        if (_cursor.isNull(_cursorIndexOfEndFragmentId)) {
          _tmpEndFragmentId = null;
        } else {
          _tmpEndFragmentId = _cursor.getString(_cursorIndexOfEndFragmentId);
        }
        final String _tmpVariable;
        if (_cursor.isNull(_cursorIndexOfVariable)) {
          _tmpVariable = null;
        } else {
          _tmpVariable = _cursor.getString(_cursorIndexOfVariable);
        }
        final String _tmpBaseUrl;
        _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final boolean _tmpIsVip;
        _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
        final String _tmpResourceUrl;
        if (_cursor.isNull(_cursorIndexOfResourceUrl)) {
          _tmpResourceUrl = null;
        } else {
          _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
        }
        final String _tmpWordCount;
        if (_cursor.isNull(_cursorIndexOfWordCount)) {
          _tmpWordCount = null;
        } else {
          _tmpWordCount = _cursor.getString(_cursorIndexOfWordCount);
        }
        final Long _tmpStart;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmpStart = null;
        } else {
          _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        }
        final Long _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        }
        _item = new BookChapter(_tmpIsVolume,_tmpIsPay,_tmpTag,_tmpStartFragmentId,_tmpEndFragmentId,_tmpVariable,_tmpBaseUrl,_tmpBookUrl,_tmpUrl,_tmpTitle,_tmpIndex,_tmpIsVip,_tmpResourceUrl,_tmpWordCount,_tmpStart,_tmpEnd);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an inclusive slice of the list that the one-argument getChapterList gives. With start
  // 0 and end 9, it returns the rows of that book whose index lies in 0 through 9, and fewer rows
  // if some of those indexes are absent.
  @Override
  public List<BookChapter> getChapterList(final String bookUrl, final int start, final int end) {
    final String _sql = "select * from chapters where bookUrl = ? and `index` >= ? and `index` <= ? order by `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUrl);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    // Both bounds are bound as longs, matching the two range placeholders that follow bookUrl.
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isVolume");
      final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPay");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfStartFragmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "startFragmentId");
      final int _cursorIndexOfEndFragmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "endFragmentId");
      final int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final List<BookChapter> _result = new ArrayList<BookChapter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookChapter _item;
        final boolean _tmpIsVolume;
        _tmpIsVolume = _cursor.getInt(_cursorIndexOfIsVolume) != 0;
        final boolean _tmpIsPay;
        _tmpIsPay = _cursor.getInt(_cursorIndexOfIsPay) != 0;
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpStartFragmentId;
        if (_cursor.isNull(_cursorIndexOfStartFragmentId)) {
          _tmpStartFragmentId = null;
        } else {
          _tmpStartFragmentId = _cursor.getString(_cursorIndexOfStartFragmentId);
        }
        final String _tmpEndFragmentId;
        if (_cursor.isNull(_cursorIndexOfEndFragmentId)) {
          _tmpEndFragmentId = null;
        } else {
          _tmpEndFragmentId = _cursor.getString(_cursorIndexOfEndFragmentId);
        }
        final String _tmpVariable;
        if (_cursor.isNull(_cursorIndexOfVariable)) {
          _tmpVariable = null;
        } else {
          _tmpVariable = _cursor.getString(_cursorIndexOfVariable);
        }
        final String _tmpBaseUrl;
        _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final boolean _tmpIsVip;
        _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
        final String _tmpResourceUrl;
        if (_cursor.isNull(_cursorIndexOfResourceUrl)) {
          _tmpResourceUrl = null;
        } else {
          _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
        }
        final String _tmpWordCount;
        if (_cursor.isNull(_cursorIndexOfWordCount)) {
          _tmpWordCount = null;
        } else {
          _tmpWordCount = _cursor.getString(_cursorIndexOfWordCount);
        }
        final Long _tmpStart;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmpStart = null;
        } else {
          _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        }
        final Long _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        }
        _item = new BookChapter(_tmpIsVolume,_tmpIsPay,_tmpTag,_tmpStartFragmentId,_tmpEndFragmentId,_tmpVariable,_tmpBaseUrl,_tmpBookUrl,_tmpUrl,_tmpTitle,_tmpIndex,_tmpIsVip,_tmpResourceUrl,_tmpWordCount,_tmpStart,_tmpEnd);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the chapter at one index, or null when no row matches. The query has no ORDER BY, so
  // if several rows share that index, only the first row SQLite yields is mapped.
  @Override
  public BookChapter getChapter(final String bookUrl, final int index) {
    final String _sql = "select * from chapters where bookUrl = ? and `index` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUrl);
    _argIndex = 2;
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isVolume");
      final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPay");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfStartFragmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "startFragmentId");
      final int _cursorIndexOfEndFragmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "endFragmentId");
      final int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final BookChapter _result;
      // If moveToFirst returns false, no row matched and the method returns null; any rows after
      // the first are never read.
      if (_cursor.moveToFirst()) {
        final boolean _tmpIsVolume;
        _tmpIsVolume = _cursor.getInt(_cursorIndexOfIsVolume) != 0;
        final boolean _tmpIsPay;
        _tmpIsPay = _cursor.getInt(_cursorIndexOfIsPay) != 0;
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpStartFragmentId;
        if (_cursor.isNull(_cursorIndexOfStartFragmentId)) {
          _tmpStartFragmentId = null;
        } else {
          _tmpStartFragmentId = _cursor.getString(_cursorIndexOfStartFragmentId);
        }
        final String _tmpEndFragmentId;
        if (_cursor.isNull(_cursorIndexOfEndFragmentId)) {
          _tmpEndFragmentId = null;
        } else {
          _tmpEndFragmentId = _cursor.getString(_cursorIndexOfEndFragmentId);
        }
        final String _tmpVariable;
        if (_cursor.isNull(_cursorIndexOfVariable)) {
          _tmpVariable = null;
        } else {
          _tmpVariable = _cursor.getString(_cursorIndexOfVariable);
        }
        final String _tmpBaseUrl;
        _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final boolean _tmpIsVip;
        _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
        final String _tmpResourceUrl;
        if (_cursor.isNull(_cursorIndexOfResourceUrl)) {
          _tmpResourceUrl = null;
        } else {
          _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
        }
        final String _tmpWordCount;
        if (_cursor.isNull(_cursorIndexOfWordCount)) {
          _tmpWordCount = null;
        } else {
          _tmpWordCount = _cursor.getString(_cursorIndexOfWordCount);
        }
        final Long _tmpStart;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmpStart = null;
        } else {
          _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        }
        final Long _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        }
        _result = new BookChapter(_tmpIsVolume,_tmpIsPay,_tmpTag,_tmpStartFragmentId,_tmpEndFragmentId,_tmpVariable,_tmpBaseUrl,_tmpBookUrl,_tmpUrl,_tmpTitle,_tmpIndex,_tmpIsVip,_tmpResourceUrl,_tmpWordCount,_tmpStart,_tmpEnd);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one chapter by exact equality on title, not the substring LIKE that search uses. It
  // returns null when no title matches and maps only the first matching row otherwise.
  @Override
  public BookChapter getChapter(final String bookUrl, final String title) {
    final String _sql = "select * from chapters where bookUrl = ? and `title` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUrl);
    _argIndex = 2;
    _statement.bindString(_argIndex, title);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isVolume");
      final int _cursorIndexOfIsPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPay");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfStartFragmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "startFragmentId");
      final int _cursorIndexOfEndFragmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "endFragmentId");
      final int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final BookChapter _result;
      // Same first-row-or-null rule as getChapter by index; callers must handle a null result.
      if (_cursor.moveToFirst()) {
        final boolean _tmpIsVolume;
        _tmpIsVolume = _cursor.getInt(_cursorIndexOfIsVolume) != 0;
        final boolean _tmpIsPay;
        _tmpIsPay = _cursor.getInt(_cursorIndexOfIsPay) != 0;
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpStartFragmentId;
        if (_cursor.isNull(_cursorIndexOfStartFragmentId)) {
          _tmpStartFragmentId = null;
        } else {
          _tmpStartFragmentId = _cursor.getString(_cursorIndexOfStartFragmentId);
        }
        final String _tmpEndFragmentId;
        if (_cursor.isNull(_cursorIndexOfEndFragmentId)) {
          _tmpEndFragmentId = null;
        } else {
          _tmpEndFragmentId = _cursor.getString(_cursorIndexOfEndFragmentId);
        }
        final String _tmpVariable;
        if (_cursor.isNull(_cursorIndexOfVariable)) {
          _tmpVariable = null;
        } else {
          _tmpVariable = _cursor.getString(_cursorIndexOfVariable);
        }
        final String _tmpBaseUrl;
        _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final boolean _tmpIsVip;
        _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
        final String _tmpResourceUrl;
        if (_cursor.isNull(_cursorIndexOfResourceUrl)) {
          _tmpResourceUrl = null;
        } else {
          _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
        }
        final String _tmpWordCount;
        if (_cursor.isNull(_cursorIndexOfWordCount)) {
          _tmpWordCount = null;
        } else {
          _tmpWordCount = _cursor.getString(_cursorIndexOfWordCount);
        }
        final Long _tmpStart;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmpStart = null;
        } else {
          _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        }
        final Long _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        }
        _result = new BookChapter(_tmpIsVolume,_tmpIsPay,_tmpTag,_tmpStartFragmentId,_tmpEndFragmentId,_tmpVariable,_tmpBaseUrl,_tmpBookUrl,_tmpUrl,_tmpTitle,_tmpIndex,_tmpIsVip,_tmpResourceUrl,_tmpWordCount,_tmpStart,_tmpEnd);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // count(url) counts the book's rows whose url is not NULL. An aggregate query always returns one
  // row, so an unknown bookUrl yields 0 from the query itself.
  @Override
  public int getChapterCount(final String bookUrl) {
    final String _sql = "select count(url) from chapters where bookUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookUrl);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 holds the single count value; it is read by position because the aggregate
        // column has no entity field name.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, telling Room that this DAO needs no type converters, since every entity
  // field binds directly as an integer, a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
