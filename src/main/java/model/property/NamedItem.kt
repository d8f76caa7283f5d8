package model.property

import kotlin.Function

/**
 * Joins Named and Function under the same type parameter R.
 */
interface NamedItem<R> : Named<R>, Function<R>
