/*
 * Listener notified when a view property of an element changes.
 */
package gr.lannoza.offline.forms;

import java.util.EventListener;

public interface FormViewListener extends EventListener {
    void elementPropertyChanged(FormViewEvent e);
}
