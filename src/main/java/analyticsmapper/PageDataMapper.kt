package analyticsmapper

import analyticsdata.ProductPageData
import playback.DetailedPlaybackItem

/**
 * Copies the product's own descriptive values (genres, duration, age rating) into the page data;
 * the details view model adds the user and episode values itself. The age rating is the one
 * channelNumber carries (the converters fill it from the rating).
 */
fun fillPageData(data: ProductPageData, details: DetailedPlaybackItem) {
    data.setGenres(details.genres.joinToString(","))
    data.setDuration(details.duration)
    data.setAgeRating(details.channelNumber.toString())
}
