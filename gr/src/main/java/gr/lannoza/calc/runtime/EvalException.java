/*
 * Checked evaluation error whose message is a resource key plus format arguments, resolved only
 * when the message is read.
 */
package gr.lannoza.calc.runtime;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class EvalException extends Exception {

  private final String msg;
  private final Object[] params;

  public EvalException(String msg) {
    this(msg, new Object[0]);
  }

  public EvalException(String msg, Object... params) {
    this.msg = msg;
    this.params = params;
  }

  /**
   * Looks the key up in the bundle named after this class's package plus ".exceptions" for the
   * default locale, then fills in params with MessageFormat; a missing bundle or key returns the
   * raw key.
   */
  @Override
  public String getLocalizedMessage() {
    try {
      String p = getClass().getPackage().getName() + ".exceptions";
      ResourceBundle rb = ResourceBundle.getBundle(p, Locale.getDefault());
      String m = rb.getString(msg);
      return MessageFormat.format(m, params);
    } catch (MissingResourceException e) {
      return msg;
    }
  }

  @Override
  public String getMessage() {
    return getLocalizedMessage();
  }
}
