package app.di

import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.InstanceFactory

/**
 * Always throws; the message carries the factory's bean definition and the mapping key.
 */
fun throwDuplicateDefinition(factory: InstanceFactory<*>, mapping: String): Unit =
    throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
