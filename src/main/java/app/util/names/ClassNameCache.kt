/*
 * Memoizes class names per KClass in a Koin-provided map; a miss computes the name and stores it.
 */
package app.util.names

import org.koin.mp.KoinPlatformTools
import kotlin.reflect.KClass

private val nameCache = KoinPlatformTools.safeHashMap<KClass<*>, String>()

val KClass<*>.cachedName: String
    get() = nameCache[this] ?: computeName()

fun KClass<*>.computeName(): String  {
    val name = KoinPlatformTools.getClassName(this)
    nameCache[this] = name
    return name
}
