/*
 * Listener that is handed an ElementEvent describing a changed element.
 */
package gr.lannoza.calc.runtime;

import java.util.EventListener;

public interface ElementListener extends EventListener {

  void elementChanged(ElementEvent ee);
}
