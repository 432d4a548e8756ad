/*
 * Holds an ordered list of child field elements as one of three kinds: a form with no properties,
 * a variables record with an empty id and no properties, or a plain record with properties. The
 * constructor copies the field list, indexes each field by id for lookup, and makes itself the
 * parent of each field at its position. Child change events are chained upward, and a data proxy
 * is passed down to the fields unless the record is virtual. Copying and deserialization both pick
 * the factory that matches the kind, so the kind survives both.
 */
package gr.lannoza.calc.runtime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

class Record extends AbstractElement {
    private static enum Type { FORM, VARS, REC }
    /**
     * Forms always get an empty property list, so no properties can be attached to them.
     */
    static Record form(String id, List<Element> flds) { return new Record(id, flds, Collections.<Element>emptyList(), Type.FORM); }
    /**
     * Variables get an empty id and a new empty property list.
     */
    static Record variables(List<Element> vars) { return new Record(vars, Type.VARS); }
    static Record record(String id, List<Element> flds, List<Element> properties) {
        return new Record(id, flds, properties);
    }
    static final long serialVersionUID = 7982415578428869407L;
    private static final class Serializer extends AbstractElement.Serializer {
        static final long serialVersionUID = 1769851675015656133L;
        private final List<Element> _fields;
        private final Type _type;
        protected Serializer(Record rec) {
            super(rec);
            // Takes its own copy of the fields, so the proxy holds the field order as it was when
            // it was created.
            this._fields = new ArrayList<Element>(rec.fields);
            this._type = rec.type;
        }

        @Override
        protected Object readResolve() {
            switch (_type) {
                case FORM: return Record.form(_canonicalId, _fields);
                case VARS: return Record.variables(_fields);
                // The default branch covers REC, which is the only kind restored with its
                // properties.
                default: return Record.record(_canonicalId, _fields, _props);
            }
        }

    };
    @Override protected Serializable getSerializer() { return new Serializer(this); }
    private final Type type;
    private final List<Element> fields;
    /**
     * Maps field id to field. If two fields share an id, the later one wins in field(k), but both
     * stay in elements() and item().
     */
    private final Map<String, Element> map = new HashMap<String, Element>();
    private int hc = 0;

    private Record(List<Element> flds, Type recordType) {
        this("", flds, new ArrayList(), recordType);
    }

    private Record(String id, List<Element> flds, List<Element> properties) {
        this(id, flds, properties, Type.REC);
    }

    private Record(String id, List<Element> flds, List<Element> properties, Type recordType) {
        super(id, properties);
        assert recordType != null;
        this.type = recordType;
        // Defensive copy, so later changes to the caller's list do not change this record.
        this.fields = new ArrayList<Element>(flds);
        int idx = 0;
        for(Element e : fields) {
            // Only checked when assertions are enabled.
            assert !e.isProperty();
            map.put(e.id(), e);
            // The index matches the position in fields, so the first field is the child at 0 and
            // the second at 1.
            toImpl(e).setParent(this, idx);
            idx += 1;
        }
    }

    @Override
    public void setDataProxy(DataProxy d) {
        super.setDataProxy(d);
        // A virtual record sets the proxy only on itself, not on its fields.
        if(!isVirtual()) for(Element e : elements()) toImpl(e).setDataProxy(d);
    }

    @Override
    public final boolean isFormRecord() {
        return type == Type.FORM;
    }

    @Override
    public final boolean isVariablesRecord() {
        return type == Type.VARS;
    }

    @Override
    public Element copy() {
        List<Element> nflds = new ArrayList<Element>();
        for(Element e : fields) nflds.add(toImpl(e).copy());
        List<Element> nprops = new ArrayList<Element>();
        for(Element p : properties()) nprops.add(toImpl(p).copy());
        switch (type) {
            case FORM: return form(canonicalId, nflds);
            case VARS: return variables(nflds);
            case REC: return record(canonicalId, nflds, nprops);
        }
        // The switch covers every Type, but Java still needs a return or a throw after it.
        throw new RuntimeException();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        if (getClass() != obj.getClass()) return false;
        final Record other = (Record) obj;
        // List equality compares the fields in order, so the same fields in a different order make
        // the records unequal.
        if (!this.fields.equals(other.fields)) return false;
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        if(hc == 0) hc = _hashCode();
        return hc;
    }

    private int _hashCode() {
        int hash = 7;
        // With a fields hash f and a base hash h, the result is 37*(37*7+f)+h = 37*(259+f)+h.
        hash = 37 * hash + this.fields.hashCode();
        hash = 37 * hash + super.hashCode();
        return hash;
    }

    @Override
    protected void handleChangeEvent(ElementEvent e) {
        // Passes a child's change event on, so listeners above this record see changes to its
        // fields.
        chainEvent(e);
    }

    @Override
    public boolean isRecord() {
        return true;
    }

    @Override
    public Element item(int idx) {
        // An index that is out of range throws IndexOutOfBoundsException here.
        Element e = fields.get(idx);
        if(e == null) throw new NoSuchElementException();
        return e;
    }

    @Override
    public List<Element> elements() {
        // A read-only view, so callers cannot add or remove fields and break the map or the parent
        // indexes.
        return Collections.unmodifiableList(fields);
    }



    @Override protected Object _getValue() {
        throw new UnsupportedOperationException();
    }

    @Override public void clear() {
        // Clearing a record clears each field in turn. The record itself holds no value.
        for(Element e : elements()) e.clear();
    }

    @Override protected void _setValue(Object o) {
        throw new UnsupportedOperationException();

    }

    @Override protected ElementEvent _elementEvent(Object old, Object nue) {
        throw new UnsupportedOperationException();
    }

    @Override public Element field(String k) {
        // An unknown id returns null rather than throwing.
        return map.get(k);
    }

    @Override
    public Class<?> datumClass() {
        throw new UnsupportedOperationException();
    }







}
