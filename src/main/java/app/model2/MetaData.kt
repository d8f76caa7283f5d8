/*
 * Genre and country lists plus an optional year and duration.
 */
package app.model2

class MetaData(
        val genres: List<String>,
        val countries: List<String>,
        val year: Int?,
        val duration: Int?) {
}
