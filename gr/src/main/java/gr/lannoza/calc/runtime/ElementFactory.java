/*
 * Builds runtime elements (typed data, single properties, arrays, records and property groups) by
 * delegating to the static factories of Datum, Array, Record and Properties. Several builders
 * first check their inputs and throw a plain RuntimeException on failure, so no element is created
 * from rejected input.
 */
package gr.lannoza.calc.runtime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ElementFactory {

  private ElementFactory() {
  }

  public static List<Element> newElementList() {
    return new ArrayList<Element>();
  }

  public static Element newTernaryDatum(String id, List<Element> props) {
    checkProperties(props);
    return Datum.ternaryDatum(id, props);
  }

  public static Element newStringDatum(String id, List<Element> props) {
    checkProperties(props);
    return Datum.stringDatum(id, props);
  }

  public static Element newDateDatum(String id, List<Element> props) {
    checkProperties(props);
    return Datum.dateDatum(id, props);
  }

  public static Element newNumericDatum(String id, List<Element> props) {
    checkProperties(props);
    return Datum.numericDatum(id, props);
  }

  public static Element newTernaryProperty(String id, Boolean val) {
    return Datum.ternaryProperty(id, val);
  }

  public static Element newStringProperty(String id, String val) {
    return Datum.stringProperty(id, val);
  }

  public static Element newDateProperty(String id, Date val) {
    return Datum.dateProperty(id, val);
  }

  /**
   * Treats val as milliseconds since the epoch, as java.util.Date(long) does.
   */
  public static Element newDateProperty(String id, long val) {
    return Datum.dateProperty(id, new Date(val));
  }

  public static Element newNumericProperty(String id, BigDecimal val) {
    return Datum.numericProperty(id, val);
  }

  /**
   * The text is parsed by BigDecimal(String), which throws NumberFormatException for input that is
   * not a decimal number, such as "1,5".
   */
  public static Element newNumericProperty(String id, String val) {
    return Datum.numericProperty(id, new BigDecimal(val));
  }

  public static Element newArray(String id, int extent, Element proto, List<Element> props) {
    return Array.array(id, extent, proto, props);
  }

  public static Element newVariables(List<Element> vars) {
    return Record.variables(vars);
  }

  public static Element newForm(String id, List<Element> fields) {
    return Record.form(id, fields);
  }

  public static Element newRecord(String id, List<Element> fields, List<Element> props) {
    checkRecordFields(fields);
    checkProperties(props);
    return Record.record(id, fields, props);
  }

  public static Element newProperties(String id, List<Element> props) {
    checkId(id);
    checkProperties(props);
    return Properties.properties(id, props);
  }

  /**
   * Rejects a null or empty id, using the id itself as the exception message.
   */
  private static final void checkId(String id) {
    if ((null == id) || (id.equals(""))) {
      throw new RuntimeException(id);
    }
  }

  /**
   * Passes only when every element equals the one before it, so all entries must be equal; empty
   * and single-entry lists always pass.
   */
  private static final void checkArrayElements(List<Element> elems) {
    Element last = null;
    for (Element next : elems) {
      if ((last != null) && (!last.equals(next))) {
        throw new RuntimeException();
      }
      last = next;
    }
  }

  private static final void checkRecordFields(List<Element> fields) {
  }

  /**
   * Requires a non-null list, because the for-each loop dereferences it, and throws on the first
   * entry whose isProperty() is false; an empty list passes.
   */
  private static final void checkProperties(List<Element> props) {
    for (Element p : props) {
      if (!p.isProperty()) {
        throw new RuntimeException();
      }
    }
  }
}
