/*
 * Abstract source of random Int values. Its companion Default forwards each call to a
 * platform-provided generator.
 */
package app.random

import java.io.Serializable
import platform.platformImplementations

public abstract class RandomSource {

    /**
     * Returns the next random value.
     */
    public abstract fun nextBits(): Int

    /**
     * Provides access to default implementation of [RandomSource]
     */
    public companion object Default : RandomSource(), Serializable {

        override fun nextBits(): Int = DefaultImpl.nextBits()

        private val DefaultImpl = platformImplementations.defaultRandom()

        private object Serialized : Serializable {
            private const val serialVersionUID = 0L
            private fun readResolve(): Any = Default
        }

        /**
         * Default is serialized as the Serialized object, whose readResolve returns Default, so
         * deserializing yields the same singleton instance.
         */
        private fun writeReplace(): Any = Serialized
    }
}
