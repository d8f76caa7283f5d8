package tiles

import app.aspect.AspectRatioProvider
import app.aspect.StandardAspectRatios

/**
 * Holds the tile aspect-ratio provider the row adapters key their view types on.
 */
object PlayerFactoryHolder {

    private val ratioProvider: AspectRatioProvider = StandardAspectRatios()

    fun ratioProvider(): AspectRatioProvider = ratioProvider
}
