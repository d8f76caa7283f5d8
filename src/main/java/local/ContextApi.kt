package local

import android.content.Context
import repository.BaseApi

/**
 * The BaseApi over the application context.
 */
class ContextApi(
    private val context: Context,
) : BaseApi
