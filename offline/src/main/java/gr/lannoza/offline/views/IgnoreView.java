/*
 * Renders an HTML form element through Swing's standard FormView, but the control it builds is
 * left visible and unusable.
 */
package gr.lannoza.offline.views;

import java.awt.Component;

import javax.swing.text.Element;
import javax.swing.text.html.FormView;

/**
 * Form view whose component is created disabled.
 */
class IgnoreView extends FormView {
    IgnoreView(Element elem) {
        super(elem);
    }

    @Override
    protected Component createComponent() {
        Component c = super.createComponent();
        c.setEnabled(false);
        return c;
    }
}
