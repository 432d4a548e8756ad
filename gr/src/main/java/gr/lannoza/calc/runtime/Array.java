/*
 * Implements a fixed-capacity array element whose slots are created on first access from a
 * prototype, and whose "length" property is kept at one past the last non-empty slot. Changes in
 * descendants arrive through handleChangeEvent, which finds the affected slot, recomputes length
 * with updateLength and then passes the event on. Copying and deserialization both go through the
 * private static array factory, which deep-copies the non-empty slots and sets length.
 * Serialization is handed to a Serializer that run-length encodes the slots.
 */
package gr.lannoza.calc.runtime;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

final class Array extends AbstractElement {

    static final long serialVersionUID = 6883018987157095264L;

    public static Element array(String id, int extent, Element proto, List<Element> props)
    {
        return new Array(id, extent, proto, props);
    }

    /**
     * Clears the prototype, then copies each non-empty slot into the same index of a new Array
     * whose parent is that Array. Length becomes the last kept index + 1; for example, slots [a,
     * empty, b, null] with extent 4 give length 3.
     */
    private static Array array(String id, int extent, Element proto, Element[] array, List<Element> properties) {
        proto.clear();
        Array result = new Array(id, extent, proto, properties);
        // transfer elements
        int size = array.length;
        // The source may not hold more slots than the new extent.
        if (size > extent)
            throw new AssertionError();
        int len = 0;
        for (int j = 0; j < size; j++) {
            Element element = array[j];
            if (element != null && !isEmpty(element)) {
                element = element.copy();
                toImpl(element).setParent(result, j);
                result.array[j] = element;
                len = j + 1;
            }
        }
        // set length
        result.prop("length").setValue(new BigDecimal(len));
        return result;
    }

    /**
     * Holds all slots at full extent; a null entry is a slot that item has not yet created.
     */
    private final Element[] array;
    /**
     * Each slot is created as a copy of this template.
     */
    private final Element proto;
    /**
     * The "length" property, which must exist among the properties given to the constructor.
     */
    private final Element length;

    /**
     * Serialized form of an Array: the superclass state plus a run-length encoded slot list,
     * turned back into an Array by readResolve.
     */
    private static final class Serializer extends AbstractElement.Serializer {

        static final long serialVersionUID = 2414416601989955690L;

        private transient List<Element> _array;
        private transient Element _proto;

        protected Serializer(Array source) {
            super(source);
            _array = new ArrayList<Element>(Arrays.asList(source.array));
            _proto = source.proto;
        }

        /**
         * Reads a run count, then for each run a repeat count and an element or null. It appends
         * that many entries, making a separate copy for each repeat so that slots never share an
         * instance. For example, runs (3, null), (1, x) give [null, null, null, copy of x].
         */
        private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
            in.defaultReadObject();
            if (null == _array) {
                _array = new ArrayList<Element>();
            }
            // read array
            int len = in.readInt();
            while (len-- > 0) {
                int cnt = in.readInt();
                Object obj = in.readObject();
                if (obj instanceof Element || obj == null) {
                    Element eobj = (Element)obj;
                    while (cnt-- > 0) {
                        if (null == eobj) {
                            _array.add(null);
                        } else {
                            _array.add(toImpl(eobj).copy());
                        }
                    }
                } else {
                    // Any stream object that is neither an Element nor null is rejected.
                    throw new RuntimeException();
                }
            }
        }

        /**
         * One run: an element and how many consecutive slots repeat it.
         */
        private static class Rec {
            int cnt;
            Element elem;
            Rec(int cnt,Element e) {
                this.cnt = cnt;
                elem = e;
            }
        }

        /**
         * Groups consecutive equal or null slots into runs; for example, [p, p, null, null] gives
         * (2, p), (2, null). A null first slot is written as the prototype, because readResolve
         * takes the prototype from slot 0.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            List<Rec> recs = new ArrayList<Rec>();
            int count = 1;
            Element prev = _array.get(0);
            if (null == prev) {
                prev = _proto;
            }
            for (Element next : _array.subList(1, _array.size())) {
                if (null == prev && null == next) {
                    count++;
                    continue;
                }
                if (null != prev && prev.equals(next)) {
                    count++;
                    continue;
                }
                recs.add(new Rec(count,prev));
                count = 1;
                prev = next;
            }
            // The loop only emits a run when the value changes, so the last run is added here.
            recs.add(new Rec(count,prev));
            // write array
            out.defaultWriteObject();
            out.writeInt(recs.size());
            for (Rec rec : recs) {
                out.writeInt(rec.cnt);
                out.writeObject(rec.elem);
            }

        }

        @Override
        protected Object readResolve() {
            // The extent comes from the number of decoded slots, and a copy of slot 0 serves as
            // the prototype.
            return Array.array(_canonicalId, _array.size(), _array.get(0).copy(), _array.toArray(new Element[0]), _props);
        }

    }

    @Override
    protected Serializable getSerializer() {
        return new Serializer(this);
    }

    /**
     * The extent must be positive, and length starts at zero.
     */
    private Array(String id, int extent, Element proto, List<Element> properties)
    {
        super(id, properties);
        if (extent <= 0) {
            throw new IllegalArgumentException("extent <= 0");
        }
        this.array = new Element[extent];
        this.proto = proto;
        length = prop("length");
        if (length == null)
            throw new AssertionError();
        length.setValue(BigDecimal.ZERO);
    }

    /**
     * Properties are copied deeply, and non-empty slots are copied by the factory; the same
     * prototype instance is passed on.
     */
    @Override
    public Element copy()
    {
        List<Element> nprops = new ArrayList<Element>();
        for (Element p : properties()) {
            nprops.add(toImpl(p).copy());
        }
        return array(canonicalId, array.length, proto, array, nprops);
    }

    /**
     * Equal only for the same class with element-wise equal slot arrays, including which slots are
     * still null, and equal superclass state.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Array other = (Array) obj;
        if (!Arrays.equals(this.array, other.array)) {
            return false;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode()
    {
        // Computed on each call, since slots are created and values change after the first call.
        return _hashCode();
    }

    private int _hashCode()
    {
        int hash = 5;
        hash = 31 * hash + Arrays.hashCode(this.array);
        hash = 31 * hash + super.hashCode();
        return hash;
    }

    /**
     * Follows parent links upward from the event source until it reaches a direct child of this
     * array, then returns that child's slot index.
     */
    private int getChangeIndex(Element element)
    {
        while (!equals(toImpl(element).getParent())) {
            element = toImpl(element).getParent();
        }
        assert element != null;
        final int idx = element.index();
        assert idx >= 0 && idx < array.length;
        return idx;
    }

    /**
     * Slots not yet created and virtual elements are always empty. Records and arrays are empty
     * only if every child is, and a datum is empty if it is ternary or holds null.
     */
    private static boolean isEmpty(Element e)
    {
        if (e == null || e.isVirtual()) {
            return true;
        }
        boolean empty = true;
        if (e.isRecord()) {
            for (Element child : e.elements()) {
                empty &= isEmpty(child);
                if (!empty) {
                    return empty;
                }
            }
            return empty;
        }
        if (e.isArray()) {
            // Only indices below the nested array's length are examined, so an array with length 0
            // counts as empty.
            final int len = e.prop("length").asNumeric().intValueExact();
            for (int j = 0; j < len; j++) {
                final Element child = e.item(j);
                if (child != null) {
                    empty &= isEmpty(child);
                    if (!empty) {
                        return empty;
                    }
                }
            }
        } else if (e.isDatum()) {
            empty = e.isTernary() || null == e.getValue();
        }
        return empty;
    }

    private boolean checkEmpty(int nlen) {
        final int len = length.asNumeric().intValue();
        assert nlen > 0;
        for (int j = nlen - 1; j < len; j++) {
            if (!isEmpty(item(j))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps length at one past the last non-empty slot. A change at or beyond length grows it to
     * idx + 1 when that slot is now non-empty. A change below length scans down from the top: with
     * length 5, if slot 4 is now cleared and slots 2 and 3 are empty, j stops at 1 and length
     * becomes 2.
     */
    private void updateLength(int idx, Object o)
    {
        final int len = length.asNumeric().intValueExact();
        if (idx >= len && !isEmpty(array[idx])) {
            length.setValue(new BigDecimal(idx + 1));
        } else if (idx < len) {
            int j;
            for (j = len - 1; j >= 0 && isEmpty(array[j]); j--) ;
            if (j == len - 1) {
                // nothing changes
                return;
            }
            length.setValue(new BigDecimal(j + 1));
        }
    }

    /**
     * Events from ternary virtual sources are dropped without touching length. In all other cases
     * length is updated before the event is chained on.
     */
    @Override
    protected void handleChangeEvent(ElementEvent e)
    {
        final Element source = e.source();
        final int idx = getChangeIndex(source);
        if (source.isTernary() && source.isVirtual()) {
            return;
        }
        updateLength(idx, e.newValue());
        chainEvent(e);
    }

    @Override
    public void setDataProxy(DataProxy proxy)
    {
        super.setDataProxy(proxy);
        // Slots created later by item receive the proxy at creation.
        if (!isVirtual()) {
            for (Element element : array) {
                if (element != null) {
                    element.setDataProxy(proxy);
                }
            }
        }
    }

    @Override
    public boolean isArray() {
        return true;
    }

    /**
     * On first access the slot is created as a cleared copy of the prototype, attached at idx and
     * given the current data proxy. Creating a slot does not change length. An index outside the
     * extent throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Element item(int idx)
    {
        if (array[idx] == null) {
            Element element = proto.copy();
            element.clear();
            toImpl(element).setParent(this, idx);
            element.setDataProxy(getDataProxy());
            array[idx] = element;
        }
        return array[idx];
    }

    /**
     * Slots that were created are cleared in place and kept, not discarded, and length is reset
     * directly.
     */
    @Override
    public void clear()
    {
        for (int j = 0; j < array.length; j++) {
            final Element element = array[j];
            if (element != null) {
                element.clear();
            }
        }
        length.setValue(BigDecimal.ZERO);
    }

    @Override
    public Element prototype()
    {
        return proto;
    }

    // Throw UnsupportedOperationException

    @Override
    public Element field(String key)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * An array holds no value of its own, only slots and properties.
     */
    @Override
    protected Object _getValue()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    protected ElementEvent _elementEvent(Object old, Object nue)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void _setValue(Object o)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Class<?> datumClass()
    {
        throw new UnsupportedOperationException();
    }

}
