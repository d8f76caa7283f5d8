package app.utils

import android.widget.ImageView
import net.glxn.qrgen.android.QRCode
import net.glxn.qrgen.core.image.ImageType

/**
 * Renders the value as a QR code bitmap. A null size uses the view's current width and height.
 */
fun ImageView.setBarcodeBitmap(value: String, size: Int?) {
    setImageBitmap(
        QRCode.from(value).to(ImageType.BMP)
            .withSize(size ?: width, size ?: height).bitmap()
    )
}
