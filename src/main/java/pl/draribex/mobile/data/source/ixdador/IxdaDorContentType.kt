/*
 * Three content kinds, EPISODE, SERIAL and VOD, with no data attached.
 */
package pl.draribex.mobile.data.source.ixdador

enum class IxdaDorContentType {
    EPISODE,
    SERIAL,
    VOD;
}
