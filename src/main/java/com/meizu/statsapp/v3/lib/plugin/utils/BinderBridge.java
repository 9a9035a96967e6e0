package com.meizu.statsapp.v3.lib.plugin.utils;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Carries the calls of the SDK's binder interfaces between processes. Each method of an interface
 * is one transaction code (its place among the interface's methods in signature order); the
 * arguments and the result go as Parcel values, and a callback argument travels as its binder and
 * is turned back into its interface on the other side.
 */
public final class BinderBridge {

    private BinderBridge() {
    }

    private static Method[] methods(Class<?> type) {
        Method[] methods = type.getDeclaredMethods();
        Arrays.sort(methods, new Comparator<Method>() {
            @Override
            public int compare(Method a, Method b) {
                return a.toString().compareTo(b.toString());
            }
        });
        return methods;
    }

    /** The caller's side of a binder from another process. */
    public static <T extends IInterface> T proxy(final Class<T> type, final IBinder remote, final String descriptor) {
        final Method[] methods = methods(type);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (self, method, args) -> {
            if (method.getName().equals("asBinder") && method.getParameterTypes().length == 0) {
                return remote;
            }
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? self == args[0]
                        : method.getName().equals("hashCode") ? remote.hashCode() : descriptor + "@" + remote;
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(descriptor);
                for (Object arg : args != null ? args : new Object[0]) {
                    data.writeValue(arg instanceof IInterface ? ((IInterface) arg).asBinder() : arg);
                }
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + Arrays.asList(methods).indexOf(method), data, reply, 0);
                reply.readException();
                return reply.readValue(type.getClassLoader());
            } finally {
                reply.recycle();
                data.recycle();
            }
        }));
    }

    /**
     * The callee's side: runs the call a transaction carries on target.
     *
     * @return false when the code is none of the interface's methods
     */
    public static boolean onTransact(IInterface target, Class<?> type, String descriptor, int code, Parcel data, Parcel reply)
            throws RemoteException {
        Method[] methods = methods(type);
        int index = code - IBinder.FIRST_CALL_TRANSACTION;
        if (index < 0 || index >= methods.length) {
            return false;
        }
        data.enforceInterface(descriptor);
        Class<?>[] types = methods[index].getParameterTypes();
        Object[] args = new Object[types.length];
        try {
            for (int i = 0; i < types.length; i++) {
                Object value = data.readValue(type.getClassLoader());
                if (value instanceof IBinder && IInterface.class.isAssignableFrom(types[i])) {
                    value = Class.forName(types[i].getName() + "$Stub").getMethod("asInterface", IBinder.class).invoke(null, value);
                }
                args[i] = value;
            }
            Object result = methods[index].invoke(target, args);
            reply.writeNoException();
            reply.writeValue(result);
            return true;
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The binder of a local object, or a proxy for one from another process. */
    public static <T extends IInterface> T asInterface(Class<T> type, IBinder binder, String descriptor) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(descriptor);
        return type.isInstance(local) ? type.cast(local) : proxy(type, binder, descriptor);
    }
}
