/*
 * Listener told when an element's format changes, as opposed to its value.
 */
package gr.lannoza.offline.forms;

import java.util.EventListener;

public interface FormModelFormatListener extends EventListener {
    void elementFormatChanged(FormModelEvent e);
}
