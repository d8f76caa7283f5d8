package app.di

import errors.DuplicateDefinitionException
import org.koin.core.instance.InstanceFactory

/**
 * Always throws; the message carries factory.c() and the mapping key.
 */
fun throwDuplicateDefinition(factory: InstanceFactory<*>, mapping: String): Unit =
    throw DuplicateDefinitionException("Already existing definition for ${factory.c()} at $mapping")
