package shared.app.base.ui.gui.search.external.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.search.SuggestionProvider
import shared.app.base.domain.model.search.SearchItem

/**
 * Base of the providers declared for global search beside ExternalSearchContentProvider. A
 * subclass says which items it serves through accepts. The code names no search source or row
 * layout for this base, so query answers with an empty suggestion cursor; insert, update and
 * delete do nothing, as in ExternalSearchContentProvider.
 */
abstract class SearchContentProvider : ContentProvider(), SuggestionProvider<SearchItem> {

    abstract fun accepts(item: SearchItem): Boolean

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor = create()

    override fun getType(uri: Uri): String? = ""

    override fun insert(uri: Uri, values: ContentValues?): Uri = uri

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0
}
