package app.mapping

import domain.model.Agreement
import domain.model.AgreementType
import pl.draribex.mobile.data.source.ixdador.service.pojo.agreement.AgreementRegistrationPojo

/**
 * Maps API agreement registry entries to [Agreement] model objects.
 * Provides default values and handles null or incomplete data safely.
 */
internal object AgreementMapper : ModelMapper<Nothing, AgreementRegistrationPojo, Agreement> {

    /** Maps a list of API [pojos] to a list of [Agreement]. */
    fun mapPojos(pojos: List<AgreementRegistrationPojo>): List<Agreement> = pojoToDomain(pojos)

    /**
     * Every field has a fallback: a missing id becomes -1, both flags default to false, and a
     * missing agreement or type becomes UNKNOWN. The <p> and <div> tags are removed from content;
     * a null content is empty.
     */
    override fun pojoToDomain(pojoModel: AgreementRegistrationPojo): Agreement {
        // Build agreement object from a single API pojo with fallback values
        return Agreement(
            id = pojoModel.id ?: -1,
            content = pojoModel.content
                ?.replace("<p>", "")
                ?.replace("</p>", "")
                ?.replace("<div>", "")
                ?.replace("</div>", "")
                .orEmpty(),
            obligatory = pojoModel.agreement?.obligatory ?: false,
            check = pojoModel.value ?: false,
            agreementType = pojoModel.agreement?.type?.let(AgreementType.Companion::fromName) ?: AgreementType.UNKNOWN,
        )
    }
}
