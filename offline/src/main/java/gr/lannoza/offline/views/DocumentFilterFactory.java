/*
 * Builds a Swing DocumentFilter for a field from its element attributes, choosing the filter by
 * the attribute named type. Attribute names are lower-cased first, so lookups ignore case. Numeric
 * fields get a precision and scale filter, string fields a length limit, and dates a date filter.
 * Boolean fields, and string fields without a positive length, get null.
 */
package gr.lannoza.offline.views;

import gr.lannoza.calc.runtime.Strings;
import gr.lannoza.offline.DataType;

import java.util.HashMap;
import java.util.Map;

import javax.swing.text.DocumentFilter;

class DocumentFilterFactory {
	static public DocumentFilter makeFilter(Map<String,String> elemAttrs ) {
		DocumentFilter filter = null;
		// Keys that differ only in case collapse into one entry, and the value seen last in
		// iteration order is kept.
		Map<String,String> attrs = new HashMap<String,String>();
		{
			for( Map.Entry<String, String> e : elemAttrs.entrySet() ) {
				attrs.put(Strings.lower(e.getKey()), e.getValue());
			}
		}
		final DataType t = DataType.forString( attrs.get("type") );
		int mlen;
		switch( t ) {
		case NUMERIC:
			String s;
			int p, s2;
			
			// Defaults to precision 10 and scale 0 when the attributes are absent.
			if( (s=attrs.get("precision"))==null ) {
				p = 10;
			} else {
				p = toInt(s);
			}
			
			if( (s=attrs.get("scale"))==null ) {
				s2 = 0;
			} else {
				s2 = toInt(s);
			}
			filter = new NumericDocumentFilter(p,s2);
			break;
		case STRING:
			mlen = 0;
			// length wins over maxlength when both are present; a value of zero or less leaves
			// filter null.
			if( attrs.containsKey("length")) {
				mlen = toInt(attrs.get("length"));
			} else if( attrs.containsKey("maxlength")) {
				mlen = toInt(attrs.get("maxlength"));
			}
			if( mlen > 0 ) {
				filter = new LengthDocumentFilter(mlen);
			}

			if( attrs.containsKey("afmfield") ) {
			}
			
			break;
		case BOOLEAN:
			break;
		case DATE:
			filter = new DateDocumentFilter();
			break;
		default:
			throw new AssertionError("Unknown type " + t );
		}
		return filter;
	}
	
	/**
	 * A non-numeric attribute value is turned into an AssertionError rather than a
	 * NumberFormatException.
	 */
	private static int toInt( String s ) {
		try {
			return Integer.parseInt(s);
		} catch( NumberFormatException e ) {
			throw new AssertionError(e);
		}
	}
}
