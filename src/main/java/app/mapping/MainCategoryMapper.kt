/*
 * Converts a MainCategoryPojo into a Category whose fields are never null.
 */
package app.mapping

import app.model.Category
import pl.draribex.mobile.data.source.ixdador.service.pojo.category.MainCategoryPojo

internal object MainCategoryMapper : ModelMapper<Nothing, MainCategoryPojo, Category> {

    /**
     * A missing name or label gets visible placeholder text, while other missing fields become
     * empty strings.
     */
    override fun pojoToDomain(pojoModel: MainCategoryPojo) = Category(
        id = pojoModel.id ?: "",
        name = pojoModel.name ?: "-no name-",
        label = pojoModel.label ?: "-no label-",
        type = pojoModel.type ?: "",
        key = pojoModel.key ?: "",
    )
}
