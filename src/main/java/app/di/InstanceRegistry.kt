/*
 * Keeps instance factories keyed by a string mapping. registerFactory stores a factory under its
 * mapping. It replaces an existing entry only when overriding is allowed, either per call or by
 * the class default; otherwise it throws DefinitionOverrideException.
 */
package app.di

import org.koin.core.qualifier.Qualifier
import org.koin.core.instance.InstanceFactory

class InstanceRegistry(val allowOverride: Boolean = false) {
    val factories: HashMap<String, InstanceFactory<*>> = HashMap()
    var definitions : HashSet<InstanceFactory<*>> = HashSet()
        private set
    val listeners = HashSet<Qualifier>()

    fun registerFactory(
        mapping: String,
        factory: InstanceFactory<*>,
        allowOverride: Boolean = this.allowOverride
    ) {
        if (!allowOverride && factories.containsKey(mapping)) {
            throwDuplicateDefinition(factory, mapping)
        } else factories[mapping] = factory
    }
}
