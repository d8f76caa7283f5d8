/*
 * Builds a payment offer from a service payment schedule, replacing missing scalar fields with
 * zero, empty or false defaults and converting agreement versions through AgreementVersionMapper's
 * list form.
 */
package app.mapping

import app.billing.AgreementVersionMapper
import app.payment.Channel
import app.payment.PaymentOffer
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.PaymentSchedulesPojo

object PaymentScheduleMapper : ModelMapper<Void, PaymentSchedulesPojo, PaymentOffer> {

    override fun pojoToDomain(pojoModel: PaymentSchedulesPojo): PaymentOffer =
            mapPaymentSchedule(pojoModel)

    private fun mapPaymentSchedule(paymentSchedule: PaymentSchedulesPojo): PaymentOffer {
        val id = paymentSchedule.id ?: 0L
        val since = paymentSchedule.since
        val till = paymentSchedule.till
        // Prefers startedAvailabilityDuration over duration, and if both are null the duration
        // becomes 0.
        val durationPojo = paymentSchedule.startedAvailabilityDuration ?: paymentSchedule.duration
        val duration = durationPojo ?: 0L
        val type = paymentSchedule.type ?: ""
        val active = paymentSchedule.active ?: false
        val prices = paymentSchedule.prices
        // Looks up the price stored under the GOOGLE channel's enum name, giving 0 when the map or
        // that key is missing.
        val priceGoogle = prices?.get(Channel.GOOGLE.name) ?: 0
        val agreementVersions = paymentSchedule.agreementVersions
        // A null list becomes empty, so the mapper receives a list rather than null.
        val agrees = agreementVersions.orEmpty().let { AgreementVersionMapper.pojoToDomain(it) }
        val price = paymentSchedule.externalUid
        // The last argument holds every non-null price value in map order, or an empty list when prices is
        // null.
        return PaymentOffer(id, since, till, duration, type, active, priceGoogle, agrees, price, paymentSchedule.prices?.mapNotNull { it.value } ?: emptyList())
    }
}
