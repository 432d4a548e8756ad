/*
 * Checked exception for a failed form check; the detailed constructor builds a message shaped like
 * form[page] element(severity): msg.
 */
package gr.lannoza.offline.forms;

public class FormValidationException extends Exception {
    public FormValidationException(Form f, int pg, String element, String msg, String severity) {
        super(f + "[" + pg + "] " + element + "(" + severity +"): " + msg);
    }
    
    public FormValidationException(String msg) {
        super(msg);
    }
}
