/*
 * Records the purchase and availability state of a catalog item, with two factories for common
 * cases.
 */
package app.catalog

import org.threeten.bp.ZonedDateTime

data class PaidProductInfo(
    val isPaid: Boolean,
    val isPayable: Boolean,
    val available: Boolean,
    val availableTill: ZonedDateTime?,
    val availabilityPeriodHours: Int? = null,
    val price: Int?,
    val discountedPrice: Int? = null,
    val customData: Any? = null
) {

    companion object FACTORY {
        /**
         * Marks the item as paid, not payable and available, with no expiry and no price.
         */
        fun createAvailable(): PaidProductInfo {
            return PaidProductInfo(true, false, true, availableTill = null, price = null, discountedPrice = null)
        }

        /**
         * Sets all three flags to false with no time or price, for items that have no product
         * data.
         */
        fun empty(): PaidProductInfo {
            return PaidProductInfo(false, false, false, availableTill = null, price = null, discountedPrice = null)
        }

    }
}
