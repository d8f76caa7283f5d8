package app.model

import time.DateTime2

/**
 * The internal constructor means instances can only be created within this module.
 */
data class Promotion internal constructor(
    val name: String, val description: String,
    val since: DateTime2, val till: DateTime2
)
