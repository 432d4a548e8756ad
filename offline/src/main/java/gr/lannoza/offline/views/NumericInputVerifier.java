/*
 * Validates numeric text fields when focus leaves them. The constructor reads precision, scale and
 * inclusive bounds from the field's attributes, builds two regular expressions from the default
 * locale's separators, and prepares help text through HelpMessages. verify accepts empty text. Any
 * other text must match either pattern and, when it parses, lie within the bounds. It shows or
 * hides an ErrorManager warning popup to match the result.
 */
package gr.lannoza.offline.views;

import gr.lannoza.offline.ErrorManager;

import java.text.DecimalFormatSymbols;
import java.util.Map;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class NumericInputVerifier extends InputVerifier {

    /**
     * Pattern for a plain number: up to precision integral digits after any leading zeros, then an
     * optional separator with up to scale digits and any trailing zeros.
     */
    final String anum; 
    final String gnum; // number with grouping separators

    private final String helpText;
    final Double minInclusive;
    final Double maxInclusive;
    final char grpSep;
    final char decSep;

    public NumericInputVerifier( Map<String,String> attrs ) {
        // The locale's symbols decide which characters the patterns and fld2num treat as
        // separators.
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        grpSep = dfs.getGroupingSeparator();
        decSep = dfs.getDecimalSeparator();
        // Defaults used when an attribute is absent: up to 20 integral digits and no fraction.
        int prec = 20;
        int scale = 0;
        
        if( attrs.containsKey( "precision" ) ) {
            // A present but non-numeric value makes strToInt throw AssertionError, unlike a
            // missing one.
            prec = strToInt( attrs.get( "precision" ) );
        }
        if( attrs.containsKey( "scale" ) ) {
            scale = strToInt( attrs.get( "scale" ) );
        }
        // An unparsable bound becomes null, so that side of the range is not checked.
        minInclusive = attrs.containsKey( "mininclusive" )
            ? strToDouble(attrs.get("mininclusive"))
            : null;
        maxInclusive = attrs.containsKey( "maxinclusive" )
            ? strToDouble(attrs.get("maxinclusive"))
            : null;
        anum = makeAnum( prec, scale );
        gnum = makeGnum();
        helpText = HelpMessages.makeHelpMessage( attrs );
    }

    private String makeAnum(int precision, int scale) {
        // With ',' as decimal and '.' as grouping separator, precision 5 and scale 2, "-00123,450"
        // matches: "00" as leading zeros, "123" integral, "45" fraction, "0" trailing zero.
        return "^-?(0)*\\d{1," + precision + "}" + 
            "([\\" + decSep + "\\" + grpSep + "]\\d{0," + scale + "}(0)*)?" +
            "$";
    }

    private String makeGnum() {
        // -54.651.123,12
        // -999.999,12
        // 1,12
        return "^-?(0)*[1-9]\\d{0,2}(\\" + grpSep + "\\d{3})*" + 
            "(\\" + decSep + "\\d+)?" +
            "$";
    }

    private int strToInt(String s) {
        int result = 0;
        try {
            result = Integer.parseInt(s);
        } catch (Exception e) {
            // Bad integer attributes are treated as programming errors rather than user input
            // errors.
            throw new AssertionError( e );
        }
        return result;
    }

    private Double fld2num( String fldValue ) {
        Double result = null;
        // Only the decimal separator is mapped to '.'; with '.' grouping and ',' decimal,
        // "1.234,5" becomes "1.234.5", which fails to parse, so such text is judged by the pattern
        // alone.
        String s = fldValue.replace( decSep, '.' );
        try {
            double d = Double.parseDouble( s );
            result = new Double(d);
        } catch( Exception e ) {
            result = null;
        }
        return result;
    }

    private Double strToDouble(String s) {
        Double result;
        try {
            double d = Double.parseDouble(s);
            result = new Double(d);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    public boolean verify( JComponent input ) {
        boolean result = true;
        if (input instanceof JTextField) {
            String candidate = ((JTextField) input).getText();
            if (!"".equals(candidate)) {
                boolean isValid = true;
                // Matching either pattern is enough.
                isValid = candidate.matches(anum);
                isValid |= candidate.matches(gnum);
                if (isValid) {
                    Double d = fld2num(candidate);
                    // Unparsable text skips the range check and keeps the pattern result.
                    if (d != null) {
                        double num = d.doubleValue();
                        boolean geMin = minInclusive != null
                            ? num >= minInclusive.doubleValue()
                            : true;
                        boolean leMax = maxInclusive != null
                            ? num <= maxInclusive.doubleValue()
                            : true;
                        isValid = geMin && leMax;
                    }
                }
                if (!isValid) {
                    // The warning always shows the help text built at construction, whatever part
                    // of the check failed.
                    ErrorManager.showWarningPopup(input, helpText);
                } else {
                    ErrorManager.hideWarningPopup(input);
                }
                result = isValid;
            } else {
                ErrorManager.hideWarningPopup(input);
                result = true; // special case totally empty value is valid!
            }
        } else {
            // Only JTextField inputs are supported; any other component is a programming error.
            throw new AssertionError(input + " is unsupported by " + this);
        }
        return result;
    }
}
