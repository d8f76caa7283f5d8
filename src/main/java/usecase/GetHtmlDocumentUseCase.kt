package usecase

import app.model.Document
import io.reactivex.Single
import repository.DetailApi

/**
 * One HTML document (rules, conditions, help...) by its alias; the first value DetailApi gives.
 */
class GetHtmlDocumentUseCase(private val repo: DetailApi) {

    fun execute(alias: String): Single<Document> = repo.getDetails(alias).firstOrError()

    operator fun invoke(alias: String): Single<Document> = execute(alias)
}
