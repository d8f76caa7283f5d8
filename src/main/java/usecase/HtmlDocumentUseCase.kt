package usecase

/**
 * The name the GDPR dialog asks for "gdpr" by: the same use case as GetHtmlDocumentUseCase.
 */
typealias HtmlDocumentUseCase = GetHtmlDocumentUseCase
