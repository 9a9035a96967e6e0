package com.ralrivel.blessonstu;

import retrofit2.Retrofit;

/**
 * Robolectric runs this instead of BLessonStuApp (Test + the Application's name, same package).
 * Retrofit 2.9 posts callbacks to the main thread only when java.vm.name is "Dalvik", as on a
 * phone; this pins Retrofit's Android platform once per sandbox, with OkHttp kept on the JVM's.
 */
public class TestBLessonStuApp extends BLessonStuApp {
    static {
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
