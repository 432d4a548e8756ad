/*
 * Runs a whole-form check and returns whether it passed.
 */
package gr.lannoza.offline.forms;

public interface FormValidator {
    boolean validate();
}
