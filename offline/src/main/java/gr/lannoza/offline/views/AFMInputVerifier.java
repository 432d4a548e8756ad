/*
 * Checks a formatted text field against its form element, but only while the calculator is in
 * realtime mode. It writes the typed text into the form model, then reads the element's "isvalid"
 * attribute to accept or reject it. On rejection it puts the previous model value back and leaves
 * the typed text in the field. verify wraps that check and shows or hides a warning popup, using
 * help text built once from the element's attributes.
 */
package gr.lannoza.offline.views;

import gr.lannoza.offline.ErrorManager;
import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.ElementValidationException;
import gr.lannoza.offline.forms.FormCalculator;
import gr.lannoza.offline.forms.FormModel;

import java.util.Map;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

public class AFMInputVerifier extends InputVerifier {

    private final FormModel fm;
    private final FormCalculator calculator;
    private final ElementIdentifier eid;
    private final String helpText;

    public AFMInputVerifier(FormModel fm, FormCalculator calculator, ElementIdentifier eid) {
        this.fm = fm;
        this.calculator = calculator;
        this.eid = eid;
        // The help text is built once from the attributes present at construction and reused for
        // every popup.
        this.helpText = HelpMessages.makeHelpMessage(fm.getElementAttributes(eid));
    }

    private boolean _verify(JComponent input) {
        // With realtime calculation off, every input is accepted and the model is left untouched.
        if (!calculator.isRealtimeCalculating()) {
            return true;
        }
        if (input instanceof JFormattedTextField) {
            JFormattedTextField jtf = (JFormattedTextField) input;
            // Maybe there is nothing to do.
            Object o = fm.getElementValue(eid);
            String n = jtf.getText();
            // Only a model value that is a String equal to the text counts as unchanged; a
            // non-String value always goes on to be written.
            if (n != null && n.equals(o)) {
                return true;
            }
            // Empty text clears the element to null and is accepted unless the model rejects null.
            if ("".equals(n)) {
                if (o == null) {
                    return true;
                }
                try {
                    fm.setElementValue(eid, null);
                    return true;
                } catch (ElementValidationException x) {
                    return false;
                }
            }
            // From now on we compute isValid
            try {
                // Validity is judged after the write: the text is stored first, then the element's
                // attributes are read back.
                fm.setElementValue(eid, n);
            } catch (ElementValidationException x) {
                // Element value is invalid
                return false;
            }
            // Search isvalid attribute
            Map<String, String> attrs = fm.getElementAttributes(eid);
            // Only an isvalid value of "true", in any case, accepts; a missing attribute or any
            // other value rejects.
            if (attrs.containsKey("isvalid")) {
                String v = attrs.get("isvalid");
                if ("true".equalsIgnoreCase(v)) {
                    return true;
                }
            }
            // Element value is invalid
            try {
                // Restores the earlier model value so the rejected text is not kept in the model;
                // a failure here is ignored.
                fm.setElementValue(eid, o);
            } catch (ElementValidationException x) {
                // Why does this cause Exception??? This is the element's value.
            }
            // Not the object value, but the value in the textbox is invalid.
            jtf.setText(n);
            // The typed text is set back into the field after the model is restored, so the field
            // keeps showing the rejected input.
            return false;
        }
        // Any component other than JFormattedTextField is reported as fatal and rejected.
        fm.getErrorHandler().fatal(new AssertionError("Invalid component"));
        return false;
    }

    @Override
    public boolean verify(JComponent input) {
        // The popup is hidden on acceptance and shown with the element's help text on rejection.
        if (_verify(input)) {
            ErrorManager.hideWarningPopup(input);
            return true;
        }
        ErrorManager.showWarningPopup(input, helpText);
        return false;
    }
}
