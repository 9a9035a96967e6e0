/*
 * Each call returns a new Reflect around the result, so calls can chain on return values. A null
 * result is wrapped with Object as its type.
 */
package com.meizu.pay.base.util.reflect;

import java.lang.reflect.Method;

/**
 * Chained reflection: on(object) or on(className) for statics, call(...) invokes a method (hidden
 * ones included) and wraps its result, get() hands it out.
 */
public class Reflect {
    private final Object mObject;
    private final Class<?> mType;

    private Reflect(Object object, Class<?> type) {
        mObject = object;
        mType = type;
    }

    public static Reflect on(Object object) {
        return new Reflect(object, object.getClass());
    }

    public static Reflect on(String className) throws ClassNotFoundException {
        return new Reflect(null, Class.forName(className));
    }

    public Reflect call(String name, Class<?>[] types, Object[] args) throws Exception {
        // Null types or args are treated as no parameters.
        Method method = findMethod(name, types == null ? new Class<?>[0] : types);
        // Lets private or hidden methods found by findMethod be invoked.
        method.setAccessible(true);
        Object result = method.invoke(mObject, args == null ? new Object[0] : args);
        return new Reflect(result, result == null ? Object.class : result.getClass());
    }

    private Method findMethod(String name, Class<?>[] types) throws NoSuchMethodException {
        // Walks from the class up through its superclasses, so private methods declared in a
        // parent are found too. The final getMethod also covers public methods inherited from
        // interfaces, and throws if nothing matches.
        for (Class<?> c = mType; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException ignored) {
            }
        }
        return mType.getMethod(name, types);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) mObject;
    }
}
