/*
 * Reads and writes values inside a JAXB-generated object tree by path strings, which ElementPath
 * turns into segments that gfield and sfield follow one field at a time. Field lookup uses a
 * shared per-class cache built by addClass from XmlType propOrder and XmlAttribute names, keyed in
 * lower case so path names match regardless of case. Subclasses supply object creation and raw
 * field access. A field declared in a class from another package is handed to the proxy registered
 * for that package. Read values are converted to the requested class, and written values are
 * coerced to the field's type.
 */
package gr.lannoza.calc.runtime;

import gr.lannoza.declaration.xml.common.CommonDataProxy;
import gr.lannoza.declaration.xml.deduction.DeductionDataProxy;
import gr.lannoza.declaration.xml.income.IncomeDataProxy;
import gr.lannoza.declaration.xml.other.OtherDataProxy;
import gr.lannoza.declaration.xml.vat.VatDataProxy;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <b>Implementation notes</b>
 * 
 * Children of this class should encapsulate the API provided by the Jaxb compiler to (create / get / set) the generated Jaxb classes (e.g. reflection, or
 * whatever API is available)
 * 
 */
public abstract class JaxbDataProxy implements DataProxy {

  /**
   * Maps the package of a generated class to the proxy subclass that handles it; it is filled only
   * in the static initializer and read by newProxy.
   */
  private static final Map<Package, Class<? extends JaxbDataProxy>> connMap = new HashMap<Package, Class<? extends JaxbDataProxy>>();
  /**
   * Per-class map of lower-cased field names, inherited ones included; putIfAbsent keeps the first
   * map when two threads build one for the same class.
   */
  private static final ConcurrentMap<Class<?>, Map<String, Field>> fieldMap = new ConcurrentHashMap<Class<?>, Map<String, Field>>();
  /**
   * Creates the XMLGregorianCalendar values used for date writes; if the factory cannot be
   * created, class loading fails with an AssertionError.
   */
  private static final DatatypeFactory jaxbDataFactory;
  protected final Object jaxbDelegate;
  /**
   * Package of the concrete proxy class; fields declared outside it are handled by another proxy.
   */
  protected final Package thisPackage;

  static {
    try {
      jaxbDataFactory = DatatypeFactory.newInstance();
    } catch (Exception x) {
      throw new AssertionError(x);
    }

    connMap.put(VatDataProxy.class.getPackage(), VatDataProxy.class);
    connMap.put(DeductionDataProxy.class.getPackage(), DeductionDataProxy.class);
    connMap.put(CommonDataProxy.class.getPackage(), CommonDataProxy.class);
    connMap.put(IncomeDataProxy.class.getPackage(), IncomeDataProxy.class);
    connMap.put(OtherDataProxy.class.getPackage(), OtherDataProxy.class);
  }

  /**
   * Walks the class and its XmlType-annotated superclasses. For example, propOrder
   * {"Amount","code"} adds the keys "amount" and "code", and an XmlAttribute with the default name
   * on field taxId adds "taxid"; empty propOrder names are skipped. A propOrder name with no
   * declared field throws NoSuchFieldException, and an attribute key already present throws
   * RuntimeException.
   */
  protected static void addClass(Class cls) throws NoSuchFieldException {
    if (fieldMap.containsKey(cls)) {
      return;
    }
    Map<String, Field> fields = new HashMap<String, Field>();
    Class uc = cls;
    while ((uc != null) && isJaxbElement(uc)) {
      for (Annotation a : uc.getAnnotations()) {
        if (a instanceof XmlType) {
          XmlType t = (XmlType) a;
          for (String f : t.propOrder()) {
            if (f.length() == 0) {
              continue;
            }
            Field fld = uc.getDeclaredField(f);
            fields.put(f.toLowerCase(), fld);
          }
        }
      }
      for (Field f : uc.getDeclaredFields()) {
        for (Annotation a : f.getAnnotations()) {
          if (a instanceof XmlAttribute) {
            XmlAttribute at = (XmlAttribute) a;
            String atn = at.name().toLowerCase();
            if ("##default".equals(atn)) {
              atn = f.getName().toLowerCase();
            }
            if (fields.containsKey(atn)) {
              throw new RuntimeException();
            }
            fields.put(atn, f);
          }
        }
      }
      uc = uc.getSuperclass();
    }
    fieldMap.putIfAbsent(cls, fields);
  }

  /**
   * Picks the proxy by the package of cls, which may differ from the package of obj's class, and
   * builds it through its public constructor taking an Object; a package with no registered proxy
   * throws RuntimeException.
   */
  public static JaxbDataProxy newProxy(Object obj, Class cls) throws Exception {
    if (obj == null) {
      throw new NullPointerException();
    }
    if (cls == null) {
      throw new NullPointerException();
    }
    Package p = cls.getPackage();
    if (connMap.containsKey(p)) {
      Constructor m = connMap.get(p).getConstructor(Object.class);
      return (JaxbDataProxy) m.newInstance(obj);
    } else {
      throw new RuntimeException();
    }
  }

  public static JaxbDataProxy newProxy(Object obj) throws Exception {
    return newProxy(obj, obj.getClass());
  }

  /**
   * Returns null when the class is not cached or the name is unknown; the cached map already holds
   * superclass fields.
   */
  protected static Field resolveField(Class c, String p) {
    if (fieldMap.containsKey(c) && fieldMap.get(c).containsKey(p.toLowerCase())) {
      return fieldMap.get(c).get(p.toLowerCase());
    }
    return null;
  }

  private static boolean isJaxbElement(Class<?> c) {
    if (c == null) {
      throw new NullPointerException();
    }
    boolean b = c.isAnnotationPresent(XmlType.class);
    return b;
  }

  /**
   * True for a simple-content wrapper, that is, a cached field keyed "value" that carries
   * XmlValue. addClass must have run for c first, because an XmlType class with no cache entry
   * makes fieldMap.get return null.
   */
  private boolean isJaxbValueElement(Class c) throws Exception {
    if (isJaxbElement(c)) {
      Map<String, Field> m = fieldMap.get(c);
      if (m.containsKey("value")) {
        Field f = m.get("value");
        for (Annotation a : f.getAnnotations()) {
          if (a instanceof XmlValue) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Subclass hooks that create an instance of a generated class, write a field and read a field;
   * sfield passes on whatever _sval returns.
   */
  protected abstract Object _ninst(Class cls) throws Exception;

  protected abstract Object _sval(Field field, Object target, Object value) throws Exception;

  protected abstract Object _gval(Field field, Object target) throws Exception;

  /**
   * Accepts only objects whose class carries XmlType, and caches that class's fields before any
   * path is used.
   */
  public JaxbDataProxy(Object obj) throws Exception {
    if (obj == null) {
      throw new NullPointerException();
    }
    thisPackage = getClass().getPackage();
    jaxbDelegate = obj;
    Class cls = jaxbDelegate.getClass();
    if (null == cls.getAnnotation(XmlType.class)) {
      throw new RuntimeException();
    }
    addClass(cls);
  }

  /**
   * For a List field the element type comes from the generic declaration, so a List<Item> field
   * yields a new Item; the result is null when that type is not an XmlType class.
   */
  private Object newFieldInstance(Field fld) throws Exception {
    Class c = fld.getType();
    if (List.class.isAssignableFrom(c)) {
      Type t = fld.getGenericType();
      if (t instanceof ParameterizedType) {
        ParameterizedType pt = (ParameterizedType) t;
        Type at = pt.getActualTypeArguments()[0];
        if (at instanceof Class) {
          c = (Class) at;
        }
      }
    }
    Object o = null;
    if (isJaxbElement(c)) {
      o = _ninst(c);
    }
    return o;
  }

  /**
   * Conversions are tried in order: null stays null, a String target gets toString(), an
   * assignable value is cast, an XMLGregorianCalendar becomes a Date or Calendar, and a Double or
   * Integer becomes a BigDecimal (Integer 5 gives BigDecimal 5). Any other non-BigDecimal source
   * for a BigDecimal target raises AssertionError, and an unmatched pair fails at the final cast
   * with ClassCastException.
   */
  private static <T> T transmogrify(Object o, Class<T> cls) {

    if (o == null) {
      return null;
    }
    if (cls.equals(String.class)) {
      return cls.cast(o.toString());
    }
    if (cls.isAssignableFrom(o.getClass())) {
      return cls.cast(o);
    }
    if (o instanceof XMLGregorianCalendar) {
      if (Date.class.isAssignableFrom(cls)) {
        o = ((XMLGregorianCalendar) o).toGregorianCalendar().getTime();
      } else if (Calendar.class.isAssignableFrom(cls)) {
        o = ((XMLGregorianCalendar) o).toGregorianCalendar();
      }
    } else if (BigDecimal.class.isAssignableFrom(cls)) {
      if (!(o instanceof BigDecimal)) {
        if (o instanceof Double) {
          // The canonical decimal form of the double is used, e.g. 0.1 becomes 0.1.
          o = BigDecimal.valueOf(((Double) o).doubleValue());
        } else if (o instanceof Integer) {
          o = new BigDecimal(((Integer) o).intValue());
        } else {
          throw new AssertionError();
        }
      }
    }
    return cls.cast(o);
  }

  /**
   * After the walk, a simple-content wrapper is replaced by its "value" field before conversion;
   * any exception on the way is rethrown wrapped in an AssertionError.
   */
  public <T> T getValue(String path, Class<T> cls) {
    try {
      ElementPath pn = ElementPath.parse(path);
      Object o = gfield(pn, jaxbDelegate);
      if (o != null) {
        addClass(o.getClass());
        if (isJaxbValueElement(o.getClass())) {
          ElementPath ppn = new ElementPath();
          ppn.type = ElementPath.Type.FIELD;
          ppn.name = "value";
          o = gfield(ppn, o);
        }
      }
      return transmogrify(o, cls);
    } catch (Exception x) {
      throw new AssertionError(x);
    }
  }

  /**
   * Resolves one segment on obj and recurses on the rest of the path; a null object at any depth
   * makes the whole read null.
   */
  protected Object gfield(ElementPath pn, Object obj) throws Exception {
    if (obj == null) {
      return null;
    }
    // pseudo fields
    if ("length".equalsIgnoreCase(pn.name) && (obj instanceof List)) {
      // For example, "items.length" reaches the list through the RECORD segment "items" and
      // returns its size as a BigDecimal.
      List a = (List) obj;
      return new BigDecimal(a.size());
    }
    if ("extent".equalsIgnoreCase(pn.name) && (obj instanceof List)) {
      // the extent of a plain list is not known
      return null;
    }

    Class c = obj.getClass();
    addClass(c);
    Field fld = resolveField(c, pn.name);
    if (fld == null) {
      // A missing property reads as null, but a missing ordinary field is an error.
      if (pn.type == ElementPath.Type.PROP || pn.type == ElementPath.Type.PROPS) {
        return null;
      }
      throw new AssertionError(pn.name + " field not found");
    }
    c = fld.getDeclaringClass();
    // The other package's proxy resolves this same segment on the same object, so its own _gval
    // and package check apply.
    if (isJaxbElement(c) && !thisPackage.equals(c.getPackage())) {
      JaxbDataProxy jdp = newProxy(obj, c);
      return jdp.gfield(pn, obj);
    }

    Object o = _gval(fld, obj);
    if (pn.next == null && pn.type != ElementPath.Type.ARRAY) {
      return o;
    }

    // get(  OBJ, [ IDX | FLD ] )
    if (pn.type == ElementPath.Type.ARRAY) {
      // An index past the end reads as null, and a negative one parsed from text such as "[-1]"
      // throws. For "a[0].@length" with no list yet, the result is zero.
      List ar = (List) o;
      if (ar == null) {
        if (pn.next != null && pn.next.type == ElementPath.Type.PROP && "length".equalsIgnoreCase(pn.next.name)) {
          return BigDecimal.ZERO;
        }
        return null;
      }
      if (pn.index >= ar.size()) {
        return null;
      }
      if (pn.index < 0) {
        throw new RuntimeException();
      }
      o = ar.get(pn.index);
      if (pn.next == null) {
        return o;
      }
      return gfield(pn.next, o);

      // get(  OBJ[IDX], [ IDX | FLD ] 
    } else if (pn.type == ElementPath.Type.RECORD) {
      return gfield(pn.next, o);

      // get(  OBJ[PROP=VALUE], FLD )
    } else if (pn.type == ElementPath.Type.PROPS) {
      return gfield(pn.next, o);
    } else {
      throw new AssertionError();
    }
  }

  /**
   * Any exception while setting is rethrown wrapped in an AssertionError.
   */
  public void setValue(String path, Object val) {
    try {
      ElementPath pn = ElementPath.parse(path);
      sfield(pn, jaxbDelegate, val);
    } catch (Exception x) {
      throw new AssertionError(x);
    }
  }

  /**
   * Unlike reads, a null object is an error here; missing lists, list slots and XmlType records on
   * the path are created on the way down.
   */
  private Object sfield(ElementPath pn, Object obj, Object val) throws Exception {
    if (obj == null) {
      throw new RuntimeException();
    }
    Class c = obj.getClass();
    addClass(c);
    Field fld = resolveField(c, pn.name);
    if (fld == null) {
      if (pn.type == ElementPath.Type.PROP || pn.type == ElementPath.Type.PROPS) {
        return null;
      }
      throw new AssertionError(pn.name + " field not found");
    }
    c = fld.getDeclaringClass();

    if (isJaxbElement(c) && !thisPackage.equals(c.getPackage())) {
      JaxbDataProxy jdp = newProxy(obj, c);
      return jdp.sfield(pn, obj, val);
    }

    Object o = _gval(fld, obj);
    Class<?> fc = fld.getType();
    addClass(fc);
    // Coerces the value for the last segment. A value the field type accepts is stored as is.
    // Otherwise Integer-compatible fields get Number.intValue(), so BigDecimal 12.7 stores 12, and
    // primitive int and boolean fields take 0 and false for null. Dates become
    // XMLGregorianCalendar, and an XmlType field gets the value written into its "value" field.
    if (pn.next == null && pn.type != ElementPath.Type.ARRAY) {
      // set( OBJ, FLD, VALUE )
      if (val != null && ((fc.isAssignableFrom(val.getClass())))) {
        return _sval(fld, obj, val);
      } else if (fc.isAssignableFrom(Integer.class)) {
        if (val == null) {
          return _sval(fld, obj, val);
        } else if (val instanceof Number) {
          Integer i = ((Number) val).intValue();
          return _sval(fld, obj, i);
        } else {
          throw new RuntimeException();
        }
      } else if (fc.isAssignableFrom(int.class)) {
        if (val == null) {
          return _sval(fld, obj, 0);
        } else if (val instanceof Number) {
          Integer i = ((Number) val).intValue();
          return _sval(fld, obj, i);
        } else {
          throw new RuntimeException();
        }
      } else if (fc.isAssignableFrom(boolean.class)) {
        if (val == null) {
          return _sval(fld, obj, (boolean) false);
        } else {
          return _sval(fld, obj, val);
        }
      } else if (fc.isAssignableFrom(XMLGregorianCalendar.class)) {
        Object v = null;
        if (val instanceof Date) {
          GregorianCalendar gcal = (GregorianCalendar) Calendar.getInstance();
          gcal.setTime((Date) val);
          v = jaxbDataFactory.newXMLGregorianCalendar(gcal);
        } else if (val instanceof XMLGregorianCalendar) {
          v = val;
        } else if (val instanceof GregorianCalendar) {
          v = jaxbDataFactory.newXMLGregorianCalendar((GregorianCalendar) val);
        } else if (val == null) {
          v = null;
        } else {
          throw new RuntimeException();
        }
        assert (v == null || (v instanceof XMLGregorianCalendar));
        return _sval(fld, obj, v);
      } else if (isJaxbElement(fc)) {
        // A missing wrapper object is created and attached before its value field is set.
        if (o == null) {
          o = newFieldInstance(fld);
          _sval(fld, obj, o);
        }
        ElementPath ppn = new ElementPath();
        ppn.type = ElementPath.Type.FIELD;
        ppn.name = "value";
        return sfield(ppn, o, val);
      } else {
        return _sval(fld, obj, val);
      }
    }

    // set( OBJ[IDX], [ FLD | IDX ], VALUE )
    if (pn.type == ElementPath.Type.ARRAY) {
      @SuppressWarnings("unchecked")
      List<Object> ar = (List<Object>) o;
      // A missing list is created with index+1 null slots and stored on the object, so index 2
      // gives [null, null, null]. A shorter list is padded, so index 4 on a list of size 2 appends
      // three nulls.
      if (ar == null) {
        ArrayList<Object> al = new ArrayList<Object>(pn.index + 1);
        for (int j = 0; j <= pn.index; j++) {
          al.add(j, null);
        }
        _sval(fld, obj, al);
        ar = al;
      } else if (pn.index >= ar.size()) {
        // grow the list up to the requested index
        ArrayList<Object> al = new ArrayList<Object>(pn.index + 1 - ar.size());
        for (int j = ar.size(); j <= pn.index; j++) {
          al.add(null);
        }
        ar.addAll(al);
      } else if (pn.index < 0) {
        throw new RuntimeException();
      }

      o = ar.get(pn.index);
      // At the last segment the slot is overwritten and its previous occupant returned.
      if (pn.next == null) {
        ar.set(pn.index, val);
        return o;
      }
      if (o == null) {
        // fill the empty slot with a new element instance
        o = newFieldInstance(fld);
        ar.set(pn.index, o);
      }
      return sfield(pn.next, o, val);
    } else if (pn.type == ElementPath.Type.RECORD) {
      if (o == null) {
        if (isJaxbElement(fc)) {
          o = newFieldInstance(fld);
          _sval(fld, obj, o);
        }
      }
      return sfield(pn.next, o, val);
    }
    // Only ARRAY and RECORD segments lead further when writing, so a property segment followed by
    // more path ends here.
    throw new AssertionError();
  }
}
