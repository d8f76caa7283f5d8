/*
 * Gives each thread its own java.util.Random, created on that thread's first current() call by the
 * ThreadLocal's initialValue.
 */
package app.random

import java.util.Random

class StoredRandom : RandomBase() {

    private val implStorage = LocalStorage()

    override fun current(): Random = implStorage.get() as Random

    private class LocalStorage : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
