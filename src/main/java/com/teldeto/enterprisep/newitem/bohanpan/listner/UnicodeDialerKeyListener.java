/*
 * Input filter for phone number fields that rewrites characters before DialerKeyListener checks
 * them. Unicode digits become ASCII digits and keypad letters become their digits, so typing "ABC"
 * yields "222".
 */
package com.teldeto.enterprisep.newitem.bohanpan.listner;

import android.telephony.PhoneNumberUtils;
import android.text.Spanned;
import android.text.method.DialerKeyListener;

public class UnicodeDialerKeyListener extends DialerKeyListener {
    /**
     * Shared instance; the filter keeps no per-field state.
     */
    public static final UnicodeDialerKeyListener INSTANCE
            = new UnicodeDialerKeyListener();

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String converted = PhoneNumberUtils.convertKeypadLettersToDigits(
                PhoneNumberUtils.replaceUnicodeDigits(source.toString()));
        // The converted text is filtered with the caller's start and end, which relies on
        // conversion keeping each character at the same index as in source.
        CharSequence parentResult = super.filter(converted, start, end, dest,
                dstart, dend);
        // A null from the parent means it accepts the text. Then null is returned when nothing was
        // converted, keeping the input as typed; otherwise the converted slice replaces it.
        return parentResult == null ?
                (source.equals(converted) ? null :
                        converted.subSequence(start, end)) : parentResult;
    }
}
