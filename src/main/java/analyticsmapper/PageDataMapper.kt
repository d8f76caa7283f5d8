package analyticsmapper

import analyticsdata.ProductPageData
import playback.DetailedPlaybackItem

/**
 * Copies the product's own descriptive values (genres, duration, age rating) into the page data;
 * the details view model adds the user and episode values itself.
 */
fun fillPageData(data: ProductPageData, details: DetailedPlaybackItem) {
    data.genres = details.genres.joinToString(",")
    data.duration = details.duration
    data.ageRating = details.rating
}
