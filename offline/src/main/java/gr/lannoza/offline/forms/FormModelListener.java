/*
 * Listener that receives a FormModelEvent each time an element's value changes.
 */
package gr.lannoza.offline.forms;

import java.util.EventListener;

public interface FormModelListener extends EventListener {
    void elementValueChanged(FormModelEvent e);
}
