/*
 * Reads barcode text from a bitmap or an image file with ZXing's MultiFormatReader, using one
 * shared hint map. Decoding first uses HybridBinarizer, and if that throws, it tries once more
 * with GlobalHistogramBinarizer on the same luminance source. Files are first loaded scaled down
 * by height. Every failure ends in a null return.
 */
package com.cyvevo.patriarch.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class QrCodeDecoder {

    /**
     * Filled once in the static block: it lists the accepted formats, asks for TRY_HARDER and sets
     * UTF-8 text decoding. Both readers share it.
     */
    public static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        List<BarcodeFormat> allFormats = new ArrayList<>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        HINTS.put(DecodeHintType.TRY_HARDER, BarcodeFormat.QR_CODE);
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    public static String decodeBitmap(Bitmap scanBitmap) {
        RGBLuminanceSource source = null;
        try {
            int width = scanBitmap.getWidth();
            int height = scanBitmap.getHeight();
            // Holds one ARGB int per pixel, read row by row with a stride equal to the width.
            int[] data = new int[width * height];
            scanBitmap.getPixels(data, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, data);
            BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(source));
            return new MultiFormatReader().decode(bBitmap, HINTS).getText();
        } catch (Exception e) {
            e.printStackTrace();
            // 第一次解码失败时换一种二值化方式重试
            if (null != source) {
                try {
                    BinaryBitmap bBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                    return new MultiFormatReader().decode(bBitmap, HINTS).getText();
                } catch (Throwable error) {
                    error.printStackTrace();
                }
            }
        }
        // Reached when both binarizers fail or the bitmap could not be read.
        return null;
    }

    public static String decodeFile(String imgPath) {
        return decodeBitmap(loadScaledBitmap(imgPath));
    }

    /**
     * 读取压缩尺寸的图片
     */
    private static Bitmap loadScaledBitmap(String filePath) {

        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // This bounds-only pass fills outHeight without allocating pixels.
            BitmapFactory.decodeFile(filePath, opts);
            // Example: a height of 1200 gives a scale of 3. Any height under 400 gives 0, so the
            // sample size falls back to 1.
            int scale = opts.outHeight / 400;
            opts.inSampleSize = scale > 0 ? scale : 1;
            opts.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(filePath, opts);
        } catch (Exception e) {
            // A null result makes decodeBitmap fail at once and return null.
            return null;
        }
    }
}
