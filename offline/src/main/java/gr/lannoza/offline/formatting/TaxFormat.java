package gr.lannoza.offline.formatting;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;

/**
 * A wrapper over a generic format. We do this to ensure that {@link #format(Object)} does not cause exceptions due to
 * <i>null</i> values.
 * 
 * @see FormatFactory
 */
public class TaxFormat extends Format {

	/** The backing {@link Format format}. */
	private final Format format;

	/**
	 * Constructor.
	 * 
	 * @param f
	 *            The backing {@link Format format}.
	 */
	TaxFormat(Format f) {
		// f is not checked. A null backing format fails on the first non-null format or parse
		// call.
		format = f;
	}

	/** Returns the backing {@link Format Format}. */
	public Format getBackingFormat() {
		return format;
	}

	/**
	 * Delegates to the backing {@link Format format}. If the input object is <tt>null</tt> it appends nothing and
	 * returns the buffer.
	 */
	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
		// Keeps null away from backing formats such as BooleanFormat, which throws AssertionError
		// for non-Boolean input.
		if (obj == null)
			return toAppendTo;
		else
			return format.format(obj, toAppendTo, pos);
	}

	/**
	 * Delegates to the backing {@link Format format}. Accepts <tt>null</tt> or empty <tt>source</tt> but returns a
	 * <i>null</i> result.
	 */
	@Override
	public Object parseObject(String source) throws ParseException {
		// Empty input yields null even for StringFormat, which would return "". Callers cannot
		// tell empty input from null.
		if (source == null || "".equals(source))
			return null;
		else
			return format.parseObject(source);
	}

	/**
	 * Delegates to the backing {@link Format format}. Accepts <tt>null</tt> or empty <tt>source</tt> but returns a
	 * <i>null</i> result.
	 */
	@Override
	public Object parseObject(String source, ParsePosition pos) {
		// For null or empty input, pos is left untouched.
		if (source == null || "".equals(source))
			return null;
		else
			return format.parseObject(source, pos);
	}

}
