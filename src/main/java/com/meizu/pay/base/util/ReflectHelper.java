/*
 * Each call builds a Reflect, invokes the named method with the given parameter types and returns
 * its raw result. Any reflection exception reaches the caller.
 */
package com.meizu.pay.base.util;

import com.meizu.pay.base.util.reflect.Reflect;

/**
 * One-call reflection for vendor (Meizu) and hidden framework methods.
 */
public class ReflectHelper {

    public static Object invokeStatic(String className, String methodName, Class<?>[] types, Object[] args) throws Exception {
        return Reflect.on(className).call(methodName, types, args).get();
    }

    public static Object invoke(Object target, String methodName, Class<?>[] types, Object[] args) throws Exception {
        return Reflect.on(target).call(methodName, types, args).get();
    }
}
