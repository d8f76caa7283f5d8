package consent

import android.util.Base64

/**
 * Reads an IAB TCF v2 TC string (the value the CMP page hands back) far enough to tell which
 * purposes the user consented to.
 */
object TcStringDecoder {

    // Core segment layout: Version 6, Created 36, LastUpdated 36, CmpId 12, CmpVersion 12,
    // ConsentScreen 6, ConsentLanguage 12, VendorListVersion 12, TcfPolicyVersion 6,
    // IsServiceSpecific 1, UseNonStandardTexts 1, SpecialFeatureOptIns 12, then PurposesConsent 24.
    private const val PURPOSES_CONSENT_OFFSET = 152
    private const val PURPOSES_CONSENT_LENGTH = 24

    fun decode(tcString: String): TcString {
        val coreSegment = tcString.substringBefore('.')
        val bytes = Base64.decode(coreSegment, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val purposes = (0 until PURPOSES_CONSENT_LENGTH)
            .filter { isBitSet(bytes, PURPOSES_CONSENT_OFFSET + it) }
            .map { it + 1 }
        return TcString(purposes)
    }

    private fun isBitSet(bytes: ByteArray, bit: Int): Boolean {
        val index = bit / 8
        if (index >= bytes.size) return false
        return (bytes[index].toInt() shr (7 - bit % 8)) and 1 == 1
    }

    class TcString(private val purposesConsent: List<Int>) {
        /**
         * The ids (1-based) of the purposes the user consented to.
         */
        fun acceptedConsents(): List<Int> = purposesConsent
    }
}
