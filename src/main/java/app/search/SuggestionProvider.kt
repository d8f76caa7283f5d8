/*
 * Gives search suggestion sources a default method that builds an empty MatrixCursor with a fixed
 * column layout, ready for rows to be added.
 */
package app.search

import android.app.SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID
import android.database.MatrixCursor
import android.provider.BaseColumns

/**
 * Interface which objects able to participate in the search queries should implement.
 */
interface SuggestionProvider<T> {

    fun create(): MatrixCursor {
        // Rows added by position must give their values in this order, from _ID first to the
        // intent data ID last, seventeen columns in all.
        val columns = arrayOf(
            BaseColumns._ID,

            SuggestContract.text1,
            SuggestContract.text2,
            SuggestContract.resultCardImage,
            SuggestContract.contentType,
            SuggestContract.isLive,
            SuggestContract.videoWidth,
            SuggestContract.videoHeight,
            SuggestContract.audioChannelConfig,
            SuggestContract.purchasePrice,
            SuggestContract.rentalPrice,
            SuggestContract.ratingStyle,
            SuggestContract.ratingScore,
            SuggestContract.productionYear,
            SuggestContract.duration,

            SuggestContract.intentAction,
            SUGGEST_COLUMN_INTENT_DATA_ID
        )

        // Each call returns a new cursor with no rows.
        return MatrixCursor(columns)
    }
}
