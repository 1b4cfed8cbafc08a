/*
 * Every function call is checked and its arguments resolved: evaluate rejects null or loop-control
 * arguments, resolves each one, then passes the resolved copy to the subclass's applyFunction and
 * rejects a null result.
 */
package analytics.service;

import checks.Preconditions;
import evaluation.EvalContext;

public abstract class AbstractFunctionEvaluator implements FunctionEvaluator {
  @Override
  public final EvalValue evaluate(EvalContext context, EvalValue... evalValues) {
    Preconditions.checkArgument(evalValues != null);
    EvalValue[] parameters = new EvalValue[evalValues.length];
    for (int i = 0; i < evalValues.length; i++) {
      Preconditions.checkArgument(evalValues[i] != null);
      Preconditions.checkArgument(evalValues[i] != SpecialValue.BREAK);
      Preconditions.checkArgument(evalValues[i] != SpecialValue.CONTINUE);
      // Resolution can itself produce BREAK or CONTINUE, so the check is repeated on the resolved
      // value, which goes into a new array and leaves the caller's array untouched.
      parameters[i] = ValueResolver.resolve(context, evalValues[i]);
      Preconditions.checkArgument(parameters[i] != SpecialValue.BREAK);
      Preconditions.checkArgument(parameters[i] != SpecialValue.CONTINUE);
    }
    EvalValue result = applyFunction(context, parameters);
    Preconditions.checkState(result != null);
    return result;
  }

  public abstract EvalValue applyFunction(EvalContext context, EvalValue... parameters);
}
