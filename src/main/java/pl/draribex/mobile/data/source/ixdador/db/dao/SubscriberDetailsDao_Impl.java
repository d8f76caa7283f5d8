/*
 * Stores and reads the subscriberDetails table through Room. An insertion adapter maps an entity's
 * fourteen fields onto a reusable INSERT OR REPLACE statement, a shared DELETE statement clears
 * the table, and getAll maps cursor rows back into entities. The Completable variants defer their
 * transactional work until subscription, while the Sync variants run it at once on the caller's
 * thread. getAll returns an Observable that Room re-queries whenever the subscriberDetails table
 * is invalidated, so writes made here reach its subscribers as fresh lists. One date converter
 * instance serves both writing and reading, so aboActiveTill is formatted and parsed the same way.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao;

import android.database.Cursor;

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

import pl.draribex.mobile.data.source.ixdador.db.model.SubscriberDetailsEntity;
import pl.draribex.mobile.data.source.utils.DateTimeConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Completable;
import io.reactivex.Observable;

public final class SubscriberDetailsDao_Impl extends SubscriberDetailsDao {
    private final RoomDatabase __db;
    /**
     * Column order in the INSERT must match bind indices 1 to 14 below; changing one side alone
     * writes values into the wrong columns.
     */
    private final EntityInsertionAdapter<SubscriberDetailsEntity> __insertionAdapterOfSubscriberDetailsEntity;
    /**
     * Compiled DELETE reused across calls; each user pairs acquire with release so the statement
     * can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Shared by bind and getAll so aboActiveTill is written and read in the same text form.
     */
    private final DateTimeConverter __zonedDateTimeConverter = new DateTimeConverter();

    public SubscriberDetailsDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSubscriberDetailsEntity = new EntityInsertionAdapter<SubscriberDetailsEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE makes this an upsert: a row that conflicts on a uniqueness constraint
                // is deleted and the new one inserted instead of failing.
                return "INSERT OR REPLACE INTO `subscriberDetails` (`id`,`firstName`,`email`,`logoutUri`,`activeProfileId`,`cardLastDigits`,`phone`,`crmPaymentSystem`,`isTester`,`statusMissingAgreements`,`statusSuspended`,`adBreakFree`,`packetsNames`,`aboActiveTill`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SubscriberDetailsEntity subscriberDetailsEntity) {
                // id and activeProfileId are primitives bound directly; every nullable string
                // below is checked because bindString rejects null.
                supportSQLiteStatement.bindLong(1, subscriberDetailsEntity.getId());
                if (subscriberDetailsEntity.getFirstName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, subscriberDetailsEntity.getFirstName());
                }
                if (subscriberDetailsEntity.getEmail() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, subscriberDetailsEntity.getEmail());
                }
                if (subscriberDetailsEntity.getLogoutUri() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, subscriberDetailsEntity.getLogoutUri());
                }
                supportSQLiteStatement.bindLong(5, subscriberDetailsEntity.getActiveProfileId());
                if (subscriberDetailsEntity.getCardLastDigits() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, subscriberDetailsEntity.getCardLastDigits());
                }
                if (subscriberDetailsEntity.getPhone() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, subscriberDetailsEntity.getPhone());
                }
                if (subscriberDetailsEntity.getCrmPaymentSystem() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, subscriberDetailsEntity.getCrmPaymentSystem());
                }
                // SQLite has no boolean type, so flags are stored as 1 or 0 and getAll reads any
                // non-zero value back as true.
                supportSQLiteStatement.bindLong(9, subscriberDetailsEntity.isTester() ? 1L : 0L);
                supportSQLiteStatement.bindLong(10, subscriberDetailsEntity.getStatusMissingAgreements() ? 1L : 0L);
                supportSQLiteStatement.bindLong(11, subscriberDetailsEntity.getStatusSuspended() ? 1L : 0L);
                supportSQLiteStatement.bindLong(12, subscriberDetailsEntity.getAdBreakFree() ? 1L : 0L);
                if (subscriberDetailsEntity.getPacketsNames() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, subscriberDetailsEntity.getPacketsNames());
                }
                // A null result from the converter is stored as SQL NULL in aboActiveTill, and
                // getAll passes that null back into parseDateTime.
                String formatDateTime = SubscriberDetailsDao_Impl.this.__zonedDateTimeConverter.formatDateTime(subscriberDetailsEntity.getAboActiveTill());
                if (formatDateTime == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, formatDateTime);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM subscriberDetails";
            }
        };
    }

    /**
     * Reports no converter classes for Room to supply; the date conversion goes through the
     * instance field instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Completable deleteAll() {
        // Nothing runs until subscription, and every new subscription executes the delete again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SupportSQLiteStatement acquire = SubscriberDetailsDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                SubscriberDetailsDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    SubscriberDetailsDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    // Ending without setTransactionSuccessful rolls the delete back if
                    // executeUpdateDelete threw; releasing afterwards returns the statement for
                    // the next caller.
                    SubscriberDetailsDao_Impl.this.__db.endTransaction();
                    SubscriberDetailsDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        });
    }

    @Override
    public void deleteAllSync() {
        // Throws if called inside a coroutine-based transaction, where this blocking transaction
        // is not allowed; the Completable path does not make this check.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public void deleteAndInsert(SubscriberDetailsEntity subscriberDetailsEntity) {
        // Wraps the inherited implementation in one transaction, so all its statements commit
        // together or, if any throws, roll back together.
        this.__db.beginTransaction();
        try {
            super.deleteAndInsert(subscriberDetailsEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Observable<List<SubscriberDetailsEntity>> getAll() {
        // Pooled query with zero bind arguments; it must outlive each run because the Observable
        // re-executes it on every table change.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM subscriberDetails", 0);
        // false means no wrapping transaction; listing subscriberDetails is what triggers a
        // re-query after inserts and deletes on that table.
        return RxRoom.createObservable(this.__db, false, new String[]{"subscriberDetails"}, new Callable<List<SubscriberDetailsEntity>>() {
            @Override
            public void finalize() {
                // Returns the pooled query only when the callable is garbage-collected, since no
                // single call knows it is the last.
                statement.release();
            }

            @Override
            public List<SubscriberDetailsEntity> call() throws Exception {
                String packetsNames;
                // false skips copying the cursor into memory; null means no cancellation signal.
                Cursor cursor = DBUtil.query(SubscriberDetailsDao_Impl.this.__db, statement, false, null);
                try {
                    // Indices are resolved once by column name and throw if a column is missing,
                    // so renaming a column without updating these names fails here rather than
                    // reading wrong data.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int logoutUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoutUri");
                    int activeProfileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activeProfileId");
                    int cardLastDigitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardLastDigits");
                    int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    int crmPaymentSystemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crmPaymentSystem");
                    int isTesterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTester");
                    int statusMissingAgreementsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusMissingAgreements");
                    int statusSuspendedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusSuspended");
                    int adBreakFreeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adBreakFree");
                    int packetsNamesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packetsNames");
                    int aboActiveTillIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aboActiveTill");
                    // Capacity is preset to the row count; an empty table yields an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        String logoutUri = cursor.isNull(logoutUriIndex) ? null : cursor.getString(logoutUriIndex);
                        int activeProfileId = cursor.getInt(activeProfileIdIndex);
                        String cardLastDigits = cursor.isNull(cardLastDigitsIndex) ? null : cursor.getString(cardLastDigitsIndex);
                        String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                        String crmPaymentSystem = cursor.isNull(crmPaymentSystemIndex) ? null : cursor.getString(crmPaymentSystemIndex);
                        boolean isTester = cursor.getInt(isTesterIndex) != 0;
                        boolean statusMissingAgreements = cursor.getInt(statusMissingAgreementsIndex) != 0;
                        boolean statusSuspended = cursor.getInt(statusSuspendedIndex) != 0;
                        boolean adBreakFree = cursor.getInt(adBreakFreeIndex) != 0;
                        if (cursor.isNull(packetsNamesIndex)) {
                            packetsNames = null;
                        } else {
                            packetsNames = cursor.getString(packetsNamesIndex);
                        }
                        String aboActiveTill = cursor.isNull(aboActiveTillIndex) ? null : cursor.getString(aboActiveTillIndex);
                        // Arguments follow the entity constructor's order, which differs from
                        // nothing here but must stay aligned with it if fields are added.
                        arrayList.add(new SubscriberDetailsEntity(id, firstName, email, logoutUri, activeProfileId, cardLastDigits, phone, crmPaymentSystem, isTester, statusMissingAgreements, statusSuspended, adBreakFree, packetsNames, SubscriberDetailsDao_Impl.this.__zonedDateTimeConverter.parseDateTime(aboActiveTill)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even if mapping throws; the query itself
                    // is not released here because later re-runs reuse it.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Completable insert(final SubscriberDetailsEntity subscriberDetailsEntity) {
        // Deferred like deleteAll; the entity captured here is the one written on each
        // subscription.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SubscriberDetailsDao_Impl.this.__db.beginTransaction();
                try {
                    // The adapter acquires, binds and releases its compiled statement itself; the
                    // transaction makes Room record the table change so getAll subscribers
                    // re-query.
                    SubscriberDetailsDao_Impl.this.__insertionAdapterOfSubscriberDetailsEntity.insert(subscriberDetailsEntity);
                    SubscriberDetailsDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    SubscriberDetailsDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public void insertSync(SubscriberDetailsEntity subscriberDetailsEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same write as insert but on the caller's thread, after the same
            // suspending-transaction check as deleteAllSync.
            this.__insertionAdapterOfSubscriberDetailsEntity.insert(subscriberDetailsEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
