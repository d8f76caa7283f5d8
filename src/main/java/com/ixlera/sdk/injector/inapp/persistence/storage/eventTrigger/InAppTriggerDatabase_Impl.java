/*
 * Provides Room's concrete trigger database at schema version 4. The open helper's delegate
 * creates the triggers table on first open and runs FTS cleanup before migrations. It validates an
 * existing table against the expected columns and key, and onOpen records the database and starts
 * invalidation tracking. The class also hands out one lazily built DAO and can empty and compact
 * the database.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;

public final class InAppTriggerDatabase_Impl extends InAppTriggerDatabase {

    /**
     * volatile, so the double-checked lock in triggerDao publishes a fully built DAO to other
     * threads.
     */
    private volatile InAppTriggerDao _inAppTriggerDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 4 is the target of MIGRATION_3_4. The two strings after the delegate are checked
        // against the hash stored in room_master_table to detect a schema mismatch.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // This schema matches the one MIGRATION_3_4 produces, so a freshly created
                // database and a migrated one pass the same validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `triggers` (`campaignHash` TEXT NOT NULL, `clientUuid` TEXT, `triggerName` TEXT NOT NULL, `expiration` INTEGER, PRIMARY KEY(`campaignHash`, `triggerName`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The single master row stores the identity hash, and OR REPLACE overwrites it
                // rather than adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf91afb96118206181e1fe74d99e052c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used by destructive migration. Registered callbacks are notified only after the
                // table is gone.
                db.execSQL("DROP TABLE IF EXISTS `triggers`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and invalidation tracking is started before the registered
                // callbacks run, so those callbacks see a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, Column> _columnsTriggers = new HashMap<String, Column>(4);
                // The Column arguments are name, type, NOT NULL flag, primary-key position and
                // default. campaignHash is key part 1 and triggerName is part 2, while position 0
                // marks columns outside the key.
                _columnsTriggers.put("campaignHash", new Column("campaignHash", "TEXT", true, 1, null, 1));
                _columnsTriggers.put("clientUuid", new Column("clientUuid", "TEXT", false, 0, null, 1));
                _columnsTriggers.put("triggerName", new Column("triggerName", "TEXT", true, 2, null, 1));
                _columnsTriggers.put("expiration", new Column("expiration", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTriggers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTriggers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTriggers = new TableInfo("triggers", _columnsTriggers, _foreignKeysTriggers, _indicesTriggers);
                // Reads the table as it exists on disk. Any difference in columns, types,
                // nullability or key order fails validation, and the message includes both
                // descriptions, which stops the database from opening.
                final TableInfo _existingTriggers = TableInfo.read(db, "triggers");
                if (!_infoTriggers.equals(_existingTriggers)) {
                    return new RoomOpenHelper.ValidationResult(false, "triggers(com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger).\n"
                                    + " Expected:\n" + _infoTriggers + "\n"
                                    + " Found:\n" + _existingTriggers);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cf91afb96118206181e1fe74d99e052c", "b5f73c357ca989bf25e83086a30a8303");
        final SupportSQLiteOpenHelper.Configuration _sqLiteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqLiteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables or views, so only changes to triggers are tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "triggers");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `triggers`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pending pages to the main
            // file. VACUUM runs only when no outer transaction is open, because SQLite refuses
            // VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(
            Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto-migrations, so version changes rely on MIGRATION_3_4 or the
        // destructive fallback.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
        return _autoMigrationSpecs;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO to its empty converter list, so Room supplies no converter instances to it.
        _typeConvertersMap.put(InAppTriggerDao.class, InAppTriggerDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public InAppTriggerDao triggerDao() {
        // Returns without locking once the DAO exists. The second null check inside the lock stops
        // two threads from building separate DAOs.
        if (_inAppTriggerDao != null) {
            return _inAppTriggerDao;
        } else {
            synchronized(this) {
                if(_inAppTriggerDao == null) {
                    _inAppTriggerDao = new InAppTriggerDao_Impl(this);
                }
                return _inAppTriggerDao;
            }
        }
    }
}
