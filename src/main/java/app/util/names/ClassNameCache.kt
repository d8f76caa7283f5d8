package app.util.names

import app.util.platform.ClassNameTools
import model.property.Labeled

private val nameCache = ClassNameTools.createMap<Labeled<*>, String>()

val Labeled<*>.cachedName: String
    get() = nameCache[this] ?: computeName()

/**
 * Always stores its result, so later cachedName reads hit the cache.
 */
fun Labeled<*>.computeName(): String  {
    val name = ClassNameTools.nameOf(this)
    nameCache[this] = name
    return name
}
