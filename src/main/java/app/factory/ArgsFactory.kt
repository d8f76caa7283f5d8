/*
 * Builds Koin parameter holders, either empty or wrapping the given values in the order they were
 * passed.
 */
package app.factory

import org.koin.core.parameter.ParametersHolder

object ArgsFactory {

    fun createEmpty(): ParametersHolder {
        return ParametersHolder()
    }

    fun ofParameters(vararg parameters: Any): ParametersHolder {
        return ParametersHolder(parameters.toMutableList())
    }
}
