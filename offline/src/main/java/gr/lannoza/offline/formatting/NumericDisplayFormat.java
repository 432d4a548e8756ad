package gr.lannoza.offline.formatting;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

/**
 * A decimal number format that limits the preserved digits and rounds {@link BigDecimal}s. Note that parsing is "soft"
 * and produces <tt>null</tt> results for unparsable input. Also note that this class is not thread-safe.
 * 
 * @see MathContext
 */
class NumericDisplayFormat extends DecimalFormat {

	/** Cached rounding stuff */
	private final MathContext mc;

	/**
	 * Constructor.
	 * 
	 * @param prec
	 *            maximum number of allowed significant digits.
	 * @param scale
	 *            maximum number of decimal digits.
	 */
	public NumericDisplayFormat(int prec, int scale, Locale locale, boolean fixed) {
		super(makePattern(scale, locale), new DecimalFormatSymbols(locale));
		// Makes parsing yield BigDecimal, which parseObject requires. Any other type returns null.
		setParseBigDecimal(true);
		// HALF_UP to prec significant digits: with prec 3, 12.345 becomes 12.3. A prec of 0 means
		// unlimited.
		mc = new MathContext(prec, RoundingMode.HALF_UP);

		if (scale >= 0)
			setMaximumFractionDigits(scale);
		if (prec > 0)
			setMaximumIntegerDigits(prec - (scale > 0 ? scale : 0));

		// Minimum equals maximum, so scale 2 always prints two decimals: 5 becomes "5.00".
		setMinimumFractionDigits(scale);
		// When fixed, the integer part is zero-padded to prec minus scale digits: prec 5, scale 2
		// prints 7 as "007.00".
		setMinimumIntegerDigits(fixed ? (prec - (scale > 0 ? scale : 0)) : 1);

		setDecimalSeparatorAlwaysShown(scale > 0);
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
		// Grouping appears only for a positive scale outside the xml variant. Scale 2 gives
		// "#,##0.00" and scale 0 gives "#0".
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
	 * Soft parsing. Users should catch <tt>null</tt> returns.
	 */
	@Override
	public Object parseObject(String source) throws ParseException {
		try {
			Object o = super.parseObject(source);
			if (!(o instanceof java.math.BigDecimal))
				return null;

			// The parsed value is re-rounded to the significant-digit limit only. Decimal places
			// beyond the scale are kept.
			return new BigDecimal(o.toString(), mc);
		} catch (ParseException e) {
			return null;
		}
	}

}
