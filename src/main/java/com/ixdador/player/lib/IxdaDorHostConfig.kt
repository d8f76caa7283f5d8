package com.ixdador.player.lib

data class IxdaDorHostConfig(
    val ixdaDorHosts: List<String>
) {
    /**
     * Empty companion so extension members can be declared on IxdaDorHostConfig.Companion.
     */
    companion object
}
