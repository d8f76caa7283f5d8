/*
 * Callbacks for actions on a details screen, such as navigation, favorite, share, rate, report,
 * refresh and expand or collapse. Every callback receives only an EventParameters value.
 */
package app.listeners

import analytics.EventParameters

interface DetailsListener {
    fun onBack(parameters: EventParameters)
    fun onFavorite(parameters: EventParameters)
    fun onShare(parameters: EventParameters)
    fun onRate(parameters: EventParameters)
    fun onReport(parameters: EventParameters)
    fun onOpen(parameters: EventParameters)
    fun onClose(parameters: EventParameters)
    fun onRefresh(parameters: EventParameters)
    fun onExpand(parameters: EventParameters)
    fun onCollapse(parameters: EventParameters)
    fun onDismiss(parameters: EventParameters)
}
