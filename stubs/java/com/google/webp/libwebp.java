// Stand-in for libwebp's Java (JNI) binding (not on Maven Central): encodes RGBA pixels to WebP
// by handing them on to Android's own WebP encoder, Bitmap.compress.
package com.google.webp;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class libwebp {
    /** The WebP decoder is Android's own, which goes with the platform version. */
    public static int WebPGetDecoderVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * rgba holds height rows of stride bytes, 4 bytes (R, G, B, A) a pixel; quality runs from 0
     * to 100.
     */
    public static byte[] WebPEncodeRGBA(byte[] rgba, int width, int height, int stride, float quality) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (stride == width * 4) {
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgba, 0, stride * height));
        } else {
            ByteBuffer packed = ByteBuffer.allocate(width * 4 * height);
            for (int y = 0; y < height; y++) {
                packed.put(rgba, y * stride, width * 4);
            }
            packed.rewind();
            bitmap.copyPixelsFromBuffer(packed);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, Math.round(quality), out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
