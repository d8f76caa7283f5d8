/*
 * Room type converters that store enums as their constant names and rebuild them with valueOf or
 * parseValue. The bookmark and product types pass null through, while search history types are
 * non-null in both directions.
 */
package pl.draribex.mobile.data.source.ixdador.db.model

import androidx.room.TypeConverter
import pl.draribex.mobile.data.source.ixdador.db.model.search.SearchHistoryItemType
import playback.Content2

class EnumConverters {

    @TypeConverter
    fun bookmarkTypeToString(type: BookmarkEntity.Type?): String? {
        return type?.name
    }

    @TypeConverter
    fun productTypeToString(type: Content2.ContentType?): String? {
        return type?.name
    }

    @TypeConverter
    fun searchHistoryTypeToString(type: SearchHistoryItemType): String {
        return type.name
    }

    @TypeConverter
    fun stringToBookmarkType(typeName: String?): BookmarkEntity.Type? {
        // valueOf throws IllegalArgumentException for a stored name that matches no constant.
        return typeName?.let { BookmarkEntity.Type.valueOf(it) }
    }

    @TypeConverter
    fun stringToProductType(typeName: String?): Content2.ContentType? {
        return typeName?.let { Content2.ContentType.valueOf(it) }
    }

    @TypeConverter
    fun stringToSearchHistoryType(typeName: String): SearchHistoryItemType {
        return SearchHistoryItemType.parseValue(typeName)
    }
}

// Maps an ordinal back to its enum constant.
private inline fun <reified T : Enum<T>> Int.toEnum(): T = enumValues<T>()[this]

/**
 * The inverse of toEnum, so an ordinal of 0 stands for the first declared constant.
 */
private fun <T : Enum<T>> T.toInt(): Int = this.ordinal
