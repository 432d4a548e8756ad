/*
 * Chooses the Swing text View for each HTML element of a form document, sending grid and
 * form-control elements to custom views that share the form and its eventor, so the components
 * they create can be registered for model updates. Component lookups by element identifier are
 * answered from the eventor's map.
 */
package gr.lannoza.offline.views;

import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.forms.FormViewFactory;

import javax.swing.JComponent;
import javax.swing.text.BoxView;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.html.HTML;

public class TaxFormViewFactory extends FormViewFactory {

    private final Form frm;
    private final TaxFormViewEventor eventor;
    
    public TaxFormViewFactory(Form f, TaxFormViewEventor eventor) {
        this.frm = f;
        this.eventor = eventor;
    }

    /**
     * An "ignore" attribute takes precedence over the tag, so any ignored element becomes an
     * IgnoreView.
     */
    @Override
    public View create(final Element elem) {
        View view = null;
        final Object name = elem.getAttributes().getAttribute(StyleConstants.NameAttribute);
        final Object ignore = elem.getAttributes().getAttribute("ignore");
        if (ignore != null) {
            view = new IgnoreView(elem);
        } 
        else if (name == HTML.Tag.IMPLIED) {
            int kids = elem.getElementCount();
            // The default view is kept unless a direct child is a grid; deeper descendants are not
            // checked.
            view = super.create(elem);
            // An implied element holding a grid is laid out as a vertical box.
            for (int j = 0; j < kids; j++) {        
                final Element e = elem.getElement(j);
                if (CustomTag.GRID == e.getAttributes().getAttribute(StyleConstants.NameAttribute)) {
                    view = new BoxView(elem, BoxView.Y_AXIS);
                    break;
                }
            }
        }
        else if (name == CustomTag.GRID) {
            view = new GridView(this.frm, elem, this.eventor);
        } 
        else if (HTML.Tag.INPUT.equals(name) || HTML.Tag.SELECT.equals(name) || HTML.Tag.TEXTAREA.equals(name)) {
            view = new TaxFormView(this.frm, elem, this.eventor);
        } 
        else if (HTML.Tag.IMG.equals(name)) {
            view = new TaxImageView(elem);
        } 
        else {
            view = super.create(elem);
        }
        return view;
    }
    
    @Override
    public JComponent getComponentByID(final ElementIdentifier id) {
        return this.eventor.getComponentByID(id);
    }
}
