package model.property

import ag.b_2

/**
 * Joins Named and b_2 under the same type parameter R.
 */
interface NamedItem<R> : Named<R>, b_2<R>
