/*
 * Calls a public static method through reflection, given a class name and a method name.
 */
package com.meizu.mstore.sdk.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {

    private static Object invokeMethod(Class<?> cls, Object target, String methodName, Class<?>[] parameterType, Object[] params) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A null or empty params picks the no-argument overload and ignores parameterType;
        // otherwise getMethod needs parameterType to match the signature.
        if(params == null || params.length == 0) {
            Method m = cls.getMethod(methodName);
            m.setAccessible(true);
            return m.invoke(target);
        } else {
            Method m = cls.getMethod(methodName, parameterType);
            m.setAccessible(true);
            return m.invoke(target, params);
        }
    }

    public static Object invokeByName(String path, String methodName, Class<?>[] parameterType, Object[] params) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class cls = Class.forName(path);
        // The Class itself is passed as the target, which Method.invoke ignores for static
        // methods; an instance method would reject it.
        return invokeMethod(cls, cls, methodName, parameterType, params);
    }

}
