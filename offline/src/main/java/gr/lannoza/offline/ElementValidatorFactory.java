/*
 * Builds ElementValidator instances that enforce a maximum string length or a numeric precision
 * and scale. The limits come either from an Element's properties or from a map of string
 * attributes, and each is captured as a final local when the validator is made. Dates, ternary and
 * boolean values get validators that accept everything, and unsupported kinds raise an
 * AssertionError.
 */
package gr.lannoza.offline;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.ElementValidationException;
import gr.lannoza.offline.forms.ElementValidator;

import java.math.BigDecimal;
import java.util.Map;

public class ElementValidatorFactory {

	/**
	 * Reads a numeric Element as an int. A missing element or value throws NullPointerException,
	 * and a non-numeric one throws IllegalArgumentException; BigDecimal.intValue drops any
	 * fraction.
	 */
	private static int intVal(Element e) {
		if (e == null) throw new NullPointerException();
		if (!e.isNumeric()) throw new IllegalArgumentException();
		BigDecimal d = e.asNumeric();
		if (d == null) throw new NullPointerException();
		return d.intValue();
	}
	
	/**
	 * Shared stateless accept-all validator, returned for date and ternary Elements.
	 */
	private static final ElementValidator defaultValidator = new ElementValidator() {
		public void validate(Object val) throws ElementValidationException { /*no-op*/; }
		public boolean check(Object val) { return true; }
	}; 
	
	/**
	 * Makes an ElementValidator for the specified Element.
	 * @param eid a reference to the Element to validate.
	 * @param datum the Element data that implements datum interface.
	 * @return ElementValidator for the specified element and value.
	 */
	public static ElementValidator makeValidator(final ElementIdentifier eid, final Element datum) {
		if (datum.isString()) {
			Element len = datum.prop("maxlength");
			// -1 marks an absent maxlength, meaning no length limit.
			final int max = len != null ? intVal(len) : -1;
			return new ElementValidator() {
				public void validate(Object val) throws ElementValidationException {
					// Null always passes and any non-String fails; a String fails only when it is
					// longer than max, so max 3 rejects "abcd".
					if (val == null) return;
					if (val instanceof String) {
						String s = val.toString();
						if (max != -1 && s.length() > max) throw new ElementValidationException(eid, val, "String length greater than maximum.");
					} else
						throw new ElementValidationException(eid, val, "Value is not string.");
				}
			
				// Turns validate's exception into false, so callers can test a value without
				// catching.
				public boolean check(Object val) {
					if (val == null) return true;
					try {
						validate(val);
						return true;
					} catch (ElementValidationException e) {
						return false;
					}
				}
			};
		}
		if (datum.isNumeric()) {
			Element prec = datum.prop("precision");
			Element scal = datum.prop("scale");
			// The defaults are precision 20 and scale 0, so with no properties a value such as 1.5
			// (scale 1) fails the ds check.
			final int precisionLimit = prec != null ? intVal(prec) : 20;
			final int scaleLimit = scal != null ? intVal(scal) : 0;
			return new ElementValidator() {
				public boolean check(Object val) {
					if (val == null) return true;
					try {
						validate(val);
						return true;
					} catch (ElementValidationException e) {
						return false;
					}
				}
				
				public void validate(Object val) throws ElementValidationException {
					if (val instanceof BigDecimal) {
						BigDecimal t = (BigDecimal) val;
						final int p = t.precision();
						final int s = t.scale();
						// With limits 5 and 2: 123.45 has p 5 and s 2, so ds is 0 and p - s is 3,
						// which passes; 1.234 gives ds -1 and fails; 1234.5 has p - s 4 above 3
						// and fails. Whatever dp is, the two dp checks together reject any p - s
						// above precisionLimit - scaleLimit.
						final int dp = precisionLimit - p;
						final int ds = scaleLimit - s;
						if (ds < 0) throw new ElementValidationException(eid, val, "ds < 0 for " + t.toString());
						if (dp < 0 && p - s > precisionLimit - scaleLimit) throw new ElementValidationException(eid, val, "dp < 0 && p - s > p0 - s0 for " + t.toString());
						if (dp >= 0 && p - s > precisionLimit - scaleLimit) throw new ElementValidationException(eid, val, "dp >= 0 && p - s > p0 - s0 for " + t.toString());
					} else if (val != null) 
						throw new ElementValidationException(eid, val, "Value is not numeric.");
				}
			};
		}
		if (datum.isDate()) return defaultValidator;
		if (datum.isTernary()) return defaultValidator;
		// Reached for Elements that are not string, numeric, date or ternary.
		throw new AssertionError("Unsupported Element: " + datum.toFullName());
	}
	
	/**
	 * Makes an ElementValidator for the specified Element.
	 * @param eid a reference to the Element to validate.
	 * @param attrs the Element attributes.
	 * @return ElementValidator for the specified element and value.
	 */
	public static ElementValidator makeValidator(final ElementIdentifier eid, Map<String,String> attrs) {
		// A missing type attribute gives UNK, which falls to the default case and raises an
		// AssertionError; an unknown name makes valueOf throw IllegalArgumentException.
		final DataType dt = DataType.forString(attrs.get("type"));
		ElementValidator v = null;
		switch (dt) {
		case NUMERIC:
			String sp = attrs.get("precision");
			String ss = attrs.get("scale");
			final int precisionLimit = sp != null ? strToInt(sp) : 20;
			final int scaleLimit = ss != null ? strToInt(ss) : 0;
			v = new ElementValidator() {

				public boolean check(Object val) {
					if (val == null) return true;
					try {
						validate(val);
						return true;
					} catch (ElementValidationException e) {
						return false;
					}
				}

				public void validate(Object val)
						throws ElementValidationException {
					// Only BigDecimal values are checked here; values of any other type pass
					// without error.
					if (val instanceof BigDecimal) {
						BigDecimal t = (BigDecimal) val;
						final int p = t.precision();
						final int s = t.scale();
						final int dp = precisionLimit - p;
						final int ds = scaleLimit - s;
						if (ds < 0) throw new ElementValidationException(eid, val, "ds < 0 for " + t.toString());
						if (dp < 0 && p - s > precisionLimit - scaleLimit) throw new ElementValidationException(eid, val, "dp < 0 && p - s > p0 - s0 for " + t.toString());
						if (dp >= 0 && p - s > precisionLimit - scaleLimit) throw new ElementValidationException(eid, val, "dp >= 0 && p - s > p0 - s0 for " + t.toString());
					}
				}
				
			};
			break;
		case BOOLEAN:
		case STRING:
		case DATE:
			// Boolean, string and date accept every value; no maxlength attribute is read here.
			v = new ElementValidator() {
				
				public boolean check(Object val) {
					return true;
				}
				
				public void validate(Object val)
						throws ElementValidationException {
					// no-op
				}
			};
			break;
		default:
			throw new AssertionError("Unknown data type " + dt);
		
		}
		assert v != null;
		return v;
	}
	
	
	private static int strToInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			// A non-integer precision or scale attribute surfaces as an AssertionError wrapping
			// the NumberFormatException.
			throw new AssertionError(e);
		}
	}
	
}
