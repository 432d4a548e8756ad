package gr.lannoza.offline.views;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

/**
 * Filters edits so the field only ever holds a prefix of a valid number. The separators and minus
 * sign come from the default locale.
 */
class NumericDocumentFilter extends DocumentFilter {

    private final int precision;
    private final int scale;

    // Decimal separator (usually '.' or ',')
    private final char decSep;

    // Thousands separator (usually ',' or '.')
    private final char grpSep;

    // Minus sign
    private final char minus;

    public NumericDocumentFilter(int precision, int scale) {
        this.precision = precision;
        this.scale = scale;
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.getDefault());
        decSep = dfs.getDecimalSeparator();
        grpSep = dfs.getGroupingSeparator();
        minus = dfs.getMinusSign();
    }

    /**
     * Scans the candidate with idx advancing left to right: optional minus, then integral digits,
     * then an optional fraction.
     */
    private class StemMatcher {
        private final String candidate;
        private int idx;

        StemMatcher(String candidate) {
            this.candidate = candidate; 
        }

        /**
         * Return <code>true</code> if the <code>candidate</code> string is a valid
         * prefix of a number for entering it in the document.
         *
         * @return  <code>true</code> if the candidate stem is accepted.
         */
        public boolean match() {
            idx = 0;
            if (empty()) {
                // An empty candidate is accepted so the field can be cleared; edits with characters
                // outside the allowed set are rejected in replace, because formCandidate returns null.
                return true;
            }
            if (minus == candidate.charAt(idx)) {
                ++idx;
            }
            if (integral()) {
                if (scale > 0) {
                    return fraction();
                } else {
                    // With scale 0 any separator is rejected, because integral() stops at the
                    // separator and leaves text unconsumed.
                    return empty();
                }
            } else {
                return false;
            }
        }

        private boolean empty() {
            return candidate.length() == idx;
        }

        /**
         * Match integral part and return <code>true</code> if the matched stem is valid.
         * Valid means:
         * <ul>
         * <li>integral part ends at the end of the text or at a separator
         * <li>size of integral part is at most <code>p-r</code> where
         *     <code>p</code> is precision and 
         *     <code>r</code> is scale.
         * </ul>
         *
         * @return  <code>true</code> if integral part is valid
         */
        private boolean integral() {
            int icnt = 0;
            while (idx < candidate.length()) {
                char c = candidate.charAt(idx);
                if (!Character.isDigit(c)) {
                    // Both the decimal and the grouping separator end the integral part, so either
                    // one acts as the decimal point.
                    return ((decSep == c) || (grpSep == c));
                }
                ++icnt;
                // Example: precision 5, scale 2 allows at most 3 integral digits, so "1234" is
                // refused while "-123" and "123,4" are accepted.
                if (icnt > (precision - scale)) {
                    return false;
                }
                ++idx;
            }
            return true;
        }

        /**
         * Match the fraction part.
         *
         * @return  <code>true</code> if the matched part is a valid fraction
         */
        private boolean fraction() {
            // A stem that ends right after the integral part is still a valid prefix.
            if (empty()) {
                return true;
            }
            char c = candidate.charAt(idx);
            if ((decSep != c) && (grpSep != c)) {
                return false;
            }
            int fcnt = 0;
            ++idx;
            while (idx < candidate.length()) {
                c = candidate.charAt(idx);
                if (!Character.isDigit(c)) {
                    return false;
                }
                ++fcnt;
                if (fcnt > scale) {
                    return false;
                }
                ++idx;
            }
            return true;
        }
    }

    /**
     * Form candidate text after entering text.
     * @param otext current text of the document
     * @param off starting index
     * @param length length deleted ( <code>0</code> if nothing deleted )
     * @param ntext text to be inserted
     * @return the resulting text, or <code>null</code> if <code>ntext</code> has invalid characters
     */
    private String formCandidate(String otext, int off, int length, String ntext) {
        // The minus sign is accepted anywhere in the inserted text here; StemMatcher then allows
        // it only at the start.
        if (ntext.matches("[0123456789\\" + decSep + "\\" + grpSep + minus + "]*")) {
            StringBuilder sb = new StringBuilder();
            sb.append(otext.substring(0, off));
            sb.append(ntext);
            sb.append(otext.substring(off + length, otext.length()));
            return sb.toString();
        }
        return null;
    }

    @Override
    public void replace(DocumentFilter.FilterBypass fb,
                        int offset,
                        int length,
                        String text,
                        AttributeSet attrs) throws BadLocationException {
        Document d = fb.getDocument();
        int len = d.getLength();
        String ftext = d.getText(0, len);

        String candidate = formCandidate(ftext, offset, length, text);
        // A rejected edit is silently dropped and the document stays unchanged.
        if (candidate == null || !new StemMatcher(candidate).match()) {
            return;
        }
        super.replace(fb, offset, length, text, attrs);
    }

    @Override
    public void insertString(DocumentFilter.FilterBypass fb,
                             int offset,
                             String text,
                             AttributeSet attr) throws BadLocationException {
        // Every edit must arrive through replace; a direct insertString fails at once.
        throw new UnsupportedOperationException(this + " insertString");
    }
}
