/*
 * Stores user profiles in a SQLite table through Room and offers both RxJava and blocking access
 * to them. The Rx writes (insert, insertAll, update, clearAll, deleteProfileByUid) return
 * Completables that run one transaction per subscription. clearAllSync, insertAllSync and
 * deleteAllAndInsert run the same kind of transaction directly on the calling thread. Reads come
 * as a Single for one profile looked up by uid and as an Observable of all profiles that RxRoom
 * re-queries after each change to the profile table. The constructor prepares the insert and
 * update adapters and two shared delete statements, which the write methods reuse against the one
 * RoomDatabase.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao;

import android.database.Cursor;

import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pl.draribex.mobile.data.source.ixdador.db.model.ProfileEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Observable;

public final class ProfileDao_Impl implements ProfileDao {
    private final RoomDatabase __db;
    /**
     * Writes all twelve columns with OR REPLACE; id is bound as given, so an id of 0 is stored as
     * 0 rather than treated as absent.
     */
    private final EntityInsertionAdapter<ProfileEntity> __insertionAdapterOfProfileEntity;
    /**
     * Shared parameterless statement that empties the whole table; clearAll and clearAllSync both
     * acquire it.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearAll;
    /**
     * Shared DELETE matched against the numeric id column; deleteProfileByUid binds its int
     * argument here.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteProfileByUid;
    /**
     * Rewrites every column of the row whose id equals the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<ProfileEntity> __updateAdapterOfProfileEntity;

    public ProfileDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfileEntity = new EntityInsertionAdapter<ProfileEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
                // Parameters 1 to 12 follow the column order in createQuery; null strings go in as
                // SQL NULL, and int fields such as avatar id and max rating are bound as longs.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getUid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUid());
                }
                if (value.getColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getColor());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getToken());
                }
                if (value.getAvatarUri() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvatarUri());
                }
                stmt.bindLong(7, value.getAvatarId());
                stmt.bindLong(8, value.getMaxRating());
                // createdAt is a String column, so whatever text the entity holds is stored
                // unchanged with no date parsing.
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCreatedAt());
                }
                if (value.getDefaultSubtitle() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDefaultSubtitle());
                }
                if (value.getDefaultSoundtrack() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDefaultSoundtrack());
                }
                // subscriberDetailsId is written here, while the read methods restore it through a
                // setter after construction.
                stmt.bindLong(12, value.getSubscriberDetailsId());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `profile` (`id`,`name`,`uid`,`color`,`token`,`avatar_uri`,`avatar_id`,`maxRating`,`createdAt`,`defaultSubtitle`,`defaultSoundtrack`,`subscriberDetailsId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__updateAdapterOfProfileEntity = new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
                // The SET list uses parameters 1 to 12 in the same order as the insert binding
                // above.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getUid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUid());
                }
                if (value.getColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getColor());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getToken());
                }
                if (value.getAvatarUri() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvatarUri());
                }
                stmt.bindLong(7, value.getAvatarId());
                stmt.bindLong(8, value.getMaxRating());
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCreatedAt());
                }
                if (value.getDefaultSubtitle() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDefaultSubtitle());
                }
                if (value.getDefaultSoundtrack() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDefaultSoundtrack());
                }
                stmt.bindLong(12, value.getSubscriberDetailsId());
                // Parameter 13 is the WHERE key; binding the same id as parameter 1 keeps the
                // row's key unchanged, and an entity whose id matches no row updates nothing.
                stmt.bindLong(13, value.getId());
            }

            @Override
            public String createQuery() {
                // OR REPLACE means that if a new value collides with a uniqueness constraint held
                // by another row, SQLite deletes that other row so the update goes through instead
                // of failing.
                return "UPDATE OR REPLACE `profile` SET `id` = ?,`name` = ?,`uid` = ?,`color` = ?,`token` = ?,`avatar_uri` = ?,`avatar_id` = ?,`maxRating` = ?,`createdAt` = ?,`defaultSubtitle` = ?,`defaultSoundtrack` = ?,`subscriberDetailsId` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from profile";
            }
        };
        this.__preparedStmtOfDeleteProfileByUid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // == is SQLite's equality operator, the same as =.
                return "DELETE from profile WHERE id == ?";
            }
        };
    }

    @Override
    public Completable insert(final ProfileEntity entity) {
        // Nothing is written until subscription, and each subscription runs the insert again; a
        // repeat with the same key replaces the earlier row instead of failing.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                ProfileDao_Impl.this.__db.beginTransaction();
                try {
                    ProfileDao_Impl.this.__insertionAdapterOfProfileEntity.insert(entity);
                    ProfileDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    ProfileDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable update(final ProfileEntity entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                ProfileDao_Impl.this.__db.beginTransaction();
                try {
                    // handle returns the number of rows changed, which is discarded, so updating a
                    // profile that is not stored still completes normally.
                    ProfileDao_Impl.this.__updateAdapterOfProfileEntity.handle(entity);
                    ProfileDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    ProfileDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable clearAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The statement is acquired before the transaction and released in finally after
                // it ends, so a failed delete still returns it for reuse.
                SupportSQLiteStatement _stmt = ProfileDao_Impl.this.__preparedStmtOfClearAll.acquire();
                ProfileDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ProfileDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    ProfileDao_Impl.this.__db.endTransaction();
                    ProfileDao_Impl.this.__preparedStmtOfClearAll.release(_stmt);
                }
            }
        });
    }

    @Override
    public void clearAllSync() {
        // Runs on the calling thread; this Room check throws if the call is made from inside a
        // suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearAll.release(_stmt);
        }
    }

    @Override
    public void deleteAllAndInsert(List<ProfileEntity> list) {
        // Runs the interface's default implementation inside one transaction
        this.__db.beginTransaction();
        try {
            // If the delegated call throws, setTransactionSuccessful is skipped and endTransaction
            // undoes everything written in between, so a failure leaves the table as it was before
            // the call.
            ProfileDao.DefaultImpls.deleteAllAndInsert(this, list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Completable deleteProfileByUid(final int profileId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement _stmt = ProfileDao_Impl.this.__preparedStmtOfDeleteProfileByUid.acquire();
                // The int argument is matched against id, so deleteProfileByUid(7) removes the row
                // with id 7; with no such row nothing is deleted and the Completable still
                // completes.
                _stmt.bindLong(1, profileId);
                ProfileDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ProfileDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    ProfileDao_Impl.this.__db.endTransaction();
                    ProfileDao_Impl.this.__preparedStmtOfDeleteProfileByUid.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable insertAll(final List<ProfileEntity> entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                ProfileDao_Impl.this.__db.beginTransaction();
                try {
                    // The whole list goes into one transaction: if any row fails, none of the list
                    // is kept; an empty list commits with no change.
                    ProfileDao_Impl.this.__insertionAdapterOfProfileEntity.insert(entity);
                    ProfileDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    ProfileDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public void insertAllSync(List<ProfileEntity> list) {
        // Blocking counterpart of insertAll with the same all-or-nothing transaction, run directly
        // on the caller's thread.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfProfileEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Single<ProfileEntity> getProfileByUid(String profileUid) {
        // The uid is bound now, when getProfileByUid is called, not at subscription; finalize
        // below releases the statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile WHERE uid == ?", 1);
        if (profileUid == null) {
            // A null uid binds NULL, and uid == NULL is never true in SQL, so this case always
            // ends in EmptyResultSetException.
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, profileUid);
        }
        // createSingle runs the query on each subscription and delivers exactly one profile or an
        // error.
        return RxRoom.createSingle(new Callable<ProfileEntity>() {
            @Override
            public ProfileEntity call() {
                ProfileEntity _result;
                Cursor _cursor = DBUtil.query(ProfileDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    int _cursorIndexOfAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_uri");
                    int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
                    int _cursorIndexOfMaxRating = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRating");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfDefaultSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSubtitle");
                    int _cursorIndexOfDefaultSoundtrack = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSoundtrack");
                    int _cursorIndexOfSubscriberDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriberDetailsId");
                    // Only the first row is read; if several profiles shared a uid the rest would
                    // be ignored, and with no ORDER BY which one comes first is not fixed.
                    if (_cursor.moveToFirst()) {
                        ProfileEntity _tmp = new ProfileEntity(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid), _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor), _cursor.isNull(_cursorIndexOfToken) ? null : _cursor.getString(_cursorIndexOfToken), _cursor.isNull(_cursorIndexOfAvatarUri) ? null : _cursor.getString(_cursorIndexOfAvatarUri), _cursor.getInt(_cursorIndexOfAvatarId), _cursor.getInt(_cursorIndexOfMaxRating), _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt), _cursor.isNull(_cursorIndexOfDefaultSubtitle) ? null : _cursor.getString(_cursorIndexOfDefaultSubtitle), _cursor.isNull(_cursorIndexOfDefaultSoundtrack) ? null : _cursor.getString(_cursorIndexOfDefaultSoundtrack));
                        // subscriberDetailsId is not a constructor argument, so it is set through
                        // its setter once the entity exists.
                        _tmp.setSubscriberDetailsId(_cursor.getInt(_cursorIndexOfSubscriberDetailsId));
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if (_result != null) {
                        return _result;
                    }
                    // A Single cannot emit null, so no matching row becomes an error that carries
                    // the SQL text instead.
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    public Observable<List<ProfileEntity>> trackAllProfiles() {
        // There is no ORDER BY, so the order of profiles in each list is whatever SQLite returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from profile", 0);
        // Re-queries and emits a new list each time the profile table is invalidated, e.g. after
        // insert, update, clearAll or deleteProfileByUid commits.
        return RxRoom.createObservable(this.__db, false, new String[]{"profile"}, new Callable<List<ProfileEntity>>() {
            @Override
            public List<ProfileEntity> call() {
                Cursor _cursor = DBUtil.query(ProfileDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    int _cursorIndexOfAvatarUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_uri");
                    int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
                    int _cursorIndexOfMaxRating = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRating");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfDefaultSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSubtitle");
                    int _cursorIndexOfDefaultSoundtrack = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSoundtrack");
                    int _cursorIndexOfSubscriberDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriberDetailsId");
                    // An empty table gives an empty list; the capacity comes from the cursor's row
                    // count so the list does not need to grow.
                    List<ProfileEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        ProfileEntity _item = new ProfileEntity(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid), _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor), _cursor.isNull(_cursorIndexOfToken) ? null : _cursor.getString(_cursorIndexOfToken), _cursor.isNull(_cursorIndexOfAvatarUri) ? null : _cursor.getString(_cursorIndexOfAvatarUri), _cursor.getInt(_cursorIndexOfAvatarId), _cursor.getInt(_cursorIndexOfMaxRating), _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt), _cursor.isNull(_cursorIndexOfDefaultSubtitle) ? null : _cursor.getString(_cursorIndexOfDefaultSubtitle), _cursor.isNull(_cursorIndexOfDefaultSoundtrack) ? null : _cursor.getString(_cursorIndexOfDefaultSoundtrack));
                        // Same setter step as in getProfileByUid, so tracked profiles carry their
                        // subscriberDetailsId too.
                        _item.setSubscriberDetailsId(_cursor.getInt(_cursorIndexOfSubscriberDetailsId));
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

    /**
     * Returns an empty list because every mapping here uses only ints and Strings, so no type
     * converters are required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
