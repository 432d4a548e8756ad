/*
 * Declares an EventListener callback that is handed one validation event per call.
 */
package gr.lannoza.calc.runtime;

import java.util.EventListener;

public interface TrclValidationListener extends EventListener {
	void handleValidationEvent(TrclValidationEvent evt);
}
