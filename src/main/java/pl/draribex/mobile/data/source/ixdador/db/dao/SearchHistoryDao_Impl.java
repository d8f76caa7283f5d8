/*
 * Keeps a per-profile search history in the SQLite table search_history through Room and reads it
 * back as SearchHistoryEntity objects whose embedded SearchHistoryItem is flattened into columns
 * prefixed search_history_. Writes go through one insertion adapter that turns dates, enums,
 * deeplinks and string lists into text using converter objects held as fields. The read in
 * getSearchHistoryList reverses the same conversions column by column, so a change to a column or
 * converter has to be mirrored on both sides. Trimming and clearing reuse shared prepared
 * statements that are acquired, bound, run inside a transaction and then released. insert, clear
 * and getSearchHistoryList return Rx types that touch the database only when subscribed, while the
 * count and trimming methods run at once on the calling thread.
 */
package pl.draribex.mobile.data.source.ixdador.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.bundle.CatalogSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.Destination;

import pl.draribex.mobile.data.source.ixdador.db.model.DeeplinkConverters;
import pl.draribex.mobile.data.source.ixdador.db.model.EnumConverters;
import pl.draribex.mobile.data.source.ixdador.db.model.search.SearchHistoryEntity;
import pl.draribex.mobile.data.source.ixdador.db.model.search.SearchHistoryItem;
import pl.draribex.mobile.data.source.ixdador.db.model.search.SearchHistoryItemType;
import pl.draribex.mobile.data.source.utils.StringListJson;
import pl.draribex.mobile.data.source.utils.DateTimeConverter;

import playback.Content2;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.sqlite.db.SupportSQLiteStatement;

import org.threeten.bp.ZonedDateTime;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements SearchHistoryDao for one RoomDatabase; the converters, the insertion adapter and the
 * three delete statements are created once per instance and reused by every call.
 */
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  /**
   * Database that every method here queries; each write wraps its statement in beginTransaction,
   * setTransactionSuccessful and endTransaction, so a throw before the success flag rolls the
   * change back.
   */
  private final RoomDatabase __db;

  /**
   * Binds one SearchHistoryEntity to the 43-placeholder statement from createQuery; positions in
   * bind must follow the column order written in that SQL.
   */
  private final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;

  /**
   * Turns ZonedDateTime values into the text kept in modifiedAt, sinceTime, tillTime,
   * availableTill and soonBadgeSinceTime, and parses that text back on read; both directions use
   * this one instance.
   */
  private final DateTimeConverter __zonedDateTimeConverter = new DateTimeConverter();

  /**
   * Maps the item's Content2.ContentType and SearchHistoryItemType to and from the text stored in
   * search_history_type and search_history_catalogType.
   */
  private final EnumConverters __enumConverters = new EnumConverters();

  /**
   * Turns the item's Destination into the text of search_history_deeplink and back again.
   */
  private final DeeplinkConverters __deeplinkConverters = new DeeplinkConverters();

  /**
   * Packs the genres and countries string lists into one text column each and unpacks them on
   * read.
   */
  private final StringListJson __listConverter = new StringListJson();

  /**
   * Shared statement behind removeLastRows(profileId, rows), which trims only one profile's
   * entries.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveLastRows;

  /**
   * Shared statement behind removeLastRows(rows), which trims the table across all profiles at
   * once.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveLastRows_1;

  /**
   * Shared statement behind clear, which deletes all rows of a single profile.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Builds the insertion adapter and the three shared statements against the same database, so
   * every statement joins the transactions that the methods below open on __db.
   */
  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes SQLite delete any existing row that clashes with the new one on a
    // primary key or unique constraint before inserting, so a conflicting insert replaces rather
    // than fails.
    this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists 43 columns: profileId, modifiedAt, then 41 item columns; the Nth name here
        // receives the value bound at position N in bind.
        return "INSERT OR REPLACE INTO `search_history` (`profileId`,`modifiedAt`,`search_history_id`,`search_history_type`,`search_history_deeplink`,`search_history_sinceTime`,`search_history_tillTime`,`search_history_itemImage`,`search_history_previewImage`,`search_history_channelImage`,`search_history_logo`,`search_history_imageCover16x9`,`search_history_playTime`,`search_history_hasTrailer`,`search_history_durationSecs`,`search_history_ottLiveTitle`,`search_history_ottLiveColor`,`search_history_title`,`search_history_lead`,`search_history_description`,`search_history_genres`,`search_history_countries`,`search_history_duration`,`search_history_year`,`search_history_isPaid`,`search_history_isPayable`,`search_history_available`,`search_history_availableTill`,`search_history_availabilityPeriodHours`,`search_history_price`,`search_history_discountedPrice`,`search_history_productBadge`,`search_history_rating`,`search_history_autoplay`,`search_history_badgeTitle`,`search_history_badgeColor`,`search_history_soonBadgeSinceTime`,`search_history_xAxis`,`search_history_yAxis`,`search_history_showTileTitle`,`search_history_titleImageUri`,`search_history_catalogType`,`search_history_tilesLayout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SearchHistoryEntity entity) {
        // profileId is a primitive and is bound without a null check, as a long.
        statement.bindLong(1, entity.getProfileId());
        // The converter's text form of modifiedAt is what the trimming deletes and the history
        // read order by, so its format decides age order.
        final String _tmp = __zonedDateTimeConverter.formatDateTime(entity.getModifiedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // The embedded item is read once into a local so each of its getters runs on the same
        // object.
        final SearchHistoryItem _tmpSearchHistory = entity.getSearchHistory();
        if (_tmpSearchHistory != null) {
          // The item id is a primitive and goes in unchecked; the per-profile trim selects rows by
          // this column.
          statement.bindLong(3, _tmpSearchHistory.getId());
          // The content type is stored as the text that stringToProductType parses back in
          // getSearchHistoryList; a null result becomes NULL.
          final String _tmp_1 = __enumConverters.productTypeToString(_tmpSearchHistory.getType());
          if (_tmp_1 == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmp_1);
          }
          // The deeplink is stored as text from DeeplinkConverters and read back with fromString;
          // a null result is stored as NULL.
          final String _tmp_2 = __deeplinkConverters.toString(_tmpSearchHistory.getDeeplink());
          if (_tmp_2 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp_2);
          }
          // sinceTime and tillTime use the same date converter as modifiedAt, each null result
          // becoming NULL.
          final String _tmp_3 = __zonedDateTimeConverter.formatDateTime(_tmpSearchHistory.getSinceTime());
          if (_tmp_3 == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp_3);
          }
          final String _tmp_4 = __zonedDateTimeConverter.formatDateTime(_tmpSearchHistory.getTillTime());
          if (_tmp_4 == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmp_4);
          }
          // Plain string fields are bound as text when present and as NULL when null, a pattern
          // repeated for every nullable string below.
          if (_tmpSearchHistory.getItemImage() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpSearchHistory.getItemImage());
          }
          if (_tmpSearchHistory.getPreviewImage() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpSearchHistory.getPreviewImage());
          }
          if (_tmpSearchHistory.getChannelImage() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpSearchHistory.getChannelImage());
          }
          if (_tmpSearchHistory.getLogo() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpSearchHistory.getLogo());
          }
          if (_tmpSearchHistory.getImageCover16x9() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpSearchHistory.getImageCover16x9());
          }
          // playTime is a primitive int bound as a long without a null check.
          statement.bindLong(13, _tmpSearchHistory.getPlayTime());
          // Booleans are stored as 1 or 0; the read side treats any nonzero value as true.
          final int _tmp_5 = _tmpSearchHistory.getHasTrailer() ? 1 : 0;
          statement.bindLong(14, _tmp_5);
          // durationSecs is a primitive, unlike the boxed duration at position 23 which may be
          // NULL.
          statement.bindLong(15, _tmpSearchHistory.getDurationSecs());
          if (_tmpSearchHistory.getOttLiveTitle() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpSearchHistory.getOttLiveTitle());
          }
          if (_tmpSearchHistory.getOttLiveColor() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpSearchHistory.getOttLiveColor());
          }
          if (_tmpSearchHistory.getTitle() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpSearchHistory.getTitle());
          }
          if (_tmpSearchHistory.getLead() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpSearchHistory.getLead());
          }
          if (_tmpSearchHistory.getDescription() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpSearchHistory.getDescription());
          }
          // Genres are written as a single text value by StringListJson and rebuilt with
          // parseStringList on read; a null result is stored as NULL.
          final String _tmp_6 = __listConverter.writeStringList(_tmpSearchHistory.getGenres());
          if (_tmp_6 == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmp_6);
          }
          // Countries use the same list converter as genres, stored in their own column.
          final String _tmp_7 = __listConverter.writeStringList(_tmpSearchHistory.getCountries());
          if (_tmp_7 == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmp_7);
          }
          // Boxed Integer fields become NULL when null and are otherwise widened to long; this
          // pattern also serves year, availability hours, prices and badge colour.
          if (_tmpSearchHistory.getDuration() == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, _tmpSearchHistory.getDuration());
          }
          if (_tmpSearchHistory.getYear() == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, _tmpSearchHistory.getYear());
          }
          // isPaid, isPayable and available are primitives stored as 1 or 0.
          final int _tmp_8 = _tmpSearchHistory.isPaid() ? 1 : 0;
          statement.bindLong(25, _tmp_8);
          final int _tmp_9 = _tmpSearchHistory.isPayable() ? 1 : 0;
          statement.bindLong(26, _tmp_9);
          final int _tmp_10 = _tmpSearchHistory.getAvailable() ? 1 : 0;
          statement.bindLong(27, _tmp_10);
          // availableTill is stored through the date converter, NULL when the converter returns
          // null.
          final String _tmp_11 = __zonedDateTimeConverter.formatDateTime(_tmpSearchHistory.getAvailableTill());
          if (_tmp_11 == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmp_11);
          }
          if (_tmpSearchHistory.getAvailabilityPeriodHours() == null) {
            statement.bindNull(29);
          } else {
            statement.bindLong(29, _tmpSearchHistory.getAvailabilityPeriodHours());
          }
          // Price and discounted price are kept as separate nullable integers, so one may be NULL
          // while the other holds a value.
          if (_tmpSearchHistory.getPrice() == null) {
            statement.bindNull(30);
          } else {
            statement.bindLong(30, _tmpSearchHistory.getPrice());
          }
          if (_tmpSearchHistory.getDiscountedPrice() == null) {
            statement.bindNull(31);
          } else {
            statement.bindLong(31, _tmpSearchHistory.getDiscountedPrice());
          }
          if (_tmpSearchHistory.getProductBadge() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpSearchHistory.getProductBadge());
          }
          // rating is a primitive; getSearchHistoryList keeps only rows whose stored rating is
          // strictly below its maxRating argument.
          statement.bindLong(33, _tmpSearchHistory.getRating());
          final int _tmp_12 = _tmpSearchHistory.getAutoplay() ? 1 : 0;
          statement.bindLong(34, _tmp_12);
          if (_tmpSearchHistory.getBadgeTitle() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpSearchHistory.getBadgeTitle());
          }
          if (_tmpSearchHistory.getBadgeColor() == null) {
            statement.bindNull(36);
          } else {
            statement.bindLong(36, _tmpSearchHistory.getBadgeColor());
          }
          // soonBadgeSinceTime goes through the same date converter as the other timestamps.
          final String _tmp_13 = __zonedDateTimeConverter.formatDateTime(_tmpSearchHistory.getSoonBadgeSinceTime());
          if (_tmp_13 == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmp_13);
          }
          // xAxis and yAxis are primitives bound unchecked at positions 38 and 39.
          statement.bindLong(38, _tmpSearchHistory.getXAxis());
          statement.bindLong(39, _tmpSearchHistory.getYAxis());
          final int _tmp_14 = _tmpSearchHistory.getShowTileTitle() ? 1 : 0;
          statement.bindLong(40, _tmp_14);
          if (_tmpSearchHistory.getTitleImageUri() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpSearchHistory.getTitleImageUri());
          }
          // catalogType uses searchHistoryTypeToString, distinct from productTypeToString used for
          // the type column at position 4.
          final String _tmp_15 = __enumConverters.searchHistoryTypeToString(_tmpSearchHistory.getCatalogType());
          if (_tmp_15 == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmp_15);
          }
          // tilesLayout is mapped by the local helper, which throws IllegalArgumentException for a
          // value it does not list; that throw escapes bind and makes the insert fail.
          if (_tmpSearchHistory.getTilesLayout() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, __TilesLayout_enumToString(_tmpSearchHistory.getTilesLayout()));
          }
        } else {
          // No embedded item: every column of the item is stored as NULL
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
        }
      }
    };
    // Uses numbered parameters ?1 and ?2, so removeLastRows binds profileId at position 1 and the
    // row count at position 2, and ?1 is reused inside the subquery.
    this.__preparedStmtOfRemoveLastRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the rows whose ids are among this profile's `rows` oldest entries by modifiedAt.
        // Despite the method name, this trims the oldest history, not the newest. The outer DELETE
        // also matches on profileId, so rows of other profiles carrying a selected id are kept.
        // With ten entries and rows = 3, the three earliest go and seven
        // remain. In SQLite a negative LIMIT means no limit, which empties the profile; a limit of
        // 0 deletes nothing.
        final String _query = "DELETE FROM search_history WHERE profileId == ?1 AND search_history_id IN (SELECT search_history_id FROM search_history WHERE profileId == ?1 ORDER BY modifiedAt ASC LIMIT ?2)";
        return _query;
      }
    };
    // Trims across the whole table rather than one profile; removeLastRows(rows) binds the count
    // at its only placeholder.
    this.__preparedStmtOfRemoveLastRows_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are picked by rowid, so entries of all profiles compete on modifiedAt: with profile
        // A holding two old rows and profile B five newer ones, a count of 3 deletes both of A's
        // rows and B's oldest. modifiedAt holds text, so the order is that of the stored strings,
        // and SQLite sorts NULL first in ascending order, so rows without a timestamp are removed
        // first.
        final String _query = "DELETE FROM search_history WHERE rowid IN (SELECT rowid FROM search_history ORDER BY modifiedAt ASC LIMIT ?)";
        return _query;
      }
    };
    // Statement used by clear to empty one profile's history.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches only profileId, so every entry of that profile goes whatever its timestamp; a
        // profile with no rows deletes nothing and still succeeds.
        final String _query = "DELETE FROM search_history WHERE profileId == ?";
        return _query;
      }
    };
  }

  /**
   * Returns null for null and the constant's name for NOT_KNOWN and LIVE_PREVIEW; any other
   * TilesLayout value throws, so a new constant needs a case here and in
   * __TilesLayout_stringToEnum.
   */
  private String __TilesLayout_enumToString(final CatalogSection.TilesLayout _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NOT_KNOWN:
        return "NOT_KNOWN";
        case LIVE_PREVIEW:
        return "LIVE_PREVIEW";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Reverses __TilesLayout_enumToString: null gives null, the two listed names give their
   * constants, and any other text throws IllegalArgumentException, which fails the whole read in
   * getSearchHistoryList.
   */
  private CatalogSection.TilesLayout __TilesLayout_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "NOT_KNOWN":
        return CatalogSection.TilesLayout.NOT_KNOWN;
        case "LIVE_PREVIEW":
        return CatalogSection.TilesLayout.LIVE_PREVIEW;
        default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Returns an empty list, as the converters this class uses are instantiated directly in its
   * fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final SearchHistoryEntity history) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // The transaction makes the insert all-or-nothing: setTransactionSuccessful is reached
        // only if insert returns, and endTransaction in finally then commits or rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchHistoryEntity.insert(history);
          __db.setTransactionSuccessful();
          // Returns null because the Callable is typed Void; the Completable ignores the value.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void removeLastRows(final int profileId, final int rows) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, which must go back through release in finally after
    // the transaction ends so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveLastRows.acquire();
    // Position 1 feeds both uses of ?1 and position 2 the LIMIT of the subquery.
    _stmt.bindLong(1, profileId);
    _stmt.bindLong(2, rows);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveLastRows.release(_stmt);
    }
  }

  @Override
  public void removeLastRows(final int rows) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveLastRows_1.acquire();
    // The only placeholder is the LIMIT; a count of zero deletes nothing.
    _stmt.bindLong(1, rows);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveLastRows_1.release(_stmt);
    }
  }

  @Override
  public Completable clear(final int profileId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // The statement is acquired inside call, so each subscription takes its own turn at the
        // shared statement and returns it in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        _stmt.bindLong(1, profileId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    });
  }

  @Override
  public int countItems() {
    final String _sql = "SELECT COUNT(*) FROM search_history";
    // Acquired with zero bind arguments because the SQL has no placeholder; release in finally
    // gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; both the cursor and the query object are freed in
    // finally whether or not getInt throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _result;
      if (_cursor.moveToFirst()) {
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

  @Override
  public int countItemsForProfile(final int profileId) {
    final String _sql = "SELECT COUNT(*) FROM search_history WHERE profileId == ?";
    // One bind argument, profileId, at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, profileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _result;
      if (_cursor.moveToFirst()) {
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

  @Override
  public Single<List<SearchHistoryEntity>> getSearchHistoryList(final int profileId,
      final int maxRating) {
    final String _sql = "SELECT * FROM search_history WHERE profileId == ? AND search_history_rating < ? ORDER BY modifiedAt DESC";
    // The statement is bound now but executed inside the callable, so each subscription re-runs
    // the query against current data.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, profileId);
    _statement.bindLong(2, maxRating);
    return RxRoom.createSingle(new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() throws Exception {
        // Queries on whatever thread subscribes; the cursor is closed in finally after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run by name, and getColumnIndexOrThrow throws
          // if the table lacks a column this code expects.
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_type");
          final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_deeplink");
          final int _cursorIndexOfSinceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_sinceTime");
          final int _cursorIndexOfTillTime = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_tillTime");
          final int _cursorIndexOfItemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_itemImage");
          final int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_previewImage");
          final int _cursorIndexOfChannelImage = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_channelImage");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_logo");
          final int _cursorIndexOfImageCover16x9 = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_imageCover16x9");
          final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_playTime");
          final int _cursorIndexOfHasTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_hasTrailer");
          final int _cursorIndexOfDurationSecs = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_durationSecs");
          final int _cursorIndexOfOttLiveTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_ottLiveTitle");
          final int _cursorIndexOfOttLiveColor = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_ottLiveColor");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_title");
          final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_lead");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_description");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_genres");
          final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_countries");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_duration");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_year");
          final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_isPaid");
          final int _cursorIndexOfIsPayable = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_isPayable");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_available");
          final int _cursorIndexOfAvailableTill = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_availableTill");
          final int _cursorIndexOfAvailabilityPeriodHours = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_availabilityPeriodHours");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_price");
          final int _cursorIndexOfDiscountedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_discountedPrice");
          final int _cursorIndexOfProductBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_productBadge");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_rating");
          final int _cursorIndexOfAutoplay = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_autoplay");
          final int _cursorIndexOfBadgeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_badgeTitle");
          final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_badgeColor");
          final int _cursorIndexOfSoonBadgeSinceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_soonBadgeSinceTime");
          final int _cursorIndexOfXAxis = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_xAxis");
          final int _cursorIndexOfYAxis = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_yAxis");
          final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_showTileTitle");
          final int _cursorIndexOfTitleImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_titleImageUri");
          final int _cursorIndexOfCatalogType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_catalogType");
          final int _cursorIndexOfTilesLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history_tilesLayout");
          // Presized to the cursor's row count so the list does not grow while rows are added.
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, including
          // the first.
          while (_cursor.moveToNext()) {
            final int _tmpProfileId;
            // Primitive columns are read with getInt without a null check, matching the unchecked
            // binds on insert.
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final ZonedDateTime _tmpModifiedAt;
            final String _tmp;
            // The isNull check hands null to parseDateTime for a NULL column instead of calling
            // getString on it.
            if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfModifiedAt);
            }
            _tmpModifiedAt = __zonedDateTimeConverter.parseDateTime(_tmp);
            final SearchHistoryItem _tmpSearchHistory;
            final int _tmpSearchHistory_id;
            _tmpSearchHistory_id = _cursor.getInt(_cursorIndexOfId);
            final Content2.ContentType _tmpSearchHistory_type;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            // stringToProductType reverses productTypeToString used by bind at position 4.
            _tmpSearchHistory_type = __enumConverters.stringToProductType(_tmp_1);
            final Destination _tmpSearchHistory_deeplink;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeeplink)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeeplink);
            }
            // fromString rebuilds the Destination from the text written by toString on insert.
            _tmpSearchHistory_deeplink = __deeplinkConverters.fromString(_tmp_2);
            final ZonedDateTime _tmpSearchHistory_sinceTime;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSinceTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSinceTime);
            }
            _tmpSearchHistory_sinceTime = __zonedDateTimeConverter.parseDateTime(_tmp_3);
            final ZonedDateTime _tmpSearchHistory_tillTime;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTillTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTillTime);
            }
            _tmpSearchHistory_tillTime = __zonedDateTimeConverter.parseDateTime(_tmp_4);
            final String _tmpSearchHistory_itemImage;
            // Nullable string columns keep NULL as null and otherwise take the stored text; the
            // same pattern repeats for the other image, title and badge strings.
            if (_cursor.isNull(_cursorIndexOfItemImage)) {
              _tmpSearchHistory_itemImage = null;
            } else {
              _tmpSearchHistory_itemImage = _cursor.getString(_cursorIndexOfItemImage);
            }
            final String _tmpSearchHistory_previewImage;
            if (_cursor.isNull(_cursorIndexOfPreviewImage)) {
              _tmpSearchHistory_previewImage = null;
            } else {
              _tmpSearchHistory_previewImage = _cursor.getString(_cursorIndexOfPreviewImage);
            }
            final String _tmpSearchHistory_channelImage;
            if (_cursor.isNull(_cursorIndexOfChannelImage)) {
              _tmpSearchHistory_channelImage = null;
            } else {
              _tmpSearchHistory_channelImage = _cursor.getString(_cursorIndexOfChannelImage);
            }
            final String _tmpSearchHistory_logo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpSearchHistory_logo = null;
            } else {
              _tmpSearchHistory_logo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpSearchHistory_imageCover16x9;
            if (_cursor.isNull(_cursorIndexOfImageCover16x9)) {
              _tmpSearchHistory_imageCover16x9 = null;
            } else {
              _tmpSearchHistory_imageCover16x9 = _cursor.getString(_cursorIndexOfImageCover16x9);
            }
            final int _tmpSearchHistory_playTime;
            _tmpSearchHistory_playTime = _cursor.getInt(_cursorIndexOfPlayTime);
            final boolean _tmpSearchHistory_hasTrailer;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasTrailer);
            // Any nonzero stored value reads as true, so 1 written by bind comes back as true.
            _tmpSearchHistory_hasTrailer = _tmp_5 != 0;
            final int _tmpSearchHistory_durationSecs;
            _tmpSearchHistory_durationSecs = _cursor.getInt(_cursorIndexOfDurationSecs);
            final String _tmpSearchHistory_ottLiveTitle;
            if (_cursor.isNull(_cursorIndexOfOttLiveTitle)) {
              _tmpSearchHistory_ottLiveTitle = null;
            } else {
              _tmpSearchHistory_ottLiveTitle = _cursor.getString(_cursorIndexOfOttLiveTitle);
            }
            final String _tmpSearchHistory_ottLiveColor;
            if (_cursor.isNull(_cursorIndexOfOttLiveColor)) {
              _tmpSearchHistory_ottLiveColor = null;
            } else {
              _tmpSearchHistory_ottLiveColor = _cursor.getString(_cursorIndexOfOttLiveColor);
            }
            final String _tmpSearchHistory_title;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpSearchHistory_title = null;
            } else {
              _tmpSearchHistory_title = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSearchHistory_lead;
            if (_cursor.isNull(_cursorIndexOfLead)) {
              _tmpSearchHistory_lead = null;
            } else {
              _tmpSearchHistory_lead = _cursor.getString(_cursorIndexOfLead);
            }
            final String _tmpSearchHistory_description;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpSearchHistory_description = null;
            } else {
              _tmpSearchHistory_description = _cursor.getString(_cursorIndexOfDescription);
            }
            final List<String> _tmpSearchHistory_genres;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGenres);
            }
            // parseStringList rebuilds the genres list from the text written by writeStringList.
            _tmpSearchHistory_genres = __listConverter.parseStringList(_tmp_6);
            final List<String> _tmpSearchHistory_countries;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCountries)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCountries);
            }
            _tmpSearchHistory_countries = __listConverter.parseStringList(_tmp_7);
            // Boxed Integer fields keep NULL as null, unlike primitive columns which are read
            // unchecked.
            final Integer _tmpSearchHistory_duration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpSearchHistory_duration = null;
            } else {
              _tmpSearchHistory_duration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Integer _tmpSearchHistory_year;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpSearchHistory_year = null;
            } else {
              _tmpSearchHistory_year = _cursor.getInt(_cursorIndexOfYear);
            }
            final boolean _tmpSearchHistory_isPaid;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsPaid);
            _tmpSearchHistory_isPaid = _tmp_8 != 0;
            final boolean _tmpSearchHistory_isPayable;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsPayable);
            _tmpSearchHistory_isPayable = _tmp_9 != 0;
            final boolean _tmpSearchHistory_available;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfAvailable);
            _tmpSearchHistory_available = _tmp_10 != 0;
            final ZonedDateTime _tmpSearchHistory_availableTill;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAvailableTill)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAvailableTill);
            }
            // availableTill goes through the same parser as the other timestamps.
            _tmpSearchHistory_availableTill = __zonedDateTimeConverter.parseDateTime(_tmp_11);
            final Integer _tmpSearchHistory_availabilityPeriodHours;
            if (_cursor.isNull(_cursorIndexOfAvailabilityPeriodHours)) {
              _tmpSearchHistory_availabilityPeriodHours = null;
            } else {
              _tmpSearchHistory_availabilityPeriodHours = _cursor.getInt(_cursorIndexOfAvailabilityPeriodHours);
            }
            final Integer _tmpSearchHistory_price;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpSearchHistory_price = null;
            } else {
              _tmpSearchHistory_price = _cursor.getInt(_cursorIndexOfPrice);
            }
            final Integer _tmpSearchHistory_discountedPrice;
            if (_cursor.isNull(_cursorIndexOfDiscountedPrice)) {
              _tmpSearchHistory_discountedPrice = null;
            } else {
              _tmpSearchHistory_discountedPrice = _cursor.getInt(_cursorIndexOfDiscountedPrice);
            }
            final String _tmpSearchHistory_productBadge;
            if (_cursor.isNull(_cursorIndexOfProductBadge)) {
              _tmpSearchHistory_productBadge = null;
            } else {
              _tmpSearchHistory_productBadge = _cursor.getString(_cursorIndexOfProductBadge);
            }
            final int _tmpSearchHistory_rating;
            // rating is the column filtered in the WHERE clause; it is read back unchanged.
            _tmpSearchHistory_rating = _cursor.getInt(_cursorIndexOfRating);
            final boolean _tmpSearchHistory_autoplay;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfAutoplay);
            _tmpSearchHistory_autoplay = _tmp_12 != 0;
            final String _tmpSearchHistory_badgeTitle;
            if (_cursor.isNull(_cursorIndexOfBadgeTitle)) {
              _tmpSearchHistory_badgeTitle = null;
            } else {
              _tmpSearchHistory_badgeTitle = _cursor.getString(_cursorIndexOfBadgeTitle);
            }
            final Integer _tmpSearchHistory_badgeColor;
            if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
              _tmpSearchHistory_badgeColor = null;
            } else {
              _tmpSearchHistory_badgeColor = _cursor.getInt(_cursorIndexOfBadgeColor);
            }
            final ZonedDateTime _tmpSearchHistory_soonBadgeSinceTime;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfSoonBadgeSinceTime)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfSoonBadgeSinceTime);
            }
            _tmpSearchHistory_soonBadgeSinceTime = __zonedDateTimeConverter.parseDateTime(_tmp_13);
            final int _tmpSearchHistory_xAxis;
            _tmpSearchHistory_xAxis = _cursor.getInt(_cursorIndexOfXAxis);
            final int _tmpSearchHistory_yAxis;
            _tmpSearchHistory_yAxis = _cursor.getInt(_cursorIndexOfYAxis);
            final boolean _tmpSearchHistory_showTileTitle;
            final int _tmp_14;
            // The index looked up from search_history_showTileTitle feeds showTileTitle.
            _tmp_14 = _cursor.getInt(_cursorIndexOfShowTitle);
            _tmpSearchHistory_showTileTitle = _tmp_14 != 0;
            final String _tmpSearchHistory_titleImageUri;
            if (_cursor.isNull(_cursorIndexOfTitleImageUri)) {
              _tmpSearchHistory_titleImageUri = null;
            } else {
              _tmpSearchHistory_titleImageUri = _cursor.getString(_cursorIndexOfTitleImageUri);
            }
            final SearchHistoryItemType _tmpSearchHistory_catalogType;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfCatalogType)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfCatalogType);
            }
            // stringToSearchHistoryType reverses searchHistoryTypeToString used at position 42 on
            // insert.
            _tmpSearchHistory_catalogType = __enumConverters.stringToSearchHistoryType(_tmp_15);
            final CatalogSection.TilesLayout _tmpSearchHistory_tilesLayout;
            final String _tmp_16;
            // The value goes straight to __TilesLayout_stringToEnum, whose unknown-text branch
            // throws and fails the Single with that exception.
            _tmp_16 = _cursor.getString(_cursorIndexOfTilesLayout);
            _tmpSearchHistory_tilesLayout = __TilesLayout_stringToEnum(_tmp_16);
            // Arguments must follow SearchHistoryItem's constructor order; an item object is built
            // for every row, so entities read here carry a non-null item even where bind stored
            // NULLs.
            _tmpSearchHistory = new SearchHistoryItem(_tmpSearchHistory_id,_tmpSearchHistory_type,_tmpSearchHistory_deeplink,_tmpSearchHistory_sinceTime,_tmpSearchHistory_tillTime,_tmpSearchHistory_itemImage,_tmpSearchHistory_previewImage,_tmpSearchHistory_channelImage,_tmpSearchHistory_logo,_tmpSearchHistory_imageCover16x9,_tmpSearchHistory_playTime,_tmpSearchHistory_hasTrailer,_tmpSearchHistory_durationSecs,_tmpSearchHistory_ottLiveTitle,_tmpSearchHistory_ottLiveColor,_tmpSearchHistory_title,_tmpSearchHistory_lead,_tmpSearchHistory_description,_tmpSearchHistory_genres,_tmpSearchHistory_countries,_tmpSearchHistory_duration,_tmpSearchHistory_year,_tmpSearchHistory_isPaid,_tmpSearchHistory_isPayable,_tmpSearchHistory_available,_tmpSearchHistory_availableTill,_tmpSearchHistory_availabilityPeriodHours,_tmpSearchHistory_price,_tmpSearchHistory_discountedPrice,_tmpSearchHistory_productBadge,_tmpSearchHistory_rating,_tmpSearchHistory_autoplay,_tmpSearchHistory_badgeTitle,_tmpSearchHistory_badgeColor,_tmpSearchHistory_soonBadgeSinceTime,_tmpSearchHistory_xAxis,_tmpSearchHistory_yAxis,_tmpSearchHistory_showTileTitle,_tmpSearchHistory_titleImageUri,_tmpSearchHistory_catalogType,_tmpSearchHistory_tilesLayout);
            final SearchHistoryEntity _item;
            // Pairs the row's profileId and modifiedAt with the rebuilt item.
            _item = new SearchHistoryEntity(_tmpProfileId,_tmpModifiedAt,_tmpSearchHistory);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object stays bound so a later
          // subscription can execute it again.
          _cursor.close();
        }
      }

      // The query is released only once the Single's callable is collected
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
