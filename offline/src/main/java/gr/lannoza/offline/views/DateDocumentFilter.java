/*
 * Filters date-field edits by letting a replacement through only if the resulting text is at most
 * ten characters of digits and slashes; direct insertion is refused outright.
 */
package gr.lannoza.offline.views;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

class DateDocumentFilter extends DocumentFilter {

    @Override
    public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        Document d = fb.getDocument();
        // Guess new string
        String t = d.getText(0, d.getLength());
        // Builds the would-be text. Example: "12/0" with offset 4, length 0 and text "5" gives
        // "12/05".
        String n = t.substring(0, offset) + text + t.substring(offset + length, t.length());
        // Over-long or non-matching edits are dropped silently. Empty text matches the pattern, so
        // deletions are always allowed.
        if (n.length() > 10) {
            return;
        }
        if (!n.matches("[0-9/]*")) {
            // no other chars allowed
            return;
        }
        super.replace(fb, offset, length, text, attrs);
    }

    @Override
    public void insertString(DocumentFilter.FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
        // Insertions are not supported by this filter; only replace() is.
        throw new UnsupportedOperationException(this + " insertString");
    }
}
