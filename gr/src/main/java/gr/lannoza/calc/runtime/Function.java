/*
 * An evaluator-callable function that also declares its result class.
 */
package gr.lannoza.calc.runtime;

public interface Function {

  Object exec(TrclEvaluator eval, Object... params) throws EvalException;

  public Class<?> returnClass();
}
