package app.factory

/**
 * Factory helpers for building Args.
 */
object ArgsFactory {

    fun createEmpty(): Args {
        return Args()
    }

    /**
     * Parameters keep their call order. No arguments gives an empty list.
     */
    fun ofParameters(vararg parameters: Any): Args {
        return Args(parameters.toList())
    }
}
