/*
 * Counter contract whose shared instance is a ConfigEngineHolder created lazily on first access.
 */
package app.config

import pl.draribex.mobile.tv.utils.module.ConfigEngineHolder

interface ItemCounter {
    val count: Int
    val size: Int

    companion object {
        val instance: ItemCounter by lazy { ConfigEngineHolder() }
    }
}
