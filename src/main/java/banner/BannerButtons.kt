/*
 * Pairs the banner's play and details Material buttons for binding.
 */
package banner

import com.google.android.material.button.MaterialButton

data class BannerButtons(
    val playButton: MaterialButton,
    val detailsButton: MaterialButton,
)
