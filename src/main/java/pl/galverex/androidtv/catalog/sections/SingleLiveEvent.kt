package pl.galverex.androidtv.catalog.sections

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each value set through the overridden o reaches each current observer at most once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val observers = ConcurrentHashMap<LifecycleOwner, MutableSet<ObserverWrapper<T>>>()

    @MainThread
    public override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Observers are wrapped so delivery can be gated per observer.
        val wrapper = ObserverWrapper(observer)

        val set = observers[owner]
        if (set != null) {
            set.add(wrapper)
        } else {
            // A concurrent set is used because setValue iterates these sets while observers are being
            // added.
            val safeSet: MutableSet<ObserverWrapper<T>> = Collections.newSetFromMap(ConcurrentHashMap())
            safeSet.add(wrapper)
            observers[owner] = safeSet
        }

        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val set = observers.entries.iterator()
        while (set.hasNext()) {
            val next = set.next()
            val matches = next.value.filter { it.wraps(observer) }
            for (wrapper in matches) {
                super.removeObserver(wrapper)
            }
            if (next.value.removeAll(matches) && next.value.isEmpty()) {
                observers.remove(next.key)
            }
        }
        super.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // Drops the owner's wrappers so later values no longer mark them.
        observers.remove(owner)
        super.removeObservers(owner)
    }

    // Marks every wrapper as pending so each observer receives this value only once
    @MainThread
    override fun setValue(value: T) {        observers.forEach { s -> s.value.forEach { it.markPending() } }
        super.setValue(value)
    }

    private class ObserverWrapper<T>(private val observer: Observer<in T>) : Observer<T> {
        /**
         * Starts false, so a value already held when observe is called is not delivered to the new
         * observer.
         */
        private val pending = AtomicBoolean(false)

        fun markPending() {
            pending.set(true)
        }

        fun wraps(other: Observer<*>): Boolean = other === this || other == observer

        override fun onChanged(value: T) {
            // Clearing the flag atomically means a repeated delivery of the same value is
            // swallowed until setValue marks the flag again.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }
}
