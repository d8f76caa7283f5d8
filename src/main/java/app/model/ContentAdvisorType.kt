/*
 * Enum of content categories; fromName matches a name ignoring case, falling back to UNKNOWN.
 */
package app.model

enum class ContentAdvisorType {
    DRUGS, LANGUAGE, SEX, VIOLENCE, UNKNOWN;

    companion object {
        fun fromName(name: String): ContentAdvisorType {
            return values().firstOrNull { it.name.equals(name, true) } ?: UNKNOWN
        }
    }
}
