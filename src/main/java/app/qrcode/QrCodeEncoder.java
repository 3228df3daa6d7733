/*
 * Turns a non-empty string into a QR code bit matrix sized to a requested width and height. encode
 * validates its inputs and reads the error-correction level and margin from the optional hints.
 * ZXing's Encoder then builds the module grid, and renderResult scales each dark module to a
 * square block by a whole-number factor, centring the result with padding.
 */
package app.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

public final class QrCodeEncoder {
    private static BitMatrix renderResult(QRCode qrCode, int width, int height, int quietZone) {
        ByteMatrix input = qrCode.getMatrix();
        // A code without a module matrix cannot be drawn, so rendering stops here.
        if (input == null) {
            throw new IllegalStateException();
        }
        int sourceWidth = input.getWidth();
        int sourceHeight = input.getHeight();
        // quietZone << 1 doubles the margin, one on each side: a 21-module code with margin 4
        // needs 29 units across.
        int inputWidthWithQuietZone = sourceWidth + (quietZone << 1);
        int inputHeightWithQuietZone = sourceHeight + (quietZone << 1);
        // Requests smaller than the code plus its margin are raised to that minimum, so a width or
        // height of 0 still gives a full code at scale 1.
        int outputWidth = Math.max(width, inputWidthWithQuietZone);
        int outputHeight = Math.max(height, inputHeightWithQuietZone);
        // Calculate integer multiple to keep the image scaled to the minimal unit
        // and calculate integer shift to center it
        int multiple = Math.min(outputWidth / inputWidthWithQuietZone, outputHeight / inputHeightWithQuietZone);
        // With a 21-module code, margin 4 and a 200x200 request, multiple is 200/29=6 and
        // leftPadding is (200-126)/2=37. The margin is left as blank pixels, not drawn.
        int leftPadding = (outputWidth - (sourceWidth * multiple)) / 2;
        int topPadding = (outputHeight - (sourceHeight * multiple)) / 2;
        // Scale up source to output
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        int inputY = 0;
        int outputY = topPadding;
        while (inputY < sourceHeight) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < sourceWidth; inputX++, outputX += multiple) {
                // Only dark modules, value 1, are painted; light modules stay as cleared bits.
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
            inputY++;
            outputY += multiple;
        }
        return output;
    }

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints)
            throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Negative sizes are rejected. Zero is allowed and is raised to the code's minimum size in
        // renderResult.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }
        // Defaults used unless a hint overrides them: the lowest error-correction level and a
        // four-module margin.
        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // Hint values are read through toString, so either the enum or its name works; an
                // unknown name throws from valueOf.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // A margin hint that is not a decimal integer throws NumberFormatException.
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }
        // The whole hint map is passed on, so the encoder can use hints beyond these two.
        QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
        return renderResult(code, width, height, quietZone);
    }

}
