// Stand-in for AndroidX webkit's boundary reflection helper: views a WebView InvocationHandler as a boundary interface.
package app.reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ActivityHelper {
    public static Object castTo(Class<?> type, InvocationHandler handler) {
        if (handler == null) return null;
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
