/*
 * Checks a formatted text field holding a date. Empty text is accepted. Other text must match a
 * day, month, year pattern, with or without slashes, and then parse with the supplied Format to a
 * Date. The date help popup is shown on failure and hidden on success.
 */
package gr.lannoza.offline.views;

import gr.lannoza.offline.ErrorManager;

import java.text.Format;
import java.text.ParseException;
import java.util.Date;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

public class DateInputVerifier extends InputVerifier {

    private final Format format;
    private final String helpText;

    public DateInputVerifier(Format format) {
        this.format = format;
        this.helpText = HelpMessages.makeDateHelpMessage();
    }

    private boolean isValidDateFormat(String candidate) {
        return validWithSlashes(candidate) || validWithoutSlashes(candidate);
    }

    private boolean validWithSlashes(String candidate) {
        // Day 01–31 and month 01–12 each need two digits, so a single-digit day without a leading
        // zero fails. The year has either four digits starting with 1 or 2, or two digits. Day 31
        // with month 02 still matches, so ranges are left to the Format.
        String df = "(0[1-9]|[1-2][0-9]|3[0-1])";
        String mf = "(0[1-9]|1[0-2])";
        String yf = "([1-2][0-9][0-9][0-9]|[0-9][0-9])";
        String dateFormat = df + "/" + mf + "/" + yf;
        return candidate.matches(dateFormat);
    }

    private boolean validWithoutSlashes(String candidate) {
        String df = "(0[1-9]|[1-2][0-9]|3[0-1])";
        String mf = "(0[1-9]|1[0-2])";
        String yf = "([1-2][0-9][0-9][0-9]|[0-9][0-9])";
        // The same parts with no separator make a 6- or 8-digit string.
        String dateFormat = df + mf + yf;
        return candidate.matches(dateFormat);
    }

    @Override
    public boolean verify(JComponent input) {
        if (input instanceof JFormattedTextField) {
            String candidate = ((JFormattedTextField) input).getText();
            if ("".equals(candidate)) {
                ErrorManager.hideWarningPopup(input);
                return true;
            }
            boolean isValid = true;
            if (isValidDateFormat(candidate)) {
                try {
                    // The pattern only checks shape; the Format has the final say, and any result
                    // that is not a Date rejects.
                    Object o = format.parseObject(candidate);
                    isValid = (o instanceof Date);
                } catch (ParseException e) {
                    isValid = false;
                }
            } else {
                isValid = false;
            }
            if (!isValid) {
                ErrorManager.showWarningPopup(input, helpText);
            } else {
                ErrorManager.hideWarningPopup(input);
            }
            return isValid;
        }
        // Unsupported components throw instead of being rejected.
        throw new AssertionError(input + " is an unsupported Component for " + this);
    }
}
