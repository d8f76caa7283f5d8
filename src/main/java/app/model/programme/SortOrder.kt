/*
 * A two-value sort direction: descending or ascending.
 */
package app.model.programme

enum class SortOrder { DESC, ASC }
