/*
 * Callback receiving a selected string value together with its integer position.
 */
package app.analytics.listeners

interface SelectionListener {
    fun onSelectionChanged(value: String, position: Int)
}
