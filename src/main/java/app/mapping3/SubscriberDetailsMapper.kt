package app.mapping3

import app.mapping.ModelMapper
import app.model.SubscriberDetail
import app.payment.PaymentProvider
import pl.draribex.mobile.data.source.ixdador.db.model.SubscriberDetailsEntity
import pl.draribex.mobile.data.source.ixdador.service.pojo.login.SubscriberDetailPojo

object SubscriberDetailsMapper : ModelMapper<SubscriberDetailsEntity, SubscriberDetailPojo, SubscriberDetail> {

    /**
     * Splitting on ", " mirrors the join in toEntity: ["Basic", "Sport"] is stored as "Basic,
     * Sport" and read back as two names. A null string stays null, and a single name that contains
     * ", " comes back as two.
     */
    override fun toDomain(entityModel: SubscriberDetailsEntity) = SubscriberDetail(
        entityModel.id,
        entityModel.logoutUri.orEmpty(),
        entityModel.email,
        phone = entityModel.phone,
        cardLastDigits = entityModel.cardLastDigits,
        crmPaymentSystem = PaymentProvider.fromName(entityModel.crmPaymentSystem),
        isTester = entityModel.isTester,
        status = SubscriberDetail.SubscriberStatus(
            missingAgreements = entityModel.statusMissingAgreements,
            suspended = entityModel.statusSuspended,
            packetsNames = entityModel.packetsNames?.split(", ")
        ),
        adBreakFree = entityModel.adBreakFree,
        aboActiveTill = entityModel.aboActiveTill
    )

    /**
     * Works from the service object directly, without storage; missing text becomes "", and a null
     * status leaves packetsNames null.
     */
    override fun pojoToDomain(pojoModel: SubscriberDetailPojo) = SubscriberDetail(
        pojoModel.id,
        pojoModel.logoutUri.orEmpty(),
        pojoModel.email.orEmpty(),
        pojoModel.msisdn.orEmpty(),
        pojoModel.cardLastDigits.orEmpty(),
        crmPaymentSystem = PaymentProvider.fromName(pojoModel.crmPaymentSystem),
        isTester = pojoModel.tester,
        status = SubscriberDetail.SubscriberStatus(
            missingAgreements = pojoModel.status?.missingAgreements ?: false,
            suspended = pojoModel.status?.suspended ?: false,
            packetsNames = pojoModel.status?.packetsNames
        ),
        adBreakFree = pojoModel.adBreakFree ?: false,
        aboActiveTill = pojoModel.aboActiveTill
    )

    /**
     * Also stores firstName and activeProfileId (0 when missing), which neither domain mapping
     * reads. crmPaymentSystem is kept as the raw name, or "" when it is absent.
     */
    fun toEntity(pojoModel: SubscriberDetailPojo) = SubscriberDetailsEntity(
        id = pojoModel.id,
        firstName = pojoModel.firstName.orEmpty(),
        email = pojoModel.email.orEmpty(),
        activeProfileId = pojoModel.activeProfileId ?: 0,
        cardLastDigits = pojoModel.cardLastDigits.orEmpty(),
        phone = pojoModel.phone.orEmpty(),
        crmPaymentSystem = pojoModel.crmPaymentSystem.orEmpty(),
        isTester = pojoModel.tester,
        statusMissingAgreements = pojoModel.status?.missingAgreements ?: false,
        statusSuspended = pojoModel.status?.suspended ?: false,
        adBreakFree = pojoModel.adBreakFree ?: false,
        packetsNames = pojoModel.status?.packetsNames?.joinToString(", "),
        aboActiveTill = pojoModel.aboActiveTill
    )
}
