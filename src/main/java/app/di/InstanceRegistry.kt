package app.di

import headers.Qualifier
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.d_2

/**
 * Holds the factories by mapping key, the definitions set (only this class can reassign it) and
 * the listeners.
 */
class InstanceRegistry(val allowOverride: Boolean = false) {
    val factories: HashMap<String, InstanceFactory<*>> = HashMap()
    var definitions : HashSet<d_2<*>> = HashSet()
        private set
    val listeners = HashSet<Qualifier>()

    fun registerFactory(
        mapping: String,
        factory: InstanceFactory<*>,
        allowOverride: Boolean = false
    ) {
        // A taken mapping throws unless override is allowed; with it, the new factory replaces the
        // old.
        if (!allowOverride && factories.containsKey(mapping)) {
            throwDuplicateDefinition(factory, mapping)
        } else factories[mapping] = factory
    }
}
