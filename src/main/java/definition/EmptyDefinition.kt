package definition

/**
 * A definition without state or dependencies.
 */
class EmptyDefinition
