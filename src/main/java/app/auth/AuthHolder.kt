/*
 * Holds a mutable token, which starts empty, plus an Android context and a shared date formatter.
 */
package app.auth

import android.content.Context
import format.DateFormatter

class AuthHolder(val context: Context) {

    companion object {
        val formatter = DateFormatter.DEFAULT
    }

    var token: String = ""
}
