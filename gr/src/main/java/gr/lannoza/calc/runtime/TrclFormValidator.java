/*
 * Declares TrclFormValidator, a public class with no members of its own.
 */
package gr.lannoza.calc.runtime;

public class TrclFormValidator {
}
