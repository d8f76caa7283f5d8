package app.mapping

import app.model.AdditionalUrls
import app.model.SsoApp
import pl.draribex.mobile.data.source.ixdador.service.pojo.SsoAppPojo

/**
 * Maps SSO application POJOs from the API into [SsoApp] domain models.
 *
 * Provides safe fallbacks for missing fields and structures additional URLs
 * into a nested [AdditionalUrls] object.
 */
internal object SsoAppMapper : ModelMapper<Nothing, SsoAppPojo, SsoApp> {

    /**
     * Uses let, not ?.let, so AdditionalUrls is always built. When the pojo has no additional
     * URLs, all four fields become empty strings rather than null.
     */
    override fun pojoToDomain(pojoModel: SsoAppPojo) = SsoApp(
        name = pojoModel.name ?: "",
        additionalUrls = pojoModel.additionalUrls.let { additionalUrl ->
            AdditionalUrls(
                help = additionalUrl?.help ?: "",
                profile = additionalUrl?.profile ?: "",
                loginOnTv = additionalUrl?.login_on_tv ?: "",
                abo = additionalUrl?.abo ?: "",
            )
        },
    )
}
