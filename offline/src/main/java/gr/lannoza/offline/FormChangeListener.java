/*
 * Listener whose formChanged receives FormChangeEvent notifications about a form.
 */
package gr.lannoza.offline;

import java.util.EventListener;

public interface FormChangeListener extends EventListener {

    void formChanged(FormChangeEvent e);
}
