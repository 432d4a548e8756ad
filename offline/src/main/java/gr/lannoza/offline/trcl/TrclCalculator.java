/*
 * Runs one calculation pass of the evaluator as precalculate, calculate and postcalculate, in that
 * order, and passes any failure to the error handler as fatal. A volatile flag marks a pass in
 * progress and is always cleared afterwards. The realtime flag is only stored and returned for
 * callers.
 */
package gr.lannoza.offline.trcl;

import gr.lannoza.calc.runtime.TrclEvaluator;
import gr.lannoza.offline.forms.FormCalculator;
import gr.lannoza.offline.forms.FormErrorHandler;

public class TrclCalculator implements FormCalculator {
  private final TrclEvaluator eval;
  private final FormErrorHandler errorHandler;
  private volatile boolean realtime;
  private volatile boolean calculating = false;
  private final boolean trace;

  public TrclCalculator(TrclEvaluator eval, FormErrorHandler eh) {
    String t = System.getProperty("calc.trace");
    trace = t != null;

    this.eval = eval;
    this.realtime = false;
    this.errorHandler = eh;
  }

  /*package*/ boolean isCalculating() {
    return calculating;
  }

  public void calculate() {
    // A call that finds a pass already in progress returns without running again, so a nested call
    // made during the evaluator steps does nothing.
    if(calculating) {
      return;
    }
    calculating = true;
    eval.setTracing(trace);
    try {
      eval.precalculate();
      eval.calculate();
      eval.postcalculate();
    } 
    catch(Throwable x) {
      errorHandler.fatal(x);
    }
    finally {
      calculating = false;
    }
  }

  public boolean isRealtimeCalculating() {
    return this.realtime;
  }

  public void setRealtimeCalculation(boolean realtime) {
    this.realtime = realtime;
  }

}
