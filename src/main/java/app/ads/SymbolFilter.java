/*
 * Input filter that rejects a whole edit when the inserted text contains '&' or '%' by returning
 * an empty replacement; pasting "a&b" inserts nothing. Returning null keeps the text unchanged.
 */
package app.ads;

import android.text.InputFilter;
import android.text.Spanned;

public final class SymbolFilter implements InputFilter {
    @Override
    public CharSequence filter(
            CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
        while (start < end) {
            if (source.charAt(start) == '&' || source.charAt(start) == '%') {
                return "";
            }
            start++;
        }

        return null;
    }
}
