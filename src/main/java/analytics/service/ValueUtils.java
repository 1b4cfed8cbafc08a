/*
 * Implements the value rules of a small JavaScript-like expression runtime and the glue around it.
 * Values (undefined, null, booleans, numbers, strings, lists, maps, functions) are compared,
 * tested for truthiness and converted to numbers or strings by JavaScript-style coercion. typeName
 * drives the equality checks, and toNumber and toStringValue handle mixed-type cases. JSON
 * definitions are parsed into statements, function definitions, typed values and rules, and
 * evaluateValue and evaluateStatement run statements by resolving their name through the
 * evaluation context. Other helpers convert between evaluator values, plain Java collections and
 * Android Bundles, log under one fixed tag when that tag's level is enabled, and lazily create a
 * shared executor and a cached service check.
 */
package analytics.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.anim.Concat;
import app.rx.adapter.AppHelpers;
import text.Strings;
import platform.AnalyticsExecutor;
import platform.Logger2;
import logging.LoggerImpl;
import values.TypedValue2;
import crash.CrashReporter;
import reporting.ErrorReporter;
import runtime.EvalContext;
import threads.NamedThreadFactory;
import support.ValueCache;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class ValueUtils {

    /**
     * Shared logger that logErrorDetail reads for its level and always passes the message to;
     * volatile, so a replacement assigned on one thread is seen by the others.
     */
    public static volatile Logger2 logger = new LoggerImpl(28);

    public static final AppHelpers stringCache = new AppHelpers(28);
    public static final ValueCache numberCache = new ValueCache(28);
    /**
     * Cached answer of isAnalyticsServiceEnabled; null means the package manager has not been
     * asked yet.
     */
    public static Boolean analyticsServiceEnabled;
    public static Boolean unusedFlag;
    /**
     * Built lazily by getExecutor; volatile is what lets the unlocked first read there see a fully
     * constructed instance.
     */
    public static volatile AnalyticsExecutor executor;

    /**
     * Deletes, in place, every top-level map entry whose value is UNDEFINED; a non-map argument is
     * left untouched and nested maps are not visited. Keys are collected first and removed in a
     * second pass because removing from the map while iterating its entry set would throw
     * ConcurrentModificationException.
     */
    public static void removeUndefinedValues(EvalValue abstractType) {
        if (!(abstractType instanceof MapValue)) {
            return;
        }
        HashSet<String> keysToRemove = new HashSet<>();
        MapValue casted = (MapValue) abstractType;
        HashMap<String, EvalValue> casted2 = casted.map;
        Iterator<Map.Entry<String, EvalValue>> it = casted2.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, EvalValue> entry = it.next();
            EvalValue value = entry.getValue();
            if (value == SpecialValue.UNDEFINED) {
                keysToRemove.add(entry.getKey());
            }
        }
        for (String key : keysToRemove) {
            casted2.remove(key);
        }
    }

    /**
     * Loose (==) equality in the JavaScript style. Same-type operands compare directly. Across
     * types, undefined equals null, a string paired with a number is converted to a number, a
     * boolean becomes 1 or 0, and a list, map or function facing a string or number is replaced by
     * its string form, each followed by a recursive call. Example: true vs "1" becomes 1.0 vs "1",
     * then 1.0 vs 1.0, giving true.
     */
    public static boolean abstractEquals(EvalValue abstractType1, EvalValue abstractType2) {
        U5.C_2.a(abstractType1 != null);
        U5.C_2.a(abstractType2 != null);
        // Statements and special values other than UNDEFINED and NULL are rejected before any
        // comparison.
        if (isIllegalType(abstractType1)) {
            throw new IllegalArgumentException(Concat.of("Illegal type given to abstractEqualityCompare: ", abstractType1.toString(), "."));
        }
        if (isIllegalType(abstractType2)) {
            throw new IllegalArgumentException(Concat.of("Illegal type given to abstractEqualityCompare: ", abstractType2.toString(), "."));
        }
        String type1 = typeName(abstractType1);
        String type2 = typeName(abstractType2);
        // typeName reports lists, maps and functions all as "Object", so two of them are equal
        // only when they are the same instance.
        if (type1.equals(type2)) {
            switch (type1) {
                case "Number":
                    NumberValue caseted = (NumberValue) abstractType1;
                    NumberValue nb1 = caseted;
                    NumberValue numberValue = (NumberValue) abstractType2;
                    NumberValue nb2 = numberValue;
                    double v1 = nb1.value.doubleValue();
                    double v2 = nb2.value.doubleValue();
                    // NaN is unequal to everything, itself included, while 0.0 == -0.0 holds under
                    // double comparison.
                    if ((Double.isNaN(v1)) || (Double.isNaN(v2))) return false;
                    return v1 == v2;
                case "Boolean":
                    BooleanValue bv1 = (BooleanValue) abstractType1;
                    BooleanValue bv2 = (BooleanValue) abstractType2;
                    return (bv1.value.equals(bv2.value));
                case "String":
                    StringValue sv1 = (StringValue) abstractType1;
                    StringValue sv2 = (StringValue) abstractType2;
                    return (sv1.value.equals(sv2.value));
                // Matching type names here mean both operands are the same special value, since
                // these are compared by identity in typeName.
                case "Undefined":
                case "Null":
                    return true;
                case "Object":
                    return abstractType1 == abstractType2;
                default:
                    return false;
            }
        }
        SpecialValue undefined = SpecialValue.UNDEFINED;
        SpecialValue anotherless_undefined = SpecialValue.NULL;
        // Only reached with different type names, so this covers undefined against null in either
        // order.
        if ((abstractType1 == undefined || abstractType1 == anotherless_undefined) && (abstractType2 == undefined || abstractType2 == anotherless_undefined)) {
            return true;
        }
        // The converted string re-enters the Number case, so "abc" becomes NaN and the result is
        // false.
        if ((type1.equals("Number")) && (type2.equals("String"))) {
            NumberValue nv = new NumberValue(toNumber(abstractType2));
            boolean ret = abstractEquals(abstractType1, nv);
            return ret;
        }
        if ((type1.equals("String")) && (type2.equals("Number"))) {
            NumberValue nv = new NumberValue(toNumber(abstractType1));
            boolean ret = abstractEquals(nv, abstractType2);
            return ret;
        }
        // A boolean is turned into 1 or 0 whatever the other side is, and the recursion applies
        // the remaining rules. Example: false vs null becomes 0 vs null, which matches no later
        // rule and ends in false.
        if ((type1.equals("Boolean"))) {
            NumberValue nv = new NumberValue(toNumber(abstractType1));
            boolean ret = abstractEquals(nv, abstractType2);
            return ret;
        }
        if ((type2.equals("Boolean"))) {
            NumberValue nv = new NumberValue(toNumber(abstractType2));
            boolean ret = abstractEquals(abstractType1, nv);
            return ret;
        }
        // A list, map or function paired with a string or number is compared through its string
        // form. Example: 5 vs the list [5] becomes 5 vs "5", then 5 vs 5, giving true.
        if (((type1.equals("String") || type1.equals("Number")))
                && (type2.equals("Object"))) {
            StringValue sv = new StringValue(toStringValue(abstractType2));
            boolean ret = abstractEquals(abstractType1, sv);
            return ret;
        }
        if ((type1.equals("Object"))
                && ((type2.equals("String") || type2.equals("Number")))) {
            StringValue sv = new StringValue(toStringValue(abstractType1));
            boolean ret = abstractEquals(sv, abstractType2);
            return ret;
        }
        // Remaining mixes, such as an object against undefined or null, are unequal.
        return false;
    }

    /**
     * Writes at android.util.Log WARN level (5) only when isLoggable reports that level enabled
     * for the fixed tag.
     */
    public static void logWarning(String message) {
        if (isLoggable(5)) LogInstrumentation.w("GoogleTagManager", message);
    }

    /**
     * Evaluates the arguments in order and returns the first result that isSpecialTrue accepts, so
     * later arguments are never evaluated. UNDEFINED is returned when none qualifies or the list
     * is empty.
     */
    public static SpecialValue evaluateFirstTruthy(EvalContext ctx, ArrayList<EvalValue> args) {
        for (EvalValue arg : args) {
            U5.C_2.a(arg instanceof Statement);
            arg = evaluateValue(ctx, arg);
            if (isSpecialTrue(arg)) return (SpecialValue) arg;
        }
        return SpecialValue.UNDEFINED;
    }

    /**
     * Same WARN-level gate as logWarning, with the exception's stack trace attached.
     */
    public static void logWarningWithError(String message, Exception exception) {
        if (isLoggable(5)) LogInstrumentation.w("GoogleTagManager", message, exception);
    }

    /**
     * JavaScript-style < comparison. Lists, maps and functions are first replaced by their string
     * forms. Two strings then compare lexicographically through String.compareTo, and every other
     * pair compares numerically after toNumber. Example: "10" < "9" is true as strings, while "10"
     * < 9 becomes 10 < 9 and is false.
     */
    public static boolean abstractLessThan(EvalValue lValue, EvalValue rValue) {
        U5.C_2.a(lValue != null);
        U5.C_2.a(rValue != null);
        if (isIllegalType(lValue))
            throw new IllegalArgumentException(Concat.of("Illegal type given to abstractRelationalCompare: ", lValue.toString(), "."));
        if (isIllegalType(rValue))
            throw new IllegalArgumentException(Concat.of("Illegal type given to abstractRelationalCompare: ", rValue.toString(), "."));
        double num1;
        double num2;
        if (((lValue instanceof MapValue)) || ((lValue instanceof ListValue)) || ((lValue instanceof FunctionValue)))
            lValue = new StringValue(toStringValue(lValue));
        if (((rValue instanceof MapValue)) || ((rValue instanceof ListValue)) || ((rValue instanceof FunctionValue)))
            rValue = new StringValue(toStringValue(rValue));
        if (((lValue instanceof StringValue)) && ((rValue instanceof StringValue))) {
            StringValue strLeft = (StringValue) lValue;
            StringValue strRight = (StringValue) rValue;
            return strLeft.value.compareTo(strRight.value) < 0;
        }
        num1 = toNumber(lValue);
        num2 = toNumber(rValue);
        // Any NaN operand makes the result false; undefined converts to NaN, so undefined < 1 is
        // false.
        if (((Double.isNaN(num1)) || (Double.isNaN(num2)))) return false;
        // 0.0 == -0.0 is true in Java, so -0 < +0 is false here even though Double.compare would
        // order them.
        if ((num1 == 0.0D) && (num2 == 0.0D)) return false;
        if ((num1 == 0.0D) && (num2 == 0.0D)) return false;
        // The order of these checks matters. +Infinity on the left is caught first, so Infinity <
        // Infinity is false. For -Infinity < -Infinity the num2 check runs before the num1 check
        // and gives false.
        if (num1 == Double.POSITIVE_INFINITY) return false;
        if (num2 == Double.POSITIVE_INFINITY) return true;
        if (num2 == Double.NEGATIVE_INFINITY) return false;
        if (num1 == Double.NEGATIVE_INFINITY) return true;
        // Only finite values or a single infinity against a finite value reach here. NaN and the
        // signed-zero pair were handled above, so Double.compare agrees with < .
        int n = Double.compare(num1, num2);
        if (n < 0) return true;

        return false;
    }

    /**
     * Converts an evaluator value to plain Java objects: Boolean, Integer, Long or String for
     * numbers, String, ArrayList and HashMap, recursing into lists and maps. A Java null or NULL
     * yields null. Because null also signals failure, a list or map holding a NULL element is
     * rejected as a whole after logging. UNDEFINED and functions reach the unknown-type log and
     * return null.
     */
    public static Serializable toSerializable(EvalValue v) {
        if (v == null) {
            return null;
        }
        if (v == SpecialValue.NULL) {
            return null;
        }
        if ((v instanceof BooleanValue)) {
            return Boolean.valueOf(((BooleanValue) v).value.booleanValue());
        }
        if ((v instanceof NumberValue)) {
            Double numberValue = ((NumberValue) v).value;
            // A number whose fractional part is below 0.00001 becomes an Integer, or a Long when
            // outside the int range, so 3.000001 gives 3. Other numbers become their
            // Double.toString text, so 2.5 gives "2.5".
            // Infinities and NaN fail the test and also come out as text, as "Infinity" and "NaN".
            if ((!Double.isInfinite(numberValue.doubleValue())) &&
                    (numberValue.doubleValue() - Math.floor(numberValue.doubleValue()) < 0.00001D)) {
                // An integral value outside the int range keeps its whole value as a Long; for
                // example 3e9 becomes 3000000000L.
                if (numberValue.doubleValue() < Integer.MIN_VALUE || numberValue.doubleValue() > Integer.MAX_VALUE) {
                    return Long.valueOf(numberValue.longValue());
                }
                return Integer.valueOf(numberValue.intValue());
            }
            return numberValue.toString();
        }
        if ((v instanceof StringValue)) {
            return ((StringValue) v).value;
        }
        if ((v instanceof ListValue)) {
            // The first element that converts to null abandons the whole list and returns null,
            // never a partial list.
            ArrayList<Object> list = new ArrayList();
            for (EvalValue elem : (ArrayList<EvalValue>) ((ListValue) v).value) {
                Object obj = toSerializable(elem);
                if (obj == null) {
                    logError(String.format("Failure to convert a list element to object: %s (%s)", new Object[]{elem, elem.getClass().getCanonicalName()}));
                    return null;
                }
                list.add(obj);
            }
            return list;
        }
        if ((v instanceof MapValue)) {
            HashMap<String, Object> map = new HashMap();
            MapValue listValue = (MapValue) v;
            MapValue mapValue = listValue;
            HashMap<String, EvalValue> p = mapValue.map;
            for (Map.Entry<String, EvalValue> elem : p.entrySet()) {
                Object obj = toSerializable(elem.getValue());
                // Same all-or-nothing rule as for lists: one unconvertible value makes the whole
                // map null.
                if (obj == null) {
                    logError(String.format("Failure to convert a map's value to object: %s (%s)", new Object[]{elem.getValue(), ((EvalValue) elem.getValue()).getClass().getCanonicalName()}));
                    return null;
                }
                map.put(elem.getKey(), obj);
            }
            return map;
        }
        logError("Converting to Object from unknown abstract type: " + String.valueOf(v.getClass()));
        return null;
    }

    /**
     * Never inserts a null value, and never overwrites an existing key, even one that already maps
     * to null, because containsKey is true for it.
     */
    public static void putIfAbsentNonNull(String key, String value, HashMap map) {
        if ((value == null) || (map.containsKey(key))) return;
        map.put(key, value);
    }

    /**
     * JavaScript truthiness. Undefined, null, false, 0, -0, NaN and the empty string are falsy.
     * Lists, maps and functions, empty ones included, are truthy. Statements and other special
     * values throw IllegalArgumentException.
     */
    public static boolean isTruthy(EvalValue abstractType) {
        U5.C_2.a(abstractType != null);
        if ((abstractType == SpecialValue.UNDEFINED) || (abstractType == SpecialValue.NULL))
            return false;
        if ((abstractType instanceof BooleanValue)) {
            BooleanValue booleanValue = (BooleanValue) abstractType;
            return booleanValue.value.booleanValue();
        }
        if ((abstractType instanceof NumberValue)) {
            NumberValue nb = (NumberValue) abstractType;
            return (nb.value.doubleValue() != 0.0D) && (nb.value.doubleValue() != -0.0D) && (!Double.isNaN(nb.value.doubleValue()));
        }
        if ((abstractType instanceof StringValue)) {
            StringValue stringValue = (StringValue) abstractType;
            return !stringValue.value.isEmpty();
        }
        if (isIllegalType(abstractType))
            throw new IllegalArgumentException(Concat.of("Illegal type given to isTruthy: ", abstractType.toString(), "."));
        return true;
    }

    /**
     * Copies a Bundle into a new HashMap recursively. Nested Bundles become maps and Lists go
     * through convertList, so Bundles inside lists are converted too; every other value is stored
     * as it is.
     */
    public static HashMap bundleToMap(Bundle bundle) {
        HashMap<String, Object> hashMap = new HashMap();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if ((value instanceof Bundle)) hashMap.put(key, bundleToMap((Bundle) value));
            else if ((value instanceof List))
                hashMap.put(key, convertList((List) value));
            else
                hashMap.put(key, value);
        }
        return hashMap;
    }

    /**
     * Reports whether the named analytics service component is declared in this app and marked
     * enabled. A missing component is treated as disabled through the caught
     * NameNotFoundException. The first answer is cached in analyticsServiceEnabled and returned on
     * every later call without asking the package manager again.
     */
    public static boolean isAnalyticsServiceEnabled(Context context) {
        U5.C_2.j(context);
        if (analyticsServiceEnabled != null) return analyticsServiceEnabled;

        ServiceInfo serviceInfo = null;
        try {
            ComponentName component = new ComponentName(context, "com.google.android.gms.analytics.AnalyticsService");
            serviceInfo = context.getPackageManager().getServiceInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        analyticsServiceEnabled = (serviceInfo != null) && (serviceInfo.enabled);
        return analyticsServiceEnabled;
    }

    /**
     * Strict (===) equality: operands with different type names are never equal and nothing is
     * coerced, so "1" against 1 is false. Same-type primitives compare by value as in
     * abstractEquals, and anything typeName calls "Object" is equal only to itself.
     */
    public static boolean strictEquals(EvalValue abstractType1, EvalValue abstractType2) {
        U5.C_2.a(abstractType1 != null);
        U5.C_2.a(abstractType2 != null);
        if (isIllegalType(abstractType1))
            throw new IllegalArgumentException(Concat.of("Illegal type given to strictEqualityCompare: ", abstractType1.toString(), "."));
        if (isIllegalType(abstractType2))
            throw new IllegalArgumentException(Concat.of("Illegal type given to strictEqualityCompare: ", abstractType2.toString(), "."));
        String type1 = typeName(abstractType1);
        String type2 = typeName(abstractType2);
        if (!type1.equals(type2)) return false;
        switch (type1) {
            case "Number":
                NumberValue caseted = (NumberValue) abstractType1;
                NumberValue nb1 = caseted;
                NumberValue numberValue = (NumberValue) abstractType2;
                NumberValue nb1_ = numberValue;
                double v1 = nb1.value.doubleValue();
                double v2 = nb1_.value.doubleValue();
                if ((Double.isNaN(v1)) || (Double.isNaN(v2))) return false;
                return v1 == v2;

            case "Boolean":
                BooleanValue bv1 = (BooleanValue) abstractType1;
                BooleanValue bv2 = (BooleanValue) abstractType2;
                return bv1.value.equals(bv2.value);

            case "String":
                StringValue sv1 = (StringValue) abstractType1;
                StringValue sv2 = (StringValue) abstractType2;
                if (sv1.value.equals(sv2.value)) return true;
                else return false;

            case "Undefined":
            case "Null":
                return true;
        }
        return abstractType1 == abstractType2;
    }

    /**
     * Every value that is not undefined, null, boolean, number or string reports "Object",
     * including lists, maps and functions. The equality methods switch on these exact strings.
     */
    public static String typeName(EvalValue abstractType) {
        if (abstractType == SpecialValue.UNDEFINED) return "Undefined";
        if (abstractType == SpecialValue.NULL) return "Null";
        if ((abstractType instanceof BooleanValue)) return "Boolean";
        if ((abstractType instanceof NumberValue)) return "Number";
        if ((abstractType instanceof StringValue)) return "String";
        return "Object";
    }

    /**
     * Looks up a broadcast receiver of this package by class name. It counts only if found and
     * enabled, and when makeExported is true it must also be exported. A missing receiver gives
     * false.
     */
    public static boolean isReceiverEnabled(Context context, String name, boolean makeExported) {
        boolean enabled = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            ComponentName component = new ComponentName(context, name);
            ActivityInfo receiverInfo = packageManager.getReceiverInfo(component, 0);
            if ((receiverInfo != null) && (receiverInfo.enabled)) {
                if (makeExported)
                    enabled = receiverInfo.exported;
                else
                    enabled = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return enabled;
    }

    /**
     * Accepts the TRUE and FALSE special values and any other special value whose truthy flag is
     * set; every non-special value is rejected.
     */
    public static boolean isSpecialTrue(EvalValue abstractType) {
        return (abstractType == SpecialValue.TRUE)
                || (abstractType == SpecialValue.FALSE)
                || ((abstractType instanceof SpecialValue) && (((SpecialValue) abstractType).truthy));
    }

    /**
     * Statements and special values other than UNDEFINED and NULL are not data values; the
     * comparison and conversion methods here throw when given one.
     */
    public static boolean isIllegalType(EvalValue abstractType) {
        return (abstractType instanceof Statement)
                || ((abstractType instanceof SpecialValue) && (abstractType != SpecialValue.UNDEFINED) && (abstractType != SpecialValue.NULL));
    }

    /**
     * Primitive here means boolean, number, string, null or undefined; evaluateValue returns these
     * unchanged.
     */
    public static boolean isPrimitiveValue(EvalValue abstractType) {
        return ((abstractType instanceof BooleanValue))
                || ((abstractType instanceof NumberValue))
                || ((abstractType instanceof StringValue))
                || (abstractType == SpecialValue.NULL)
                || (abstractType == SpecialValue.UNDEFINED);
    }

    /**
     * List counterpart of bundleToMap: returns a new ArrayList in which nested Bundles become maps
     * and nested lists are converted recursively.
     */
    public static ArrayList convertList(List list) {
        ArrayList<Object> result = new ArrayList();
        for (Object item : list)
            if ((item instanceof Bundle))
                result.add(bundleToMap((Bundle) item));
            else if ((item instanceof List))
                result.add(convertList((List) item));
            else
                result.add(item);
        return result;
    }

    /**
     * Truncates toward zero after toNumber. NaN becomes 0, and zeros and infinities pass through
     * unchanged. Other values floor their magnitude and restore the sign, so -2.7 gives -2 and 2.7
     * gives 2.
     */
    public static double toTruncatedNumber(EvalValue abstractType) {
        double num = toNumber(abstractType);
        if (Double.isNaN(num)) return 0.0D;
        if ((num == 0.0D) || (num == -0.0D) || (Double.isInfinite(num)))
            return num;
        return Math.signum(num) * Math.floor(Math.abs(num));
    }

    /**
     * Builds a Bundle from a map of evaluator values. Strings, booleans and numbers go through
     * putString, putBoolean and putDouble, and nested maps become nested Bundles recursively. Keys
     * are cast to String. Lists, NULL, UNDEFINED and functions throw IllegalArgumentException
     * naming the key. A null map gives null.
     */
    public static Bundle mapToBundle(HashMap map) {
        if (map == null) return null;
        Bundle bundle = new Bundle(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if ((entry.getValue() instanceof StringValue)) {
                bundle.putString((String) entry.getKey(), ((StringValue) entry.getValue()).value);
            } else if ((entry.getValue() instanceof BooleanValue)) {
                bundle.putBoolean((String) entry.getKey(), ((BooleanValue) entry.getValue()).value);
            } else if ((entry.getValue() instanceof NumberValue)) {
                bundle.putDouble((String) entry.getKey(), ((NumberValue) entry.getValue()).value);
            } else if ((entry.getValue() instanceof MapValue)) {
                bundle.putBundle((String) entry.getKey(), mapToBundle(((MapValue) entry.getValue()).map));
            } else {
                throw new IllegalArgumentException(String.format("Invalid param type for key '%s'. Only boolean, double and string types and maps of thereof are supported.", entry.getKey()));
            }
        }
        return bundle;
    }

    /**
     * Each byte becomes two uppercase hex digits. The leading "0" covers an empty high nibble, so
     * 0x0A gives "0A" rather than "A". Masking with 0xFF stops negative bytes from sign-extending,
     * so -1 gives "FF" and not "FFFFFFFF".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if ((b & 0xF0) == 0) sb.append("0");
            sb.append(Integer.toHexString(b & 0xFF));
        }
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }

    /**
     * Double-checked locking: the unlocked check keeps later calls lock-free, and the second check
     * inside the lock stops two threads that both saw null from building two executors. Only the
     * context from the call that creates the executor is used; later contexts are ignored.
     */
    public static ExecutorService getExecutor(Context context) {
        if (executor == null)
            synchronized (ValueUtils.class) {
                if (executor == null)
                    executor = new AnalyticsExecutor(context, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(2));
            }
        return executor;
    }

    /**
     * Accepts two encodings of a function. The object form reads name, params and instructions
     * directly. In the array form element 0 is not read, element 1 is the name, element 2 holds
     * the parameters starting at its index 1, and every element from index 3 on is an instruction.
     * Example: ["x","f",["p","a","b"],["add",1,2]] gives f with params a and b and one
     * instruction.
     */
    public static FunctionDefinition parseFunction(Object object) throws JSONException {
        JSONArray instructionArray;
        JSONArray paramsArray2;
        JSONArray paramsArray;
        String name;
        if ((object instanceof JSONObject)) {
            JSONObject functionObject = (JSONObject) object;
            name = functionObject.getString("name");
            paramsArray = functionObject.getJSONArray("params");
            instructionArray = functionObject.getJSONArray("instructions");
        } else if ((object instanceof JSONArray)) {
            JSONArray funcArray = (JSONArray) object;
            U5.C_2.a(funcArray.length() >= 3);
            name = funcArray.getString(1);
            paramsArray2 = funcArray.getJSONArray(2);
            paramsArray = new JSONArray();
            for (int i = 1; i < paramsArray2.length(); i++) {
                U5.C_2.a(paramsArray2.get(i) instanceof String);
                paramsArray.put(paramsArray2.get(i));
            }
            instructionArray = new JSONArray();
            for (int i = 3; i < funcArray.length(); i++)
                instructionArray.put(funcArray.get(i));
        } else {
            throw new IllegalArgumentException("invalid JSON in runtime section");
        }
        ArrayList<String> params = new ArrayList();
        for (int j = 0; j < paramsArray.length(); j++)
            params.add(paramsArray.getString(j));
        ArrayList<Statement> instructions = new ArrayList();
        // Empty instruction arrays are dropped before parsing, because parseStatement reads
        // element 0 as the statement name.
        for (int j = 0; j < instructionArray.length(); j++) {
            paramsArray2 = instructionArray.getJSONArray(j);
            if (paramsArray2.length() != 0)
                instructions.add(parseStatement(paramsArray2));
        }
        return new FunctionDefinition(name, params, instructions);
    }

    /**
     * Logs the message at ERROR level, then passes a new RuntimeException carrying the same text
     * to CrashReporter.report.
     */
    public static void reportCrash(Context context, String message) {
        logError(message);
        CrashReporter.report(context, new RuntimeException(message));
        logVerbose("Failed to report crash");
    }

    /**
     * ERROR is level 6 in android.util.Log; nothing is written unless that level is enabled for
     * the tag.
     */
    public static void logError(String message) {
        if (isLoggable(6)) LogInstrumentation.e("GoogleTagManager", message);
    }

    /**
     * Delegates to Log.isLoggable for the fixed tag, so which levels print is decided per device
     * by that tag's configured log level.
     */
    public static final boolean isLoggable(int level) {
        if (!(Log.isLoggable("GoogleTagManager", level))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * JavaScript-style number conversion. Undefined is NaN, null and false are 0, true is 1, and
     * an empty string or empty list is 0. Strings are parsed with Double.parseDouble, with
     * failures giving NaN, so "12" gives 12.0 and "12px" gives NaN. A one-element list converts
     * through its element's string form, so ["3"] gives 3.0. Longer lists, maps and functions give
     * NaN.
     */
    public static double toNumber(EvalValue v) {
        double parsed_double;
        U5.C_2.a(v != null);
        if (v == SpecialValue.UNDEFINED) {
            return Double.NaN;
        }
        if (v == SpecialValue.NULL) {
            return 0.0D;
        }
        if ((v instanceof BooleanValue)) {
            return ((BooleanValue) v).value.booleanValue() ? 1.0d : 0.0d;
        }
        if ((v instanceof NumberValue)) {
            return ((NumberValue) v).value.doubleValue();
        }
        if ((v instanceof ListValue)) {
            ListValue listValue = (ListValue) v;
            if (listValue.value.isEmpty()) return 0.0D;
            if (listValue.value.size() == 1) {
                StringValue str = new StringValue(toStringValue(listValue.get(0)));
                return toNumber(str);
            }
        } else if ((v instanceof StringValue)) {
            StringValue stringValue = (StringValue) v;
            if (stringValue.value.isEmpty()) return 0.0D;
            try {
                parsed_double = Double.parseDouble(stringValue.value);
            } catch (NumberFormatException ne) {
                parsed_double = Double.NaN;
            }
            return parsed_double;
        }

        // Only statements and other special values throw here; any other object falls through to
        // NaN.
        if (isIllegalType(v)) {
            throw new IllegalArgumentException(Concat.of("Illegal type given to numberEquivalent: ", v.toString(), "."));
        }
        return Double.NaN;
    }

    /**
     * Builds one RuleSet from property arrays shaped ["if"|"unless"|"add"|"block", index...].
     * Indices under "if" and "unless" select from rules, while those under "add" and "block"
     * select from statements, and each selection is cast to Rule. Example: ["if",0,2] puts rules 0
     * and 2 in the if list. Any other property name is logged and thrown as RuleParseException,
     * and an out-of-range index throws from the list lookup.
     */
    public static RuleSet buildRuleSet(JSONArray props, ArrayList statements, ArrayList rules) throws RuleParseException, JSONException {
        ArrayList<Rule> ruleIfs = new ArrayList();
        ArrayList<Rule> ruleUnlesses = new ArrayList();
        ArrayList<Rule> ruleAdds = new ArrayList();
        ArrayList<Rule> ruleRemoves = new ArrayList();
        for (int i = 0; i < props.length(); i++) {
            JSONArray prop = props.getJSONArray(i);
            if (prop.getString(0).equals("if")) {
                for (int j = 1; j < prop.length(); j++)
                    ruleIfs.add((Rule) rules.get(Integer.valueOf(prop.getInt(j)).intValue()));
            } else if (prop.getString(0).equals("unless")) {
                for (int j = 1; j < prop.length(); j++)
                    ruleUnlesses.add((Rule) rules.get(Integer.valueOf(prop.getInt(j)).intValue()));
            } else if (prop.getString(0).equals("add")) {
                for (int j = 1; j < prop.length(); j++)
                    ruleAdds.add((Rule) statements.get(Integer.valueOf(prop.getInt(j)).intValue()));
            } else if (prop.getString(0).equals("block")) {
                for (int j = 1; j < prop.length(); j++)
                    ruleRemoves.add((Rule) statements.get(Integer.valueOf(prop.getInt(j)).intValue()));
            } else {
                logError("Unknown Rule property: " + String.valueOf(prop.getString(0)));
                throw new RuleParseException("Unknown Rule property: " + String.valueOf(prop.getString(0)));
            }
        }
        RuleSet ruleSet = new RuleSet(ruleIfs, ruleUnlesses, ruleAdds, ruleRemoves);
        return ruleSet;
    }


    /**
     * Wraps plain Java data as evaluator values. Null becomes NULL and existing evaluator values
     * pass through. Booleans become BooleanValue and all boxed numeric types become NumberValue as
     * doubles, so a long beyond 2^53 is rounded. Bytes and Characters become their text, so (byte)
     * 5 gives "5". Lists, maps and Bundles convert recursively, and anything else throws
     * UnsupportedOperationException.
     */
    public static EvalValue toValue(Object object) {
        if (object == null) return SpecialValue.NULL;
        if ((object instanceof EvalValue)) return (EvalValue) object;
        if ((object instanceof Boolean)) return new BooleanValue((Boolean) object);
        if ((object instanceof Short)) return new NumberValue(((Short) object).doubleValue());
        if ((object instanceof Integer)) return new NumberValue(((Integer) object).doubleValue());
        if ((object instanceof Long)) return new NumberValue(((Long) object).doubleValue());
        if ((object instanceof Float)) return new NumberValue(((Float) object).doubleValue());
        if ((object instanceof Double)) return new NumberValue((Double) object);
        if ((object instanceof Byte)) return new StringValue(object.toString());
        if ((object instanceof Character)) return new StringValue(object.toString());
        if ((object instanceof String)) return new StringValue((String) object);
        if ((object instanceof List)) {
            ArrayList<EvalValue> list = new ArrayList();
            for (Object elem : (List) object) {
                list.add(toValue(elem));
            }
            return new ListValue(list);
        }
        if ((object instanceof Map)) {
            HashMap<String, EvalValue> hashMap = new HashMap();
            for (Map.Entry<String, Object> elem : ((Map<String, Object>) object).entrySet()) {
                U5.C_2.a(elem.getKey() instanceof String);
                hashMap.put(elem.getKey(), toValue(elem.getValue()));
            }
            return new MapValue(hashMap);
        }
        if ((object instanceof Bundle)) {
            HashMap<String, EvalValue> hashMap = new HashMap();
            Bundle bundle = (Bundle) object;
            Bundle bundle1 = bundle;
            for (String key : bundle1.keySet()) {
                hashMap.put(key, toValue(bundle1.get(key)));
            }
            return new MapValue(hashMap);
        }
        throw new UnsupportedOperationException("Type not supported: " + String.valueOf(object.getClass()));
    }

    /**
     * When Diagnostics.errorReporter is set, the message and detail go to it. Otherwise, if the
     * logger's level is at most 3, the message is joined with ":" and the detail (or used alone
     * when detail is null) and written under the tag held in LogConfig.tag. In both cases the
     * message alone is then passed to logger.error.
     */
    public static void logErrorDetail(String message, String detail) {
        ErrorReporter reporter = Diagnostics.errorReporter;
        if (reporter != null) {
            reporter.reportError(message, detail);
        } else if (logger.getLevel() <= 3) {
            String text = detail != null ? Strings.concat(message, ":", detail) : message;
            LogInstrumentation.e((String) LogConfig.tag.get(), text);
        }
        logger.error(message);
    }

    /**
     * ERROR-level gate as in logError, with the throwable's stack trace attached.
     */
    public static void logErrorWithThrowable(String message, Throwable throwable) {
        if (isLoggable(6)) LogInstrumentation.e("GoogleTagManager", message, throwable);
    }

    /**
     * Same flow as reportCrash, but the caller's throwable, stack trace included, is logged and
     * reported instead of a new RuntimeException.
     */
    public static void reportCrashWithThrowable(String message, Throwable e, Context context) {
        logErrorWithThrowable(message, e);
        CrashReporter.report(context, e);
        logVerbose("Failed to report crash");
    }

    /**
     * Reverses bytesToHex: each pair of characters becomes one byte, high digit first, and
     * Character.digit accepts either case. An odd length or a non-hex character throws
     * IllegalArgumentException, and an empty string gives an empty array. Example: "0aFF" gives
     * {0x0A, (byte) 0xFF}.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("purported base16 string has odd number of characters");
        }

        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int a = Character.digit(hex.charAt(i), 16);
            int b = Character.digit(hex.charAt(i + 1), 16);
            if (a != -1 && b != -1) {
                // (a << 4) + b lies in 0..255, and the byte cast wraps values above 127 to
                // negatives, so 0xFF is stored as -1.
                data[i / 2] = (byte) ((a << 4) + b);
            } else {
                throw new IllegalArgumentException("purported base16 string has illegal char");
            }
        }

        return data;
    }

    /**
     * Adds numerically after toNumber only; strings are not concatenated, so "1" plus "2" gives
     * 3.0. Any NaN operand gives NaN, opposite infinities give NaN, and a single infinity against
     * a finite value returns that infinity.
     */
    public static double addValues(EvalValue lValue, EvalValue rValue) {
        U5.C_2.a(lValue != null);
        U5.C_2.a(rValue != null);
        double num1 = toNumber(lValue);
        double num2 = toNumber(rValue);
        if (((Double.isNaN(num1)) || (Double.isNaN(num2)))) return Double.NaN;
        if (((num1 == Double.POSITIVE_INFINITY) && (num2 == Double.NEGATIVE_INFINITY))
                || ((num1 == Double.NEGATIVE_INFINITY) && (num2 == Double.POSITIVE_INFINITY)))
            return Double.NaN;
        if ((Double.isInfinite(num1)) && (!Double.isInfinite(num2))) return num1;
        if ((!Double.isInfinite(num1)) && (Double.isInfinite(num2))) return num2;
        return num1 + num2;
    }

    /**
     * Turns a JSON value into a TypedValue2 tagged with an integer kind. Arrays dispatch on their
     * first string: "list" and "template" compile each remaining element, "map" reads the rest as
     * key/value pairs, and "macro" takes the entry of statements at the index in element 1.
     * "escape" parses element 1 and appends every later integer to its list. Booleans, Integers
     * and Strings become leaf values; anything else, doubles and JSON objects included, is logged
     * and thrown as RuleParseException.
     */
    public static TypedValue2 parseValue(Object object, ArrayList statements) throws RuleParseException, JSONException {
        TypedValue2 result;
        if ((object instanceof JSONArray)) {
            JSONArray array = (JSONArray) object;
            String type = array.getString(0);
            if (type.equals("escape")) {
                result = parseValue(array.get(1), statements);
                for (int i = 2; i < array.length(); i++) {
                    int escape = array.getInt(i);
                    ((ArrayList) result.value).add(Integer.valueOf(escape));
                }
            } else if (type.equals("list")) {
                ArrayList<CompiledValue> list = new ArrayList();
                for (int i = 1; i < array.length(); i++) {
                    CompiledValue compiled = parseValue(array.get(i), statements).compile();
                    list.add(compiled);
                }
                result = new TypedValue2(2, list);
            } else if (type.equals("map")) {
                HashMap<CompiledValue, CompiledValue> map = new HashMap();
                // Pairs are read two at a time, so an odd number of remaining elements makes
                // array.get(i + 1) throw JSONException.
                for (int i = 1; i < array.length(); i += 2) {
                    CompiledValue key = parseValue(array.get(i), statements).compile();
                    CompiledValue value = parseValue(array.get(i + 1), statements).compile();
                    map.put(key, value);
                }
                result = new TypedValue2(3, map);
            } else if (type.equals("macro")) {
                Object statement = statements.get(array.getInt(1));
                result = new TypedValue2(4, statement);
            } else {
                if (!type.equals("template")) {
                    logError("Invalid value type: " + String.valueOf(object));
                    throw new RuleParseException("Invalid value type: " + String.valueOf(object));
                }
                ArrayList<CompiledValue> list = new ArrayList();
                for (int i = 1; i < array.length(); i++) {
                    CompiledValue compiled = parseValue(array.get(i), statements).compile();
                    list.add(compiled);
                }
                result = new TypedValue2(7, list);
            }
        } else if ((object instanceof Boolean)) {
            result = new TypedValue2(8, object);
        } else if ((object instanceof Integer)) {
            result = new TypedValue2(6, object);
        } else if ((object instanceof String)) {
            result = new TypedValue2(1, object);
        } else {
            logError("Invalid value type: " + String.valueOf(object));
            throw new RuleParseException("Invalid value type: " + String.valueOf(object));
        }
        return result;
    }


    /**
     * Returns primitives, functions, lists and maps unchanged, without evaluating list or map
     * elements, and runs a Statement through evaluateStatement; any other type throws. The result
     * is then checked, so a function returning Java null or another Statement is reported as
     * IllegalArgumentException.
     */
    public static EvalValue evaluateValue(EvalContext ctx, EvalValue value) {
        U5.C_2.j(value);
        if ((!ValueUtils.isPrimitiveValue(value)) && (!(value instanceof FunctionValue)) && (!(value instanceof ListValue)) && (!(value instanceof MapValue))) {
            if ((value instanceof Statement)) value = evaluateStatement(ctx, (Statement) value);
            else throw new UnsupportedOperationException("Attempting to evaluate unknown type");
        }
        if (value == null) throw new IllegalArgumentException("AbstractType evaluated to Java null");
        if ((value instanceof Statement))
            throw new IllegalArgumentException("AbstractType evaluated to illegal type Statement.");
        return value;
    }

    /**
     * Warning-level counterpart of reportCrash: the message is logged at WARN level before being
     * reported.
     */
    public static void reportWarningCrash(Context context, String message) {
        logWarning(message);
        CrashReporter.report(context, new RuntimeException(message));
        logVerbose("Failed to report crash");
    }

    public static void logInfo(String message) {
        if (isLoggable(4)) LogInstrumentation.i("GoogleTagManager", message);
    }

    /**
     * Builds a lowercase tag, "language" or "language-country" such as "en-us", from a Locale.
     * Returns null for a null locale or one with an empty language, and omits the country part
     * when the country is empty. Lowercasing uses the given locale's own rules.
     */
    public static String localeToTag(Locale locale) {
        if (locale == null) return null;
        String language = locale.getLanguage();
        if (TextUtils.isEmpty(language)) return null;
        StringBuilder result = new StringBuilder();
        result.append(language.toLowerCase(locale));
        String country = locale.getCountry();
        if (!TextUtils.isEmpty(country)) {
            result.append("-").append(country.toLowerCase(locale));
        }
        return result.toString();
    }

    /**
     * JavaScript-style string conversion. Undefined and null give their names and booleans give
     * "true" or "false". A function backed by a FunctionDefinition gives its name, a list gives
     * its elements joined by commas, and a map gives "[object Object]". Strings pass through;
     * every other value, other function kinds included, throws IllegalArgumentException.
     */
    public static String toStringValue(EvalValue v) {
        U5.C_2.a(v != null);
        if (v == SpecialValue.UNDEFINED) return "undefined";
        if (v == SpecialValue.NULL) return "null";
        if ((v instanceof BooleanValue))
            return ((BooleanValue) v).value.booleanValue() ? "true" : "false";
        if ((v instanceof NumberValue)) {
            // Formats the double the way JavaScript's Number-to-String conversion does.
            String str = Double.toString(((NumberValue) v).value.doubleValue());
            // Double.toString switches to E notation only below 1e-3 or at 1e7 and above in
            // magnitude, so only those forms are rewritten; plain forms, "NaN" and "Infinity" at
            // most lose a trailing ".0".
            int num_delim_pos = str.indexOf("E");
            if (num_delim_pos > 0) {
                int num_delim_val = Integer.parseInt(str.substring(num_delim_pos + 1, str.length()));
                if (num_delim_val < 0) {
                    // Small negative exponents are expanded into plain decimals. For 1.5E-4 the
                    // mantissa 1.5 gives the digits "15", and the loop adds three zeros after
                    // "0.", producing "0.00015".
                    if (num_delim_val > -7) {
                        String mantissa = str.substring(0, num_delim_pos);
                        if (mantissa.endsWith(".0")) mantissa = mantissa.substring(0, mantissa.length() - 2);
                        String dec = mantissa.replace(".", "").replace("-", "");
                        StringBuilder sb = new StringBuilder(mantissa.startsWith("-") ? "-0." : "0.");
                        while (++num_delim_val < 0) {
                            sb.append("0");
                        }
                        sb.append(dec);
                        str = sb.toString();
                    } else {
                        // Exponents of -7 and below keep scientific form with a lowercase e, so
                        // 1.0E-7 becomes "1.0e-7".
                        str = str.replace("E", "e");
                    }
                } else if (num_delim_val < 21) {
                    String dec = str.substring(0, num_delim_pos).replace(".", "");
                    int size = dec.length();
                    int offset = dec.startsWith("-") ? 1 : 0;
                    int delta = 1 + num_delim_val - (size - offset);
                    StringBuilder sb = new StringBuilder();
                    if (delta < 0) {
                        sb.append(dec.substring(0, size + delta));
                        sb.append(".");
                        sb.append(dec.substring(size + delta, dec.length()));
                    } else {
                        sb.append(dec);
                        while (delta > 0) {
                            sb.append("0");
                            delta--;
                        }
                    }
                    str = sb.toString();
                } else {
                    // Exponents of 21 and above keep scientific form with "e+", so 1.0E21 becomes
                    // "1.0e+21".
                    str = str.replace("E", "e+");
                }
            } else if (str.endsWith(".0")) {
                str = str.substring(0, str.length() - 2);
                if (str.equals("-0")) return "0";
            }

            return str;
        }

        if ((v instanceof FunctionValue)) {
            FunctionImpl impl = ((FunctionValue) v).impl;
            if ((impl instanceof FunctionDefinition)) {
                FunctionDefinition ff = (FunctionDefinition) impl;
                return ff.name;
            }
        }

        if ((v instanceof ListValue)) {
            ArrayList<String> strList = new ArrayList();
            for (EvalValue evalValue : (ArrayList<EvalValue>) ((ListValue) v).value) {
                // NULL and UNDEFINED elements become empty text, so [1, null, 2] gives "1,,2".
                // Nested lists join into the same comma list, so [1, [2, 3]] gives "1,2,3".
                if ((evalValue == SpecialValue.NULL) || (evalValue == SpecialValue.UNDEFINED)) {
                    strList.add("");
                } else {
                    String strObj = toStringValue(evalValue);
                    strList.add(strObj);
                }
            }
            return TextUtils.join(",", (Iterable) strList);
        }

        if ((v instanceof MapValue))
            return "[object Object]";
        if ((v instanceof StringValue))
            return ((StringValue) v).value;
        String msg = isIllegalType(v) ? Concat.of("Illegal type given to stringEquivalent: ", v.toString(), ".") : "Unknown type in stringEquivalent.";
        throw new IllegalArgumentException(msg);
    }

    /**
     * Parses each JSON object into a Rule. Every key's value goes through parseValue and then
     * compile, and each key except "push_after_evaluate" becomes a property. That key's value is
     * kept apart and stays null when the key is absent.
     */
    public static ArrayList parseRules(JSONArray rules, ArrayList statements) throws RuleParseException, JSONException {
        ArrayList<Rule> ruleList = new ArrayList();
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.getJSONObject(i);
            HashMap<String, CompiledValue> properties = new HashMap();
            CompiledValue pushAfterEvaluate = null;
            Iterator it = rule.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                Object value = rule.get(key);
                TypedValue2 typedValue = parseValue(value, statements);
                CompiledValue compiledValue = typedValue.compile();
                if ("push_after_evaluate".equals(key))
                    pushAfterEvaluate = compiledValue;
                else {
                    properties.put(key, compiledValue);
                }
            }
            ruleList.add(new Rule(properties, pushAfterEvaluate));
        }
        return ruleList;
    }

    /**
     * Resolves the statement's name in the evaluation context and calls the found function with
     * the parsed arguments as an array, without evaluating them here. An unknown name or a value
     * that is not a function throws UnsupportedOperationException.
     */
    public static EvalValue evaluateStatement(EvalContext ctx, Statement statement) {
        String function = statement.name;
        EvalValue value = ctx.resolve(function);
        if (value == null)
            throw new UnsupportedOperationException(Concat.of("Function '", function, "' is not supported"));
        if ((value instanceof FunctionValue)) {
            FunctionValue funcValue = (FunctionValue) value;
            EvalValue[] args = (EvalValue[]) statement.args.toArray(new EvalValue[statement.args.size()]);
            return funcValue.impl.evaluate(ctx, args);
        }
        throw new UnsupportedOperationException(Concat.of("Function '", function, "' is not a function"));
    }

    /**
     * VERBOSE is level 2 in android.util.Log, the lowest level, so these lines print only when the
     * tag is set that low.
     */
    public static void logVerbose(String message) {
        if (isLoggable(2)) LogInstrumentation.v("GoogleTagManager", message);
    }

    /**
     * Parses ["name", arg...] recursively. Non-empty nested arrays become nested Statements, empty
     * ones are skipped, JSON null becomes NULL, and other JSON values go through toValue. Example:
     * ["add", 1, ["get","x"]] gives add with a NumberValue 1 and a nested get statement. A
     * JSONObject argument is not a Map, so toValue throws UnsupportedOperationException for it.
     */
    public static Statement parseStatement(JSONArray array) throws JSONException {
        U5.C_2.a(array.length() > 0);
        String statementName = array.getString(0);
        ArrayList<EvalValue> statementArgs = new ArrayList();
        for (int i = 1; i < array.length(); i++) {
            Object arg = array.get(i);
            if ((arg instanceof JSONArray)) {
                JSONArray jsonArg = (JSONArray) arg;
                if (jsonArg.length() != 0) statementArgs.add(parseStatement(jsonArg));
            } else if (arg == JSONObject.NULL) {
                statementArgs.add(SpecialValue.NULL);
            } else {
                statementArgs.add(toValue(arg));
            }
        }
        return new Statement(statementName, statementArgs);
    }
}
