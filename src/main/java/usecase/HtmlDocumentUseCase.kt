package usecase

import app.model.Document
import io.reactivex.Single
import repository.DetailApi

/**
 * One HTML document by its alias (the GDPR dialog asks for "gdpr"); the first value DetailApi
 * gives.
 */
class HtmlDocumentUseCase(private val repo: DetailApi) {

    operator fun invoke(alias: String): Single<Document> = repo.getDetails(alias).firstOrError()
}
