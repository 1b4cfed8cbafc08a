/*
 * Implements the script interpreter's built-in operators, statements and string methods as one
 * evaluator whose opcode, fixed at construction, picks a branch of invoke. Most branches take
 * plain values and compute a result. The block, for-in, if and switch branches instead take arrays
 * of statement values and run them through ValueUtils against the shared EvalContext, passing
 * break, continue and return markers upward. The string-method branches expect the receiver string
 * as their first argument, which the method-call branch prepends before it delegates. Any argument
 * of the wrong shape fails a Preconditions check and throws instead of producing a value.
 */
package analytics.service;

import common.ErrorLogger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import runtime.EvalContext;
import app.anim.Concat;
import util.Preconditions;

/** Built-in statements, operators and string methods of the script interpreter, selected by opcode. */
public final class BuiltinFunction extends AbstractFunctionEvaluator {
	/**
	 * Chosen once per instance and never changed. Every value other than 0 through 28, negative
	 * ones included, falls through to the substring branch at the end of invoke.
	 */
	public final int opcode;

	public BuiltinFunction(int opcode) {
		this.opcode = opcode;
	}

	/**
	 * Dispatches on opcode. Each branch checks its own argument count and types, so one call site
	 * can pass different arities to different opcodes.
	 */
	@Override
	public final JsValue invoke(EvalContext context, JsValue... args) {
		// Local aliases of shared singletons. The branches below compare against them by identity,
		// not by equals.
		InternalValue continueValue = InternalValue.CONTINUE;
		JsValue jsNull = InternalValue.NULL;
		JsValue undefined = InternalValue.UNDEFINED;
		switch (this.opcode) {
			// Takes exactly two arguments and returns the first unchanged.
			case 0:
				Preconditions.checkArgument(args.length == 2);
				return args[0];
			case 1:
				Preconditions.checkArgument(args.length == 1);
				return args[0];
			case 2:
				// typeof
				Preconditions.checkArgument(args.length == 1);
				Preconditions.checkArgument(!(args[0] instanceof JsReference));
				Preconditions.checkArgument(!ValueUtils.isControlFlow(args[0]));
				JsValue operand = args[0];
				// Only the undefined singleton is tested by identity, so null, arrays and plain
				// objects all report "object". For example, a JsNumber yields "number".
				String typeName = undefined == operand ? "undefined" : operand instanceof JsBoolean ? "boolean" : operand instanceof JsNumber ? "number" : operand instanceof JsString ? "string" : operand instanceof JsFunction ? "function" : "object";
				return new JsString(typeName);
			case 3:
				// Method call: own function property first, then built-in method with the receiver prepended
				Preconditions.checkArgument(args.length == 3);
				Preconditions.checkArgument(args[1] instanceof JsString);
				Preconditions.checkArgument(args[2] instanceof JsArray);
				JsValue receiver = args[0];
				String methodName = ((JsString) args[1]).value;
				ArrayList callArgs = ((JsArray) args[2]).elements;
				// An own property wins over a built-in method of the same name, even when it is
				// not callable. A non-function property therefore throws rather than falling back
				// to the built-in.
				if (receiver.properties != null && receiver.properties.containsKey(methodName)) {
					JsValue property = receiver.getProperty(methodName);
					if (property instanceof JsFunction) {
						// An own function gets only the call arguments, with no receiver inserted.
						return ((JsFunction) property).evaluator.evaluate(context, (JsValue[]) callArgs.toArray(new JsValue[callArgs.size()]));
					}
					throw new IllegalArgumentException(Concat.join("Apply TypeError: ", methodName, " is not a function"));
				} else if (receiver.hasBuiltinMethod(methodName)) {
					FunctionEvaluator builtin = receiver.getBuiltinMethod(methodName);
					// The receiver is inserted at index 0 of the list held by the argument array.
					// That list itself grows by one, so string methods see the receiver as
					// args[0].
					callArgs.add(0, receiver);
					return builtin.evaluate(context, (JsValue[]) callArgs.toArray(new JsValue[callArgs.size()]));
				} else {
					throw new IllegalArgumentException(Concat.join("Apply TypeError: object has no ", methodName, " property"));
				}
			case 4:
				// Assignment to an existing variable
				Preconditions.checkArgument(args.length == 2);
				Preconditions.checkArgument(args[0] instanceof JsString);
				String variableName = ((JsString) args[0]).value;
				// Only declared variables can be assigned; this branch never creates one. The
				// assigned value is returned so that assignments can be chained.
				if (!context.hasVariable(variableName)) {
					throw new IllegalStateException("Attempting to assign to undefined variable ".concat(String.valueOf(variableName)));
				}
				context.setVariable(variableName, args[1]);
				return args[1];
			case 5:
				// Block: stops at break, continue or return
				Preconditions.checkArgument(args.length == 1);
				Preconditions.checkArgument(args[0] instanceof JsArray);
				Iterator statements = ((JsArray) args[0]).elements.iterator();
				while (statements.hasNext()) {
					JsValue result = ValueUtils.evaluate(context, (JsValue) statements.next());
					// Break, continue and return markers stop the block and are handed to the
					// enclosing loop or function. Any other statement result is discarded.
					if (result instanceof InternalValue && (result == InternalValue.BREAK || result == continueValue || ((InternalValue) result).isReturn)) {
						return result;
					}
				}
				return undefined;
			case 6:
				ArrayList elements = new ArrayList();
				for (JsValue element : args) {
					// Of the internal values, only undefined and null may become elements.
					// Control-flow markers are rejected.
					Preconditions.checkArgument(!(element instanceof InternalValue) || element == undefined || element == jsNull);
					elements.add(element);
				}
				return new JsArray(elements);
			case 7:
				HashMap properties = new HashMap();
				// Reads key/value pairs. With an odd count the last argument is ignored: for five
				// arguments, i runs 0 and 2 only. A repeated key keeps the later value, because
				// put overwrites.
				for (int i = 0; i < args.length - 1; i += 2) {
					String key = ValueUtils.toJsString(args[i]);
					JsValue value = args[i + 1];
					if ((value instanceof InternalValue) && value != jsNull && value != undefined) {
						throw new IllegalStateException("Illegal InternalType found in CreateObject.");
					}
					properties.put(key, value);
				}
				return new JsObject(properties);
			case 8:
				// Returns the last of one or more arguments and drops the rest.
				Preconditions.checkArgument(args.length > 0);
				return args[args.length - 1];
			case 9:
				// for-in loop
				Preconditions.checkArgument(args.length == 3);
				Preconditions.checkArgument(args[0] instanceof JsString);
				String loopVariable = ((JsString) args[0]).value;
				// The loop variable must already exist, since it is overwritten on each pass with
				// the next item from the target's forInIterator.
				Preconditions.checkArgument(context.hasVariable(loopVariable));
				JsValue iterable = args[1];
				Preconditions.checkNotNull(iterable);
				JsValue loopBody = args[2];
				Preconditions.checkArgument(loopBody instanceof JsArray);
				ArrayList bodyStatements = ((JsArray) loopBody).elements;
				Iterator loopItems = iterable.forInIterator();
				while (loopItems.hasNext()) {
					context.setVariable(loopVariable, (JsValue) loopItems.next());
					InternalValue outcome = ValueUtils.executeBlock(context, bodyStatements);
					// Break ends the loop and return propagates. A continue outcome needs no
					// handling, because the loop simply moves to the next item.
					if (outcome == InternalValue.BREAK) {
						break;
					}
					if (outcome.isReturn) {
						return outcome;
					}
				}
				return undefined;
			case 10:
				// Property read
				Preconditions.checkArgument(args.length == 2);
				JsValue target = args[0];
				JsValue propertyKey = args[1];
				boolean isString = target instanceof JsString;
				// String targets bypass the nullish check, which every other target must pass.
				Preconditions.checkArgument(isString || !ValueUtils.isNullish(target));
				Preconditions.checkArgument(!ValueUtils.isControlFlow(target));
				Preconditions.checkArgument(!ValueUtils.isControlFlow(propertyKey));
				String propertyName = ValueUtils.toJsString(propertyKey);
				// An array index is honoured only when its canonical integer text equals the key.
				// For example, "1" reads element 1, while "01" becomes 1 but fails the text
				// comparison and is looked up as a named property. An undefined element also falls
				// back to that lookup.
				if (target instanceof JsArray) {
					JsArray array = (JsArray) target;
					if ("length".equals(propertyName)) {
						return new JsNumber((double) array.elements.size());
					}
					double index = ValueUtils.toNumber(propertyKey);
					if (index == Math.floor(index)) {
						int position = (int) index;
						if (propertyName.equals(Integer.toString(position))) {
							JsValue element = array.get(position);
							if (element != undefined) {
								return element;
							}
						}
					}
				} else if (isString) {
					String text = ((JsString) target).value;
					if ("length".equals(propertyName)) {
						return new JsNumber((double) text.length());
					}
					double charIndex = ValueUtils.toNumber(propertyKey);
					if (charIndex == Math.floor(charIndex)) {
						int charPosition = (int) charIndex;
						if (propertyName.equals(Integer.toString(charPosition)) && charPosition >= 0 && charPosition < text.length()) {
							return new JsString(String.valueOf(text.charAt(charPosition)));
						}
					}
					return undefined;
				}
				return target.getProperty(propertyName);
			case 11:
				// if / else
				Preconditions.checkArgument(args.length == 2 || args.length == 3);
				Preconditions.checkArgument(args[1] instanceof JsArray);
				if (args.length == 3) {
					Preconditions.checkArgument(args[2] instanceof JsArray);
				}
				// When the condition is false and there is no else part, the empty list runs, and
				// the branch yields undefined.
				ArrayList branch = new ArrayList();
				if (ValueUtils.isTruthy(args[0])) {
					branch = ((JsArray) args[1]).elements;
				} else if (args.length > 2) {
					branch = ((JsArray) args[2]).elements;
				}
				InternalValue branchResult = ValueUtils.executeBlock(context, branch);
				// Only control-flow outcomes leave the if, so a return inside a branch reaches the
				// enclosing function.
				return ValueUtils.isControlFlow(branchResult) ? branchResult : undefined;
			case 12:
				// Accepts zero or one argument, with a missing value becoming undefined, and wraps
				// it in a new InternalValue.
				Preconditions.checkArgument(args.length <= 1);
				JsValue returnValue = args.length > 0 ? args[0] : undefined;
				return new InternalValue(returnValue);
			case 13:
				// Property write
				Preconditions.checkArgument(args.length == 3);
				JsValue assignTarget = args[0];
				JsValue assignKey = args[1];
				JsValue assignValue = args[2];
				Preconditions.checkArgument(assignTarget != jsNull);
				Preconditions.checkArgument(assignTarget != undefined);
				Preconditions.checkArgument(!ValueUtils.isControlFlow(assignTarget));
				Preconditions.checkArgument(!ValueUtils.isControlFlow(assignKey));
				Preconditions.checkArgument(!ValueUtils.isControlFlow(assignValue));
				// Null and undefined targets are rejected above, so the write is attempted only
				// for other values. The assigned value is returned in every path.
				if (!ValueUtils.isNullish(assignTarget)) {
					String assignName = ValueUtils.toJsString(assignKey);
					if (assignTarget instanceof JsObject) {
						JsObject jsObject = (JsObject) assignTarget;
						// A write to an immutable object is skipped silently, but it still returns
						// the value as if it had succeeded.
						if (!jsObject.isImmutable) {
							jsObject.setProperty(assignName, assignValue);
						}
					} else {
						if (assignTarget instanceof JsArray) {
							JsArray jsArray = (JsArray) assignTarget;
							if ("length".equals(assignName)) {
								double newLength = ValueUtils.toNumber(assignValue);
								// A new array length must be a finite whole number. A value such
								// as 2.5 fails the check.
								Preconditions.checkArgument(!Double.isInfinite(newLength) && newLength == Math.floor(newLength));
								jsArray.setLength((int) newLength);
								return assignValue;
							}
							double index = ValueUtils.toNumber(assignKey);
							if (!Double.isInfinite(index) && index >= 0.0d) {
								int position = (int) index;
								// Keys whose canonical integer text matches grow the array when
								// needed. For example, writing key "4" on a two-element array
								// first calls setLength(5), then sets index 4. A key like "2.5"
								// fails the text match and becomes a named property at the
								// setProperty call below.
								if (assignName.equals(Integer.toString(position))) {
									if (position < 0) {
										throw new IndexOutOfBoundsException();
									}
									ArrayList arrayElements = jsArray.elements;
									if (position >= arrayElements.size()) {
										jsArray.setLength(1 + position);
									}
									arrayElements.set(position, assignValue);
									return assignValue;
								}
							}
						}
						assignTarget.setProperty(assignName, assignValue);
					}
				}
				return assignValue;
			case 14:
				// switch; an extra trailing body is the default clause
				Preconditions.checkArgument(args.length == 3);
				Preconditions.checkArgument(args[1] instanceof JsArray);
				Preconditions.checkArgument(args[2] instanceof JsArray);
				JsValue subject = args[0];
				ArrayList caseLabels = ((JsArray) args[1]).elements;
				ArrayList caseBodies = ((JsArray) args[2]).elements;
				// There can be at most one body more than there are labels. That extra last body
				// is the default clause.
				Preconditions.checkArgument(caseBodies.size() <= caseLabels.size() + 1);
				boolean matched = false;
				for (int i = 0; i < caseLabels.size(); i++) {
					// Labels are evaluated in order, and only until a match. Once matched is set,
					// short-circuiting skips the comparison, and later bodies run as fall-through.
					if (matched || ValueUtils.strictEquals(subject, ValueUtils.evaluate(context, (JsValue) caseLabels.get(i)))) {
						JsValue caseResult = ValueUtils.evaluate(context, (JsValue) caseBodies.get(i));
						if (caseResult instanceof InternalValue) {
							if (caseResult == continueValue || ((InternalValue) caseResult).isReturn) {
								return caseResult;
							}
							if (caseResult == InternalValue.BREAK) {
								return undefined;
							}
						} else {
							// Fall-through is enabled only when a body produced a non-internal
							// value. Break ends the switch with undefined, while continue and
							// return propagate.
							matched = true;
						}
					}
				}
				// The default body runs whenever one exists and no break or return left the switch
				// earlier, including after a matched case fell through. For example, with labels
				// [1, 2], bodies [a, b, d] and subject 3, no label matches and only d runs.
				if (caseLabels.size() < caseBodies.size()) {
					JsValue defaultResult = ValueUtils.evaluate(context, (JsValue) caseBodies.get(caseBodies.size() - 1));
					if ((defaultResult instanceof InternalValue) && (defaultResult == continueValue || ((InternalValue) defaultResult).isReturn)) {
						return defaultResult;
					}
				}
				return undefined;
			case 15:
				// Addition or string concatenation
				Preconditions.checkArgument(args.length == 2);
				JsValue left = args[0];
				JsValue right = args[1];
				if ((left instanceof InternalValue && left != undefined && left != jsNull) || (right instanceof InternalValue && right != undefined && right != jsNull)) {
					throw new IllegalArgumentException("Illegal InternalType passed to Add.");
				}
				// Objects, arrays and functions are turned into strings first. An array operand
				// therefore always leads to concatenation, while true + 1 still reaches
				// addNumbers.
				if (left instanceof JsObject) {
					left = new JsString(ValueUtils.toJsString(left));
				} else {
					if (left instanceof JsArray) {
						left = new JsString(ValueUtils.toJsString(left));
					} else if (left instanceof JsFunction) {
						left = new JsString(ValueUtils.toJsString(left));
					}
				}
				if (right instanceof JsObject) {
					right = new JsString(ValueUtils.toJsString(right));
				} else {
					if (right instanceof JsArray) {
						right = new JsString(ValueUtils.toJsString(right));
					} else if (right instanceof JsFunction) {
						right = new JsString(ValueUtils.toJsString(right));
					}
				}
				// If either side is a string after conversion, both sides are stringified and
				// joined. Otherwise the numeric sum from addNumbers is returned.
				return ((left instanceof JsString) || (right instanceof JsString)) ? new JsString(String.valueOf(ValueUtils.toJsString(left)).concat(String.valueOf(ValueUtils.toJsString(right)))) : new JsNumber(Double.valueOf(ValueUtils.addNumbers(left, right)));
			case 16:
				// Division
				double quotient;
				double signedInfinity;
				Preconditions.checkArgument(args.length == 2);
				double dividend = ValueUtils.toNumber(args[0]);
				double divisor = ValueUtils.toNumber(args[1]);
				if (!Double.isNaN(dividend) && !Double.isNaN(divisor)) {
					if (Double.isInfinite(dividend) && Double.isInfinite(divisor)) {
						quotient = Double.NaN;
					} else {
						// Double.compare treats -0.0 as below 0.0, so a negative zero counts as
						// negative here. For example, 5 divided by -0.0 reaches the last else and
						// yields negative infinity.
						boolean negative = (Double.compare(dividend, 0.0d) < 0.0d) ^ (Double.compare(divisor, 0.0d) < 0.0d);
						// Infinity over a finite divisor gives infinity with the combined sign,
						// and a finite number over infinity gives 0.
						if (Double.isInfinite(dividend) && !Double.isInfinite(divisor)) {
							if (1 == (negative ? 1 : 0)) {
								signedInfinity = Double.NEGATIVE_INFINITY;
							} else {
								signedInfinity = Double.POSITIVE_INFINITY;
							}
							return new JsNumber(signedInfinity);
						} else if (!Double.isInfinite(dividend) && Double.isInfinite(divisor)) {
							return new JsNumber(0.0d);
						} else if (dividend == 0.0d) {
							if (divisor == 0.0d) {
								return new JsNumber(Double.valueOf(Double.NaN));
							}
							return new JsNumber(Double.valueOf(0.0d));
						} else if (Double.isInfinite(dividend) || dividend == 0.0d || divisor != 0.0d) {
							return new JsNumber(dividend / divisor);
						} else {
							if (1 == (negative ? 1 : 0)) {
								quotient = Double.NEGATIVE_INFINITY;
							} else {
								quotient = Double.POSITIVE_INFINITY;
							}
						}
					}
					return new JsNumber(quotient);
				}
				return new JsNumber(Double.NaN);
			case 17:
				// Remainder
				Preconditions.checkArgument(args.length == 2);
				double modDividend = ValueUtils.toNumber(args[0]);
				double modDivisor = ValueUtils.toNumber(args[1]);
				if (!Double.isNaN(modDividend) && !Double.isNaN(modDivisor)) {
					// An infinite dividend or a zero divisor gives NaN. A finite dividend with an
					// infinite divisor returns the dividend unchanged, so 5 % Infinity is 5.
					if (Double.isInfinite(modDividend) || modDivisor == 0.0d) {
						return new JsNumber(Double.valueOf(Double.NaN));
					}
					if (!Double.isInfinite(modDividend) && Double.isInfinite(modDivisor)) {
						return new JsNumber(Double.valueOf(modDividend));
					}
					if (modDividend != 0.0d || modDivisor == 0.0d || Double.isInfinite(modDivisor)) {
						// Java's % takes the dividend's sign, so 7 % -3 gives 1 and -7 % 3 gives
						// -1.
						return new JsNumber(Double.valueOf(modDividend % modDivisor));
					}
					// Reached only for a zero dividend with a finite nonzero divisor. It returns
					// the dividend itself, keeping the sign of the zero.
					return new JsNumber(Double.valueOf(modDividend));
				}
				return new JsNumber(Double.valueOf(Double.NaN));
			case 18:
				// Multiplication
				Preconditions.checkArgument(args.length == 2);
				double factorLeft = ValueUtils.toNumber(args[0]);
				double factorRight = ValueUtils.toNumber(args[1]);
				if (!Double.isNaN(factorLeft) && !Double.isNaN(factorRight)) {
					// Infinity times zero, in either order, skips to NaN. Otherwise an infinite
					// factor gives infinity whose sign is the exclusive-or of the operand signs,
					// so Infinity * -2 is negative infinity.
					if ((!Double.isInfinite(factorLeft) || factorRight != 0.0d) && (factorLeft != 0.0d || !Double.isInfinite(factorRight))) {
						if (Double.isInfinite(factorLeft) || Double.isInfinite(factorRight)) {
							boolean negativeProduct = (Double.compare(factorLeft, 0.0d) < 0.0d) ^ (Double.compare(factorRight, 0.0d) < 0.0d);
							double productInfinity = 1 == (negativeProduct ? 1 : 0) ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
							return new JsNumber(productInfinity);
						}
						return new JsNumber(factorLeft * factorRight);
					}
					return new JsNumber(Double.NaN);
				}
				return new JsNumber(Double.NaN);
			case 19:
				// Subtraction as addition of the negated operand
				Preconditions.checkArgument(args.length == 2);
				// The right operand is converted and negated first, and the left one is passed
				// as-is to addNumbers. So a - b is computed as a + (-b).
				JsNumber negated = new JsNumber(-ValueUtils.toNumber(args[1]));
				return new JsNumber(ValueUtils.addNumbers(args[0], negated));
			case 20:
				// String.charAt
				Preconditions.checkArgument(args.length == 1 || args.length == 2);
				Preconditions.checkArgument(args[0] instanceof JsString);
				String charAtSource = ((JsString) args[0]).value;
				int charAtIndex = 0;
				if (args.length == 2) {
					charAtIndex = (int) ValueUtils.toInteger(args[1]);
				}
				// The index defaults to 0. An index outside the string gives an empty string, not
				// undefined.
				return (charAtIndex < 0 || charAtIndex >= charAtSource.length()) ? new JsString("") : new JsString(String.valueOf(charAtSource.charAt(charAtIndex)));
			case 21:
				// String.concat
				Preconditions.checkArgument(args.length > 0);
				Preconditions.checkArgument(args[0] instanceof JsString);
				// Only the receiver must be a string. Every later argument is converted and
				// appended in order.
				StringBuilder builder = new StringBuilder(((JsString) args[0]).value);
				for (int i = 1; i < args.length; i++) {
					builder.append(ValueUtils.toJsString(args[i]));
				}
				return new JsString(builder.toString());
			case 22:
				// String.indexOf
				Preconditions.checkArgument(args.length == 2 || args.length == 3);
				Preconditions.checkArgument(args[0] instanceof JsString);
				String indexOfSource = ((JsString) args[0]).value;
				String indexOfSearch = ValueUtils.toJsString(args[1]);
				double fromIndex = args.length < 3 ? 0.0d : ValueUtils.toInteger(args[2]);
				// The start position is clamped to the range 0 to length. For example, "abcabc"
				// searched for "c" from -5 starts at 0 and returns 2. A failed search returns -1.
				return new JsNumber((double) indexOfSource.indexOf(indexOfSearch, (int) Math.min(Math.max(fromIndex, 0.0d), (double) indexOfSource.length())));
			case 23:
				// String.lastIndexOf
				Preconditions.checkArgument(args.length == 2 || args.length == 3);
				Preconditions.checkArgument(args[0] instanceof JsString);
				String lastIndexOfSource = ((JsString) args[0]).value;
				String lastIndexOfSearch = ValueUtils.toJsString(args[1]);
				// A missing or NaN start becomes positive infinity, which the clamp below turns
				// into the string length, so the whole string is searched. For example, "abcabc"
				// searched back for "a" from 2 returns 0.
				double lastFromIndex = args.length == 3 && !Double.isNaN(ValueUtils.toNumber(args[2])) ? ValueUtils.toInteger(args[2]) : Double.POSITIVE_INFINITY;
				return new JsNumber((double) lastIndexOfSource.lastIndexOf(lastIndexOfSearch, (int) Math.min(Math.max(lastFromIndex, 0.0d), (double) lastIndexOfSource.length())));
			case 24:
				// String.match: first match only, or null
				Preconditions.checkArgument(args.length == 1 || args.length == 2);
				Preconditions.checkArgument(args[0] instanceof JsString);
				String matchSource = ((JsString) args[0]).value;
				// The text is compiled as a Java regular expression. Without a pattern, the empty
				// pattern matches at 0 and the result is an array holding one empty string. Only
				// the first match is returned.
				String matchPattern = args.length >= 2 ? ValueUtils.toJsString(args[1]) : "";
				Matcher matcher = Pattern.compile(matchPattern).matcher(matchSource);
				if (matcher.find()) {
					ArrayList matches = new ArrayList();
					matches.add(new JsString(matcher.group()));
					return new JsArray(matches);
				}
				return jsNull;
			case 25:
				// String.replace of the first occurrence; the replacement may be a function
				Preconditions.checkArgument(args.length > 0 && args.length <= 3);
				Preconditions.checkArgument(args[0] instanceof JsString);
				String replaceSource = ((JsString) args[0]).value;
				if (args.length == 1) {
					return new JsString(replaceSource);
				}
				String searchString = ValueUtils.toJsString(args[1]);
				JsValue replacement = args.length >= 3 ? args[2] : undefined;
				// The search is literal, not a regular expression, and only the first occurrence
				// is replaced. For example, replacing "X" with "-" in "aXbX" gives "a-bX".
				int matchIndex = replaceSource.indexOf(searchString);
				// A function replacement is called with the matched text, its index and the whole
				// source, and its result is stringified. A missing replacement is undefined and is
				// stringified the same way.
				return matchIndex == -1 ? new JsString(replaceSource) : new JsString(ErrorLogger.concat(replaceSource.substring(0, matchIndex), ValueUtils.toJsString(replacement instanceof JsFunction ? ((JsFunction) replacement).evaluator.evaluate(context, new JsString(searchString), new JsNumber(Double.valueOf(matchIndex)), new JsString(replaceSource)) : replacement), replaceSource.substring(searchString.length() + matchIndex)));
			case 26:
				// String.search
				Preconditions.checkArgument(args.length == 1 || args.length == 2);
				Preconditions.checkArgument(args[0] instanceof JsString);
				String searchSource = ((JsString) args[0]).value;
				String searchPattern = args.length >= 2 ? ValueUtils.toJsString(args[1]) : "";
				Matcher searchMatcher = Pattern.compile(searchPattern).matcher(searchSource);
				// Returns the start of the first regex match or -1. An absent pattern matches at
				// 0.
				return searchMatcher.find() ? new JsNumber(Double.valueOf(searchMatcher.start())) : new JsNumber(Double.valueOf(-1.0d));
			case 27:
				// String.slice; negative positions count from the end
				Preconditions.checkArgument(args.length > 0 && args.length <= 3);
				Preconditions.checkArgument(args[0] instanceof JsString);
				String sliceSource = ((JsString) args[0]).value;
				double sliceStart = args.length < 2 ? 0.0d : ValueUtils.toInteger(args[1]);
				double sliceEnd = sliceSource.length();
				if (args.length == 3) {
					JsValue endArgument = args[2];
					if (endArgument != undefined) {
						sliceEnd = ValueUtils.toInteger(endArgument);
					}
				}
				// A negative position counts back from the end and is clamped at 0, and a positive
				// one is capped at the length. For example, "hello" with start -3 begins at 2 and
				// runs to the end, giving "llo". An end before the start gives an empty result,
				// because the length is floored at 0.
				int startIndex = (int) (sliceStart < 0.0d ? Math.max(((double) sliceSource.length()) + sliceStart, 0.0d) : Math.min(sliceStart, (double) sliceSource.length()));
				int sliceLength = Math.max(0, ((int) (sliceEnd < 0.0d ? Math.max(((double) sliceSource.length()) + sliceEnd, 0.0d) : Math.min(sliceEnd, (double) sliceSource.length()))) - startIndex);
				return new JsString(sliceSource.substring(startIndex, sliceLength + startIndex));
			case 28:
				// String.split
				Preconditions.checkArgument(args.length == 1 || args.length == 2);
				Preconditions.checkArgument(args[0] instanceof JsString);
				ArrayList parts = new ArrayList();
				if (args.length == 1) {
					// With no separator, the result is a one-element array holding the receiver
					// value itself.
					parts.add(args[0]);
				} else {
					String splitSource = ((JsString) args[0]).value;
					String separator = ValueUtils.toJsString(args[1]);
					boolean isEmpty = separator.isEmpty();
					// Pattern.quote makes the separator literal. A limit of -1 keeps trailing
					// empty pieces, so "a,b," split on "," gives "a", "b" and "". The empty
					// separator uses limit 0, which drops trailing empty pieces.
					String[] pieces = splitSource.split(Pattern.quote(separator), isEmpty ? 0 : -1);
					int first = 0;
					// An empty separator may yield a leading empty piece, which is skipped
					if (isEmpty && pieces.length > 0 && pieces[0].isEmpty()) {
						first = 1;
					}
					for (int i = first; i < pieces.length; i++) {
						parts.add(new JsString(pieces[i]));
					}
				}
				return new JsArray(parts);
			default:
				// String.substring; the bounds may come in either order
				Preconditions.checkArgument(args.length > 0 && args.length <= 3);
				Preconditions.checkArgument(args[0] instanceof JsString);
				String substringSource = ((JsString) args[0]).value;
				// A missing start is passed to toInteger as undefined. An undefined end keeps the
				// full length.
				JsValue startArgument = args.length < 2 ? undefined : args[1];
				int substringStart = (int) ValueUtils.toInteger(startArgument);
				int substringEnd = substringSource.length();
				if (args.length == 3) {
					JsValue substringEndArgument = args[2];
					if (substringEndArgument != undefined) {
						substringEnd = (int) ValueUtils.toInteger(ValueUtils.evaluate(context, substringEndArgument));
					}
				}
				int from = Math.min(Math.max(substringStart, 0), substringSource.length());
				int to = Math.min(Math.max(substringEnd, 0), substringSource.length());
				// Both bounds are clamped to the range 0 to length and then ordered. For example,
				// "hello" with bounds 4 and 1 gives "ell".
				return new JsString(substringSource.substring(Math.min(from, to), Math.max(from, to)));
		}
	}
}
