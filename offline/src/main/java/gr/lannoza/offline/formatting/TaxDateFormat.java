package gr.lannoza.offline.formatting;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A date {@link Format} that uses a standard <em>dd/MM/yyyy</em> format, or the <em>yyyy-MM-dd</em> format for the
 * <tt>xml</tt> locale variant.
 */
public class TaxDateFormat extends Format {

	public String toPattern() {
		return dateFormat.toPattern();
	}

	/** XML Date Format */
	private static final SimpleDateFormat xmlDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	/** The only format in this class */
	private final SimpleDateFormat dateFormat;

	static {
		// Shared by every xml-variant object and by String formatting. SimpleDateFormat is not
		// thread-safe.
		xmlDateFormat.setLenient(false);
	}

	/**
	 * Constructor.
	 */
	TaxDateFormat(Locale locale) {
		SimpleDateFormat f = null;
		// The xml variant uses the static yyyy-MM-dd formatter. Other locales use dd/MM/yyyy.
		if ("xml".equalsIgnoreCase(locale.getVariant()))
			f = xmlDateFormat;
		else
			f = new SimpleDateFormat("dd/MM/yyyy", locale);

		dateFormat = f;
		// Rejects out-of-range fields such as month 13 instead of rolling them over.
		dateFormat.setLenient(false);
		assert dateFormat != null;
	}

	/**
	 * Supports {@link Date} values and {@link String} values in XML date form, which are reformatted. <tt>null</tt>
	 * and empty strings append nothing.
	 */
	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
		if (obj == null)
			return toAppendTo;
		else if (obj instanceof String) {
			if ("".equals(obj))
				return toAppendTo;
			else
				try {
					// Strings are read as yyyy-MM-dd regardless of locale. Failures become
					// RuntimeException.
					Date d = xmlDateFormat.parse((String) obj);
					String s = dateFormat.format(d);
					pos.setBeginIndex(toAppendTo.length());
					toAppendTo.append(s);
					pos.setEndIndex(toAppendTo.length());
					return toAppendTo;
				} catch (ParseException e) {
					throw new RuntimeException(e);
				}
		} else if (obj instanceof Date) {
			String s = dateFormat.format((Date) obj);
			pos.setBeginIndex(toAppendTo.length());
			toAppendTo.append(s);
			pos.setEndIndex(toAppendTo.length());
			return toAppendTo;
		} else
			throw new AssertionError(obj + " is unsupported");
	}

	@Override
	public Object parseObject(String source, ParsePosition pos) {
		// Null or empty input comes back unchanged with the index at 0, so parseObject(String)
		// throws on it.
		if (source != null && !source.equals("")) return dateFormat.parse(source, pos);
		else return source;
	}

	/**
	 * Delegates to the default {@link Format} implementation.
	 */
	@Override
	public Object parseObject(String source) throws ParseException {
		// Succeeds whenever the index moved. Characters after the date are ignored.
		return super.parseObject(source);
	}

}
