/*
 * Describes one element change: the model, the element identifier, and the old and new values.
 */
package gr.lannoza.offline.forms;

public interface FormModelEvent {
    FormModel formModel();
    
    Object newValue();
    Object oldValue();
    
    ElementIdentifier id();
}
