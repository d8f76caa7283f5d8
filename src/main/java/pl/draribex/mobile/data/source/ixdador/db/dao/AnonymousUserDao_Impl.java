/*
 * Reads and writes the anonymous user record through Room for the AnonymousUserDao interface. The
 * constructor builds an insert adapter and a shared delete statement once. insert and clearTable
 * each run one of these inside its own transaction. updateAnonymousUser wraps the interface's
 * default implementation in a transaction so its steps commit or roll back together.
 * getAnonymousUser returns a deferred Maybe whose query runs on each subscription and maps the
 * first row back to an AnonymousUserEntity.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pl.draribex.mobile.data.source.ixdador.db.model.AnonymousUserEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Maybe;

/**
 * Room access to the anonymous_user table, which updateAnonymousUser keeps to a single row.
 */
public final class AnonymousUserDao_Impl implements AnonymousUserDao {
    private final RoomDatabase __db;
    /**
     * Built once in the constructor; it binds an entity into the INSERT OR REPLACE below, so a row
     * that clashes with an existing key is overwritten instead of raising a conflict.
     */
    private final EntityInsertionAdapter<AnonymousUserEntity> __insertionAdapterOfAnonymousUserEntity;
    /**
     * One compiled DELETE reused across calls; every acquire must be matched by a release, as
     * clearTable does.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    public AnonymousUserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAnonymousUserEntity = new EntityInsertionAdapter<AnonymousUserEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so the table assigns a new id to an unsaved
                // entity.
                return "INSERT OR REPLACE INTO `anonymous_user` (`id`,`uuid`,`edgeUid`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AnonymousUserEntity value) {
                // Example: an entity with id 0 binds 0, which nullif turns into NULL, while an
                // entity with id 5 is written with id 5.
                stmt.bindLong(1, value.getId());
                // A null uuid or edgeUid is bound as SQL NULL, and getAnonymousUser turns NULL
                // back into null through isNull.
                if (value.getUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUuid());
                }
                if (value.getEdgeUid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEdgeUid());
                }
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM anonymous_user";
            }
        };
    }

    @Override
    public void insert(AnonymousUserEntity entity) {
        // Room throws here if this blocking call is made from inside a suspending coroutine
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAnonymousUserEntity.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, endTransaction rolls back, so a failed
            // insert leaves the table unchanged.
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearTable() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearTable.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The release runs after endTransaction even when the delete throws, so the next
            // clearTable call can acquire the shared statement again.
            this.__preparedStmtOfClearTable.release(_stmt);
        }
    }

    @Override
    public void updateAnonymousUser(AnonymousUserEntity anonymousUserEntity) {
        // Runs the interface's default implementation inside one transaction
        this.__db.beginTransaction();
        try {
            AnonymousUserDao.DefaultImpls.updateAnonymousUser(this, anonymousUserEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Maybe<AnonymousUserEntity> getAnonymousUser() {
        // Acquired once per getAnonymousUser call and reused by every subscription to the returned
        // Maybe.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM anonymous_user LIMIT 1", 0);
        // An empty table completes the Maybe without a value.
        return Maybe.fromCallable(new Callable<AnonymousUserEntity>() {
            @Override
            public AnonymousUserEntity call() {
                // Maybe.fromCallable defers this until subscription, so the query runs on the
                // subscribing thread, not on the caller of getAnonymousUser.
                Cursor _cursor = DBUtil.query(AnonymousUserDao_Impl.this.__db, _statement, false, null);
                try {
                    // A missing column throws here instead of yielding index -1, so a schema
                    // mismatch fails the Maybe with an error.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfEdgeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "edgeUid");
                    AnonymousUserEntity _result;
                    if (_cursor.moveToFirst()) {
                        _result = new AnonymousUserEntity(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid), _cursor.isNull(_cursorIndexOfEdgeUid) ? null : _cursor.getString(_cursorIndexOfEdgeUid));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query goes back to Room's pool only when this Callable is garbage-collected,
                // because later subscriptions still use it.
                _statement.release();
            }
        });
    }

    /**
     * No type converters are used, since every field maps to a plain SQLite type.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
