/*
 * Fetches DiagnosticData once through a Single, which emits one value or fails.
 */
package repository

import app.model.DiagnosticData
import io.reactivex.Single

interface ResultApi {
    fun getResult(): Single<DiagnosticData>
}
