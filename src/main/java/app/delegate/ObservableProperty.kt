/*
 * Delegate that stores one value and lets subclasses react to writes. setValue asks beforeChange
 * first, and only when it returns true does it store the new value. It then calls afterChange with
 * the old and new values.
 */
package app.delegate

import model.property.Readable

abstract class ObservableProperty<V>(
    initialValue: V
) : ReadWriteProperty<Any?, V> {
    var value = initialValue

    override fun getValue(thisRef: Any?, property: Readable<*>): V = value

    override fun setValue(thisRef: Any?, property: Readable<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        afterChange(property, oldValue, value)
    }

    open fun beforeChange(property: Readable<*>, oldValue: V, newValue: V): Boolean = true

    abstract fun afterChange(property: Readable<*>, oldValue: V, newValue: V)
}
