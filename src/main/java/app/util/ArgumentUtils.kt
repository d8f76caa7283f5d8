package app.util

internal object ArgumentUtils {

    /**
     * Returns the first non-null Int argument, or [defaultResult] when there is none.
     */

    fun firstIntOrDefault(
        args: Array<Int?>,
        defaultResult: Int
    ): Int {
        // Zero is kept, not skipped: [null, 0, 5] gives 0.
        return args.filterNotNull().firstOrNull() ?: defaultResult
    }

    /**
     * Returns the first non-empty string argument, or [default] when there is none.
     */

    fun firstNonEmptyOrDefault(
        args: Array<String?>,
        default: String = ""
    ): String {
        // Empty strings are skipped: [null, "", "a"] gives "a".
        return args.firstOrNull { !it.isNullOrEmpty() } ?: default
    }
}
