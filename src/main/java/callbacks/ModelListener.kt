/*
 * Callback that receives analytics EventParameters when a card changes.
 */
package callbacks

import analytics.EventParameters

interface ModelListener {
    fun onCardChanged(params: EventParameters)
}
