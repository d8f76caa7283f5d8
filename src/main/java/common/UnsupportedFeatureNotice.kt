package common

import android.content.Context
import android.widget.Toast
import tvapp.R

/**
 * Short notice shown where a catalog screen does not support the requested action.
 */
object UnsupportedFeatureNotice {

    fun show(context: Context) {
        Toast.makeText(context, R.string.catalog_unsupported_feature, Toast.LENGTH_SHORT).show()
    }
}
