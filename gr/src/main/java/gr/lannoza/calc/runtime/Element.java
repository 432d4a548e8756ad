/*
 * Declares the node contract of a calculation runtime. Typed accessors read a node as a date,
 * decimal, string or Boolean, and the is-checks report its kind. Nested nodes are reached through
 * item, prop, field and the two list methods. Each node also holds a data proxy and an event
 * listener.
 */
package gr.lannoza.calc.runtime;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface Element {


    void setDataProxy(DataProxy dataProxy);

    DataProxy getDataProxy();

    Date asDate();

    BigDecimal asNumeric();

    String asString();

    /**
     * Returns a Boolean object rather than a primitive, so an implementation may return null as
     * well as true or false.
     */
    Boolean asTernary();

    /**
     * @return the id
     */
    String id();

    String canonicalId();

    int index();

    boolean isArray();

    boolean isDate();

    boolean isNumeric();

    boolean isProperty();

    boolean isDatum();

    boolean isProperties();

    boolean isRecord();

    boolean isString();

    boolean isTernary();

    boolean isVirtual();

    Element item(int i);

    Element prop(String key);

    Element field(String key);

    List<Element> elements();

    List<Element> properties();

    /**
     * @param eventListener the eventListener to set
     */
    void setEventListener(ElementListener eventListener);

    boolean setValue(Object o);

    Object getValue();
    
    void clear();

    String toFullName();

    boolean isFormRecord();

    boolean isVariablesRecord();

    boolean isOptional();

    Element copy();

    Class<?> datumClass();

    Element prototype();
}
