/*
 * Describes the app's UI style, forced kid mode and main logo, with a default instance and lenient
 * style parsing.
 */
package app.model

data class AppUiStyle(
    val style: Style,
    val isForcedKidMode: Boolean,
    val mainLogo: String
) {
    companion object {

        val DEFAULT = AppUiStyle(
            Style.NOT_DEFINED,
            false,
            ""
        )
    }

    enum class Style {
        NOT_DEFINED;

        companion object {
            /**
             * A null name, or any name that does not match exactly (case-sensitive), yields
             * NOT_DEFINED.
             */
            fun findByName(name: String?) = values().find { it.name == name } ?: NOT_DEFINED
        }
    }

}
