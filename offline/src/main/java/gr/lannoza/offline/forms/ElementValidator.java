/*
 * Checks one element value, either by throwing with details or by returning a boolean.
 */
package gr.lannoza.offline.forms;

public interface ElementValidator {
    void validate(Object value) throws ElementValidationException;
    
    boolean check(Object value);
}
