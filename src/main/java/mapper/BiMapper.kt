package mapper

/**
 * A Koin definition written as an object or a lambda: it builds a value from the scope and the
 * definition's parameters.
 */
fun interface BiMapper<A, B, R> : (A, B) -> R
