package gr.lannoza.offline.formatting;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * A decimal number format that limits the preserved digits and rounds {@link BigDecimal}s. Note that parsing is "soft"
 * and produces <tt>null</tt> results for unparsable input. Also note that this class is not thread-safe.
 * 
 * @see MathContext
 */
class NumericEditFormat extends DecimalFormat {

	/** Cached rounding stuff */
	private final MathContext mc;
	/**
	 * Separators are read once from the locale symbols and used by parse.
	 */
	private final char grpSep;
	private final char decSep;

	/**
	 * Constructor.
	 * 
	 * @param prec
	 *            maximum number of allowed significant digits.
	 * @param scale
	 *            maximum number of decimal digits.
	 */
	public NumericEditFormat(int prec, int scale, Locale locale, boolean fixed) {
		super(makePattern(scale, locale), new DecimalFormatSymbols(locale));
		mc = new MathContext(prec, RoundingMode.HALF_UP);
		grpSep = getDecimalFormatSymbols().getGroupingSeparator();
		decSep = getDecimalFormatSymbols().getDecimalSeparator();

		if (scale >= 0)
			setMaximumFractionDigits(scale);
		if (prec > 0)
			setMaximumIntegerDigits(prec - (scale > 0 ? scale : 0));

		setMinimumFractionDigits(scale);
		setMinimumIntegerDigits(fixed ? (prec - (scale > 0 ? scale : 0)) : 1);

		// Makes parsing yield BigDecimal, which parseObject requires.
		setParseBigDecimal(true);
		setDecimalSeparatorAlwaysShown(scale > 0);
		
		// Set after the pattern, so edit text never carries grouping separators even when the
		// pattern holds "#,#". Without this, formatted text would not parse back, because parse
		// turns grouping separators into decimal ones.
		setGroupingUsed(false);
	}

	/**
	 * Returns a <em>pretty</em> pattern.
	 * @param scale
	 * 			the maximum number of decimals.
	 * @param locale
	 * 			the current locale.
	 * @return
	 * 			a pattern.
	 */
	private static String makePattern(int scale, Locale locale) {
		StringBuilder sb = new StringBuilder();
		if (!"xml".equalsIgnoreCase(locale.getVariant()) && scale > 0)
			sb.append("#,#");
		sb.append("#0");
		if (scale > 0) {
			sb.append('.');
			for (int i=0; i<scale; i++)
				sb.append('0');
		}
		return sb.toString();
	}

	/**
	 * Treats the grouping separator as a decimal separator before parsing.
	 */
	@Override
	public Number parse(String text, ParsePosition pos) {
		// Where grouping is '.' and decimal is ',', typed "12.5" becomes "12,5" and reads as 12.5.
		// A grouped entry such as "1.234,5" becomes "1,234,5", and parsing stops at the second
		// separator, giving 1.234.
		text = text.replace(grpSep, decSep);
		return super.parse(text, pos);
	}

	/**
	 * Soft parsing. Users should catch <tt>null</tt> returns.
	 */
	@Override
	public Object parseObject(String source) throws ParseException {
		try {
			Object o = super.parseObject(source);
			if (!(o instanceof BigDecimal))
				return null;

			// Rounds to prec significant digits with HALF_UP. The number of decimals is not
			// limited here.
			return new BigDecimal(o.toString(), mc);
		} catch (ParseException e) {
			return null;
		}
	}

}
