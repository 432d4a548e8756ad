/*
 * HTML view factory for forms; looking up a component by element identifier throws unless a
 * subclass overrides it.
 */
package gr.lannoza.offline.forms;

import javax.swing.JComponent;
import javax.swing.text.html.HTMLEditorKit;

public class FormViewFactory extends HTMLEditorKit.HTMLFactory {
    public JComponent getComponentByID(ElementIdentifier id) {
        throw new UnsupportedOperationException();
    }
}
