package model.property

/**
 * Named reader of values of type [V].
 */
interface Readable<V> : Named<V>
