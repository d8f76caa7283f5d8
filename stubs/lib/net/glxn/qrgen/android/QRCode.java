// A stand-in for QRGen's Android QRCode (net.glxn.qrgen:android), which no registry serves here;
// QRGen's core (AbstractQRCode, ImageType) and zxing's core come from Maven Central. It encodes
// the text with zxing and renders the BitMatrix into an android.graphics.Bitmap.
package net.glxn.qrgen.android;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import net.glxn.qrgen.core.AbstractQRCode;
import net.glxn.qrgen.core.exception.QRGenerationException;
import net.glxn.qrgen.core.image.ImageType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class QRCode extends AbstractQRCode {
    private static final int ON_COLOR = 0xFF000000;
    private static final int OFF_COLOR = 0xFFFFFFFF;

    private final String text;

    protected QRCode(String text) {
        this.text = text;
        this.qrWriter = new QRCodeWriter();
    }

    /** A QR code for the text, at the core's default size and image type. */
    public static QRCode from(String text) {
        return new QRCode(text);
    }

    /** Returns this QRCode (not just AbstractQRCode) so the chain can end in bitmap(). */
    @Override
    public QRCode to(ImageType format) {
        super.to(format);
        return this;
    }

    /** Returns this QRCode (not just AbstractQRCode) so the chain can end in bitmap(). */
    @Override
    public QRCode withSize(int width, int height) {
        super.withSize(width, height);
        return this;
    }

    /** The code drawn as a width x height bitmap: set modules black, the rest (and the quiet zone) white. */
    public Bitmap bitmap() {
        final BitMatrix matrix;
        try {
            matrix = createMatrix(text);
        } catch (WriterException e) {
            throw new QRGenerationException("Failed to create QR image from text due to underlying exception", e);
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int row = y * w;
            for (int x = 0; x < w; x++) {
                pixels[row + x] = matrix.get(x, y) ? ON_COLOR : OFF_COLOR;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // AbstractQRCode's abstract members, required to make the class concrete; the app calls none of
    // them. Android's Bitmap can only encode PNG and JPG.
    @Override
    public File file() {
        try {
            return writeToFile(createTempFile());
        } catch (IOException e) {
            throw new QRGenerationException("Failed to create QR image file", e);
        }
    }

    @Override
    public File file(String name) {
        try {
            return writeToFile(createTempFile(name));
        } catch (IOException e) {
            throw new QRGenerationException("Failed to create QR image file", e);
        }
    }

    private File writeToFile(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            writeTo(out);
        }
        return file;
    }

    @Override
    protected void writeToStream(OutputStream stream) throws IOException {
        Bitmap.CompressFormat format;
        if (imageType == ImageType.PNG) {
            format = Bitmap.CompressFormat.PNG;
        } else if (imageType == ImageType.JPG) {
            format = Bitmap.CompressFormat.JPEG;
        } else {
            throw new IOException("android.graphics.Bitmap cannot encode " + imageType);
        }
        if (!bitmap().compress(format, 100, stream)) {
            throw new IOException("Bitmap.compress failed for " + imageType);
        }
    }
}
