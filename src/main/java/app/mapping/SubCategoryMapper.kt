package app.mapping

import app.model.SectionCategory
import pl.draribex.mobile.data.source.ixdador.service.pojo.category.SubCategoryPojo

/**
 * A [ModelMapper] implementation responsible for converting [SubCategoryPojo] API models
 * into [SectionCategory] domain entities.
 *
 * Handles nullable properties from the pojo and provides default values where necessary.
 */
internal object SubCategoryMapper : ModelMapper<Nothing, SubCategoryPojo, SectionCategory> {

    /**
     * Only id has no fallback and goes straight through toInt(); null name, slug and type become
     * empty strings instead.
     */
    override fun pojoToDomain(pojoModel: SubCategoryPojo) = SectionCategory(
        id = pojoModel.id.toInt(),
        name = pojoModel.name.orEmpty(),
        slug = pojoModel.slug.orEmpty(),
        type = pojoModel.type.orEmpty(),
    )
}
