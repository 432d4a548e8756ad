/*
 * Each Options instance reads two boolean switches from system properties when it is built. The
 * static getters read the current snapshot, and reload swaps in a fresh one so that later property
 * changes take effect.
 */
package gr.lannoza.calc.runtime;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 
 * The configuration parameters of the calculator, read from system properties.
 * 
 */
public final class Options {

  private static final AtomicReference<Options> opts = new AtomicReference<Options>(new Options());

  /**
   * A switch is on when its property is present with any value, even an empty one, and off when
   * the property is absent.
   */
  private boolean internStrings = (null != System.getProperty("lannoza.calc.intern"));
  private boolean strictDataValidation = (null != System.getProperty("lannoza.calc.strictly"));

  public static void reload() {
    opts.set(new Options());
  }

  private Options() {
  }

  public static boolean internStrings() {
    return opts.get().internStrings;
  }

  public static boolean strictDataValidation() {
    return opts.get().strictDataValidation;
  }
}
