/*
 * Enforces a maximum length on each insertion.
 */
package gr.lannoza.offline.views;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A plain document that refuses text past its maximum length.
 */
class MaxLengthDocument extends PlainDocument {

    private final int max;

    MaxLengthDocument(int max) {
        this.max = max;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        // A null string is ignored. An insertion that would pass max is dropped whole rather than
        // cut: with max 5 and 4 characters present, pasting "ab" inserts nothing.
        if (str == null || getLength() + str.length() > max) {
            return;
        }
        super.insertString(offs, str, a);
    }
}
