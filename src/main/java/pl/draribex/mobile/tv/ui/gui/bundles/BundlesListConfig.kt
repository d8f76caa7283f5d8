/*
 * Carries a list of bundle ids through a Parcel by writing a count followed by each id. CREATOR
 * reads them back in the same order. Equality and hashing depend only on the list's contents and
 * order.
 */
package pl.draribex.mobile.tv.ui.gui.bundles

import android.os.Parcel
import android.os.Parcelable

class BundlesListConfig(
	val listIds: List<Int> = emptyList()
) : Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		// The size prefix tells createFromParcel how many ints to read; for example, [4, 7] is
		// written as 2, 4, 7.
		out.writeInt(listIds.size)
		for (id in listIds) {
			out.writeInt(id)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BundlesListConfig) return false

		return listIds == other.listIds
	}

	override fun hashCode(): Int {
		return listIds.hashCode()
	}

	override fun toString(): String {
		return "BundlesListConfig(listIds=$listIds)"
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BundlesListConfig> = object : Parcelable.Creator<BundlesListConfig> {
			override fun createFromParcel(parcel: Parcel): BundlesListConfig {
				// The read order must mirror writeToParcel exactly: the count first, then that
				// many ints.
				val size = parcel.readInt()
				val list = ArrayList<Int>(size)
				for (i in 0 until size) {
					list.add(parcel.readInt())
				}
				return BundlesListConfig(list)
			}

			override fun newArray(size: Int): Array<BundlesListConfig?> {
				return arrayOfNulls(size)
			}
		}
	}

}
