/*
 * Read-side delegate contract that returns a value for a receiver and its Readable property.
 */
package app.delegate

import model.property.Readable

interface ReadOnlyProperty<T, V> {
    fun getValue(thisRef: T, property: Readable<*>): V
}
