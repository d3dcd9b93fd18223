package com.teldeto.enterprisep.mylibrary.circletextimagelib.util;

import java.util.Random;

public final class CircleTextImageUtil {
    private static final Random RANDOM = new Random();

    private CircleTextImageUtil() {
    }

    /** A random opaque colour as "#RRGGBB", kept between 0x40 and 0xBF per channel so white text stays readable. */
    public static String getRandomColor() {
        return String.format("#%02X%02X%02X", 0x40 + RANDOM.nextInt(0x80), 0x40 + RANDOM.nextInt(0x80), 0x40 + RANDOM.nextInt(0x80));
    }
}
