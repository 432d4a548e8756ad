/*
 * Looks up functions by name and lists the available names.
 */
package gr.lannoza.calc.runtime;

import java.util.Set;

public interface Functions {

  Set<String> names();

  Function getFunction(String name);
}
