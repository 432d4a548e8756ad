/*
 * A model event that also names the view property that changed.
 */
package gr.lannoza.offline.forms;

public interface FormViewEvent extends FormModelEvent {
    String propertyName();
}
