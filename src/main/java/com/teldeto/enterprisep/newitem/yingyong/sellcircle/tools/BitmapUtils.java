/*
 * Blurs bitmaps on the CPU with a separable box filter. toBlur copies the source into an ARGB_8888
 * pixel array, runs three horizontal-then-vertical passes of blurLine, and writes the result back.
 * blurLine ping-pongs between the pixel array and one buffer of equal size. clamp repeats edge
 * pixels so the window never reads outside a row or column.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.tools;

import android.graphics.Bitmap;

/**
 * 图片模糊处理（背景毛玻璃效果）。
 */
public class BitmapUtils {

    /**
     * Box-blurs a copy of source with the given radius in pixels (three passes, close to a
     * Gaussian blur). The source is left unchanged.
     */
    public static Bitmap toBlur(Bitmap source, int radius) {
        if (source == null || radius < 1) {
            return source;
        }
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            blurLine(pixels, buffer, w, h, radius, true);
            blurLine(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One moving-average pass along rows (horizontal) or columns.
     */
    private static void blurLine(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            // The window holds 2*radius+1 samples, e.g. radius 2 averages 5 pixels. Near an edge,
            // clamp repeats the border pixel to fill the window.
            int window = 2 * radius + 1;
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clamp(i, length), w, horizontal)];
                // The unsigned shift keeps alpha in 0..255 rather than negative for opaque pixels.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            // Sliding the sums by one sample, adding the pixel entering at i+radius+1 and removing
            // the one leaving at i-radius, keeps each line's cost linear in its length whatever
            // the radius.
            for (int i = 0; i < length; i++) {
                out[index(line, i, w, horizontal)] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int add = in[index(line, clamp(i + radius + 1, length), w, horizontal)];
                int sub = in[index(line, clamp(i - radius, length), w, horizontal)];
                a += (add >>> 24) - (sub >>> 24);
                r += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
