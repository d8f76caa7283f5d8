/*
 * Holds one payment agreement: an id, its content text, an accepted flag and a description. It can
 * cross Parcel boundaries because writeToParcel writes the fields in a fixed order, ParcelCreator
 * reads them back in the same order, and CREATOR exposes the creator.
 */
package pl.draribex.mobile.tv.ui.gui.details.payment.ui

import android.os.Parcel
import android.os.Parcelable

data class PaymentAgreementUi(
    val id: Int,
    val content: String,
    var value: Boolean,
    val description: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    out.writeString(content)
    // The Boolean is stored as 1 or 0, and the reader turns any non-zero value back into true.
    out.writeInt(if (value) 1 else 0)
    out.writeString(description)
  }

  class ParcelCreator : Parcelable.Creator<PaymentAgreementUi> {
    override fun createFromParcel(parcel: Parcel): PaymentAgreementUi {
      return PaymentAgreementUi(
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readInt() != 0,
          parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<PaymentAgreementUi?> {
      return arrayOfNulls<PaymentAgreementUi>(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentAgreementUi> = ParcelCreator()
  }
}
