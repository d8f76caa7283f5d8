package model.property

/**
 * Marker for types that name a classifier, such as [Labeled].
 */
interface Identifiable
