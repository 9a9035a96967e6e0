/*
 * Returns a per-install random id. The first call creates the file if needed, and the value is
 * then cached in a static field for the rest of the process.
 */
package com.ralrivel.blessonstu.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 安装标识：第一次取时生成UUID写入files/INSTALLATION，之后读取同一个值，卸载后重新生成
 */
public class Installation {

    private static final String INSTALLATION = "INSTALLATION";
    private static String sID;

    /**
     * synchronized, so two threads making the first call cannot both write the file or race on
     * sID.
     */
    public static synchronized String id(Context context) throws IOException {
        if (sID == null) {
            File file = new File(context.getFilesDir(), INSTALLATION);
            // An existing file is never rewritten, so the id stays the same across launches.
            if (!file.exists()) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            byte[] bytes = new byte[(int) file.length()];
            try (FileInputStream in = new FileInputStream(file)) {
                int read = 0;
                // read can return fewer bytes than asked for, so the loop runs until the array is
                // full or the stream ends.
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
            }
            sID = new String(bytes, StandardCharsets.UTF_8);
        }
        return sID;
    }
}
