package usecase

import app.model.DiagnosticData
import io.reactivex.Single
import repository.ResultApi

/**
 * The diagnostics page: the key/value pairs the API reports for this device and session.
 */
class GetDiagnosticUseCase(private val repo: ResultApi) {

    fun execute(): Single<DiagnosticData> = repo.getResult()
}
