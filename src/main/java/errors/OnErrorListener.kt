package errors

import ads.ima.ImaError

/**
 * Receives the IMA errors the ad trackers report.
 */
fun interface OnErrorListener {
    fun onAdError(imaError: ImaError)
}
