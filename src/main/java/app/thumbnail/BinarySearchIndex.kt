package app.thumbnail

/**
 * Non-negative results pass through; -3 becomes insertion point 2.
 */
fun Int.toIndex() = decodeSearchIndex(this)

// turns a binarySearch result into the insertion point when the element was not found
fun decodeSearchIndex(index: Int) = if (index < 0) -index - 1 else index
