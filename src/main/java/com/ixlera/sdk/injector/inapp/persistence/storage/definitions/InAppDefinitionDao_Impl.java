/*
 * Maps InAppStorageDefinition objects to rows of the definitions table in a Room database. Each
 * write is a Callable handed to b_2.c, and it runs its adapter or shared statement inside a
 * transaction when it is called. Each read binds its arguments at once and then hands c_2.b a
 * Callable that loops over a cursor. Expiration is stored as a Long through TimeStampConverter,
 * and the definition is stored as JSON text through InAppDefinitionConverter. Both conversions are
 * reversed on read.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import b2.m_2;

import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;
import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import mf.b_2;
import mf.n_2;

import y1.c_2;

import z1.a_2;
import z1.d_2;

@SuppressWarnings("unchecked")
public final class InAppDefinitionDao_Impl implements InAppDefinitionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InAppStorageDefinition> __insertionAdapterOfInAppStorageDefinition;

  /**
   * One converter is shared by the insert and update adapters and by both reads, so writing and
   * reading use the same Gson setup.
   */
  private final InAppDefinitionConverter __inAppDefinitionConverter = new InAppDefinitionConverter();

  private final EntityDeletionOrUpdateAdapter<InAppStorageDefinition> __deletionAdapterOfInAppStorageDefinition;

  private final EntityDeletionOrUpdateAdapter<InAppStorageDefinition> __updateAdapterOfInAppStorageDefinition;

  private final SharedSQLiteStatement __preparedStmtOfClearExpiredDefinitions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDefinitionByCampaignHash;

  public InAppDefinitionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInAppStorageDefinition = new EntityInsertionAdapter<InAppStorageDefinition>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on the primary key or a unique
        // constraint and writes the new one, so saving the same definition twice updates it
        // instead of failing.
        return "INSERT OR REPLACE INTO `definitions` (`campaignHash`,`clientUuid`,`expiration`,`definition`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(m_2 stmt, InAppStorageDefinition value) {
        // Binding positions 1 to 4 follow the column list in the query. Each value is null-checked
        // first: null takes the i1 branch, strings go through G0, and the timestamp goes through
        // S0.
        if (value.getCampaignHash() == null) {
          stmt.i1(1);
        } else {
          stmt.G0(1, value.getCampaignHash());
        }
        if (value.getUuid() == null) {
          stmt.i1(2);
        } else {
          stmt.G0(2, value.getUuid());
        }
        final Long _tmp;
        // The Date expiration becomes a Long before binding, and the same conversion is reversed
        // when rows are read.
        _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
        if (_tmp == null) {
          stmt.i1(3);
        } else {
          stmt.S0(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __inAppDefinitionConverter.inAppDetailsToString(value.getInAppDefinition());
        if (_tmp_1 == null) {
          stmt.i1(4);
        } else {
          stmt.G0(4, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfInAppStorageDefinition = new EntityDeletionOrUpdateAdapter<InAppStorageDefinition>(__db) {
      @Override
      public String createQuery() {
        // Matches campaignHash alone, so every row with that hash is removed whatever its
        // clientUuid; deleteDefinitionByCampaignHash also requires the client UUID to match.
        return "DELETE FROM `definitions` WHERE `campaignHash` = ?";
      }

      @Override
      public void bind(m_2 stmt, InAppStorageDefinition value) {
        if (value.getCampaignHash() == null) {
          stmt.i1(1);
        } else {
          stmt.G0(1, value.getCampaignHash());
        }
      }
    };
    this.__updateAdapterOfInAppStorageDefinition = new EntityDeletionOrUpdateAdapter<InAppStorageDefinition>(__db) {
      @Override
      public String createQuery() {
        // campaignHash is bound at position 1 and again at 5 as the WHERE key, so the row whose
        // hash equals the entity's is overwritten. OR ABORT makes a constraint violation throw,
        // which skips setTransactionSuccessful so the transaction rolls back.
        return "UPDATE OR ABORT `definitions` SET `campaignHash` = ?,`clientUuid` = ?,`expiration` = ?,`definition` = ? WHERE `campaignHash` = ?";
      }

      @Override
      public void bind(m_2 stmt, InAppStorageDefinition value) {
        if (value.getCampaignHash() == null) {
          stmt.i1(1);
        } else {
          stmt.G0(1, value.getCampaignHash());
        }
        if (value.getUuid() == null) {
          stmt.i1(2);
        } else {
          stmt.G0(2, value.getUuid());
        }
        final Long _tmp;
        _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
        if (_tmp == null) {
          stmt.i1(3);
        } else {
          stmt.S0(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __inAppDefinitionConverter.inAppDetailsToString(value.getInAppDefinition());
        if (_tmp_1 == null) {
          stmt.i1(4);
        } else {
          stmt.G0(4, _tmp_1);
        }
        if (value.getCampaignHash() == null) {
          stmt.i1(5);
        } else {
          stmt.G0(5, value.getCampaignHash());
        }
      }
    };
    this.__preparedStmtOfClearExpiredDefinitions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: with 1000 passed, a row holding 999 is deleted and one holding
        // 1000 is kept. Units follow TimeStampConverter.
        final String _query = "DELETE FROM DEFINITIONS WHERE expiration < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDefinitionByCampaignHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both the hash and the client UUID must match, so one client's copy is removed while
        // another client's row with the same hash stays.
        final String _query = "DELETE FROM DEFINITIONS WHERE campaignHash = ? AND clientUuid = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports no type converters, since the Date and InAppDefinition conversions are done by hand
    // in the adapters and read loops.
    return Collections.emptyList();
  }

  @Override
  public b_2 saveInAppDefinition(final InAppStorageDefinition inAppDefinition) {
    return b_2.c(new Callable<Void>() {
      @Override
      public Void call() {
        // setTransactionSuccessful is reached only if the insert returns normally. endTransaction
        // runs in finally, so it commits in that case and rolls back when an exception skipped the
        // flag.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInAppStorageDefinition.insert(inAppDefinition);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public b_2 saveInAppDefinitions(final List<InAppStorageDefinition> inAppDefinitions) {
    return b_2.c(new Callable<Void>() {
      @Override
      public Void call() {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so a failure partway through leaves
          // none of it stored.
          __insertionAdapterOfInAppStorageDefinition.insert(inAppDefinitions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public b_2 updateInAppDefinition(final InAppStorageDefinition inAppDefinition) {
    return b_2.c(new Callable<Void>() {
      @Override
      public Void call() {
        __db.beginTransaction();
        try {
          // The affected-row count from handle is discarded, so an update that matches no row
          // finishes without error and changes nothing.
          __updateAdapterOfInAppStorageDefinition.handle(inAppDefinition);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public b_2 deleteInAppDefinition(final InAppStorageDefinition inAppDefinition) {
    return b_2.c(new Callable<Void>() {
      @Override
      public Void call() {
        __db.beginTransaction();
        try {
          __deletionAdapterOfInAppStorageDefinition.handle(inAppDefinition);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public b_2 clearExpiredDefinitions(final Long expiration) {
    return b_2.c(new Callable<Void>() {
      @Override
      public Void call() {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction. This returns it even when execution throws, and keeps its bindings from
        // being reused while this call still runs it.
        final m_2 _stmt = __preparedStmtOfClearExpiredDefinitions.acquire();
        if (expiration == null) {
          _stmt.i1(1);
        } else {
          _stmt.S0(1, expiration);
        }
        __db.beginTransaction();
        try {
          _stmt.L();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearExpiredDefinitions.release(_stmt);
        }
      }
    });
  }

  @Override
  public b_2 deleteDefinitionByCampaignHash(final String campaignHash, final String clientUuid) {
    return b_2.c(new Callable<Void>() {
      @Override
      public Void call() {
        // Same acquire, bind, run and release order as clearExpiredDefinitions. Here two string
        // arguments are bound, the hash at 1 and the client UUID at 2.
        final m_2 _stmt = __preparedStmtOfDeleteDefinitionByCampaignHash.acquire();
        if (campaignHash == null) {
          _stmt.i1(1);
        } else {
          _stmt.G0(1, campaignHash);
        }
        if (clientUuid == null) {
          _stmt.i1(2);
        } else {
          _stmt.G0(2, clientUuid);
        }
        __db.beginTransaction();
        try {
          _stmt.L();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDefinitionByCampaignHash.release(_stmt);
        }
      }
    });
  }

  @Override
  public n_2<List<InAppStorageDefinition>> getAllDefinitionsForClient(final String clientUuid) {
    final String _sql = "SELECT * FROM DEFINITIONS WHERE clientUuid = ?";
    // Arguments are bound here, when the method is called, so the Callable only executes the
    // already-bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clientUuid == null) {
      _statement.i1(_argIndex);
    } else {
      _statement.G0(_argIndex, clientUuid);
    }
    return c_2.b(new Callable<List<InAppStorageDefinition>>() {
      @Override
      public List<InAppStorageDefinition> call() {
        // The cursor is closed in finally, so it is released even if converting a row throws.
        final Cursor _cursor = z1.b_2.b(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the order of columns returned
          // by SELECT * does not matter.
          final int _cursorIndexOfCampaignHash = a_2.e(_cursor, "campaignHash");
          final int _cursorIndexOfUuid = a_2.e(_cursor, "clientUuid");
          final int _cursorIndexOfExpiration = a_2.e(_cursor, "expiration");
          final int _cursorIndexOfInAppDefinition = a_2.e(_cursor, "definition");
          final List<InAppStorageDefinition> _result = new ArrayList<InAppStorageDefinition>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InAppStorageDefinition _item;
            final String _tmpCampaignHash;
            if (_cursor.isNull(_cursorIndexOfCampaignHash)) {
              _tmpCampaignHash = null;
            } else {
              _tmpCampaignHash = _cursor.getString(_cursorIndexOfCampaignHash);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Date _tmpExpiration;
            final Long _tmp;
            // Checking isNull first means a NULL expiration reaches fromTimestamp as null instead
            // of whatever getLong would return for it.
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiration);
            }
            _tmpExpiration = TimeStampConverter.fromTimestamp(_tmp);
            final InAppDefinition _tmpInAppDefinition;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInAppDefinition)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInAppDefinition);
            }
            // Parses the stored JSON text back into an InAppDefinition with the shared Gson
            // converter.
            _tmpInAppDefinition = __inAppDefinitionConverter.stringToInAppDetails(_tmp_1);
            _item = new InAppStorageDefinition(_tmpCampaignHash,_tmpUuid,_tmpExpiration,_tmpInAppDefinition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query goes back to Room's pool only when this Callable is finalized, so it stays held
      // while the Callable is reachable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public n_2<List<InAppStorageDefinition>> searchForInAppDefinitionsByCampaignHashList(
      final List<String> campaignHashList, final String clientUuid) {
    // The SQL text between the parentheses comes from d_2.a given the list size. campaignHashList
    // must be non-null, because its size is read here.
    final StringBuilder _stringBuilder = d_2.b();
    _stringBuilder.append("SELECT * FROM DEFINITIONS WHERE campaignHash IN(");
    final int _inputSize = campaignHashList.size();
    d_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND clientUuid = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // With three hashes, four arguments are acquired: the hashes go to positions 1 to 3 and the
    // client UUID to position 4.
    final int _argCount = 0 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : campaignHashList) {
      if (_item == null) {
        _statement.i1(_argIndex);
      } else {
        _statement.G0(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Set explicitly to one past the last hash position, which equals the loop's final index.
    _argIndex = 1 + _inputSize;
    if (clientUuid == null) {
      _statement.i1(_argIndex);
    } else {
      _statement.G0(_argIndex, clientUuid);
    }
    return c_2.b(new Callable<List<InAppStorageDefinition>>() {
      @Override
      public List<InAppStorageDefinition> call() {
        final Cursor _cursor = z1.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCampaignHash = a_2.e(_cursor, "campaignHash");
          final int _cursorIndexOfUuid = a_2.e(_cursor, "clientUuid");
          final int _cursorIndexOfExpiration = a_2.e(_cursor, "expiration");
          final int _cursorIndexOfInAppDefinition = a_2.e(_cursor, "definition");
          final List<InAppStorageDefinition> _result = new ArrayList<InAppStorageDefinition>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InAppStorageDefinition _item_1;
            final String _tmpCampaignHash;
            if (_cursor.isNull(_cursorIndexOfCampaignHash)) {
              _tmpCampaignHash = null;
            } else {
              _tmpCampaignHash = _cursor.getString(_cursorIndexOfCampaignHash);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Date _tmpExpiration;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiration);
            }
            _tmpExpiration = TimeStampConverter.fromTimestamp(_tmp);
            final InAppDefinition _tmpInAppDefinition;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInAppDefinition)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInAppDefinition);
            }
            _tmpInAppDefinition = __inAppDefinitionConverter.stringToInAppDetails(_tmp_1);
            _item_1 = new InAppStorageDefinition(_tmpCampaignHash,_tmpUuid,_tmpExpiration,_tmpInAppDefinition);
            _result.add(_item_1);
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
}
