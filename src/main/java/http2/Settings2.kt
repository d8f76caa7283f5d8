/*
 * Holds up to ten integer settings indexed by id, with bit i of presentFlags marking that id i was
 * stored. The typed getters read a value only when its bit is set and otherwise return a default,
 * and merge overlays another instance onto this one.
 */
package http2

class Settings2 {
    var presentFlags = 0
    val values: IntArray = IntArray(10)

    operator fun get(id: Int): Int {
        return values[id]
    }

    fun isSet(id: Int): Boolean {
        return presentFlags and (1 shl id) != 0
    }

    /**
     * Ids outside 0..9 are ignored; for example set(4, 100) sets bit 0x10, so maxConcurrentStreams
     * then returns 100 instead of Int.MAX_VALUE.
     */
    operator fun set(id: Int, value: Int): Settings2 {
        if (id < 0 || id >= values.size) {
            return this // Discard unknown settings.
        }

        presentFlags = presentFlags or (1 shl id)
        values[id] = value

        return this
    }

    fun size(): Int {
        return Integer.bitCount(presentFlags)
    }

    val headerTableSize: Int
        get() = if ((presentFlags and 2) != 0) values[1] else -1

    val maxConcurrentStreams: Int
        get() = if ((presentFlags and 0x10) != 0) values[4] else Int.MAX_VALUE

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if ((presentFlags and 0x20) != 0) values[5] else defaultValue
    }

    val initialWindowSize: Int
        get() = if ((presentFlags and 0x80) != 0) values[7] else 65535

    /**
     * Only ids set in other are copied, overwriting ours; ids unset there keep their current
     * values.
     */
    fun merge(other: Settings2) {
        for (i in 0..9) {
            if (!other.isSet(i)) continue
            set(i, other[i])
        }
    }

    companion object
}
