/*
 * Typed scalar values for the calculation runtime: strings, decimals, ternaries and dates, each
 * held by a private nested subclass built through static factories. Each subclass's _elementEvent
 * converts and, in strict mode, validates a proposed value against bounds read from the datum's
 * own properties, and returns an event only for a real change, while _setValue stores the value.
 * Property datums wrap a plain datum; ids outside the writable set are cached as one shared
 * read-only instance per id, value class and value, and writable ids get a fresh wrapper each
 * call. Copying and deserialization rebuild through newDatum and these same factories.
 */
package gr.lannoza.calc.runtime;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Base of every datum kind, with X the Java class of the held value. The constructor is private,
 * so only the nested classes below can extend it.
 */
abstract class Datum<X> extends AbstractElement {

    /**
     * Read once when the class is initialised. Later changes to Options have no effect on existing
     * or new datums.
     */
    protected static final boolean strictly = Options.strictDataValidation();

    /**
     * Cache key: id, value class and value, each compared with equals and null-safe. Example: an
     * all-null key hashes to 7·59³ = 1,437,653.
     */
    private static class Key {
        /**
         * o1 holds the id, o2 the value class and o3 the value, as set by newKey.
         */
        Object o1;
        Object o2;
        Object o3;

        static Key newKey(String id, Class<?> c, Object v) {
            Key k = new Key();
            k.o1 = id;
            k.o2 = c;
            k.o3 = v;

            return k;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof Key)) {
                return false;
            }
            final Key other = (Key) obj;
            if (this.o1 != other.o1 && (this.o1 == null || !this.o1.equals(other.o1))) {
                return false;
            }
            if (this.o2 != other.o2 && (this.o2 == null || !this.o2.equals(other.o2))) {
                return false;
            }
            if (this.o3 != other.o3 && (this.o3 == null || !this.o3.equals(other.o3))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals, so equal keys always hash alike, as the cache
            // map requires.
            int hash = 7;
            hash = 59 * hash + (this.o1 != null ? this.o1.hashCode() : 0);
            hash = 59 * hash + (this.o2 != null ? this.o2.hashCode() : 0);
            hash = 59 * hash + (this.o3 != null ? this.o3.hashCode() : 0);
            return hash;
        }
    }
    /**
     * Holds only read-only properties, one shared instance per key.
     */
    private static final ConcurrentMap<Key, Datum<?>> propertyCache = new ConcurrentHashMap<Key, Datum<?>>();
    /**
     * Only these two property ids are writable. Ids are compared after Strings.lower.
     */
    private static final Set<String> readWriteProps = new HashSet<String>();
    static final long serialVersionUID = 2419450694163745957L;
    /**
     * Maps each Type to the value class its datums carry: STRING to String, NUMERIC to BigDecimal,
     * TERNARY to Boolean and DATE to Date.
     */
    private static final Map<Type, Class<?>> classes;
    /**
     * Immutable shared empty list, so property datums carry no sub-properties.
     */
    private static final List<Element> emptyProps;
    static {
        // Stored in lower case, because isReadonly lowers the id before the lookup.
        readWriteProps.add("length");
        readWriteProps.add("isvalid");
        classes = new EnumMap<Type, Class<?>>(Type.class);
        classes.put(Type.STRING, String.class);
        classes.put(Type.NUMERIC, BigDecimal.class);
        classes.put(Type.TERNARY, Boolean.class);
        classes.put(Type.DATE, Date.class);
        emptyProps = Collections.emptyList();
    }

    /**
     * Example: "Length" lowers to "length" and is writable, while "maxlength" is not in the set
     * and counts as read-only.
     */
    private static boolean isReadonly(String id) {
        return !readWriteProps.contains(Strings.lower(id));
    }

    /**
     * Selects the subclass in newDatum and is written by Serializer as the datum's kind.
     */
    private enum Type {
        STRING, NUMERIC, TERNARY, DATE;
    }

    // Serialization
    private static class Serializer extends AbstractElement.Serializer {
        static final long serialVersionUID = 6826106237977712519L;
        private final Object val;
        private final Type type;
        private final boolean isProp;

        Serializer(Datum<?> d) {
            super(d);
            Object o = d._getValue();
            // Values must be serializable. Anything else fails here, while writing, rather than
            // when read back.
            if (o != null && !(o instanceof Serializable)) {
                throw new AssertionError();
            }
            this.val = o;
            this.type = d.t;
            this.isProp = d.isProperty();
        }

        @Override
        protected Object readResolve() {
            // Rebuilds through the factories, so a read-only property resolves to the shared
            // cached instance instead of a duplicate.
            return Datum.newDatum(_canonicalId, type, isProp, val, _props);
        }
    }

    /**
     * Single rebuild path for copy and deserialization. Properties go through the property
     * factories, which ignore props; plain datums get props and start at their default (null, or
     * false for ternaries) before val is applied with setValue.
     */
    private static Datum<?> newDatum(String id, Type t, boolean isProp, Object val, List<Element> props) {
        assert (t != null);

        Datum<?> d = null;

        switch (t) {
            case STRING:
                d = isProp ? stringProperty(id, (String) val) : stringDatum(id, props);
                // Read-only properties report virtual and come from the cache with their value
                // already set. Calling setValue on them would print a warning and, in strict mode,
                // throw.
                if (isProp && d.isVirtual()) {
                    break;
                }
                d.setValue(val);
                break;
            case TERNARY:
                // The casts throw ClassCastException if val is not of the kind's class.
                d = isProp ? ternaryProperty(id, (Boolean) val) : ternaryDatum(id, props);
                if (isProp && d.isVirtual()) {
                    break;
                }
                d.setValue(val);
                break;
            case DATE:
                // The Date is copied so the rebuilt datum never shares a mutable Date with its
                // source.
                if (val != null) {
                    val = new Date(((Date) val).getTime());
                }
                // For properties the copied Date also becomes part of the cache key.
                d = isProp ? dateProperty(id, (Date) val) : dateDatum(id, props);
                if (isProp && d.isVirtual()) {
                    break;
                }
                d.setValue(val);
                break;
            case NUMERIC:
                d = isProp ?
                        numericProperty(id, (BigDecimal) val) :
                        numericDatum(id, props);
                if (isProp && d.isVirtual()) {
                    break;
                }
                d.setValue(val);
                break;
            // Only reachable for a Type constant without a case above; a null t passes the assert
            // when assertions are off and then fails at the switch with a NullPointerException.
            default:
                throw new IllegalArgumentException("Invalid data type: " + t);
        }

        return d;
    }

    @Override
    protected final Serializable getSerializer() {
        return new Serializer(this);
    }

    /**
     * The current value; in a PropertyDatum this is only the snapshot taken at construction.
     */
    protected X val;
    /**
     * Fixed per subclass and part of equality and hashing.
     */
    protected final Type t;

    private Datum(Type t, String id, X val, List<Element> properties) {
        super(id, properties);
        this.val = val;
        this.t = t;
    }

    @Override
    public boolean isDatum() {
        return true;
    }

    /**
     * Compares concrete class, value and type only. The id and properties are ignored, so datums
     * with different ids but the same value are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Datum<X> other = (Datum<X>) obj;
        if (this.val != other.val && (this.val == null || !this.val.equals(other.val))) {
            return false;
        }
        if (this.t != other.t) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal datums hash alike.
        int hash = 5;
        hash = 71 * hash + (this.val != null ? this.val.hashCode() : 0);
        hash = 71 * hash + (this.t != null ? this.t.hashCode() : 0);
        return hash;
    }

    @Override
    public Element copy() {
        List<Element> nprops = new ArrayList<Element>();
        for (Element p : properties()) {
            nprops.add(p.copy());
        }
        return newDatum(canonicalId, this.t, isProperty(), _getValue(), nprops);
    }

    @Override
    protected Object _getValue() {
        return this.val;
    }

    /**
     * Casts what getValue returns; a value of any other class throws ClassCastException.
     */
    protected final X val(Class<X> cls) {
        return cls.cast(getValue());
    }

    /**
     * An inner class, so source is the enclosing datum. Its type parameter X is its own and is not
     * tied to the datum's X.
     */
    protected class Event<X> implements ElementEvent {
        private final X nval;
        private final X oval;

        Event(X nval, X oval) {
            this.nval = nval;
            this.oval = oval;
        }

        @Override
        public X newValue() {
            return this.nval;
        }

        @Override
        public X oldValue() {
            return this.oval;
        }

        @Override
        public Element source() {
            return Datum.this;
        }
    }

    /**
     * Examples: old "a", new an equal but distinct "a" gives null; old null, new "b" gives an
     * event with new "b" and old null; old "b", new null gives an event with new null.
     */
    protected ElementEvent _elementEvent(Object old, Object nue, Class<X> cls) {
        // Returns null when nothing changed, either the same reference or an equal value. The
        // event object is built only for a real change.
        if (old == nue) {
            return null;
        }
        // A non-null value of the wrong class is rejected before any cast.
        if (nue != null && !cls.isInstance(nue)) {
            throw new RuntimeException();
        }
        // A non-null old value of another class throws ClassCastException here.
        X oval = cls.cast(old);
        X nval = cls.cast(nue);
        if (nval == null && oval == null) {
            return null;
        }
        if (nval != null && nval.equals(oval)) {
            return null;
        } 
        return new Event<>(nval, oval);
    }

    protected final void _setValue(Object o, Class<X> cls) {
        // Thrown unconditionally, not through assert, so wrong types fail even with assertions
        // disabled.
        if (o != null && !cls.isInstance(o)) {
            throw new AssertionError();
        }
        this.val = cls.cast(o);
    }

    /**
     * The value is passed as given, so a null Boolean is stored as null here, unlike the
     * two-argument form.
     */
    public static Datum<Boolean> ternaryDatum(String id, Boolean val, List<Element> properties) {
        return new TernaryDatum(id, val, properties);
    }

    /**
     * Ternaries default to false, not null.
     */
    public static Datum<Boolean> ternaryDatum(String id, List<Element> properties) {
        return ternaryDatum(id, false, properties);
    }

    /**
     * Returns null on a miss; the cast trusts that the key's value class matches the stored datum.
     */
    private static <T> Datum<T> fetchProperty(Key k) {
        // containsKey then get is not atomic, but entries are only ever added, so get cannot
        // return null after containsKey succeeds.
        if (propertyCache.containsKey(k)) {
            Datum<T> d = (Datum<T>) propertyCache.get(k);
            return d;
        } else {
            return null;
        }
    }

    private static <T> Datum<T> storeProperty(Key k, Datum<T> d) {
        // putIfAbsent keeps the first instance stored for a key. A thread that loses the race gets
        // the winner's instance, so each key maps to exactly one shared datum.
        Datum<T> t = (Datum<T>) propertyCache.putIfAbsent(k, d);
        return t == null ? d : t;
    }

    /**
     * The cache is checked before the read-only test; a writable id is never stored, so its lookup
     * always misses. Example: two calls with a read-only id and TRUE return the same instance.
     */
    public static Datum<Boolean> ternaryProperty(String id, Boolean val) {
        Key k = Key.newKey(id, Boolean.class, val);
        Datum<Boolean> d = fetchProperty(k);
        if (d != null) {
            return d;
        }
        // Read-write properties are never cached. Each call gets a fresh wrapper, so callers never
        // share a mutable value.
        if (!isReadonly(id)) {
            return new PropertyDatum<>(ternaryDatum(id, val, emptyProps));
        }
        // A read-only ternary asked for with null is cached under the null key but holds FALSE.
        Datum<Boolean> r = new ReadonlyDatum<>(ternaryDatum(id, val == null ? Boolean.FALSE : val, emptyProps));
        return storeProperty(k, r);
    }

    public static Datum<String> stringDatum(String id, String val, List<Element> properties) {
        return new StringDatum(id, val, properties);
    }

    /**
     * Strings default to null.
     */
    public static Datum<String> stringDatum(String id, List<Element> properties) {
        return stringDatum(id, null, properties);
    }

    /**
     * A null value is kept as null and is part of the key, so each id has at most one cached null
     * read-only string.
     */
    public static Datum<String> stringProperty(String id, String val) {
        Key k = Key.newKey(id, String.class, val);
        Datum<String> d = fetchProperty(k);
        if (d != null) {
            return d;
        }
        if (!isReadonly(id)) {
            return new PropertyDatum<>(stringDatum(id, val, emptyProps));
        }
        Datum<String> r = new ReadonlyDatum<>(stringDatum(id, val, emptyProps));
        return storeProperty(k, r);
    }

    public static Datum<BigDecimal> numericDatum(String id, BigDecimal val, List<Element> properties) {
        return new NumericDatum(id, val, properties);
    }

    public static Datum<BigDecimal> numericDatum(String id, List<Element> properties) {
        return numericDatum(id, null, properties);
    }

    /**
     * Key compares values with BigDecimal.equals, which also compares scale, so 1.0 and 1.00 get
     * separate cached instances.
     */
    public static Datum<BigDecimal> numericProperty(String id, BigDecimal val) {
        Key k = Key.newKey(id, BigDecimal.class, val);
        Datum<BigDecimal> d = fetchProperty(k);
        if (d != null) {
            return d;
        }
        if (!isReadonly(id)) {
            return new PropertyDatum<>(numericDatum(id, val, emptyProps));
        }
        Datum<BigDecimal> r = new ReadonlyDatum<>(numericDatum(id, val, emptyProps));
        return storeProperty(k, r);
    }

    public static Datum<Date> dateDatum(String id, Date val, List<Element> properties) {
        return new DateDatum(id, val, properties);
    }

    public static Datum<Date> dateDatum(String id, List<Element> properties) {
        return dateDatum(id, null, properties);
    }

    /**
     * The key holds the Date as passed; Date.equals compares getTime, so equal instants share one
     * cached instance.
     */
    public static Datum<Date> dateProperty(String id, Date val) {
        Key k = Key.newKey(id, Date.class, val);
        Datum<Date> d = fetchProperty(k);
        if (d != null) {
            return d;
        }
        if (!isReadonly(id)) {
            return new PropertyDatum<>(dateDatum(id, val, emptyProps));
        }
        Datum<Date> r = new ReadonlyDatum<>(dateDatum(id, val, emptyProps));
        return storeProperty(k, r);
    }

    /**
     * Holds a Boolean; the factories start it at false rather than null.
     */
    private static class TernaryDatum extends Datum<Boolean> {

        static final long serialVersionUID = 4875906940181961768L;

        TernaryDatum(String id, Boolean val, List<Element> properties) {
            super(Type.TERNARY, id, val, properties);
        }

        @Override
        public Class<?> datumClass() {
            return Boolean.class;
        }
        
        @Override
        public void clear() {
            // Clears to false, matching the factory default, instead of null.
            setValue(false);
        }

        @Override
        protected ElementEvent _elementEvent(Object old, Object nue) {
            // A non-Boolean is rejected in either mode by the generic check, unless it is the same
            // reference as the old value; strict mode only makes the failure an
            // IllegalArgumentException with a message.
            if (strictly && nue != null && !(nue instanceof Boolean)) {
                throw new IllegalArgumentException(nue + " is not accpeted as a ternary");
            }

            return _elementEvent(old, nue, Boolean.class);
        }

        @Override
        protected void _setValue(Object o) {
            _setValue(o, Boolean.class);
        }

        @Override
        public Boolean asTernary() {
            return val(Boolean.class);
        }

        @Override
        public boolean isTernary() {
            return true;
        }
    }

    /**
     * Holds a Date, or null when cleared.
     */
    private static class DateDatum extends Datum<Date> {

        static final long serialVersionUID = -5853056301720527214L;

        DateDatum(String id, Date val, List<Element> properties) {
            super(Type.DATE, id, val, properties);
        }

        @Override
        public void clear() {
            setValue(null);
        }

        @Override
        public Class<?> datumClass() {
            return Date.class;
        }

        @Override
        protected ElementEvent _elementEvent(Object old, Object nue) {
            // As with ternaries, only the exception type and message depend on strict mode.
            if (strictly && nue != null && !(nue instanceof Date)) {
                throw new IllegalArgumentException(nue + " is not accpeted as a date");
            }

            return _elementEvent(old, nue, Date.class);
        }

        @Override
        protected void _setValue(Object o) {
            _setValue(o, Date.class);
        }

        @Override
        public Date asDate() {
            return val(Date.class);
        }

        @Override
        public boolean isDate() {
            return true;
        }
    }

    /**
     * Holds a String; in strict mode its length is bounded by properties given at construction.
     */
    private static class StringDatum extends Datum<String> {

        static final long serialVersionUID = 2158796514307868779L;
        /**
         * -1 means no upper bound and 0 means no lower bound. Bounds are read once, at
         * construction, and only in strict mode.
         */
        private int maxLength = -1;
        private int minLength = 0;

        StringDatum(String id, String val, List<Element> properties) {
            super(Type.STRING, id, val, properties);
            // Runs after super, so the properties passed to the constructor are already attached
            // when prop is called.
            setRestrictions();
        }

        private void setRestrictions() {
            // The "length" property fixes both bounds and overrides maxlength and minlength.
            // Example: length 5 accepts only 5-character strings. intValueExact throws
            // ArithmeticException for fractional or out-of-int-range values.
            if (strictly) {
                Element len = prop("length");
                if (len != null) {
                    minLength = maxLength = len.asNumeric().intValueExact();
                    return;
                }
                // Reached only when no "length" property exists. Example: maxlength 10 with
                // minlength 2 rejects "a" and accepts "ab".
                Element max = prop("maxlength");
                if (max != null) {
                    maxLength = max.asNumeric().intValueExact();
                }
                Element min = prop("minlength");
                if (min != null) {
                    minLength = min.asNumeric().intValueExact();
                }
            }
        }

        @Override
        public void clear() {
            setValue(null);
        }
        
        @Override
        public Class<?> datumClass() {
            return String.class;
        }

        /**
         * Nothing is checked outside strict mode; there, a wrong class is still rejected by the
         * generic _elementEvent.
         */
        private void _checkRestrictions(Object nue) {
            if (strictly) {
                // Null always passes the length checks.
                if (nue == null) {
                    return;
                }
                if (nue != null && !(nue instanceof String)) {
                    throw new IllegalArgumentException(nue + " is not accpeted as a string");
                }
                String s = nue.toString();
                int len = s.length();
                // Example: maxLength 3 rejects "abcd" (length 4); maxLength -1 skips the test.
                if (maxLength >= 0 && len > maxLength) {
                    throw new IllegalArgumentException(toFullName() + ": value exceeds max length restriction " + maxLength + ": " + nue);
                }
                // minLength 0 skips the test, so without bounds the empty string passes.
                if (minLength > 0 && len < minLength) {
                    throw new IllegalArgumentException(toFullName() + ": value is less than min length restriction " + minLength + ": " + nue);
                }
            }
        }

        @Override
        protected ElementEvent _elementEvent(Object old, Object nue) {
            _checkRestrictions(nue);
            return _elementEvent(old, nue, String.class);
        }

        @Override
        protected void _setValue(Object o) {
            _setValue(o, String.class);
        }

        @Override
        public String asString() {
            return val(String.class);
        }

        @Override
        public boolean isString() {
            return true;
        }
    }

    /**
     * Holds a BigDecimal; in strict mode precision, scale and range limits come from properties
     * given at construction.
     */
    private static class NumericDatum extends Datum<BigDecimal> {

        static final long serialVersionUID = 9098608473858557227L;

        /**
         * prec -1 means no precision limit; scale 0 allows no fractional digits.
         */
        private int prec = -1;
        private int scale = 0;
        /**
         * A null bound means no limit on that side; maxEx and minEx mark a bound as exclusive.
         */
        private BigDecimal max, min;
        private boolean maxEx, minEx;

        NumericDatum(String id, BigDecimal val, List<Element> properties) {
            super(Type.NUMERIC, id, val, properties);
            _setRestrictions();
        }

        private void _setRestrictions() {
            if (strictly) {
                Element s = prop("scale");
                if (s != null) {
                    // intValueExact throws ArithmeticException for a fractional or
                    // out-of-int-range scale.
                    scale = s.asNumeric().intValueExact();
                }
                Element p = prop("precision");
                if (p != null) {
                    int tp = p.asNumeric().intValueExact();
                    // The "maxinclusive" and "maxexclusive" properties are mutually exclusive, and
                    // so are the two min forms. max equal to min is accepted.
                    if (tp == 30) { // a precision of 30 is treated as unlimited
                        // With Integer.MAX_VALUE the precision test can never fail.
                        tp = Integer.MAX_VALUE;
                    }
                    prec = tp;
                }
                // The inclusive form is read first, so defining both forms always fails on the
                // exclusive one.
                Element e = prop("maxinclusive");
                if (e != null) {
                    max = e.asNumeric();
                    if (max == null) {
                        throw new IllegalArgumentException(toFullName() + ": Invalid max inclusive: " + max);
                    }
                }
                e = prop("maxexclusive");
                if (e != null) {
                    if (max != null) {
                        throw new IllegalArgumentException(toFullName() + " both max inclusive and exclusive are defined");
                    }
                    max = e.asNumeric();
                    if (max == null) {
                        throw new IllegalArgumentException(toFullName() + ": Invalid max exclusive: " + max);
                    }
                    maxEx = true;
                }
                // Same order and rule as the max bounds above.
                e = prop("mininclusive");
                if (e != null) {
                    min = e.asNumeric();
                    if (min == null) {
                        throw new IllegalArgumentException(toFullName() + ": Invalid min inclusive: " + min);
                    }
                }
                e = prop("minexclusive");
                if (e != null) {
                    if (min != null) {
                        throw new IllegalArgumentException(toFullName() + " both min inclusive and exclusive are defined");
                    }
                    min = e.asNumeric();
                    if (min == null) {
                        throw new IllegalArgumentException(toFullName() + ": Invalid min exclusive: " + max);
                    }
                    minEx = true;
                }
                // max must not be below min. With both bounds inclusive and equal, only that one
                // value is accepted.
                if (max != null && min != null && max.compareTo(min) < 0) {
                    throw new IllegalArgumentException(toFullName() + ": max less than min: " + max + "," + min);
                }
            }
        }

        @Override
        public void clear() {
            setValue(null);
        }
        
        @Override
        public Class<?> datumClass() {
            return BigDecimal.class;
        }

        /**
         * Integers and Longs convert exactly, and other Numbers go through doubleValue and its
         * shortest decimal form, so a Double 0.1 becomes 0.1.
         */
        @Override
        protected ElementEvent _elementEvent(Object old, Object nue) {
            // Same reference, both null included, needs no event.
            if (old == nue) {
                return null;
            }
            // The old value is cast directly, so it must already be a BigDecimal or null.
            BigDecimal oval = (BigDecimal) old;
            BigDecimal nval = null;

            if (nue == null) {
                nval = null;
            } else if (nue instanceof BigDecimal) {
                nval = (BigDecimal) nue;
            } else if (nue instanceof Integer) {
                int i = (Integer) nue;
                nval = new BigDecimal(i);
            } else if (nue instanceof Long) {
                nval = BigDecimal.valueOf((Long) nue);
            } else if (nue instanceof Number) {
                Number n = (Number) nue;
                nval = BigDecimal.valueOf(n.doubleValue());
            } else {
                throw new IllegalArgumentException(toFullName() + ": " + nue + " cannot be converted to numeric");
            }

            if (nval != null && strictly) {

                // With no precision and scale 0, the value must fit an int: 3000000000 is
                // rejected. 2.0 passes this test but fails the scale check below (scale 1 > 0).
                if (prec == -1 && scale == 0) {
                    try {
                        nval.intValueExact();
                    } catch (ArithmeticException x) {
                        throw new ArithmeticException(toFullName() + ": " + nval + " cannot be converted to integer");
                    }
                } else if (prec != -1 && nval.precision() > prec) {
                    throw new IllegalArgumentException(toFullName() + ": " + nval + " is too large for this field");
                }

                // Example: with scale 2, 1.20 passes and 1.234 (scale 3) is rejected. A negative
                // scale such as 1E+3 always passes.
                if (nval.scale() > scale) {
                    throw new IllegalArgumentException(toFullName() + ": " + nval + " has too large fractional part");
                }

                // Example: maxexclusive 10 rejects 10, while maxinclusive 10 accepts it and
                // rejects 10.01.
                if (max != null) {
                    // Exclusive bounds reject equality; inclusive bounds accept it.
                    if (maxEx) {
                        if (nval.compareTo(max) >= 0) {                            
                            throw new IllegalArgumentException(toFullName() + ": " + nval + " is greater than or equal to max value");
                        }
                    } else {
                        if (nval.compareTo(max) > 0) {                            
                            throw new IllegalArgumentException(toFullName() + ": " + nval + " is greater than max value");
                        }
                    }
                }

                // Example: minexclusive 0 rejects 0 and accepts 0.01, while mininclusive 0 accepts
                // 0.
                if (min != null) {
                    if (minEx) {
                        if (nval.compareTo(min) <= 0) {                            
                            throw new IllegalArgumentException(toFullName() + ": " + nval + " is less than or equal to max value");
                        }
                    } else {
                        if (nval.compareTo(min) < 0) {                            
                            throw new IllegalArgumentException(toFullName() + ": " + nval + " is less than max value");
                        }
                    }
                }
            }

            // Uses compareTo, so 1.0 replacing 1.00 raises no event. Both-null returned early
            // above, so the else branch always has exactly one null side.
            if (oval != null && nval != null) {
                if (oval.compareTo(nval) != 0) {
                    return this.new Event<BigDecimal>(nval, oval);
                }
            } else {
                return this.new Event<BigDecimal>(nval, oval);
            }
            return null;
        }

        @Override
        protected void _setValue(Object o) {
            _setValue(o, BigDecimal.class);
        }

        @Override
        public BigDecimal asNumeric() {
            return val(BigDecimal.class);
        }

        @Override
        public boolean isNumeric() {
            return true;
        }
    }

    /**
     * The shared instance kept in the property cache. Its value is fixed at creation, since every
     * setter and proxy hook here leaves it unchanged.
     */
    private static class ReadonlyDatum<W> extends PropertyDatum<W> {

        /**
         * Caches the identity hash; 0 means not yet computed.
         */
        private int hc = 0;

        public ReadonlyDatum(Datum<W> d) {
            super(d);
        }

        @Override
        public Element copy() {
            return this;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity equality, consistent with the identity-based hashCode below.
            return this == obj;
        }

        @Override
        public int hashCode() {
            // If the identity hash is itself 0 it is simply recomputed each call, giving the same
            // result.
            if (this.hc == 0) {
                hc = System.identityHashCode(this);
            }
            return hc;
        }

        @Override
        public void setDataProxy(DataProxy d) {
        }

        @Override
        protected void _setValue(Object o) {
            System.out.println("Warning: trying to set readonly property " + toFullName() + "=" + o);
            if (strictly) {
                throw new UnsupportedOperationException("setting readonly property " + toFullName() + "=" + o);
            }
        }

        @Override
        public boolean isVirtual() {
            return true;
        }
    }

    /**
     * Wraps a plain datum created with no sub-properties and forwards values, checks, type tests
     * and conversions to it.
     */
    private static class PropertyDatum<W> extends Datum<W> {

        private final Datum<W> datum;

        public PropertyDatum(Datum<W> d) {
            // The value passed to super is a snapshot only; reads go through the wrapped datum via
            // _getValue.
            super(d.t, d.canonicalId, d.val, emptyProps);
            this.datum = d;
            // Makes the wrapper the inner datum's parent.
            datum.setParent(this);
        }

        @Override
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
            final PropertyDatum<W> other = (PropertyDatum<W>) obj;
            // Delegates to the inner datums, which compare class, value and type, so two wrappers
            // with equal values are equal.
            if (this.datum != other.datum && (this.datum == null || !this.datum.equals(other.datum))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 3;
            // Built from the inner datum's hash, matching equals.
            hash = 59 * hash + (this.datum != null ? this.datum.hashCode() : 0);
            return hash;
        }

        @Override
        public void setDataProxy(DataProxy d) {
            datum.setDataProxy(d);
        }
        
        @Override
        public Class<?> datumClass() {
            return datum.datumClass();
        }
        
        @Override
        public void clear() {
        }

        @Override
        public String toString() {
            // Reads the inner datum's field directly rather than through getValue.
            return toFullName() + "(" + datum.val + ")";
        }

        @Override
        protected final Object _getValue() {
            return datum.getValue();
        }

        @Override
        protected void handleChangeEvent(ElementEvent e) {
            // nothin to do
        }

        @Override
        protected ElementEvent _elementEvent(Object old, Object nue) {
            // The inner datum has no sub-properties, so strict mode applies its default limits;
            // for a numeric property, new values must be whole numbers that fit an int.
            return datum._elementEvent(old, nue);
        }

        @Override
        protected void _setValue(Object o) {
            // Stores into the inner datum; the wrapper's own val field keeps its construction-time
            // snapshot.
            datum._setValue(o);
        }

        @Override
        public Boolean asTernary() {
            return datum.asTernary();
        }

        @Override
        public String asString() {
            return datum.asString();
        }

        @Override
        public BigDecimal asNumeric() {
            return datum.asNumeric();
        }

        @Override
        public Date asDate() {
            return datum.asDate();
        }

        @Override
        public boolean isTernary() {
            return datum.isTernary();
        }

        @Override
        public boolean isDate() {
            return datum.isDate();
        }

        @Override
        public boolean isNumeric() {
            return datum.isNumeric();
        }

        @Override
        public boolean isString() {
            return datum.isString();
        }

        @Override
        public boolean isProperty() {
            return true;
        }
    }

    @Override
    public Element field(String k) {
        throw new UnsupportedOperationException();
    }
}
