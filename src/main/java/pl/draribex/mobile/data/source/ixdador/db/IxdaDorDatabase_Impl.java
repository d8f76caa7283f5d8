/*
 * Creates, checks and opens the app's SQLite database through Room, and hands out its data access
 * objects. createOpenHelper wires a RoomOpenHelper delegate that builds the six entity tables in a
 * new file and drops them for a destructive migration. After a migration it compares each table
 * found on disk with the column maps written in onValidateSchema. When the database opens, the
 * invalidation tracker is started on that connection, so observers of the six table names in
 * createInvalidationTracker learn of writes. clearAllTables empties every table in one
 * transaction, and each DAO getter builds its implementation on first call and returns that same
 * object afterwards.
 */
package pl.draribex.mobile.data.source.ixdador.db;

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

import pl.draribex.mobile.data.source.ixdador.db.dao.AnonymousUserDao;
import pl.draribex.mobile.data.source.ixdador.db.dao.AnonymousUserDao_Impl;
import pl.draribex.mobile.data.source.ixdador.db.dao.BookmarkDao;
import pl.draribex.mobile.data.source.ixdador.db.dao.BookmarkDao_Impl;
import pl.draribex.mobile.data.source.ixdador.db.dao.NotificationDao;
import pl.draribex.mobile.data.source.ixdador.db.dao.NotificationDao_Impl;
import pl.draribex.mobile.data.source.ixdador.db.dao.ProfileDao;
import pl.draribex.mobile.data.source.ixdador.db.dao.ProfileDao_Impl;
import pl.draribex.mobile.data.source.ixdador.db.dao.SearchHistoryDao;
import pl.draribex.mobile.data.source.ixdador.db.dao.SearchHistoryDao_Impl;
import pl.draribex.mobile.data.source.ixdador.db.dao.SubscriberDetailsDao;
import pl.draribex.mobile.data.source.ixdador.db.dao.SubscriberDetailsDao_Impl;

/**
 * Room's implementation of IxdaDorDatabase (schema version 9): the six entity tables, their
 * schema check and one lazily built DAO of each kind. The table and column names are those the
 * DAO queries use.
 */
public final class IxdaDorDatabase_Impl extends IxdaDorDatabase {
    /**
     * Each DAO is built on first request by its getter below and then kept for the life of this
     * database object; volatile lets a thread that skips the lock still see a fully built instance
     * written by another thread.
     */
    private volatile BookmarkDao _bookmarkDao;
    private volatile ProfileDao _profileDao;
    private volatile NotificationDao _notificationDao;
    private volatile AnonymousUserDao _anonymousUserDao;
    private volatile SubscriberDetailsDao _subscriberDetailsDao;
    private volatile SearchHistoryDao _searchHistoryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 9 is compared with the version stored in the database file: a new file
        // goes through createAllTables and onCreate, and an older one through the migration path.
        // The hashes passed at the end are the identity checked against room_master_table on open,
        // and a mismatch stops the open with an error instead of reading tables laid out
        // differently.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // A bookmark row is keyed by the trio id, type and product_type, so one id may
                // appear once for each type and product_type pair; resume_time and was_watched_at
                // are its only nullable columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `product_type` TEXT NOT NULL, `resume_time` INTEGER, `was_watched_at` TEXT, `modifiedAt` TEXT NOT NULL, PRIMARY KEY(`id`, `type`, `product_type`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `uid` TEXT NOT NULL, `color` TEXT NOT NULL, `token` TEXT NOT NULL, `avatar_uri` TEXT NOT NULL, `avatar_id` INTEGER NOT NULL, `maxRating` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `defaultSubtitle` TEXT NOT NULL, `defaultSoundtrack` TEXT NOT NULL, `subscriberDetailsId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Every notification column is NOT NULL, received_at included, so a row without
                // any of the eight values is rejected by SQLite.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `isExpandable` INTEGER NOT NULL, `expandedImageUrl` TEXT NOT NULL, `click_action` TEXT NOT NULL, `received_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // This is the only table where SQLite assigns the id; with AUTOINCREMENT an id is
                // never handed out twice, even after its row is deleted or the table is cleared.
                db.execSQL("CREATE TABLE IF NOT EXISTS `anonymous_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `edgeUid` TEXT)");
                // logoutUri, packetsNames and aboActiveTill are the only columns of
                // subscriberDetails that may hold null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `subscriberDetails` (`id` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `email` TEXT NOT NULL, `logoutUri` TEXT, `activeProfileId` INTEGER NOT NULL, `cardLastDigits` TEXT NOT NULL, `phone` TEXT NOT NULL, `crmPaymentSystem` TEXT NOT NULL, `isTester` INTEGER NOT NULL, `statusMissingAgreements` INTEGER NOT NULL, `statusSuspended` INTEGER NOT NULL, `adBreakFree` INTEGER NOT NULL, `packetsNames` TEXT, `aboActiveTill` TEXT, PRIMARY KEY(`id`))");
                // search_history is keyed by profileId and search_history_id together, so each
                // profile holds at most one row per item id, and a second row with the same pair
                // is a key conflict.
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`profileId` INTEGER NOT NULL, `modifiedAt` TEXT NOT NULL, `search_history_id` INTEGER NOT NULL, `search_history_type` TEXT NOT NULL, `search_history_deeplink` TEXT, `search_history_sinceTime` TEXT, `search_history_tillTime` TEXT, `search_history_itemImage` TEXT NOT NULL, `search_history_previewImage` TEXT NOT NULL, `search_history_channelImage` TEXT NOT NULL, `search_history_logo` TEXT NOT NULL, `search_history_imageCover16x9` TEXT NOT NULL, `search_history_playTime` INTEGER NOT NULL, `search_history_hasTrailer` INTEGER NOT NULL, `search_history_durationSecs` INTEGER NOT NULL, `search_history_ottLiveTitle` TEXT NOT NULL, `search_history_ottLiveColor` TEXT NOT NULL, `search_history_title` TEXT NOT NULL, `search_history_lead` TEXT NOT NULL, `search_history_description` TEXT NOT NULL, `search_history_genres` TEXT NOT NULL, `search_history_countries` TEXT NOT NULL, `search_history_duration` INTEGER, `search_history_year` INTEGER, `search_history_isPaid` INTEGER NOT NULL, `search_history_isPayable` INTEGER NOT NULL, `search_history_available` INTEGER NOT NULL, `search_history_availableTill` TEXT, `search_history_availabilityPeriodHours` INTEGER, `search_history_price` INTEGER, `search_history_discountedPrice` INTEGER, `search_history_productBadge` TEXT NOT NULL, `search_history_rating` INTEGER NOT NULL, `search_history_autoplay` INTEGER NOT NULL, `search_history_badgeTitle` TEXT, `search_history_badgeColor` INTEGER, `search_history_soonBadgeSinceTime` TEXT, `search_history_xAxis` INTEGER NOT NULL, `search_history_yAxis` INTEGER NOT NULL, `search_history_showTileTitle` INTEGER NOT NULL, `search_history_titleImageUri` TEXT, `search_history_catalogType` TEXT NOT NULL, `search_history_tilesLayout` TEXT NOT NULL, PRIMARY KEY(`profileId`, `search_history_id`))");
                // room_master_table holds Room's record of the schema identity; it is not dropped,
                // cleared or tracked with the entity tables, and INSERT OR REPLACE on a fixed id
                // keeps it to one row however often createAllTables runs.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must equal the first hash passed to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a43b5af543bf64c0a2890ca6e6a1d4e')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs when the version changes with no migration path and the database is
                // rebuilt: all six entity tables go with every row in them, and RoomOpenHelper
                // then calls createAllTables.
                db.execSQL("DROP TABLE IF EXISTS `bookmark`");
                db.execSQL("DROP TABLE IF EXISTS `profile`");
                db.execSQL("DROP TABLE IF EXISTS `notification`");
                db.execSQL("DROP TABLE IF EXISTS `anonymous_user`");
                db.execSQL("DROP TABLE IF EXISTS `subscriberDetails`");
                db.execSQL("DROP TABLE IF EXISTS `search_history`");
                // Callbacks registered when the database was built are told only after the tables
                // are gone, so they see the emptied schema; mCallbacks is null when none were
                // registered.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs after createAllTables on a newly created file, so a callback may already
                // read or seed the six tables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored and the tracker set up on it before any callback runs,
                // so writes a callback makes already reach observers of the six tables.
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
                // Clears the triggers Room keeps for full-text search tables before migrations
                // alter the schema; no table here declares one, as the empty shadow-table map in
                // createInvalidationTracker shows.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing to restore after a migration, since there are no full-text search triggers
            // or views to rebuild.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Room calls this after running migrations, and also when it opens a database whose
            // tables exist but whose identity record does not; an invalid result makes the open
            // fail with the message built here.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each table check follows the same steps: build the expected TableInfo from a
                // column map, read the live one with TableInfo.read, and return a failing result
                // for the first table that differs. Each map's initial capacity equals that
                // table's column count, here 6.
                final HashMap<String, Column> _columnsBookmark = new HashMap<String, Column>(6);
                // Column arguments are name, SQLite type, not-null flag, position in the primary
                // key (0 when outside it), default value and origin. For bookmark, positions 1, 2
                // and 3 mirror PRIMARY KEY(id, type, product_type), so swapping two of them would
                // fail the check.
                _columnsBookmark.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                _columnsBookmark.put("type", new Column("type", "TEXT", true, 2, null, 1));
                _columnsBookmark.put("product_type", new Column("product_type", "TEXT", true, 3, null, 1));
                // The false flag matches the missing NOT NULL on resume_time in the CREATE
                // statement; a file where this column was NOT NULL would fail validation with
                // BookmarkEntity named in the message.
                _columnsBookmark.put("resume_time", new Column("resume_time", "INTEGER", false, 0, null, 1));
                _columnsBookmark.put("was_watched_at", new Column("was_watched_at", "TEXT", false, 0, null, 1));
                _columnsBookmark.put("modifiedAt", new Column("modifiedAt", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookmark = new TableInfo("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
                // TableInfo.read asks SQLite for the table's columns, foreign keys and indices;
                // for a table that does not exist it comes back with no columns, so equals fails
                // and the open is refused.
                final TableInfo _existingBookmark = TableInfo.read(db, "bookmark");
                if (!_infoBookmark.equals(_existingBookmark)) {
                    // The message names the table and its entity class and prints the expected and
                    // found layouts side by side; the tables after a failing one are not checked
                    // at all.
                    return new RoomOpenHelper.ValidationResult(false, "bookmark(pl.draribex.mobile.data.source.ixdador.db.model.BookmarkEntity).\n"
                                    + " Expected:\n" + _infoBookmark + "\n"
                                    + " Found:\n" + _existingBookmark);
                }
                // Profile has a single-column key, id at position 1, and all twelve columns are
                // not null, as in its CREATE statement.
                final HashMap<String, Column> _columnsProfile = new HashMap<String, Column>(12);
                _columnsProfile.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                _columnsProfile.put("name", new Column("name", "TEXT", true, 0, null, 1));
                _columnsProfile.put("uid", new Column("uid", "TEXT", true, 0, null, 1));
                _columnsProfile.put("color", new Column("color", "TEXT", true, 0, null, 1));
                _columnsProfile.put("token", new Column("token", "TEXT", true, 0, null, 1));
                _columnsProfile.put("avatar_uri", new Column("avatar_uri", "TEXT", true, 0, null, 1));
                _columnsProfile.put("avatar_id", new Column("avatar_id", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("maxRating", new Column("maxRating", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("createdAt", new Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsProfile.put("defaultSubtitle", new Column("defaultSubtitle", "TEXT", true, 0, null, 1));
                _columnsProfile.put("defaultSoundtrack", new Column("defaultSoundtrack", "TEXT", true, 0, null, 1));
                _columnsProfile.put("subscriberDetailsId", new Column("subscriberDetailsId", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
                final TableInfo _existingProfile = TableInfo.read(db, "profile");
                if (!_infoProfile.equals(_existingProfile)) {
                    return new RoomOpenHelper.ValidationResult(false, "profile(pl.draribex.mobile.data.source.ixdador.db.model.ProfileEntity).\n"
                                    + " Expected:\n" + _infoProfile + "\n"
                                    + " Found:\n" + _existingProfile);
                }
                final HashMap<String, Column> _columnsNotification = new HashMap<String, Column>(8);
                _columnsNotification.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                _columnsNotification.put("title", new Column("title", "TEXT", true, 0, null, 1));
                _columnsNotification.put("body", new Column("body", "TEXT", true, 0, null, 1));
                _columnsNotification.put("iconUrl", new Column("iconUrl", "TEXT", true, 0, null, 1));
                _columnsNotification.put("isExpandable", new Column("isExpandable", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("expandedImageUrl", new Column("expandedImageUrl", "TEXT", true, 0, null, 1));
                _columnsNotification.put("click_action", new Column("click_action", "TEXT", true, 0, null, 1));
                _columnsNotification.put("received_at", new Column("received_at", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                final TableInfo _existingNotification = TableInfo.read(db, "notification");
                if (!_infoNotification.equals(_existingNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "notification(pl.draribex.mobile.data.source.ixdador.db.model.NotificationEntity).\n"
                                    + " Expected:\n" + _infoNotification + "\n"
                                    + " Found:\n" + _existingNotification);
                }
                // id is expected not null at key position 1 even though SQLite assigns its value;
                // edgeUid is the one column of this table that may hold null.
                final HashMap<String, Column> _columnsAnonymousUser = new HashMap<String, Column>(3);
                _columnsAnonymousUser.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                _columnsAnonymousUser.put("uuid", new Column("uuid", "TEXT", true, 0, null, 1));
                _columnsAnonymousUser.put("edgeUid", new Column("edgeUid", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAnonymousUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAnonymousUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAnonymousUser = new TableInfo("anonymous_user", _columnsAnonymousUser, _foreignKeysAnonymousUser, _indicesAnonymousUser);
                final TableInfo _existingAnonymousUser = TableInfo.read(db, "anonymous_user");
                if (!_infoAnonymousUser.equals(_existingAnonymousUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "anonymous_user(pl.draribex.mobile.data.source.ixdador.db.model.AnonymousUserEntity).\n"
                                    + " Expected:\n" + _infoAnonymousUser + "\n"
                                    + " Found:\n" + _existingAnonymousUser);
                }
                // Three of these fourteen columns are expected nullable, logoutUri, packetsNames
                // and aboActiveTill, matching the CREATE statement.
                final HashMap<String, Column> _columnsSubscriberDetails = new HashMap<String, Column>(14);
                _columnsSubscriberDetails.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                _columnsSubscriberDetails.put("firstName", new Column("firstName", "TEXT", true, 0, null, 1));
                _columnsSubscriberDetails.put("email", new Column("email", "TEXT", true, 0, null, 1));
                _columnsSubscriberDetails.put("logoutUri", new Column("logoutUri", "TEXT", false, 0, null, 1));
                _columnsSubscriberDetails.put("activeProfileId", new Column("activeProfileId", "INTEGER", true, 0, null, 1));
                _columnsSubscriberDetails.put("cardLastDigits", new Column("cardLastDigits", "TEXT", true, 0, null, 1));
                _columnsSubscriberDetails.put("phone", new Column("phone", "TEXT", true, 0, null, 1));
                _columnsSubscriberDetails.put("crmPaymentSystem", new Column("crmPaymentSystem", "TEXT", true, 0, null, 1));
                _columnsSubscriberDetails.put("isTester", new Column("isTester", "INTEGER", true, 0, null, 1));
                _columnsSubscriberDetails.put("statusMissingAgreements", new Column("statusMissingAgreements", "INTEGER", true, 0, null, 1));
                _columnsSubscriberDetails.put("statusSuspended", new Column("statusSuspended", "INTEGER", true, 0, null, 1));
                _columnsSubscriberDetails.put("adBreakFree", new Column("adBreakFree", "INTEGER", true, 0, null, 1));
                _columnsSubscriberDetails.put("packetsNames", new Column("packetsNames", "TEXT", false, 0, null, 1));
                _columnsSubscriberDetails.put("aboActiveTill", new Column("aboActiveTill", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriberDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubscriberDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubscriberDetails = new TableInfo("subscriberDetails", _columnsSubscriberDetails, _foreignKeysSubscriberDetails, _indicesSubscriberDetails);
                final TableInfo _existingSubscriberDetails = TableInfo.read(db, "subscriberDetails");
                if (!_infoSubscriberDetails.equals(_existingSubscriberDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "subscriberDetails(pl.draribex.mobile.data.source.ixdador.db.model.SubscriberDetailsEntity).\n"
                                    + " Expected:\n" + _infoSubscriberDetails + "\n"
                                    + " Found:\n" + _existingSubscriberDetails);
                }
                // Forty-three columns, keyed by profileId at position 1 and search_history_id at
                // position 2; these positions must follow the order in PRIMARY KEY(profileId,
                // search_history_id).
                final HashMap<String, Column> _columnsSearchHistory = new HashMap<String, Column>(43);
                _columnsSearchHistory.put("profileId", new Column("profileId", "INTEGER", true, 1, null, 1));
                _columnsSearchHistory.put("modifiedAt", new Column("modifiedAt", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_id", new Column("search_history_id", "INTEGER", true, 2, null, 1));
                _columnsSearchHistory.put("search_history_type", new Column("search_history_type", "TEXT", true, 0, null, 1));
                // Thirteen search_history columns may be null, this one among them; the other
                // thirty are NOT NULL both in the CREATE statement and here.
                _columnsSearchHistory.put("search_history_deeplink", new Column("search_history_deeplink", "TEXT", false, 0, null, 1));
                _columnsSearchHistory.put("search_history_sinceTime", new Column("search_history_sinceTime", "TEXT", false, 0, null, 1));
                _columnsSearchHistory.put("search_history_tillTime", new Column("search_history_tillTime", "TEXT", false, 0, null, 1));
                _columnsSearchHistory.put("search_history_itemImage", new Column("search_history_itemImage", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_previewImage", new Column("search_history_previewImage", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_channelImage", new Column("search_history_channelImage", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_logo", new Column("search_history_logo", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_imageCover16x9", new Column("search_history_imageCover16x9", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_playTime", new Column("search_history_playTime", "INTEGER", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_hasTrailer", new Column("search_history_hasTrailer", "INTEGER", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_durationSecs", new Column("search_history_durationSecs", "INTEGER", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_ottLiveTitle", new Column("search_history_ottLiveTitle", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_ottLiveColor", new Column("search_history_ottLiveColor", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_title", new Column("search_history_title", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_lead", new Column("search_history_lead", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_description", new Column("search_history_description", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_genres", new Column("search_history_genres", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_countries", new Column("search_history_countries", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_duration", new Column("search_history_duration", "INTEGER", false, 0, null, 1));
                _columnsSearchHistory.put("search_history_year", new Column("search_history_year", "INTEGER", false, 0, null, 1));
                _columnsSearchHistory.put("search_history_isPaid", new Column("search_history_isPaid", "INTEGER", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_isPayable", new Column("search_history_isPayable", "INTEGER", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_available", new Column("search_history_available", "INTEGER", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_availableTill", new Column("search_history_availableTill", "TEXT", false, 0, null, 1));
                _columnsSearchHistory.put("search_history_availabilityPeriodHours", new Column("search_history_availabilityPeriodHours", "INTEGER", false, 0, null, 1));
                _columnsSearchHistory.put("search_history_price", new Column("search_history_price", "INTEGER", false, 0, null, 1));
                _columnsSearchHistory.put("search_history_discountedPrice", new Column("search_history_discountedPrice", "INTEGER", false, 0, null, 1));
                _columnsSearchHistory.put("search_history_productBadge", new Column("search_history_productBadge", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_rating", new Column("search_history_rating", "INTEGER", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_autoplay", new Column("search_history_autoplay", "INTEGER", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_badgeTitle", new Column("search_history_badgeTitle", "TEXT", false, 0, null, 1));
                _columnsSearchHistory.put("search_history_badgeColor", new Column("search_history_badgeColor", "INTEGER", false, 0, null, 1));
                _columnsSearchHistory.put("search_history_soonBadgeSinceTime", new Column("search_history_soonBadgeSinceTime", "TEXT", false, 0, null, 1));
                _columnsSearchHistory.put("search_history_xAxis", new Column("search_history_xAxis", "INTEGER", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_yAxis", new Column("search_history_yAxis", "INTEGER", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_showTileTitle", new Column("search_history_showTileTitle", "INTEGER", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_titleImageUri", new Column("search_history_titleImageUri", "TEXT", false, 0, null, 1));
                _columnsSearchHistory.put("search_history_catalogType", new Column("search_history_catalogType", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_history_tilesLayout", new Column("search_history_tilesLayout", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                final TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_history(pl.draribex.mobile.data.source.ixdador.db.model.search.SearchHistoryEntity).\n"
                                    + " Expected:\n" + _infoSearchHistory + "\n"
                                    + " Found:\n" + _existingSearchHistory);
                }
                // Reached only when all six tables match, so a valid result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3a43b5af543bf64c0a2890ca6e6a1d4e", "8238c404d5a2092bcc96513c37b37bb8");
        // The file name comes from the builder configuration, and a null name gives an in-memory
        // database. The helper is only described here; SQLite opens the file when a readable or
        // writable database is first requested.
        final SupportSQLiteOpenHelper.Configuration _sqLiteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory in the configuration decides which SQLite implementation backs the helper;
        // the RoomOpenHelper above is attached as its callback, so create, upgrade and open events
        // reach the delegate.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqLiteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has full-text search shadow tables and no view reads from
        // them, so writes map one to one onto the six names.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observed queries are tracked by these table names, so a new entity table must be listed
        // here as well as in createAllTables, dropAllTables and clearAllTables, or changes to it
        // will not reach observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bookmark","profile","notification","anonymous_user","subscriberDetails","search_history");
    }

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming block, so the call is refused on the main thread unless
        // main-thread queries were allowed when the database was built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction: either every table is emptied or, if one
            // statement throws, setTransactionSuccessful is never reached and endTransaction rolls
            // them all back. No table has a foreign key, so the order of the deletes is free.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `bookmark`");
            _db.execSQL("DELETE FROM `profile`");
            _db.execSQL("DELETE FROM `notification`");
            _db.execSQL("DELETE FROM `anonymous_user`");
            _db.execSQL("DELETE FROM `subscriberDetails`");
            _db.execSQL("DELETE FROM `search_history`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs on success and failure alike, and an exception from a failed
            // delete still propagates once it has finished.
            super.endTransaction();
            // A full checkpoint copies pages from the write-ahead log into the main file, so the
            // deleted rows leave the log too; the cursor is closed at once because only the side
            // effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when clearAllTables is itself called
            // within an outer transaction the file is not compacted and only the rows are gone.
            // The AUTOINCREMENT counter of anonymous_user survives both the deletes and the
            // vacuum, so new ids keep rising from where they were.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(
            Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so moving from an earlier schema version depends
        // on migrations supplied when the database is built, or on destructive fallback through
        // dropAllTables and createAllTables.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no automatic migration needs a spec object; each call returns a fresh set.
        final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
        return _autoMigrationSpecs;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports needing, so
        // Room can check that those converters were supplied when the database was built. A new
        // DAO needs its own entry here.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AnonymousUserDao.class, AnonymousUserDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SubscriberDetailsDao.class, SubscriberDetailsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public BookmarkDao bookmarkDao() {
        // Double-checked lazy creation: the unlocked read serves the common case without waiting.
        // Inside the lock the field is tested again because another thread may have built the DAO
        // between the two checks; without that second test two threads could each create an
        // instance and hold different objects.
        if (_bookmarkDao != null) {
            return _bookmarkDao;
        } else {
            // The lock is this database object, shared by all six getters, so building one DAO
            // briefly holds back the first call of any other.
            synchronized(this) {
                if(_bookmarkDao == null) {
                    _bookmarkDao = new BookmarkDao_Impl(this);
                }
                return _bookmarkDao;
            }
        }
    }

    @Override
    public ProfileDao profileDao() {
        // Same double-checked creation as bookmarkDao, keeping a single ProfileDao_Impl bound to
        // this database.
        if (_profileDao != null) {
            return _profileDao;
        } else {
            synchronized(this) {
                if(_profileDao == null) {
                    _profileDao = new ProfileDao_Impl(this);
                }
                return _profileDao;
            }
        }
    }

    @Override
    public NotificationDao notificationDao() {
        // One NotificationDao_Impl per database object, created under the shared lock on first
        // use.
        if (_notificationDao != null) {
            return _notificationDao;
        } else {
            synchronized(this) {
                if(_notificationDao == null) {
                    _notificationDao = new NotificationDao_Impl(this);
                }
                return _notificationDao;
            }
        }
    }

    @Override
    public AnonymousUserDao anonymousUserDao() {
        // One AnonymousUserDao_Impl per database object, created under the shared lock on first
        // use.
        if (_anonymousUserDao != null) {
            return _anonymousUserDao;
        } else {
            synchronized(this) {
                if(_anonymousUserDao == null) {
                    _anonymousUserDao = new AnonymousUserDao_Impl(this);
                }
                return _anonymousUserDao;
            }
        }
    }

    @Override
    public SubscriberDetailsDao subscriberDetailsDao() {
        // One SubscriberDetailsDao_Impl per database object, created under the shared lock on
        // first use.
        if (_subscriberDetailsDao != null) {
            return _subscriberDetailsDao;
        } else {
            synchronized(this) {
                if(_subscriberDetailsDao == null) {
                    _subscriberDetailsDao = new SubscriberDetailsDao_Impl(this);
                }
                return _subscriberDetailsDao;
            }
        }
    }

    @Override
    public SearchHistoryDao searchHistoryDao() {
        // One SearchHistoryDao_Impl per database object, created under the shared lock on first
        // use.
        if (_searchHistoryDao != null) {
            return _searchHistoryDao;
        } else {
            synchronized(this) {
                if(_searchHistoryDao == null) {
                    _searchHistoryDao = new SearchHistoryDao_Impl(this);
                }
                return _searchHistoryDao;
            }
        }
    }
}
