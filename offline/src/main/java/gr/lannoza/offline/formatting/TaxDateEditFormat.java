package gr.lannoza.offline.formatting;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A date {@link Format} that uses a set of standard date formats. Parsing tries a set of formats specialized for user
 * input to textual fields.
 */
public class TaxDateEditFormat extends Format {

	/**
	 * Reports the two-digit-year pattern of element 0, while format writes with element 1.
	 */
	public String toPattern() {
		return dateFormats[0].toPattern();
	}

	/** XML Date Format */
	private static final SimpleDateFormat xmlDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	static {
		// This instance is shared by all xml-variant objects. SimpleDateFormat is not thread-safe.
		xmlDateFormat.setLenient(false);
	}

	/** Element 1 is used for formatting; all elements are tried in order when parsing */
	private final SimpleDateFormat[] dateFormats = new SimpleDateFormat[4];

	private static SimpleDateFormat initFormat(String pat, Locale loc) {
		SimpleDateFormat sdf = new SimpleDateFormat(pat, loc);
		sdf.setLenient(false);
		return sdf;
	}

	/**
	 * Constructor.
	 */
	TaxDateEditFormat(Locale locale) {
		// In the xml variant every slot is the same formatter, so parsing tries one pattern four
		// times.
		if ("xml".equalsIgnoreCase(locale.getVariant()))
			for (int k = 0; k < dateFormats.length; k++)
				dateFormats[k] = xmlDateFormat;
		else {
			// Tried first. Under "yy" only a two-digit year is mapped into the 80-years-back,
			// 20-ahead window; a four-digit year is taken literally.
			dateFormats[0] = initFormat("dd/MM/yy", locale);
			dateFormats[1] = initFormat("dd/MM/yyyy", locale);
			dateFormats[2] = initFormat("ddMMyy", locale);
			dateFormats[3] = initFormat("ddMMyyyy", locale);
		}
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
					Date d = xmlDateFormat.parse((String) obj);
					// Output always uses four-digit years, dd/MM/yyyy outside xml.
					String s = dateFormats[1].format(d);
					pos.setBeginIndex(toAppendTo.length());
					toAppendTo.append(s);
					pos.setEndIndex(toAppendTo.length());
					return toAppendTo;
				} catch (ParseException e) {
					throw new RuntimeException(e);
				}
		} else if (obj instanceof Date) {
			String s = dateFormats[1].format((Date) obj);
			pos.setBeginIndex(toAppendTo.length());
			toAppendTo.append(s);
			pos.setEndIndex(toAppendTo.length());
			return toAppendTo;
		} else
			throw new AssertionError(obj + " is unsupported");
	}

	@Override
	public Object parseObject(String source, ParsePosition pos) {
		if (source != null && !source.equals("")) {
			Date d = null;
			// pos is shared by all attempts. A failed SimpleDateFormat.parse leaves the index
			// unchanged, so each pattern starts at the same place. If all fail, null is returned
			// with the error index from the last attempt.
			for (int k = 0; k < dateFormats.length; k++) {
				d = dateFormats[k].parse(source, pos);
				if (d != null)
					break;
			}
			return d;
		} else
			return source;
	}

	/**
	 * Delegates to the default {@link Format} implementation.
	 */
	@Override
	public Object parseObject(String source) throws ParseException {
		// Throws ParseException only when no pattern advanced the index. Trailing text is
		// accepted.
		return super.parseObject(source);
	}

}
