/*
 * Implements the trigger DAO on a Room database, mapping each InAppTrigger to and from a row of
 * the triggers table, whose key is campaignHash plus triggerName. Inserts, updates and entity
 * deletes go through Room entity adapters. Expiry and campaign deletes use reusable shared
 * statements that are acquired, bound and released on each call. Every write is wrapped in
 * Completable.fromCallable and runs in its own transaction on each subscription, so nothing is
 * written until the Completable is subscribed. searchForTrigger binds its arguments when it is
 * called, reads the cursor on subscription and converts expiration through TimeStampConverter in
 * both directions.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import androidx.room.rxjava3.RxRoom;

import androidx.room.util.CursorUtil;

public final class InAppTriggerDao_Impl implements InAppTriggerDao {

    /**
     * Every adapter and statement below is built on this database, and every transaction in this
     * class begins and ends on it.
     */
    private final RoomDatabase db;

    /**
     * Uses INSERT OR REPLACE, so a row with the same campaignHash and triggerName is replaced.
     * Saving the same trigger twice leaves one row holding the latest clientUuid and expiration.
     */
    private final EntityInsertionAdapter<com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger> insertionAdapterOfInAppTrigger;

    /**
     * Deletes by campaignHash and triggerName only, so the entity's clientUuid and expiration play
     * no part in choosing the row.
     */
    private final EntityDeletionOrUpdateAdapter<com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger> deletionAdapterOfInAppTrigger;

    /**
     * Rewrites every column of the row whose campaignHash and triggerName equal the entity's own.
     */
    private final EntityDeletionOrUpdateAdapter<com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger> updateAdapterOfInAppTrigger;

    /**
     * A reusable compiled DELETE for expired rows. Each use must acquire it, bind it and then
     * release it.
     */
    private final SharedSQLiteStatement clearExpiredStatement;

    /**
     * Deletes every row matching both campaignHash and clientUuid, which can remove several
     * triggers of one campaign at once.
     */
    private final SharedSQLiteStatement deleteByCampaignStatement;

    public InAppTriggerDao_Impl(final RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfInAppTrigger = new EntityInsertionAdapter<com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `triggers` (`campaignHash`,`clientUuid`,`triggerName`,`expiration`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger entity) {
                // Parameter indexes are 1-based and follow the column list in the query. A null
                // campaignHash or trigger name binds NULL, and the table's NOT NULL key columns
                // reject it, so the insert fails.
                if (entity.getCampaignHash() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCampaignHash());
                }
                if (entity.getClientUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getClientUuid());
                }
                if (entity.getTrigger() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTrigger());
                }
                // The Date becomes a Long through TimeStampConverter. If that yields null,
                // expiration is stored as NULL, and the expiration < ? delete never removes the
                // row, because a comparison with NULL is never true.
                final Long _tmp = TimeStampConverter.toTimestamp(entity.getExpiration());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
            }
        };
        this.deletionAdapterOfInAppTrigger = new EntityDeletionOrUpdateAdapter<com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `triggers` WHERE `campaignHash` = ? AND `triggerName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger entity) {
                // A null key part binds NULL, and = NULL is never true in SQL, so such an entity
                // deletes nothing rather than failing.
                if (entity.getCampaignHash() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCampaignHash());
                }
                if (entity.getTrigger() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTrigger());
                }
            }
        };
        this.updateAdapterOfInAppTrigger = new EntityDeletionOrUpdateAdapter<com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT stops the statement on a constraint failure. If no row has this key,
                // zero rows change and no error is raised.
                return "UPDATE OR ABORT `triggers` SET `campaignHash` = ?,`clientUuid` = ?,`triggerName` = ?,`expiration` = ? WHERE `campaignHash` = ? AND `triggerName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger entity) {
                // Slots 5 and 6 are filled from the same getters as slots 1 and 3, so this update
                // can never move a row to a new key. Changing campaignHash or the trigger name
                // needs a delete followed by an insert.
                if (entity.getCampaignHash() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCampaignHash());
                }
                if (entity.getClientUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getClientUuid());
                }
                if (entity.getTrigger() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTrigger());
                }
                final Long _tmp = TimeStampConverter.toTimestamp(entity.getExpiration());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
                // WHERE clause: primary key of the row being updated
                if (entity.getCampaignHash() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCampaignHash());
                }
                if (entity.getTrigger() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTrigger());
                }
            }
        };
        this.clearExpiredStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The comparison is strictly less than, so a row whose expiration equals the
                // argument is kept. For example, with rows expiring at 100 and 200, clearing with
                // 200 removes only the first.
                final String query = "DELETE FROM triggers WHERE expiration < ?";
                return query;
            }
        };
        this.deleteByCampaignStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both parts must match, so a trigger of the same campaign stored under another
                // clientUuid survives.
                final String query = "DELETE FROM triggers WHERE campaignHash = ? AND clientUuid = ?";
                return query;
            }
        };
    }

    @Override
    public Completable saveInAppTrigger(
            final com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger trigger) {
        // fromCallable defers the work, so nothing runs until subscription and each subscription
        // inserts again. An exception thrown inside reaches the subscriber as onError.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the insert back.
                db.beginTransaction();
                try {
                    insertionAdapterOfInAppTrigger.insert(trigger);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable saveInAppTriggers(
            final List<com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger> trigger) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                db.beginTransaction();
                try {
                    // The whole list goes in one transaction, so one failing row rolls back every
                    // row of the list. An empty list completes without writing anything.
                    insertionAdapterOfInAppTrigger.insert(trigger);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteInAppTrigger(
            final com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger trigger) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                db.beginTransaction();
                try {
                    // handle returns the number of deleted rows, and that count is ignored here,
                    // so deleting a trigger that is not stored still completes normally.
                    deletionAdapterOfInAppTrigger.handle(trigger);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable updateInAppTrigger(
            final com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger trigger) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                db.beginTransaction();
                try {
                    // As with delete, an update that matches no row completes without error.
                    updateAdapterOfInAppTrigger.handle(trigger);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable clearExpiredTriggers(final Long timestamp) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Binding happens inside call, so each subscription re-runs the delete with the
                // same value. The timestamp is compared directly with stored expiration values, so
                // it must be in the units TimeStampConverter writes.
                final SupportSQLiteStatement _stmt = clearExpiredStatement.acquire();
                int _argIndex = 1;
                // A null timestamp binds NULL, so expiration < NULL matches no row and nothing is
                // deleted.
                if (timestamp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, timestamp);
                }
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                    // Releasing in finally returns the shared statement even when the delete
                    // throws, so later calls can reuse it.
                    clearExpiredStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable deleteInAppTriggerByCampaignHash(final String campaignHash,
            final String clientUuid) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Follows the same acquire, bind, execute and release cycle as
                // clearExpiredTriggers. A null argument binds NULL and so deletes nothing.
                final SupportSQLiteStatement _stmt = deleteByCampaignStatement.acquire();
                int _argIndex = 1;
                if (campaignHash == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, campaignHash);
                }
                _argIndex = 2;
                if (clientUuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, clientUuid);
                }
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                    deleteByCampaignStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<List<com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger>> searchForTrigger(
            final String clientUuid, final String triggerName) {
        // Filters by clientUuid and triggerName but not by campaignHash, so one name can return
        // rows from several campaigns.
        final String _sql = "SELECT * FROM triggers WHERE clientUuid = ? AND triggerName = ?";
        // Arguments are bound at call time, not at subscription, so every subscription to the
        // returned Single searches the values passed to this call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (clientUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, clientUuid);
        }
        _argIndex = 2;
        if (triggerName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, triggerName);
        }
        // The callable runs on subscription. It never returns null, so a search with no matches
        // emits an empty list.
        return RxRoom.createSingle(new Callable<List<com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger>>() {
            @Override
            public List<com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger> call() throws Exception {
                // The cursor is closed in finally, even when a column lookup or a row read throws.
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are found by name once, before the loop, and
                    // getColumnIndexOrThrow fails if a column is missing. The triggerName column
                    // fills the entity's trigger field.
                    final int _cursorIndexOfCampaignHash = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignHash");
                    final int _cursorIndexOfClientUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUuid");
                    final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerName");
                    final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
                    // The list is presized to the cursor's row count, since every row becomes
                    // exactly one entity.
                    final List<com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger> _result = new ArrayList<com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(_cursorIndexOfCampaignHash)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(_cursorIndexOfCampaignHash);
                        }
                        final String _item_1;
                        if (_cursor.isNull(_cursorIndexOfClientUuid)) {
                            _item_1 = null;
                        } else {
                            _item_1 = _cursor.getString(_cursorIndexOfClientUuid);
                        }
                        final String _item_2;
                        if (_cursor.isNull(_cursorIndexOfTrigger)) {
                            _item_2 = null;
                        } else {
                            _item_2 = _cursor.getString(_cursorIndexOfTrigger);
                        }
                        final Date _item_3;
                        final Long _tmp;
                        // isNull is checked before getLong, so a NULL expiration reaches
                        // fromTimestamp as null rather than as a number.
                        if (_cursor.isNull(_cursorIndexOfExpiration)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfExpiration);
                        }
                        _item_3 = TimeStampConverter.fromTimestamp(_tmp);
                        // The constructor arguments follow the order campaignHash, clientUuid,
                        // trigger name, expiration.
                        _result.add(new com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger(_item, _item_1, _item_2, _item_3));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused by every subscription, so it is released only when the callable is collected
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list because TimeStampConverter is only called through static methods here,
     * so the database has no converter instance to supply for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
