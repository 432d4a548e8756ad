package gr.lannoza.offline.formatting;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.offline.DataType;

import java.math.BigDecimal;
import java.text.Format;
import java.util.Locale;
import java.util.Map;

/**
 * This class creates {@link Format}s for numeric, boolean, date and string data, both for display and for editing.
 * 
 * @see Element
 */
public final class FormatFactory {

	/** The default locale */
	private static final Locale defLocale = Locale.getDefault();

	/**
	 * A non-numeric precision or scale attribute surfaces as an IllegalArgumentException wrapping the
	 * NumberFormatException.
	 */
	private static int toInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Rejects missing or non-numeric elements. BigDecimal.intValue drops the fraction (2.7 gives
	 * 2), and values outside int range wrap to their low-order 32 bits.
	 */
	private static int intVal(Element e) {
		if (e == null)
			throw new NullPointerException();
		else if (!e.isNumeric())
			throw new IllegalArgumentException();

		BigDecimal d = e.asNumeric();
		if (d == null)
			throw new NullPointerException();

		return d.intValue();
	}

	/**
	 * Equivalent to {@link #makeDisplayFormat(Element, Locale)} that uses the default {@link Locale}.
	 */
	public static TaxFormat makeDisplayFormat(Element datum) {
		// Reads the current default locale on every call, unlike the Map overloads, which use
		// defLocale captured when the class loaded. A later Locale.setDefault affects only this
		// overload.
		return makeDisplayFormat(datum, Locale.getDefault());
	}

	/**
	 * Returns a {@link TaxFormat} that is suitable for formatting the type of {@link Element} given.
	 * 
	 * @param datum
	 *            datum element.
	 * @param locale
	 *            current locale.
	 * @return
	 *            a format.
	 * @throws NullPointerException
	 *             if either parameter is <tt>null</tt>.
	 * @throws IllegalArgumentException
	 *             if datum is bogus.
	 */
	public static TaxFormat makeDisplayFormat(Element datum, Locale locale) {
		// The locale is checked first. A null datum fails at datum.isNumeric() with
		// NullPointerException.
		if (null == locale)
			throw new NullPointerException();

		if (datum.isNumeric()) {
			Element prec = datum.prop("precision");
			Element scal = datum.prop("scale");

			// Defaults are precision 20 and scale 0, which gives an integer format of up to 20
			// digits.
			int p = (prec != null) ? intVal(prec) : 20;
			int s = (scal != null) ? intVal(scal) : 0;

			return new TaxFormat(new NumericDisplayFormat(p, s, locale, false));
		} else if (datum.isTernary()) {
			return new TaxFormat(new BooleanFormat());
		} else if (datum.isDate()) {
			return new TaxFormat(new TaxDateDisplayFormat(locale));
		} else if (datum.isString()) {
			return new TaxFormat(new StringFormat());
		} else
			throw new AssertionError("Unsupported datum: " + datum.toFullName());
	}

	/**
	 * Equivalent to {@link #makeDisplayFormat(Map, Locale)} that uses the default {@link Locale}.
	 */
	public static TaxFormat makeDisplayFormat(Map<String, String> attrs) {
		// Uses the locale captured at class load, not the current default.
		return makeDisplayFormat(attrs, defLocale);
	}

	/**
	 * Returns a {@link Format format} that is suitable for formatting data of the type specified by attributes.
	 * 
	 * @param attrs
	 *            the attributes.
	 * @param locale
	 *            current locale.
	 * @return
	 *            a format.
	 * @throws NullPointerException
	 *             if either parameter is <tt>null</tt>.
	 * @throws IllegalArgumentException
	 *             if attributes are bogus.
	 */
	public static TaxFormat makeDisplayFormat(Map<String, String> attrs, Locale locale) {
		if (null == locale)
			throw new NullPointerException();

		// If forString yields null, switching on it throws NullPointerException.
		DataType dt = DataType.forString(attrs.get("type"));
		Format f = null;

		switch (dt) {
		case NUMERIC:
			String sp = attrs.get("precision");
			String ss = attrs.get("scale");

			// Same defaults as the Element overload: precision 20, scale 0.
			int p = (sp != null) ? toInt(sp) : 20;
			int s = (ss != null) ? toInt(ss) : 0;

			f = new NumericDisplayFormat(p, s, locale, false);
			break;
		case BOOLEAN:
			f = new BooleanFormat();
			break;
		case STRING:
			f = new StringFormat();
			break;
		case DATE:
			f = new TaxDateDisplayFormat(locale);
			break;
		default:
			throw new AssertionError("Unknown data type: " + dt);
		}

		// Every case either assigns f or throws.
		assert f != null;
		TaxFormat tf = new TaxFormat(f);
		return tf;
	}

	/**
	 * Equivalent to {@link #makeEditFormat(Element, Locale)} that uses the default {@link Locale}.
	 */
	public static TaxFormat makeEditFormat(Element datum) {
		// Reads the current default locale, unlike the Map overload.
		return makeEditFormat(datum, Locale.getDefault());
	}

	/**
	 * Returns a {@link Format} that is suitable for <em>editing</em> the type of {@link Element} given. Note that the
	 * returned Format may be mutable and should therefore be synchronized on.
	 * 
	 * @param datum
	 *            datum element.
	 * @param locale
	 *            current locale.
	 * @return
	 *            a format.
	 * @throws NullPointerException
	 *             if either parameter is <tt>null</tt>.
	 * @throws IllegalArgumentException
	 *             if datum is bogus.
	 */
	public static TaxFormat makeEditFormat(Element datum, Locale locale) {
		if (null == locale)
			throw new NullPointerException();

		if (datum.isNumeric()) {
			Element prec = datum.prop("precision");
			Element scal = datum.prop("scale");

			int p = (prec != null) ? intVal(prec) : 20;
			int s = (scal != null) ? intVal(scal) : 0;

			// Differs from the display variant only in the numeric and date formats chosen.
			return new TaxFormat(new NumericEditFormat(p, s, locale, false));
		} else if (datum.isTernary()) {
			return new TaxFormat(new BooleanFormat());
		} else if (datum.isDate()) {
			return new TaxFormat(new TaxDateEditFormat(locale));
		} else if (datum.isString()) {
			return new TaxFormat(new StringFormat());
		} else
			throw new AssertionError("Unsupported datum: " + datum.toFullName());
	}

	/**
	 * Equivalent to {@link #makeEditFormat(Map, Locale)} that uses the default {@link Locale}.
	 */
	public static TaxFormat makeEditFormat(Map<String, String> attrs) {
		// Uses the locale captured at class load, not the current default.
		return makeEditFormat(attrs, defLocale);
	}

	/**
	 * Returns a {@link TaxFormat format} that is suitable for formatting textual input of the type specified by
	 * attributes.
	 * 
	 * @param attrs
	 *            the attributes.
	 * @param locale
	 *            current locale.
	 * @return
	 *            a format.
	 * @throws NullPointerException
	 *             if either parameter is <tt>null</tt>.
	 * @throws IllegalArgumentException
	 *             if attributes are bogus.
	 */
	public static TaxFormat makeEditFormat(Map<String, String> attrs, Locale locale) {
		if (null == locale)
			throw new NullPointerException();

		DataType dt = DataType.forString(attrs.get("type"));
		Format f = null;

		switch (dt) {
		case NUMERIC:
			String sp = attrs.get("precision");
			String ss = attrs.get("scale");

			int p = (sp != null) ? toInt(sp) : 20;
			int s = (ss != null) ? toInt(ss) : 0;

			f = new NumericEditFormat(p, s, locale, false);
			break;
		case BOOLEAN:
			f = new BooleanFormat();
			break;
		case STRING:
			f = new StringFormat();
			break;
		case DATE:
			f = new TaxDateEditFormat(locale);
			break;
		default:
			throw new AssertionError("Unknown data type: " + dt);
		}

		assert f != null;
		TaxFormat tf = new TaxFormat(f);
		return tf;
	}

}
