/*
 * Adds to a validation event a map from string keys to integer indices.
 */
package gr.lannoza.calc.runtime;

import java.util.Map;

public interface TrclValidationIndexedEvent 
	extends TrclValidationEvent {
	Map<String,Integer> indices();
}
