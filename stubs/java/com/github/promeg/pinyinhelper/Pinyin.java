// Stand-in for the TinyPinyin library (not on Maven Central): pinyin of a Chinese character, handed
// on to Android's ICU transliterator, in capitals without tone marks as TinyPinyin gives it.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

public class Pinyin {
    private static Transliterator hanToLatin;

    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /** The pinyin of a Chinese character, or the character itself for anything else. */
    public static synchronized String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        if (hanToLatin == null) {
            hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        return hanToLatin.transliterate(String.valueOf(c)).trim();
    }
}
