/*
 * Builds the localized help text shown for a form field from its attribute map. makeHelpMessage
 * lowercases the keys, picks a builder from the DataType named by the "type" attribute, and
 * returns that builder's text. The numeric and string builders parse their limits from the same
 * map. Every text comes through getText, which caches resource strings in one static map shared by
 * all callers. An empty string is returned when no text applies.
 */
package gr.lannoza.offline.views;

import gr.lannoza.calc.runtime.Strings;
import gr.lannoza.offline.DataType;
import gr.lannoza.offline.TaxFormResources;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public final class HelpMessages {

    public static String makeComboMessage() {
        return getText("help.combo");
    }

    public static String makeCheckMessage() {
        return getText("help.check");
    }

    private static String makeBooleanHelpMessage() {
        return getText("help.boolean");
    }

    public static String makeHelpMessage(Map<String, String> attrs) {
        // Keys are copied into a new map in lower case, so "Type" or "PRECISION" still match, and
        // the caller's map is not modified.
        attrs = lower(attrs);
        // A field with no type attribute gets no help text.
        if (attrs.get("type") == null) {
            return "";
        }
        DataType t = DataType.forString(attrs.get("type"));
        switch (t) {
        case NUMERIC:
            return makeNumericHelpMessage(attrs);
        case STRING:
            // Only the presence of the "afmfield" key matters, not its value; such string fields
            // get the fixed AFM text instead of a length hint.
            if (attrs.containsKey("afmfield")) {
                return makeAFMHelpMessage(attrs);
            } else {
                return makeStringHelpMessage(attrs);
            }
        case DATE:
            return makeDateHelpMessage();
        case BOOLEAN:
            return makeBooleanHelpMessage();
        }
        // Any type not handled by the switch gets an empty message.
        return "";
    }

    private static String makeNumericHelpMessage(Map<String, String> attrs) {
        int precision;
        int scale;
        Double minInclusive = null;
        Double maxInclusive = null;
        String message = "";

        // A missing attribute makes parseInt throw, so missing and unparsable values both become
        // 0, meaning "no digit rule".
        try {
            precision = Integer.parseInt(attrs.get("precision"));
        } catch (Exception e) {
            precision = 0;
        }
        try {
            scale = Integer.parseInt(attrs.get("scale"));
        } catch (Exception e) {
            scale = 0;
        }
        try {
            double minIncl = Double.parseDouble(attrs.get("restrictionmininclusive"));
            minInclusive = new Double(minIncl);
        } catch (Exception e) {
            minInclusive = null;
        }
        try {
            double maxIncl = Double.parseDouble(attrs.get("restrictionmaxinclusive"));
            maxInclusive = new Double(maxIncl);
        } catch (Exception e) {
            maxInclusive = null;
        }

        // Precision 5 with scale 2 gets the fixed percentage text, and 7 with 2 gets the
        // surface-area text; in both cases the min and max bounds are not appended.
        if (precision == 5 && scale == 2) {
            message = getText("help.numeric.percentage");
        } else if (precision == 7 && scale == 2) {
            message = getText("help.numeric.surfacearea");
        } else {
            if (precision != 0) {
                if (scale > 0) {
                    // The arguments are integral digits and fraction digits; for example,
                    // precision 9 and scale 2 format as 7 and 2.
                    message = MessageFormat.format(getText("help.numeric.decimal"), precision - scale, scale);
                } else {
                    message = MessageFormat.format(getText("help.numeric.integer"), precision);
                }
            }
            if (minInclusive != null) {
                String tmp = MessageFormat.format(getText("help.numeric.mininclusive"), minInclusive);
                // Bounds are joined with a leading space, so when precision is 0 the message
                // itself starts with a space.
                message = message + " " + tmp;
            }
            if (maxInclusive != null) {
                String tmp = MessageFormat.format(getText("help.numeric.maxinclusive"), maxInclusive);
                message = message + " " + tmp;
            }
        }

        return message;
    }

    private static String makeAFMHelpMessage(Map<String, String> attrs) {
        // Even with no arguments, the pattern still goes through MessageFormat, so its quoting
        // rules apply to the resource text.
        return MessageFormat.format(getText("help.afmfield"), new Object[0]);
    }

    private static String makeStringHelpMessage(Map<String, String> attrs) {
        int maxLength;

        try {
            maxLength = Integer.parseInt(attrs.get("maxlength"));
        } catch (Exception e) {
            maxLength = 0;
        }

        String message = "";

        // A missing, unparsable or zero maxlength gives no string help.
        if (maxLength != 0) {
            message = MessageFormat.format(getText("help.string"), maxLength);
        }

        return message;
    }

    public static String makeDateHelpMessage() {
        return getText("help.date");
    }

    /**
     * Resource key to text; filled lazily by getText and never cleared.
     */
    private static final Map<String, String> msgs = new HashMap<String, String>();

    private static String getText(String k) {
        if (msgs.containsKey(k)) {
            return msgs.get(k);
        }
        // Only the first request for a key reaches TaxFormResources.GLOBALS; the result is stored
        // so later calls read the cache.
        String m = TaxFormResources.GLOBALS.getString(k);
        msgs.put(k, m);
        return m;
    }

    private static Map<String, String> lower(Map<String, String> map) {
        Map<String, String> m = new HashMap<String, String>();
        for (Map.Entry<String, String> e : map.entrySet()) {
            // Keys that differ only in case collapse to one entry, and which value survives
            // depends on HashMap iteration order.
            m.put(Strings.lower(e.getKey()), e.getValue());
        }
        return m;
    }
}
