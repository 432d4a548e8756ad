/*
 * Exposes an event's source Element together with its old and new values, both as untyped Objects.
 */
package gr.lannoza.calc.runtime;

public interface ElementEvent {

    Object newValue();

    Object oldValue();

    Element source();
}
