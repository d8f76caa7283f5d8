/*
 * Reports device screen dimensions through ItemCounter by reading the injected DeviceInfoRepo on
 * every access: size is the screen width and count the screen height.
 */
package pl.draribex.mobile.tv.utils.module

import app.config.ItemCounter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repository.DeviceInfoRepo

class ConfigEngineHolder : KoinComponent, ItemCounter {
    private val engine: DeviceInfoRepo by inject()

    override val size: Int
        get() = engine.getScreenWidth()

    override val count: Int
        get() = engine.getScreenHeight()
}
