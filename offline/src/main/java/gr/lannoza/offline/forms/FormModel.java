package gr.lannoza.offline.forms;

import java.util.Collection;
import java.util.Map;

/**
 * Value store for a form's elements, keyed by ElementIdentifier. Listeners receive FormModelEvent
 * with the old and new values.
 */
public interface FormModel {
    String getName();
    
    Collection<ElementIdentifier> elementIdentifiers();
    
    ElementIdentifierFactory getIdentifierFactory();
    
    /**
     * reset sets the baseline that changed() compares against; clear is a separate operation.
     */
    void reset();
    
    void clear();
    
    /**
     * Checks whether the form was changed at least once since the last
     * {@link #reset() reset} operation.
     * 
     * @return <code>true</code> if the data model was changed, <code>false</code> otherwise.
     */
    boolean changed();
    
    /**
     * Adds a new {@link FormModelListener} to the list of listeners
     * 
     * @param l a new listener
     */
    void addFormModelListener(FormModelListener l);
    
    /**
     * Removes a {@link FormModelListener} from the list of listeners
     * 
     * @param l the listener to be removed
     * @see #addFormModelListener(FormModelListener l)
     */
    void removeFormModelListener(FormModelListener l);
    
    /**
     * Tests whether the requested element exists in this dataset.
     * 
     * @param id the element to test
     * @return <code>true</code> if this dataset has a value for this
     * element, <code>false</code> otherwise
     * @see #elementIdentifiers()
     */
    boolean exists(ElementIdentifier id);
    
    /**
     * Tests whether the value can be stored using the requested element
     * 
     * @param id the element to affect
     * @param value a new value for the element
     * @return <code>true</code> if {@code value} can be safely assigned to the {@code id},
     * false otherwise.
     */
    boolean isAssignable(ElementIdentifier id, Object value);
    
    Object getElementValue(ElementIdentifier id);
    
    Class<?> getElementClass(ElementIdentifier id);
    
    /**
     * Returns a boolean, or throws ElementValidationException carrying the identifier and rejected
     * value.
     */
    boolean setElementValue(ElementIdentifier id, Object value) throws ElementValidationException;
    
    Map<String, String> getElementAttributes(ElementIdentifier id);
    
    void setErrorHandler(FormErrorHandler eh);
    FormErrorHandler getErrorHandler();
    
    FormModel getBypassModel();
}
