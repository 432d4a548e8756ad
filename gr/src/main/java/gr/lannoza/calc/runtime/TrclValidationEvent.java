/*
 * Describes a validation result: whether it passed, plus form and rule identifiers.
 */
package gr.lannoza.calc.runtime;

public interface TrclValidationEvent {
	boolean isValid();
	String  formId();
	String  ruleId();
}
