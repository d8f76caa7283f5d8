package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import b2.i_2;
import b2.j_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import z1.e_2;
import z1.e_2.a_2;

public final class InAppTriggerDatabase_Impl extends InAppTriggerDatabase {

    private volatile InAppTriggerDao _inAppTriggerDao;

    @Override
    public j_2 createOpenHelper(DatabaseConfiguration configuration) {
        // Version 4 must equal the target version of MIGRATION_3_4.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(i_2 db) {
                // This schema must equal the table MIGRATION_3_4 builds, including column types,
                // nullability and key; otherwise onValidateSchema rejects migrated databases.
                db.I("CREATE TABLE IF NOT EXISTS `triggers` (`campaignHash` TEXT NOT NULL, `clientUuid` TEXT, `triggerName` TEXT NOT NULL, `expiration` INTEGER, PRIMARY KEY(`campaignHash`, `triggerName`))");
                db.I("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must equal the first hash passed to RoomOpenHelper below.
                db.I("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf91afb96118206181e1fe74d99e052c')");
            }

            @Override
            public void dropAllTables(i_2 db) {
                db.I("DROP TABLE IF EXISTS `triggers`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).b(db);
                    }
                }
            }

            @Override
            public void onCreate(i_2 db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).a(db);
                    }
                }
            }

            @Override
            public void onOpen(i_2 db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).c(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(i_2 db) {
                z1.b_2.a(db);
            }

            @Override
            public void onPostMigrate(i_2 db) {
            }

            // Primary key positions 1 and 2 encode the key order (campaignHash, triggerName). Any
            // mismatch with the on-disk table returns a failed result listing what was expected
            // and what was found.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(i_2 db) {
                final HashMap<String, a_2> _columnsTriggers = new HashMap<String, a_2>(4);
                _columnsTriggers.put("campaignHash", new a_2("campaignHash", "TEXT", true, 1, null, 1));
                _columnsTriggers.put("clientUuid", new a_2("clientUuid", "TEXT", false, 0, null, 1));
                _columnsTriggers.put("triggerName", new a_2("triggerName", "TEXT", true, 2, null, 1));
                _columnsTriggers.put("expiration", new a_2("expiration", "INTEGER", false, 0, null, 1));
                final HashSet<e_2.c_2> _foreignKeysTriggers = new HashSet<e_2.c_2>(0);
                final HashSet<e_2.e_3> _indicesTriggers = new HashSet<e_2.e_3>(0);
                final e_2 _infoTriggers = new e_2("triggers", _columnsTriggers, _foreignKeysTriggers, _indicesTriggers);
                final e_2 _existingTriggers = e_2.a(db, "triggers");
                if (!_infoTriggers.equals(_existingTriggers)) {
                    return new RoomOpenHelper.ValidationResult(false, "triggers(com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger).\n"
                                    + " Expected:\n" + _infoTriggers + "\n"
                                    + " Found:\n" + _existingTriggers);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cf91afb96118206181e1fe74d99e052c", "b5f73c357ca989bf25e83086a30a8303");
        final j_2.b_2 _sqLiteConfig = j_2.b_2.a(configuration.a)
                .d(configuration.b)
                .c(_openCallback)
                .b();
        final j_2 _helper = configuration.c.a(_sqLiteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only triggers is tracked, so observable queries are invalidated by writes to that table
        // alone.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "triggers");
    }

    @Override
    public void clearAllTables() {
        // Deleting every row runs inside a transaction and must not be called from the main
        // thread.
        super.assertNotMainThread();
        final i_2 _db = super.getOpenHelper().Y0();
        try {
            super.beginTransaction();
            _db.I("DELETE FROM `triggers`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoint and VACUUM run after endTransaction because VACUUM cannot run inside a
            // transaction.
            _db.a1("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.m1()) {
                _db.I("VACUUM");
            }
        }
    }

    @Override
    public List<x1.b_2> getAutoMigrations(
            Map<Class<? extends x1.a_2>, x1.a_2> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends x1.a_2>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends x1.a_2>> _autoMigrationSpecs = new HashSet<Class<? extends x1.a_2>>();
        return _autoMigrationSpecs;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(InAppTriggerDao.class, InAppTriggerDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public InAppTriggerDao triggerDao() {
        // Double-checked creation: the volatile field lets the fast path skip the lock, and the
        // second check under the lock keeps one DAO per database.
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
