/*
 * Declares an empty public class with no fields or methods.
 */
package gr.lannoza.calc.runtime;

public class TrclPackage {

}
