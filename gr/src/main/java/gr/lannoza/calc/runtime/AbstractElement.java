package gr.lannoza.calc.runtime;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tree element holding property elements, a parent and an index, with a cached full name.
 * It is serialized only through the form returned by getSerializer; direct deserialization is
 * refused.
 */
abstract class AbstractElement implements Element, Serializable {

    static final long serialVersionUID = 3341777325834447616L;

    private final transient Set<Element> properties;

    private final transient Map<String, Element> pmap = new HashMap<String, Element>();

    protected final transient String id,
            /** canonical id*/
            canonicalId;

    private transient int
            index = -1;

    private transient String fullname;

    private transient ElementListener listener;

    private transient DataProxy _dataProxy;

    protected transient Element parent;

    protected final transient boolean
            isVirtual,
            isOptional;

    /** Optional data proxy */
    public final DataProxy getDataProxy() { return _dataProxy; }

    /** Optional data proxy */
    public void setDataProxy(DataProxy d) {
        // Virtual elements keep no proxy, so their values always stay local.
        if(isVirtual()) {
            return;
        }
        _dataProxy = d;
    }

    private boolean useProxyValue() { return !isVirtual() && _dataProxy != null; }


    /** {@inheritDoc} */
    public abstract Element copy();

    /** {@inheritDoc} */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        final AbstractElement other = (AbstractElement) obj;
        // Comparing references first makes two null ids equal. Parent and index are not compared.
        if ((this.id != other.id) && (this.id == null || !this.id.equals(other.id))) {
            return false;
        }
        if (!this.properties.equals(other.properties)) {
            return false;
        }
        return true;
    }


    /** {@inheritDoc} */
    public int hashCode() {
        // Computed on each call, as property values such as length and isValid change.
        return _hashCode();
    }

    private int _hashCode() {
        int hash = 5;
        hash = 11 * hash + this.properties.hashCode();
        hash = 11 * hash + (this.id != null ? this.id.hashCode() : 0);
        return hash;
    }

    /**
     * Create an element.
     *
     * @param canonicalId canonical id (can be any string except null)
     * @param properties property elements
     */
    protected AbstractElement(String canonicalId, List<Element> properties) {
        // The assert runs only with assertions enabled.
        assert canonicalId != null;
        this.canonicalId = canonicalId;
        this.id = Strings.lower(canonicalId);
        // Equal property elements collapse in the set. In pmap a later property with the same id
        // replaces the earlier one.
        this.properties = new HashSet<Element>(properties);
        int idx = 0;
        for (Element e : properties) {
            assert e.isProperty();
            // Keys are the lowercased ids, so prop() finds a property only by its lowercase id.
            pmap.put(e.id(), e);
            if (!e.isVirtual()) {
                toImpl(e).setParent(this, idx);
            }
            // Virtual properties get no parent but still use up a position, so each index is the
            // position in the list.
            idx++;
        }
        // Must run after the loop, because it depends on pmap containing a property with id
        // "virtual".
        this.isVirtual = this.pmap.containsKey("virtual");
        // Required elements are the ones built without an "optional" property.
        this.isOptional = this.pmap.containsKey("optional");
    }


    /** Cast to {@link AbstractElement} */
    protected static AbstractElement toImpl(Element e) {
        // Null passes through and yields null.
        if (e != null && !(e instanceof AbstractElement)) {
            throw new UnsupportedOperationException();
        }
        return (AbstractElement) AbstractElement.class.cast(e);
    }

    /**
     * The numerical index within parent (-1 if not set or root form) . 
     */
    public final int index() {
        return index;
    }

    /**
     * The identifier of the element. Lowercased cannonical Id.
     */
    public final String id() {
        return id;
    }

    /**
     * The cannonical Id.
     */
    public final String canonicalId() {
        return canonicalId;
    }

    /**
     * Set parent Element. If parent is already set then RuntimeException
     * will be thrown.
     * @param e , not null
     */
    protected final void setParent(Element e) {
        assert e != null;
        // The parent may be set only once; a second call throws.
        if (this.parent != null) {
            throw new RuntimeException();
        }
        this.parent = e;
    }

    /**
     * Set parent Element and the index of the element. If parent is already set than RuntimeException
     * will be thrown.
     * @param e , not null
     */
    protected final void setParent(Element e, int idx) {
        assert e != null;
        assert idx >= 0;
        if (this.parent != null) {
            throw new RuntimeException();
        }
        this.parent = e;
        this.index = idx;
    }

    /** Get parent element.*/
    protected final Element getParent() { return parent; }

    private String _full() {
        StringBuilder sb = new StringBuilder();
        Element par = this.getParent();
        final AbstractElement aimpl = toImpl(par);
        if (aimpl != null) {
            if (aimpl.isFormRecord()) {
                if (this.isProperty()) {
                    return sb.append("@").append(this.canonicalId).toString();
                } else {
                    return this.canonicalId;
                }
            }
            sb.append(aimpl.toFullName());
            if (aimpl.isArray() && !this.isProperty()) {
                sb.append("[").append(this.index).append("]");
            }
            if (aimpl.isProperty() && !this.isProperty()) {
                return sb.toString();
            }
            if ("".equals(this.canonicalId)) {
                return sb.toString();
            }
            if (this.isProperty()) {
                return sb.append(".@").append(this.canonicalId).toString();
            } else {
                return sb.append(".").append(this.canonicalId).toString();
            }
        }
        if (this.isFormRecord()) {
            return "";
        } else if (this.isVariablesRecord()) {
            return "";
        } else {
            return this.canonicalId;
        }
    }

    /**
     * The canonical full name of the element
     */
    public final String toFullName() {
        // Computed once and never refreshed, so the name is valid only once the parent chain is
        // complete.
        if (this.fullname == null) {
            this.fullname = Strings.intern(this._full());
        }
        return this.fullname;
    }

    public String toString() {
        return this.toFullName();
    }

    /**
     * Is element virtual? (from element property &quot;virtual&quot;
     */
    public boolean isVirtual() { return this.isVirtual; }

    /** Is this an element array (true for an actual &quot;array&quot; element.)*/
    public boolean isArray() { return false; }

    /** Is element a property holder? */
    public boolean isProperties() { return false; }

    /** Is element is actually variable/name pair? */
    public boolean isDatum() { return false; }

    /** Is not a {@link Datum} */
    public boolean isRecord() { return false; }

    /** Is numeric datum element */
    public boolean isNumeric() { return false; }

    /** Is date datum element */
    public boolean isDate() { return false; }

    /** Is string datum element */
    public boolean isString() { return false; }

    /** Is ternary datum element */
    public boolean isTernary() { return false; }

    /** Is property element */
    public boolean isProperty() { return false; }

    /** Return i-th element
     * @param idx element numerical Id.
     * @throws UnsupportedOperationException if not array element type
     */
    public Element item(int idx) { throw new UnsupportedOperationException(); }

    /** Return property element with the given {@code id} or {@code null} */
    public Element prop(String canonicalId) { return pmap.get(canonicalId); }

    /**
     * Ternary truth value of the element
     * @throws UnsupportedOperationException if not ternary datum type
     */
    public Boolean asTernary() { throw new UnsupportedOperationException(); }

    /**
     * The text value of the element
     * @throws UnsupportedOperationException if not text datum type
     */
    public String asString() { throw new UnsupportedOperationException(); }

    /**
     * The date value of the element
     * @throws UnsupportedOperationException if not date datum type
     */
    public Date asDate() { throw new UnsupportedOperationException(); }

    /** {@inheritDoc} */
    public BigDecimal asNumeric() { throw new UnsupportedOperationException(); }

    /** {@inheritDoc} */
    public Element prototype() { throw new UnsupportedOperationException(); }


    /** {@inheritDoc} */
    public List<Element> elements() { throw new UnsupportedOperationException();  }

    /**
     * Get <b>copy</b> of all property elements.
     * @return List<Element> copy of the properties
     */
    public final List<Element> properties() {
        // Built from a HashSet, so the order need not match the constructor list.
        return Collections.unmodifiableList(new ArrayList<Element>(this.properties));
    }


    /**
     * Element change events listener. Only one such listener.
     * @param listener
     */
    public final void setEventListener(ElementListener listener) { this.listener = listener; }

    private void fireChangeEvent(ElementEvent e) {
        chainEvent(e);
    }

    protected void handleChangeEvent(ElementEvent e) { chainEvent(e); }

    protected final void chainEvent(ElementEvent e) {
        // LengthEvents always bubble, and other events bubble past elements that have no listener.
        // At a root without a listener the event is dropped.
        if(e instanceof LengthEvent || this.listener == null) {
            final Element par = this.getParent();
            if (par != null) {
                final AbstractElement aimpl = toImpl(par);
                aimpl.handleChangeEvent(e);
            }
            return;
        }
        this.listener.elementChanged(e);
    }

    protected abstract void _setValue(Object o);
    protected abstract ElementEvent _elementEvent(Object oldValue, Object newValue);

    /** Set the value of the element. For control use only (from corresponding element interfaces.)*/
    public final boolean setValue(Object o) {
        // A null event means nothing is stored. Non-property elements still report a LengthEvent,
        // and property elements never fire events.
        Object old = getValue();
        ElementEvent e = this._elementEvent(old, o);
        if (e != null) {
            if(this.useProxyValue()) {
                this._dataProxy.setValue(this.toFullName(), e.newValue());
            }
            else {
                this._setValue(e.newValue());
            }
            if (!this.isProperty()) {
                this.fireChangeEvent(e);
            }
        } else if (!this.isProperty()) {
            this.fireChangeEvent(new LengthEvent(this, o));
        }
        return e != null;
    }


    protected abstract Object _getValue();


    /**
     * Get the actual value of element.
     * @throws AssertionError if not a datum
     */
    public final Object getValue() {
        if (!this.isDatum()) {
            // Thrown directly, so it fails even when assertions are disabled.
            throw new AssertionError();
        } else if(this.useProxyValue()) {
            Object o = this._dataProxy.getValue(this.toFullName(), this.datumClass());
            // Inside a property, a proxy miss falls back to the local value.
            if(o == null && this.parent != null && this.parent.isProperty()) {
                return this._getValue();
            }
            else {
                return o;
            }
        }
        else {
            return this._getValue();
        }
    }


    /** Is {@link FormRecord} element */
    public boolean isFormRecord() { return false; }

    /** Is VariablesRecord record */
    public boolean isVariablesRecord() { return false; }

    /** Is element optional */
    public boolean isOptional() { return this.isOptional; }

    /** @return Serializer */
    protected abstract Serializable getSerializer();

    /** Common serializer */
    protected static class Serializer implements Serializable {
        static final long serialVersionUID = 6339959722592956605L;
        protected final List<Element> _props;
        protected final String _canonicalId;
        protected Serializer(AbstractElement e) {
            _props = new ArrayList<Element>(e.properties);
            _canonicalId = e.canonicalId;
        }
        /**
         * Throws unless a subclass overrides it to rebuild the element.
         */
        protected Object readResolve() { throw new RuntimeException(); }
    }

    protected final Object writeReplace() throws ObjectStreamException { return this.getSerializer(); }

    protected final void readObject(java.io.ObjectInputStream in) throws InvalidObjectException {
        // An element can only be read back through its Serializer form.
        throw new InvalidObjectException("Proxy required");
    }
}
