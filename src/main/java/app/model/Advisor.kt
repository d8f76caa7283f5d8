/*
 * Pairs a numeric id with a ContentAdvisorType category as a value.
 */
package app.model

data class Advisor(val id: Int, val type: ContentAdvisorType)
