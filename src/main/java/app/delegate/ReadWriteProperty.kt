/*
 * Extends ReadOnlyProperty with setValue, so delegates can also accept writes.
 */
package app.delegate

import model.property.Readable

interface ReadWriteProperty<T, V> : ReadOnlyProperty<T, V> {

    fun setValue(thisRef: T, property: Readable<*>, value: V)

}
