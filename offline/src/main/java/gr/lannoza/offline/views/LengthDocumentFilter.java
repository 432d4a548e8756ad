package gr.lannoza.offline.views;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

/**
 * Restricts a string field to at most the given number of characters.
 */
class LengthDocumentFilter extends DocumentFilter {

    private final int max;

    LengthDocumentFilter(int max) {
        this.max = max;
    }

    @Override
    public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        Document d = fb.getDocument();
        // The resulting length is checked first; edits that make the text too long are dropped
        // silently.
        int n = d.getLength() - length + (text == null ? 0 : text.length());
        if (n > max) {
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
