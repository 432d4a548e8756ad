/*
 * Formats Boolean values as their text and parses a case-insensitive leading true or false, moving
 * the parse position past it.
 */
package gr.lannoza.offline.formatting;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Implements simple <tt>true</tt>/<tt>false</tt> formatting.
 */
class BooleanFormat extends Format {

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
		if (obj instanceof Boolean) {
			pos.setBeginIndex(toAppendTo.length());
			toAppendTo.append(obj.toString());
			pos.setEndIndex(toAppendTo.length());
			return toAppendTo;
		} else
			throw new AssertionError(obj + " instanceof Boolean");
	}

	@Override
	public Object parseObject(String source, ParsePosition pos) {
		int spos = pos.getIndex();
		// Lowercasing lets TRUE match; only the prefix is checked, so trueish yields true with the
		// index advanced by four.
		String t = source.substring(spos).toLowerCase();
		if (t.startsWith(Boolean.TRUE.toString())) {
			pos.setIndex(spos + Boolean.TRUE.toString().length());
			return Boolean.TRUE;
		} else if (t.startsWith(Boolean.FALSE.toString())) {
			pos.setIndex(spos + Boolean.FALSE.toString().length());
			return Boolean.FALSE;
		} else {
			// The index stays unchanged, so Format.parseObject(String) throws ParseException.
			pos.setErrorIndex(spos);
			return null;
		}
	}

}
