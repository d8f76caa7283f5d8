/*
 * Delivers each setValue to every observer at most once by wrapping observers in
 * SingleEventObserver instances that forward only while a pending flag is set. observe records
 * each wrapper under its LifecycleOwner in observersByOwner, setValue arms every recorded wrapper
 * before the superclass dispatches, and the first onChanged clears the flag. A value replayed to a
 * newly added observer or after a lifecycle restart is dropped, because its wrapper is not
 * pending.
 */
package app.ui.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T>  : MutableLiveData<T>(){
    /**
     * Concurrent collections let removeObserver remove owners and wrappers while iterating over
     * them.
     */
    private val observersByOwner = ConcurrentHashMap<LifecycleOwner, MutableSet<SingleEventObserver<in T>>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = SingleEventObserver(observer)

        val observers = observersByOwner[owner]
        if (observers != null) {
            observers.add(wrapper)
        } else {
            val newObservers = Collections.newSetFromMap(ConcurrentHashMap<SingleEventObserver<in T>, Boolean>())
            newObservers.add(wrapper)
            observersByOwner[owner] = newObservers
        }

        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Matches a wrapper passed directly or the raw observer it wraps, under any owner, and
        // unregisters each match from both the map and the superclass.
        observersByOwner.forEach { (owner, observers) ->
            observers.filter { it === observer || it.wraps(observer) }.forEach { wrapper ->
                observers.remove(wrapper)
                super.removeObserver(wrapper)
            }
            // Owners left with no wrappers are dropped so the map keeps no empty sets.
            if (observers.isEmpty()) {
                observersByOwner.remove(owner)
            }
        }

        // Also removes the argument itself, covering an observer registered unwrapped through the
        // inherited observeForever.
        super.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // Only the owner's record is cleared here; the superclass removes the wrappers registered
        // under that owner.
        observersByOwner.remove(owner)
        super.removeObservers(owner)
    }

    override fun setValue(value: T?) {
        // Marks every wrapper before passing the value on, so each observer forwards at most one
        // change per setValue call.
        observersByOwner.values.forEach { observers -> observers.forEach { it.markPending() } }
        super.setValue(value)
    }

    fun clear() {
        // Passes null through setValue, so observers still pending receive null.
        setValue(null)
    }

    private class SingleEventObserver<T>(private val observer: Observer<in T>) : Observer<T> {

        private val pending = AtomicBoolean(false)

        fun markPending() {
            pending.set(true)
        }

        fun wraps(other: Observer<*>): Boolean = observer === other

        override fun onChanged(value: T) {
            // An inactive observer stays pending and receives the latest value once active;
            // compareAndSet lets exactly one dispatch through per arming.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }
}
