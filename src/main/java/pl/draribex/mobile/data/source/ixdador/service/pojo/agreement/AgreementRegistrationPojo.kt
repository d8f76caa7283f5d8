package pl.draribex.mobile.data.source.ixdador.service.pojo.agreement

/**
 * One entry of subscribers/agreements: the subscriber's answer (value) to an agreement.
 */
data class AgreementRegistrationPojo(
    val id: Int?,
    val content: String?,
    val value: Boolean?,
    val agreement: AgreementPojo?,
) {
    data class AgreementPojo(
        val obligatory: Boolean?,
        val type: String?,
    )
}
