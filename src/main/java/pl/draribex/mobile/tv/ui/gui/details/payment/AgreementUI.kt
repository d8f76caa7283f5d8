/*
 * Parcelable pair of an agreement ID and its text.
 */
package pl.draribex.mobile.tv.ui.gui.details.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgreementUI(val id: Int, val text: String) : Parcelable
