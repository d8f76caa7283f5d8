/*
 * Persists notifications in a SQLite table through Room and exposes them as RxJava streams. Writes
 * (insert, and delete by id) are Completables whose callables open a transaction, run one prepared
 * statement and commit, so nothing touches the database until a subscriber arrives. Reads are
 * Observables built by RxRoom that re-run their query whenever the notification table is reported
 * as changed. Each read either maps every cursor row into a NotificationEntity or counts rows. The
 * constructor prepares the insert adapter and the shared delete statement once, and the write
 * methods reuse them against the single RoomDatabase passed in.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao;

import android.database.Cursor;

import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pl.draribex.mobile.data.source.ixdador.db.model.NotificationEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Completable;
import io.reactivex.Observable;

public final class NotificationDao_Impl implements NotificationDao {
    private final RoomDatabase __db;
    /**
     * Binds a NotificationEntity's eight fields to the INSERT below; the adapter compiles that
     * statement once and reuses it across inserts.
     */
    private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;
    /**
     * One compiled DELETE shared by delete calls; it must be acquired before binding and released
     * afterwards so the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public NotificationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
                // Placeholders are positional and follow the column list in createQuery;
                // reordering one side without the other writes values into the wrong columns.
                stmt.bindLong(1, value.getId());
                // Nullable text fields are bound as SQL NULL instead of passing null to
                // bindString; the same pattern repeats for body, iconUrl, expandedImageUrl and
                // clickAction.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getBody() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBody());
                }
                if (value.getIconUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIconUrl());
                }
                // The flag is stored as an integer, true as 1 and false as 0; getAll turns it back
                // into a boolean with != 0.
                stmt.bindLong(5, value.isExpandable() ? 1L : 0L);
                if (value.getExpandedImageUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getExpandedImageUrl());
                }
                if (value.getClickAction() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getClickAction());
                }
                stmt.bindLong(8, value.getReceivedAt());
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so 0 stands for "no id yet" on a new
                // notification; any other id is written as given and, under OR REPLACE, a row that
                // conflicts with it is removed before the new one is stored.
                return "INSERT OR REPLACE INTO `notification` (`id`,`title`,`body`,`iconUrl`,`isExpandable`,`expandedImageUrl`,`click_action`,`received_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM notification WHERE id = ?";
            }
        };
    }

    @Override
    public Completable insert(final NotificationEntity notification) {
        // fromCallable defers the work: the transaction runs on each subscription, on whatever
        // scheduler the caller subscribes on, and any exception reaches the subscriber as onError.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                NotificationDao_Impl.this.__db.beginTransaction();
                try {
                    NotificationDao_Impl.this.__insertionAdapterOfNotificationEntity.insert(notification);
                    // Marking success before endTransaction makes it commit; if insert throws,
                    // this is skipped and endTransaction rolls the write back.
                    NotificationDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    NotificationDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable delete(final int id) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The shared statement is bound before the transaction opens and released in
                // finally after endTransaction, so it is returned even when the delete fails.
                SupportSQLiteStatement _stmt = NotificationDao_Impl.this.__preparedStmtOfDelete.acquire();
                _stmt.bindLong(1, id);
                NotificationDao_Impl.this.__db.beginTransaction();
                try {
                    // An id that matches no row deletes nothing and the Completable still
                    // completes normally.
                    _stmt.executeUpdateDelete();
                    NotificationDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    NotificationDao_Impl.this.__db.endTransaction();
                    NotificationDao_Impl.this.__preparedStmtOfDelete.release(_stmt);
                }
            }
        });
    }

    @Override
    public Observable<List<NotificationEntity>> getAll() {
        // The query object is acquired once when getAll is called, not per emission; the finalize
        // override below releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification ORDER BY received_at DESC", 0);
        // RxRoom invokes the callable on subscription and again whenever the notification table is
        // invalidated, so writes such as insert or delete push a fresh list to subscribers.
        return RxRoom.createObservable(this.__db, false, new String[]{"notification"}, new Callable<List<NotificationEntity>>() {
            @Override
            public List<NotificationEntity> call() {
                Cursor _cursor = DBUtil.query(NotificationDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run; a missing column throws
                    // instead of silently reading the wrong slot.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
                    int _cursorIndexOfIsExpandable = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpandable");
                    int _cursorIndexOfExpandedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "expandedImageUrl");
                    int _cursorIndexOfClickAction = CursorUtil.getColumnIndexOrThrow(_cursor, "click_action");
                    int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
                    // Rows arrive newest first by received_at; an empty table yields an empty
                    // list, not null.
                    List<NotificationEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        NotificationEntity _item = new NotificationEntity(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle), _cursor.isNull(_cursorIndexOfBody) ? null : _cursor.getString(_cursorIndexOfBody), _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl), _cursor.getInt(_cursorIndexOfIsExpandable) != 0, _cursor.isNull(_cursorIndexOfExpandedImageUrl) ? null : _cursor.getString(_cursorIndexOfExpandedImageUrl), _cursor.isNull(_cursorIndexOfClickAction) ? null : _cursor.getString(_cursorIndexOfClickAction), _cursor.getLong(_cursorIndexOfReceivedAt));
                        _result.add(_item);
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
    public Observable<Integer> trackCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notification", 0);
        return RxRoom.createObservable(this.__db, false, new String[]{"notification"}, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor _cursor = DBUtil.query(NotificationDao_Impl.this.__db, _statement, false, null);
                try {
                    Integer _result = null;
                    // COUNT(*) returns one row, so this normally yields the row count, e.g. 3
                    // after three inserts; _result stays null only if no row or a NULL came back.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = Integer.valueOf(_cursor.getInt(0));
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

    /**
     * No type converters are needed, since every column is read and written as an int, long,
     * boolean or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
