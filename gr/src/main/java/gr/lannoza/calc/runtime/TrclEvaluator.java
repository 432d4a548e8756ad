/*
 * Runs validation and calculation for a form element tree that a subclass builds, and supplies the
 * static operators and converters that evaluation code calls. The constructor asks the subclass
 * for the form and globals elements and registers this evaluator as the form's event listener;
 * elementChanged passes each event on to registered ElementListeners. The public validate,
 * precalculate, calculate and postcalculate methods delegate to overridable hooks, and calculate
 * ignores nested calls while a run is in progress. Values travel as Objects, where null and the
 * VOID marker both mean no value: converters map them to BigDecimal, String, Date or Boolean,
 * arithmetic handles a missing operand according to each operator, and the boolean operators use
 * three-valued logic. Rule failures reach registered validation listeners as events.
 */
package gr.lannoza.calc.runtime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.EventListenerList;

public abstract class TrclEvaluator implements ElementListener {
  /**
   * Function table used by call(). It stays null until setFunctions receives a non-null value, and
   * call throws IllegalStateException while it is null.
   */
  private Functions _functions;
  private final Element _thisForm;
  private final Element _thisGlobals;

  /**
   * Holds both validation listeners and element listeners, keyed by listener class. The add
   * methods skip a listener that is already registered under the same class.
   */
  private final EventListenerList listenerList = new EventListenerList();

  private boolean trace = false;
  private TraceListener tracer = null;

  public final void setTracing(boolean on) {
    this.trace = on;
  }

  public final void setTraceListener(TraceListener tl) {
    this.tracer = tl;
  }

  protected final void trace(String msg) {
    // Output happens only when tracing is on and a listener is set; either one alone does nothing.
    if(trace && null != this.tracer)
      tracer.trace(msg);
  }

  public final Element getForm() {
    return _thisForm;
  }

  public final void addValidationListener(TrclValidationListener vl) {
    // The contains check stops the same listener from being added twice, so it is notified once
    // per event.
    var vls = Arrays.asList(listenerList.getListeners(TrclValidationListener.class));
    if (vls.contains(vl))
      return;
    listenerList.add(TrclValidationListener.class, vl);
  }

  public final void removeValidationListener(TrclValidationListener vl) {
    listenerList.remove(TrclValidationListener.class, vl);
  }

  public final void addElementListener(ElementListener el) {
    var els = Arrays.asList(listenerList.getListeners(ElementListener.class));
    if (els.contains(el))
      return;
    listenerList.add(ElementListener.class, el);
  }

  public final void removeElementListener(ElementListener el) {
    listenerList.remove(ElementListener.class, el);
  }

  public final void elementChanged(ElementEvent evt) {
    Object[] listeners = listenerList.getListenerList();
    // EventListenerList stores class and listener pairs, so stepping by two from the end visits
    // the most recently added listener first. The class test skips the validation listeners kept
    // in the same list.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == ElementListener.class) {
        ElementListener fml = (ElementListener) listeners[i + 1];
        fml.elementChanged(evt);
      }
    }
  }

  public final void setDataProxy(DataProxy d) {
    // A null proxy is ignored rather than clearing the proxy the form already has.
    if (d == null) return;
    _thisForm.setDataProxy(d);
  }

  public final void setFunctions(Functions f) {
    if (f == null) return;
    _functions = f;
  }

  public abstract String batchElementName();

  public abstract String namespace();

  public abstract String formVersion();

  protected abstract Element generateForm();

  protected abstract Element generateGlobals();

  /**
   * The abstract generators run during construction, before subclass field initializers, so
   * generateForm and generateGlobals cannot rely on subclass instance state. A null form makes the
   * setEventListener call throw.
   */
  protected TrclEvaluator() {
    _thisForm = generateForm();
    _thisGlobals = generateGlobals();
    _thisForm.setEventListener(this);
  }

  protected void _validate() {
  }

  protected void _precalculate() {
  }

  protected void _calculate() {
  }

  protected void _postcalculate() {
  }

  private void checkState() {
  }

  public final boolean validate() {
    checkState();
    _validate();
    // The result is always true; failures are signalled through failure() events raised by
    // _validate, not through the return value.
    return true;
  }

  private volatile boolean calculating = false;

  public final void calculate() {
    checkState();
    //re-entrance checking .. if this form's calculate() is running ignore the call
    if (calculating) return;
    // The finally block clears the flag even when _calculate throws, so a failed run does not
    // block later calls.
    try {
      calculating = true;
      _calculate();
    } finally {
      calculating = false;
    }
  }

  public final void postcalculate() {
    checkState();
    _postcalculate();
  }

  public final void precalculate() {
    checkState();
    _precalculate();
  }

  /**
   * Maps names to resolved elements. getFormElement looks entries up by the path string it was
   * given but stores them under toFullName, so a hit depends on the path being written the same
   * way.
   */
  private final Map<String, Element> elementCache = new HashMap<>();

  public final Element getFormElement(final String path) {
    if (elementCache.containsKey(path))
      return elementCache.get(path);

    // Each segment moves one step from the current element. An array segment resolves the named
    // field and then the item at its index, a property segment reads a property, and record and
    // field segments both resolve a named field.
    final ElementPath ep = ElementPath.parse(path);
    Element e = _thisForm;

    if (ep == null) throw new AssertionError();
    for (var p : ep) {
      // Stops descent once an earlier step has produced no element.
      if (e == null) throw new RuntimeException();
      String id = Strings.lower(p.id());
      if (p.isArray()) {
        e = rac(e, id);
        e = aac(e, new BigDecimal(p.index()));
      } else if (p.isProperty()) {
        e = pac(e, id);
      } else if (p.isRecord()) {
        e = rac(e, id);
      } else if (p.isField()) {
        e = rac(e, id);
      }
      // Every intermediate element is cached, not only the final one.
      elementCache.put(e.toFullName(), e);
    }

    return e;
  }

  @Callable
  protected final Element field(String s) {
    return _thisForm.field(s);
  }

  @Callable
  protected final Element global(String s) {
    return _thisGlobals.field(s);
  }

  @Callable
  protected final Object call(final String fn, final Object[] args) {
    if (_functions == null)
      throw new IllegalStateException("_functions == null");
    var f = _functions.getFunction(fn);
    if (f == null)
      throw new IllegalArgumentException("Unresolved function: " + fn);
    try {
      return f.exec(this, args);
    } catch (EvalException x) {
      throw new RuntimeException(x);
    }
  }

  /**
   * Marker for a result that produced no value, distinct from null: asgn skips it, the converters
   * map it to null, is() treats it as absent, and _cond returns it when no branch applies.
   */
  public static final Object VOID = new Object();

  @Callable
  protected static void asgn(Element e, Object o) {
    // VOID leaves the target unchanged, whereas null is stored.
    if (o == VOID) return;
    // An element operand is unwrapped to its value only when it is a Datum; any other element
    // cannot be assigned.
    if (o instanceof Element) {
      if (o instanceof Datum) {
        o = ((Datum) o).getValue();
      } else {
        throw new IllegalArgumentException("Invalid element assignment: " + e.toFullName() + " := " + o);
      }
    }
    // A numeric target gets the value rounded half-up to its own scale property, e.g. 2.345 into a
    // field with scale 2 stores 2.35. When the scale property has no value, round falls back to 2
    // places.
    if (o != null && e.isNumeric()) {
      var scale = e.prop("scale").asNumeric();
      o = round(o, scale);
    }
    e.setValue(o);
  }

  @Callable
  protected static Element rac(Element r, String fld) {
    if (!r.isRecord())
      throw new IllegalArgumentException(r.toFullName() + " is not a record!");
    return r.field(fld);
  }

  @Callable
  protected static Element aac(Element r, BigDecimal val) {
    if (!r.isArray())
      throw new IllegalArgumentException(r.toFullName() + " is not an array!");
    // intValue drops any fraction, so an index of 1.7 selects item 1. The index must fall in 0 to
    // extent minus 1, and intValueExact throws if the extent has a fraction or does not fit an
    // int.
    final int off = val.intValue();
    if (off < 0)
      throw new ArrayIndexOutOfBoundsException(r.toFullName() + "[" + off + "]");
    if (off >= r.prop("extent").asNumeric().intValueExact())
      throw new ArrayIndexOutOfBoundsException(r.toFullName() + "[" + off + "]");
    return r.item(off);
  }

  @Callable
  protected static Element pac(Element r, String fld) {
    // The name is resolved first; the result is then checked to be a property element.
    var e = r.prop(fld);
    if (!e.isProperty())
      throw new IllegalArgumentException(e.toFullName() + " is not a property!");
    return e;
  }

//
// ARITHMETIC OPERATORS
//

  @Callable
  protected static BigDecimal add(Object a, Object b) {
    // Both operands go through _n, so Strings, Doubles and Integers are accepted and null or VOID
    // become null before _add applies its missing-value rules.
    a = _n(a);
    b = _n(b);
    return _add((BigDecimal) a, (BigDecimal) b);
  }

  @Callable
  protected static BigDecimal sub(Object a, Object b) {
    a = _n(a);
    b = _n(b);
    return _sub((BigDecimal) a, (BigDecimal) b);
  }

  @Callable
  protected static BigDecimal mul(Object a, Object b) {
    a = _n(a);
    b = _n(b);
    return _mul((BigDecimal) a, (BigDecimal) b);
  }

  @Callable
  protected static BigDecimal div(Object a, Object b) {
    a = _n(a);
    b = _n(b);
    return _div((BigDecimal) a, (BigDecimal) b);
  }

  @Callable
  protected static BigDecimal minus(Object a) {
    a = _n(a);
    return _minus((BigDecimal) a);
  }

//
// STRING OPERATORS
//

  @Callable
  protected static String cat(Object val1, Object val2) {
    // Each operand must be a String, null or VOID. When one side is missing _cat returns the
    // other, and it returns null only when both are missing.
    String a = _s(val1), b = _s(val2);
    return _cat(a, b);
  }

  private static String _cat(String a, String b) {
    if (null == a) return b;
    if (null == b) return a;
    return a + b;
  }

//
// FAILURES
//

  @Callable
  protected final void clearFailures() {
  }

  /**
   * The event's indices come from a flat array of alternating names and numbers, e.g. {"row", 3,
   * "col", 1} gives {row=3, col=1}. The map is rebuilt on each indices() call, so an odd length, a
   * null entry or a non-number fails there and not when the event is raised.
   */
  @Callable
  protected final void failure(String ruleId, final Object[] indices) {
    TrclValidationEvent evt = new TrclValidationIndexedEvent() {
      @Override
      public boolean isValid() {
        return false;
      }

      @Override
      public String formId() {
        return getForm().canonicalId();
      }

      @Override
      public String ruleId() {
        return ruleId;
      }

      @Override
      public Map<String, Integer> indices() {
        var indexMap = new HashMap<String, Integer>(4);
        assert indices.length % 2 == 0;
        for (int j = 0; j < indices.length; j += 2) {
          var k = indices[j];
          var v = indices[j + 1];
          if (k == null) throw new AssertionError();
          if (v == null) throw new AssertionError();
          if (!(v instanceof Number)) throw new AssertionError();
          // A non-integer number is truncated by intValue.
          var i = (Integer) ((Number) v).intValue();
          indexMap.put(k.toString(), i);
        }
        return indexMap;
      }
    };
    // Listeners are called one after another on the caller's thread, most recently added first.
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == TrclValidationListener.class) {
        TrclValidationListener fml = (TrclValidationListener) listeners[i + 1];
        fml.handleValidationEvent(evt);
      }
    }
  }

  @Callable
  protected final void failure(String ruleId) {
    TrclValidationEvent evt = new TrclValidationEvent() {
      @Override
      public boolean isValid() {
        return false;
      }

      @Override
      public String formId() {
        return getForm().canonicalId();
      }

      @Override
      public String ruleId() {
        return ruleId;
      }
    };
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == TrclValidationListener.class) {
        TrclValidationListener fml = (TrclValidationListener) listeners[i + 1];
        fml.handleValidationEvent(evt);
      }
    }
  }

  @Callable
  protected static boolean isTrue(Object o) {
    // Returns true only for Boolean.TRUE; null, VOID, false and any non-Boolean value all give
    // false.
    return Boolean.TRUE.equals(eq(Boolean.TRUE, o));
  }

//
// COMPARISON OPERATORS
//

  @Callable
  protected static Boolean eq(Object a, Object b) {
    return _eq(a, b);
  }

  @Callable
  protected static Boolean deq(Object a, Object b) {
    // Behaves exactly as eq.
    return eq(a, b);
  }

  @Callable
  protected static Boolean ne(Object a, Object b) {
    // _eq never returns null, so this negation cannot unbox a null.
    return !eq(a, b);
  }

  @Callable
  protected static Boolean gt(Object a, Object b) {
    Integer i = _comp(a, b);
    // The result is null when exactly one operand is missing. Two nulls compare as equal, so gt
    // gives false while gte gives true.
    return i == null ? null : i > 0;
  }

  @Callable
  protected static Boolean lt(Object a, Object b) {
    Integer i = _comp(a, b);
    return i == null ? null : i < 0;
  }

  @Callable
  protected static Boolean gte(Object a, Object b) {
    Integer i = _comp(a, b);
    return i == null ? null : i >= 0;
  }

  @Callable
  protected static Boolean lte(Object a, Object b) {
    Integer i = _comp(a, b);
    return i == null ? null : i <= 0;
  }

  @Callable
  protected static Boolean is(Object a) {
    // Both null and VOID count as absent.
    return a != null && a != VOID;
  }

//
// BOOLEAN Operators
//

  @Callable
  protected static Boolean not(Object a) {
    // _t rejects any operand that is not a Boolean, null or VOID.
    return _not(_t(a));
  }

  @Callable
  protected static Boolean and(Object a, Object b) {
    return _and(_t(a), _t(b));
  }

  @Callable
  protected static Boolean or(Object a, Object b) {
    return _or(_t(a), _t(b));
  }

  @Callable
  protected static Boolean xor(Object a, Object b) {
    return _xor(_t(a), _t(b));
  }

  @Callable
  protected static Boolean imp(Object a, Object b) {
    return _imp(_t(a), _t(b));
  }

  private static Boolean _not(Boolean b) {
    return ternarize(Op.NOT, b);
  }

  private static Boolean _and(Boolean a, Boolean b) {
    return ternarize(Op.AND, a, b);
  }

  private static Boolean _or(Boolean a, Boolean b) {
    return ternarize(Op.OR, a, b);
  }

  private static Boolean _xor(Boolean a, Boolean b) {
    return ternarize(Op.XOR, a, b);
  }

  private static Boolean _imp(Boolean a, Boolean b) {
    return ternarize(Op.IMP, a, b);
  }

// ?:

  @Callable
  protected static Object cond(Object c, Object et, Object ef, Object en) {
    // Picks a branch by the three-valued condition without converting the result.
    return _cond(_t(c), et, ef, en);
  }

  @Callable
  protected static Object cond(String rt, Object c, Object et, Object ef, Object en) {
    // rt names the converter that farg applies to the chosen branch.
    return _cond(rt, _t(c), et, ef, en);
  }

//  CONVERTERS

  private static Object farg(String rt, Object val) {
    // VOID passes through untouched. Otherwise rt selects the converter, e.g. "_n" turns the
    // String "5" into a BigDecimal, and any other rt returns the value unchanged.
    if (val == VOID) return VOID;
    if ("_d".equals(rt))
      return _d(val);
    if ("_n".equals(rt))
      return _n(val);
    if ("_s".equals(rt))
      return _s(val);
    if ("_t".equals(rt))
      return _t(val);
    return val;
  }

  private static Object _cond(String rt, Boolean c, Object et, Object ef, Object en) {
    Object val = VOID;
    // A null condition selects en. Unlike the four-argument form, false selects ef even when ef is
    // VOID.
    if (c != null)
      val = c ? et : ef;
    else
      val = en;
    return farg(rt, val);
  }

  /**
   * True returns et as given. False returns ef unless it is VOID, a null condition returns en
   * unless it is VOID, and every other case gives VOID.
   */
  private static Object _cond(Boolean c, Object et, Object ef, Object en) {
    if (c != null) {
      if (c == true)
        return et;
      else if (ef != VOID && c == false)
        return ef;
    }
    if (en != VOID && c == null)
      return en;
    return VOID;
  }

//
// RUNTIME PARM VARIABLES CONSTRUCTION
//

  private static List<Element> emptyProps = Collections.emptyList();

  @Callable
  protected static Element nparm(Object o) {
    // An Element argument must already be numeric and is returned as the same object; any other
    // value is wrapped in a new unnamed numeric datum. sparm, dparm and tparm follow the same
    // pattern for strings, dates and ternaries.
    if (o instanceof Element) {
      var e = (Element) o;
      if (e.isNumeric()) return e;
      else throw new IllegalArgumentException(e.toFullName() + " is not numeric");
    }
    var e = ElementFactory.newNumericDatum("", emptyProps);
    e.setValue(o);
    return e;
  }

  @Callable
  protected static Element sparm(Object o) {
    if (o instanceof Element) {
      var e = (Element) o;
      if (e.isString()) return e;
      else throw new IllegalArgumentException(e.toFullName() + " is not a string");
    }
    var e = ElementFactory.newStringDatum("", emptyProps);
    e.setValue(o);
    return e;
  }

  @Callable
  protected static Element dparm(Object o) {
    if (o instanceof Element) {
      var e = (Element) o;
      if (e.isDate()) return e;
      else throw new IllegalArgumentException(e.toFullName() + " is not a date");
    }
    var e = ElementFactory.newDateDatum("", emptyProps);
    e.setValue(o);
    return e;
  }

  @Callable
  protected static Element tparm(Object o) {
    if (o instanceof Element) {
      var e = (Element) o;
      if (e.isTernary()) return e;
      else throw new IllegalArgumentException(e.toFullName() + " is not a ternary");
    }
    var e = ElementFactory.newTernaryDatum("", emptyProps);
    e.setValue(o);
    return e;
  }

//  CONSTANTS

  @Callable
  protected static BigDecimal number(String s) {
    // Throws NumberFormatException when the text is not a decimal literal.
    return new BigDecimal(s);
  }

  @Callable
  protected static Date date(long n) {
    // n is milliseconds since the epoch.
    return new Date(n);
  }

//
// NATIVE FUNCTIONS
//

  @Callable
  @Native
  protected static BigDecimal round(Object e1, Object e2) {
    // Uses a scale of 2 when e2 is missing.
    return rnd(e1, e2);
  }

  @Callable
  @Native
  protected static BigDecimal rnd(Object e1) {
    // Does no rounding. BigDecimal, Element and Integer inputs come back as a BigDecimal; anything
    // else, including Strings and Doubles, gives null.
    if (e1 instanceof BigDecimal)
      return (BigDecimal) e1;
    if (e1 instanceof Element) {
      Element e = (Element) e1;
      return e.asNumeric();
    }
    if (e1 instanceof Integer) {
      Integer i = (Integer) e1;
      return new BigDecimal(i);
    }
    return null;
  }

  @Callable
  @Native
  protected static BigDecimal rnd(Object e1, Object e2) {
    e1 = _n(e1);
    e2 = _n(e2);
    // A missing value stays missing rather than rounding to zero.
    if (e1 == null)
      return null;
    if (!(e1 instanceof BigDecimal))
      throw new IllegalArgumentException(e1 + " is not BigDecimal");
    BigDecimal val = (BigDecimal) e1;
    // The scale is 2 unless a second argument is given, and any fraction in it is dropped. For
    // example, 1.005 with no scale gives 1.01, and 1.25 with scale 1 gives 1.3 under half-up
    // rounding.
    int scale = 2;
    if (e2 instanceof BigDecimal) {
      scale = ((BigDecimal) e2).intValue();
    }
    val = val.setScale(scale, BigDecimal.ROUND_HALF_UP);
    return val;
  }

  @Callable
  @Native
  protected static BigDecimal abs(Object o) {
    BigDecimal d = _n(o);
    if (d == null) return null;
    return d.abs();
  }

  @Callable
  @Native
  protected static BigDecimal ceil(Object o) {
    BigDecimal d = _n(o);
    if (d == null) return null;
    // The value is computed as a double and converted back by _n, so the result carries 13 decimal
    // places; for example, 2.1 gives 3.0000000000000.
    double c = Math.ceil(d.doubleValue());
    return _n(c);
  }

  @Callable
  @Native
  protected static BigDecimal floor(Object o) {
    BigDecimal d = _n(o);
    if (d == null) return null;
    double c = Math.floor(d.doubleValue());
    return _n(c);
  }

  @Callable
  @Native
  protected static BigDecimal strlen(Object o) {
    String s = _s(o);
    // A missing string has length zero; a non-String argument throws in _s.
    if (s == null) return BigDecimal.ZERO;
    return new BigDecimal(s.length());
  }

  @Callable
  @Native
  protected static Date addday(Object o1, Object o2) {
    Date d = _d(o1);
    BigDecimal a = _n(o2);
    // A missing amount returns the date unchanged, even when that date is missing. A missing date
    // with an amount gives null, and any fraction in the amount is dropped.
    if (a == null) return d;
    if (d == null) return null;
    int aa = a.intValue();
    Calendar c = Calendar.getInstance();
    c.clear();
    c.setTime(d);
    // Calendar.add carries across month and year ends, e.g. 31 January plus one day gives 1
    // February.
    c.add(Calendar.DATE, aa);
    return c.getTime();
  }

  @Callable
  @Native
  protected static Date addmonth(Object o1, Object o2) {
    Date d = _d(o1);
    BigDecimal a = _n(o2);
    if (a == null) return d;
    if (d == null) return null;
    int aa = a.intValue();
    Calendar c = Calendar.getInstance();
    c.clear();
    c.setTime(d);
    // When the target month is shorter, Calendar.add clamps the day, e.g. 31 January plus one
    // month gives the last day of February.
    c.add(Calendar.MONTH, aa);
    return c.getTime();
  }

  @Callable
  @Native
  protected static Date addyear(Object o1, Object o2) {
    Date d = _d(o1);
    BigDecimal a = _n(o2);
    if (a == null) return d;
    if (d == null) return null;
    int aa = a.intValue();
    Calendar c = Calendar.getInstance();
    c.clear();
    c.setTime(d);
    // 29 February plus one year gives 28 February, because the day is clamped to the target month.
    c.add(Calendar.YEAR, aa);
    return c.getTime();
  }

  @Callable
  @Native
  protected static Date today() {
    // Midnight today in the default time zone. HOUR, HOUR_OF_DAY and AM_PM are all cleared so no
    // field restores the hour.
    Calendar c = Calendar.getInstance();
    c.setTime(new Date());
    c.clear(Calendar.MILLISECOND);
    c.clear(Calendar.SECOND);
    c.clear(Calendar.MINUTE);
    c.clear(Calendar.HOUR_OF_DAY);
    c.clear(Calendar.HOUR);
    c.clear(Calendar.AM_PM);
    return c.getTime();
  }

  @Callable
  @Native
  protected static Date date(Object y, Object m, Object d) {
    BigDecimal dy = _n(y);
    BigDecimal dm = _n(m);
    BigDecimal dd = _n(d);
    // All three parts must be present, and any fractions are dropped. The calendar is lenient by
    // default, so out-of-range parts roll over, e.g. month 13 becomes January of the next year.
    // The clear leaves the time at midnight in the default time zone.
    if (dd == null || dm == null || dy == null) return null;
    int iy = dy.intValue();
    int im = dm.intValue();
    int id = dd.intValue();
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(Calendar.YEAR, iy);
    // Calendar months are zero-based
    c.set(Calendar.MONTH, im - 1);
    c.set(Calendar.DAY_OF_MONTH, id);
    return c.getTime();
  }

//
// RUNTIME CONVERSION FUNCTIONS
//

  protected static int _i(Object o) {
    // A missing value counts as 0 here, whereas the other converters return null. Numbers are
    // truncated, and Strings must parse as whole integers.
    if (o == null || o == VOID) return 0;
    if (o instanceof Number)
      return ((Number) o).intValue();
    if (o instanceof String)
      return Integer.parseInt(o.toString());
    throw new IllegalArgumentException(o + " cannot be converted to integer");
  }

  protected static BigDecimal _n(Object o) {
    if (o == null || o == VOID) return null;
    if (o instanceof BigDecimal)
      return (BigDecimal) o;
    if (o instanceof String)
      return new BigDecimal((String) o);
    // A Double is converted from its exact binary value and then rounded half-up to 13 places,
    // e.g. 0.1 becomes 0.1000000000000 instead of its long binary expansion.
    if (o instanceof Double) {
      BigDecimal b = new BigDecimal((Double) o);
      return b.setScale(13, BigDecimal.ROUND_HALF_UP);
    }
    if (o instanceof Integer)
      return new BigDecimal((Integer) o);
    // Number types not listed above, such as Long, are rejected.
    throw new IllegalArgumentException(o + " cannot be converted to numeric");
  }

  protected static String _s(Object o) {
    if (o == null || o == VOID) return null;
    // Only Strings are accepted; numbers and dates are never formatted as text.
    if (o instanceof String)
      return (String) o;
    else
      throw new IllegalArgumentException(o + " cannot be converted to string");
  }

  protected static Date _d(Object o) {
    if (o == null || o == VOID) return null;
    if (o instanceof Date)
      return (Date) o;
    throw new IllegalArgumentException(o + " cannot be converted to date");
  }

  protected static Boolean _t(Object o) {
    if (o == null || o == VOID) return null;
    if (o instanceof Boolean)
      return (Boolean) o;
    throw new IllegalArgumentException(o + " cannot be converted to ternary");
  }

//
// RUNTIME OPERATIONS
//

  private static Boolean _eq(Object a, Object b) {
    // null equals only null, and VOID equals only itself.
    if (a == b)
      return true;
    if (a == null && b == null)
      return true;
    if (a != null && b != null) {
      if (a == VOID || b == VOID)
        return false;
      if (a instanceof Comparable && b instanceof Comparable) {
        // When one operand's class accepts the other, compareTo decides, so BigDecimal 2.0 equals
        // 2.00 although equals would say no.
        if (a.getClass().isInstance(b) || b.getClass().isInstance(a)) {
          @SuppressWarnings({"unchecked", "rawtypes"}) int i = ((Comparable) a).compareTo(b);
          return (0 == i);
        }
      }
      return a.equals(b);
    } else {
      return false;
    }
  }

  private static BigDecimal _add(BigDecimal a, BigDecimal b) {
    // A missing operand counts as zero unless both are missing, e.g. null + 5 gives 5.
    if (a == null && b == null) return null;
    if (null == a) return b;
    if (null == b) return a;
    return a.add(b);
  }

  private static BigDecimal _sub(BigDecimal a, BigDecimal b) {
    if (a == null && b == null) return null;
    // A missing left operand gives the negated right, e.g. null - 5 gives -5.
    if (null == a) return b.negate();
    if (null == b) return a;
    return a.subtract(b);
  }

  private static BigDecimal _mul(BigDecimal a, BigDecimal b) {
    // Unlike add and subtract, a single missing operand makes the product missing.
    if (a == null || b == null)
      return null;
    return a.multiply(b);
  }

  private static BigDecimal _div(BigDecimal a, BigDecimal b) {
    if (a == null || b == null)
      return null;
    // Division by zero at any scale (0 or 0.00) gives a missing result instead of throwing.
    if (BigDecimal.ZERO.compareTo(b) == 0)
      return null;
    try {
      // DECIMAL128 keeps 34 significant digits, so a non-terminating quotient such as 1/3 is
      // rounded instead of throwing.
      return a.divide(b, MathContext.DECIMAL128);
    } catch (ArithmeticException x) {
      throw new ArithmeticException(a + "/" + b + ":" + x.toString());
    }
  }

  private static BigDecimal _minus(BigDecimal a) {
    if (a == null)
      return null;
    return a.negate();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Integer _comp(Object a, Object b) {
    // Two missing values compare as equal, while one missing or VOID operand gives null.
    // Comparables of different types go straight to compareTo, which throws ClassCastException
    // when it cannot accept the other type.
    if (a == null && b == null) return 0;
    if (a == null || b == null)
      return null;
    if (a == VOID || b == VOID)
      return null;
    if (a instanceof Comparable && b instanceof Comparable) {
      int r = ((Comparable) a).compareTo(b);
      return r;
    }
    throw new IllegalArgumentException(a + ", " + b + " cannot be compared");
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface Callable {
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface Native {
  }

  /**
   * Operators that ternarize handles.
   */
  private enum Op {
    AND, OR, XOR, IMP, IS, NOT
  }

  // moves a lone null operand into the first slot
  private static void swap(Boolean[] a) {
    if (a[0] != null && a[1] == null) {
      Boolean t = a[0];
      a[0] = a[1];
      a[1] = t;
    }
  }

  /**
   * Uses null as unknown. AND is false when either side is false and unknown when a side is
   * missing; OR is true when either side is true; XOR is unknown when either side is. IMP is
   * computed as (not a) or b, so null implies true gives true.
   */
  private static Boolean ternarize(Op op, Boolean... args) {
    assert op != null;
    Boolean t = null, a[] = {null, null};

    if (op == Op.AND) {
      assert args.length == 2;
      a[0] = args[0];
      a[1] = args[1];
      // After swap, a[0] is null whenever either operand is, so the null branch only has to
      // inspect a[1].
      swap(a);
      if (null == a[0])
        t = a[1] != null && a[1] == false ? false : null;
      else
        t = a[0] & a[1];
    } else if (op == Op.OR) {
      assert args.length == 2;
      a[0] = args[0];
      a[1] = args[1];
      swap(a);
      if (null == a[0])
        t = a[1] != null && a[1] == true ? true : null;
      else
        t = a[0] | a[1];
    } else if (op == Op.XOR) {
      assert args.length == 2;
      a[0] = args[0];
      a[1] = args[1];
      swap(a);
      t = (null == a[0]) ? null : (a[0] ^ a[1]);
    } else if (op == Op.IMP) {
      assert args.length == 2;
      Boolean np = ternarize(Op.NOT, args[0]), q = args[1];
      t = ternarize(Op.OR, np, q);
    } else if (op == Op.NOT) {
      assert args.length == 1;
      if (args[0] == null)
        t = null;
      else
        t = !args[0];
    } else if (op == Op.IS) {
      assert args.length == 1;
      t = args[0] != null;
    } else {
      throw new IllegalArgumentException();
    }
    return t;
  }

}
