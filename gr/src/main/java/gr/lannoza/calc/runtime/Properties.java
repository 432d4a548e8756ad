/*
 * Groups a list of child property elements under one id and reports itself as both a property and
 * a properties container. It has no value of its own, so value access, field lookup and datum
 * class all throw UnsupportedOperationException. Serialization writes a Serializer proxy whose
 * readResolve rebuilds the object through the static factory. Copies are deep, and the hash is
 * computed once and then cached.
 */
package gr.lannoza.calc.runtime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

final class Properties extends AbstractElement {
    public static Properties properties(String id, List<Element> properties) {
        return new Properties(id, properties);
    }
    static final long serialVersionUID = 5110672319259013069L;
    private static final class Serializer extends AbstractElement.Serializer {
        static final long serialVersionUID = -2248907553451434770L;
        protected Serializer(Properties properties) {
            super(properties);
        }

        @Override
        protected Object readResolve() {
            // Rebuilds through the factory from the id and properties kept by the base serializer,
            // so the deserialized result is a Properties and not the proxy.
            return Properties.properties(_canonicalId, _props);
        }

    }
    @Override protected Serializable getSerializer() { return new Serializer(this); }
    /**
     * Cached hash, where 0 means not yet computed; a computed hash of 0 is simply recomputed on
     * each call.
     */
    private int hc = 0;

    private Properties(String id, List<Element> properties) {
        super(id, properties);
    }

    @Override
    public Element copy() {
        List<Element> nprops = new ArrayList<Element>();
        // Each child is copied through its implementation, so the new group shares no child
        // element with this one, while canonicalId is kept.
        for(Element p : properties()) nprops.add(toImpl(p).copy());
        return properties(canonicalId, nprops);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        // The exact-class check stops a Properties from equaling another AbstractElement subclass
        // that has the same base state.
        if (getClass() != obj.getClass()) return false;
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        if(hc == 0) hc = _hashCode();
        return hc;
    }

    private int _hashCode() {
        int hash = 3;
        // With a base hash h, the result is 29*3+h = 87+h.
        hash = 29 * hash + super.hashCode();
        return hash;
    }

    @Override
    protected void handleChangeEvent(ElementEvent e) { /* Ignore. */ }






    @Override
    public boolean isProperty() {
        return true;
    }

    @Override
    public boolean isProperties() {
        return true;
    }

    @Override
    public void clear() { }



    @Override protected Object _getValue() {
        throw new UnsupportedOperationException();
    }

    @Override protected ElementEvent _elementEvent(Object old, Object nue) {
        throw new UnsupportedOperationException();
    }

    @Override protected void _setValue(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override public Element field(String k) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Class<?> datumClass() {
        throw new UnsupportedOperationException();
    }





}
