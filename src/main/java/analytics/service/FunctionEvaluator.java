/*
 * Contract for evaluating a function against a context and argument values.
 */
package analytics.service;

import evaluation.EvalContext;

public interface FunctionEvaluator {
  EvalValue evaluate(EvalContext context, EvalValue... parameters);
}
