/*
 * Checked exception for a rejected element value; it carries the element's identifier and the
 * offending value next to the message, so a handler can report which element failed.
 */
package gr.lannoza.offline.forms;

public class ElementValidationException extends Exception {
    private final ElementIdentifier id;
    private final Object value;
    
    public ElementValidationException(ElementIdentifier id, Object value, String msg) {
        super(msg);
        this.id = id;
        this.value = value;
    }
    
    public ElementIdentifier getElementIdentifier() { return id; }
    
    public Object invalidValue() { return value; }
}
