/*
 * Collects the column names of the search suggestion cursor, mixing the platform's SearchManager
 * constants with custom keys.
 */
package app.search

import android.app.SearchManager

/**
 * Column names of the search suggestion cursor.
 */
class SuggestContract {
    companion object {
        /**
         * Standard suggestion columns as defined by the platform SearchManager.
         */
        val text1 = SearchManager.SUGGEST_COLUMN_TEXT_1
        val text2 = SearchManager.SUGGEST_COLUMN_TEXT_2
        val resultCardImage = SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE

        /**
         * Custom keys not defined by SearchManager; SuggestionProvider.create uses all of them,
         * plus the three above, as cursor columns.
         */
        val contentType = "suggest_content_type"
        val isLive = "suggest_is_live"
        val videoWidth = "suggest_video_width"
        val videoHeight = "suggest_video_height"
        val audioChannelConfig = "suggest_audio_channel_config"
        val purchasePrice = "suggest_purchase_price"
        val rentalPrice = "suggest_rental_price"
        val ratingStyle = "suggest_rating_style"
        val ratingScore = "suggest_rating_score"
        val productionYear = "suggest_production_year"
        val duration = "suggest_duration"
        val intentAction = "suggest_intent_action"
    }
}
