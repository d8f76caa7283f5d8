package model.property

/**
 * Provider of value of type [V].
 */
interface ValueProvider<V> : Binding<V>, Readable<V>
