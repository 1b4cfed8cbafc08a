/*
 * Shared by the stand-ins in stubs/: an interface of a library, implemented by a proxy that answers
 * only the members a stand-in names.
 */
package li.yapp.stubs;

import java.lang.reflect.Proxy;

public final class StandInProxy {
    private StandInProxy() {
    }

    /** A member's answer by its name and arguments; null for a member not answered. */
    public interface Answer {
        Object answer(String name, Object[] args);
    }

    /** A [type] whose members [answer] answers; any other member throws UnsupportedOperationException. */
    public static <T> T answer(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Object[] given = args == null ? new Object[0] : args;
            switch (method.getName()) {
                case "equals": return proxy == given[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getSimpleName() + " stand-in";
                default:
                    Object result = answer.answer(method.getName(), given);
                    if (result == null) throw new UnsupportedOperationException(method.getName());
                    return method.getReturnType() == void.class ? null : result;
            }
        }));
    }
}
