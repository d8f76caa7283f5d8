/*
 * Pairs each sort choice with a sort field name and an order string, either asc or desc.
 */
package app.home

enum class SortOption(val sort: String, val order: String) {
    TITLE_ASC("title", "asc"),
    TITLE_DESC("title", "desc"),
    YEAR_ASC("year", "asc"),
    YEAR_DESC("year", "desc"),
    CREATED_AT_DESC("createdAt", "desc"),
    CREATED_AT_ASC("createdAt", "asc");
}
