/*
 * Stores and reads playback bookmarks, which queries select by an integer id together with a
 * bookmark type. There are two kinds of write. The Completable methods do nothing until subscribed
 * and then run one statement in a transaction. The Sync methods block the calling thread. There
 * are also two kinds of read. Observables are re-run by RxRoom whenever the bookmark table
 * changes. Singles look up one column and fail when it yields nothing. The constructor builds the
 * insert adapter and the three shared delete statements once, and the methods reuse them.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.ZonedDateTime;

import pl.draribex.mobile.data.source.ixdador.db.model.BookmarkEntity;
import pl.draribex.mobile.data.source.ixdador.db.model.EnumConverters;
import pl.draribex.mobile.data.source.utils.DateTimeConverter;

import playback.Content2;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Room access to the bookmark table. Enum columns are stored by name through EnumConverters and
 * dates as text through DateTimeConverter.
 */
public final class BookmarkDao_Impl implements BookmarkDao {
    private final RoomDatabase __db;
    /**
     * Writes every column with INSERT OR REPLACE, so saving a bookmark that clashes with an
     * existing row's key overwrites that row instead of failing.
     */
    private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;
    /**
     * Maps BookmarkEntity.Type and Content2.ContentType to and from the text in the type and
     * product_type columns, for both binding and reading.
     */
    private final EnumConverters __enumConverters = new EnumConverters();
    /**
     * Formats ZonedDateTime into the text stored in was_watched_at and modifiedAt and parses that
     * text back when reading.
     */
    private final DateTimeConverter __zonedDateTimeConverter = new DateTimeConverter();
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSync;

    public BookmarkDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter<BookmarkEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bookmark` (`id`,`type`,`product_type`,`resume_time`,`was_watched_at`,`modifiedAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
                stmt.bindLong(1, value.getProductId());
                // Binding null through bindString is not allowed, so each nullable value is
                // checked first and a null goes in through bindNull.
                final String _tmp = BookmarkDao_Impl.this.__enumConverters.bookmarkTypeToString(value.getBookmarkType());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1 = BookmarkDao_Impl.this.__enumConverters.productTypeToString(value.getProductType());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                // Example: a play time of 120 binds as 120. A null play time stores NULL, and
                // getPlayTime later reports that as an empty result.
                if (value.getPlayTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getPlayTime());
                }
                final String _tmp_2 = BookmarkDao_Impl.this.__zonedDateTimeConverter.formatDateTime(value.getWatchedAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }
                final String _tmp_3 = BookmarkDao_Impl.this.__zonedDateTimeConverter.formatDateTime(value.getModifiedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM bookmark WHERE id = ? AND type = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Keeps every bookmark that has a watch date and removes only rows whose
                // was_watched_at is NULL.
                return "DELETE FROM bookmark WHERE was_watched_at IS NULL";
            }
        };
        this.__preparedStmtOfDeleteAllSync = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM bookmark";
            }
        };
    }

    @Override
    public Completable delete(final int id, final BookmarkEntity.Type type) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement _stmt = BookmarkDao_Impl.this.__preparedStmtOfDelete.acquire();
                _stmt.bindLong(1, id);
                final String _tmp = BookmarkDao_Impl.this.__enumConverters.bookmarkTypeToString(type);
                if (_tmp == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, _tmp);
                }
                BookmarkDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    BookmarkDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    BookmarkDao_Impl.this.__db.endTransaction();
                    // Released after the transaction ends, even on failure, so the shared
                    // statement is free for the next delete call.
                    BookmarkDao_Impl.this.__preparedStmtOfDelete.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement _stmt = BookmarkDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                BookmarkDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    BookmarkDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    BookmarkDao_Impl.this.__db.endTransaction();
                    BookmarkDao_Impl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable insert(final BookmarkEntity entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                BookmarkDao_Impl.this.__db.beginTransaction();
                try {
                    BookmarkDao_Impl.this.__insertionAdapterOfBookmarkEntity.insert(entity);
                    BookmarkDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    BookmarkDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Observable<List<BookmarkEntity>> trackBookmarks(final BookmarkEntity.Type type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bookmark WHERE type = ?", 1);
        final String _tmp = this.__enumConverters.bookmarkTypeToString(type);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        return RxRoom.createObservable(this.__db, false, new String[]{"bookmark"}, new Callable<List<BookmarkEntity>>() {
            @Override
            public List<BookmarkEntity> call() {
                Cursor _cursor = DBUtil.query(BookmarkDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfBookmarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
                    int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resume_time");
                    int _cursorIndexOfWatchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "was_watched_at");
                    int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
                    // Presized from the row count. No matching rows still gives an empty list,
                    // never null, which matters because an RxJava Observable cannot emit null.
                    List<BookmarkEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // id is read with getInt to match the int productId, though bind writes it
                        // with bindLong.
                        final int _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
                        // NULL columns reach the converters as null, so what a NULL type, product
                        // type or date becomes is up to EnumConverters and DateTimeConverter.
                        final BookmarkEntity.Type _tmpBookmarkType = BookmarkDao_Impl.this.__enumConverters.stringToBookmarkType(_cursor.isNull(_cursorIndexOfBookmarkType) ? null : _cursor.getString(_cursorIndexOfBookmarkType));
                        final Content2.ContentType _tmpProductType = BookmarkDao_Impl.this.__enumConverters.stringToProductType(_cursor.isNull(_cursorIndexOfProductType) ? null : _cursor.getString(_cursorIndexOfProductType));
                        final Integer _tmpPlayTime = _cursor.isNull(_cursorIndexOfPlayTime) ? null : _cursor.getInt(_cursorIndexOfPlayTime);
                        final ZonedDateTime _tmpWatchedAt = BookmarkDao_Impl.this.__zonedDateTimeConverter.parseDateTime(_cursor.isNull(_cursorIndexOfWatchedAt) ? null : _cursor.getString(_cursorIndexOfWatchedAt));
                        final ZonedDateTime _tmpModifiedAt = BookmarkDao_Impl.this.__zonedDateTimeConverter.parseDateTime(_cursor.isNull(_cursorIndexOfModifiedAt) ? null : _cursor.getString(_cursorIndexOfModifiedAt));
                        _result.add(new BookmarkEntity(_tmpProductId, _tmpBookmarkType, _tmpProductType, _tmpPlayTime, _tmpWatchedAt, _tmpModifiedAt));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Observable<Boolean> trackHasBookmark(final int id, final BookmarkEntity.Type type) {
        // SELECT * fetches whole rows, but only whether a first row exists is used.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bookmark WHERE id = ? AND type = ?", 2);
        _statement.bindLong(1, id);
        final String _tmp = this.__enumConverters.bookmarkTypeToString(type);
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, _tmp);
        }
        // Any matching row is true; no row is false.
        return RxRoom.createObservable(this.__db, true, new String[]{"bookmark"}, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The read runs in a transaction that commits only after the answer is computed.
                // The outer finally ends it even if the query throws.
                BookmarkDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(BookmarkDao_Impl.this.__db, _statement, false, null);
                    try {
                        final Boolean _result;
                        if (_cursor.moveToFirst()) {
                            _result = true;
                        } else {
                            _result = false;
                        }
                        BookmarkDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    BookmarkDao_Impl.this.__db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<ZonedDateTime> getWatchedAt(final int id, final BookmarkEntity.Type type) {
        // Only was_watched_at is selected, so it is column 0 of the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT was_watched_at FROM bookmark WHERE id = ? and type = ?", 2);
        _statement.bindLong(1, id);
        final String _tmp = this.__enumConverters.bookmarkTypeToString(type);
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, _tmp);
        }
        return RxRoom.createSingle(new Callable<ZonedDateTime>() {
            @Override
            public ZonedDateTime call() {
                BookmarkDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(BookmarkDao_Impl.this.__db, _statement, false, null);
                    try {
                        final ZonedDateTime _result;
                        if (_cursor.moveToFirst()) {
                            _result = BookmarkDao_Impl.this.__zonedDateTimeConverter.parseDateTime(_cursor.isNull(0) ? null : _cursor.getString(0));
                        } else {
                            _result = null;
                        }
                        // No matching row leaves _result null, and so does a parseDateTime result
                        // of null. In either case the Single fails with EmptyResultSetException
                        // instead of emitting a value.
                        if (_result == null) {
                            // Throwing before setTransactionSuccessful makes endTransaction roll
                            // back. The read changed nothing, so only the error reaches the
                            // subscriber.
                            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                        }
                        BookmarkDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    BookmarkDao_Impl.this.__db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // Returns the bound query to Room's pool once the Callable is collected, since
                // each subscription to the Single reuses it.
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> getPlayTime(final int id, final BookmarkEntity.Type type) {
        // Bound when getPlayTime is called, so every subscription to the returned Single queries
        // this same id and type.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT resume_time FROM bookmark WHERE id = ? and type = ?", 2);
        _statement.bindLong(1, id);
        final String _tmp = this.__enumConverters.bookmarkTypeToString(type);
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, _tmp);
        }
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                BookmarkDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(BookmarkDao_Impl.this.__db, _statement, false, null);
                    try {
                        final Integer _result;
                        if (_cursor.moveToFirst()) {
                            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
                        } else {
                            _result = null;
                        }
                        // A missing bookmark and a NULL resume_time both give null here, so both
                        // fail the Single the same way. Example: a stored resume_time of 95 emits
                        // 95.
                        if (_result == null) {
                            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                        }
                        BookmarkDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    BookmarkDao_Impl.this.__db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void deleteAllSync() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSync.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllSync.release(_stmt);
        }
    }

    @Override
    public void insertAllSync(List<BookmarkEntity> entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfBookmarkEntity.insert(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void replaceAllSync(List<BookmarkEntity> entityList) {
        this.__db.beginTransaction();
        try {
            BookmarkDao.DefaultImpls.replaceAllSync(this, entityList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The database supplies no converters; this DAO creates its own instances in the fields above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
