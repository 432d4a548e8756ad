/*
 * Turns an element name into an ElementIdentifier, reporting names it cannot parse with a
 * ParseException.
 */
package gr.lannoza.offline.forms;

import java.text.ParseException;

public interface ElementIdentifierFactory {
    ElementIdentifier getElementIdentifier(String name) throws ParseException;
}
