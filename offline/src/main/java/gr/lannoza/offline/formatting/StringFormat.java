package gr.lannoza.offline.formatting;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Provides very stupid "formatting". The only point of using a {@link Format} here is to have something always
 * available.
 */
class StringFormat extends Format {

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
		// True for every non-null object, so null appends nothing and leaves pos unset.
		if (obj instanceof Object) {
			pos.setBeginIndex(toAppendTo.length());
			toAppendTo.append(obj.toString());
			pos.setEndIndex(toAppendTo.length());
		}
		return toAppendTo;
	}

	@Override
	public Object parseObject(String source, ParsePosition pos) {
		// An index of -1 is not 0, so Format.parseObject(String) returns "" without throwing. A
		// null source returns null with pos unchanged.
		if ("".equals(source))
			pos.setIndex(-1);
		else if (source != null)
			pos.setIndex(source.length());
		return source;
	}

}
