package app.player

import kotlin.reflect.KClass

/**
 * True when this throwable or any throwable in its cause chain is an instance of the given class.
 */
fun Throwable.causedBy(type: KClass<out Throwable>): Boolean =
    generateSequence(this) { it.cause.takeIf { cause -> cause !== it } }.any { type.isInstance(it) }

/**
 * True when the given throwable is somewhere in this throwable's cause chain.
 */
fun Throwable.hasCause(cause: Throwable): Boolean =
    generateSequence(this.cause) { it.cause.takeIf { next -> next !== it } }.any { it === cause }
