/*
 * Runs the initializer on a fresh Builder, then returns build()'s result.
 */
package com.ixdador.player.lib

fun dataSourceDescription(
    initializer: DataSourceDescription.Builder.() -> Unit
): DataSourceDescription {
    val builder = DataSourceDescription.Builder()
    builder.initializer()
    return builder.build()
}
