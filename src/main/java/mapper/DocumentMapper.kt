package mapper

import app.mapping.ModelMapper
import app.model.Document
import pl.draribex.mobile.data.source.ixdador.service.pojo.document.DocumentPojo

/**
 * this class subclasses [ModelMapper] and specify the types of parameters which will be mapped
 * no entity type is used, only pojoToDomain is overridden
 */
object DocumentMapper: ModelMapper<Nothing, DocumentPojo, Document> {

    /**
     * A missing title or content becomes an empty string, so Document never receives null.
     */
    override fun pojoToDomain(pojoModel: DocumentPojo): Document {
        val title = pojoModel.title.orEmpty()
        val content = pojoModel.content.orEmpty()
        return Document(title, content)
    }

}
