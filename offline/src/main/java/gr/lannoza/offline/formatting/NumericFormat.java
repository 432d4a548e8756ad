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
class NumericFormat extends DecimalFormat {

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
	public NumericFormat(int prec, int scale, Locale locale, boolean fixed) {
		super(makePattern(scale, locale), new DecimalFormatSymbols(locale));
		// BigDecimal results are required by parseObject. Any other type returns null.
		setParseBigDecimal(true);
		// HALF_UP to prec significant digits. With prec 4, 1.23456 becomes 1.235.
		mc = new MathContext(prec, RoundingMode.HALF_UP);

		if (scale >= 0)
			setMaximumFractionDigits(scale);
		// The integer part is limited to prec minus the positive scale. Longer numbers lose their
		// high-order digits when formatted.
		if (prec > 0)
			setMaximumIntegerDigits(prec - (scale > 0 ? scale : 0));

		// Equal to the maximum, so trailing zeros are always printed up to scale.
		setMinimumFractionDigits(scale);
		// The fixed layout pads with leading zeros. Otherwise at least one integer digit is
		// printed, as in "0.50".
		setMinimumIntegerDigits(fixed ? (prec - (scale > 0 ? scale : 0)) : 1);

		setDecimalSeparatorAlwaysShown(scale > 0);
	}

	/**
	 * Returns a pattern with grouping (unless the locale variant is <tt>xml</tt>) and the given number of decimals.
	 */
	private static String makePattern(int scale, Locale locale) {
		StringBuilder sb = new StringBuilder();
		// The xml variant and scale 0 produce no grouping separators.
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

			// Only significant digits are limited. Excess decimals survive parsing.
			return new BigDecimal(o.toString(), mc);
		} catch (ParseException e) {
			return null;
		}
	}

}
