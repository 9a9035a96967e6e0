/*
 * Caches typefaces from an assets folder in a static map keyed by file name, then applies them to
 * TextViews. loadFromAssets must run before apply or getTypeFace can find anything. apply reads
 * the custom textTypeFace attribute and falls back to the R.string.defalut_text_type_face name.
 * When the name is not cached, the TextView's typeface is left unchanged.
 */
package com.ralrivel.blessonstu.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralrivel.blessonstu.R;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.ralrivel.aedu.utils.LogUtils;

public class FontUtil {

    private final static Map<String, Typeface> typeFaces = new ConcurrentHashMap<String, Typeface>();

    public static void loadFromAssets(Context context, String path) throws IOException {
        AssetManager mng = context.getApplicationContext().getAssets();
        String[] files = mng.list(path);
        for (String file : files) {
            Typeface tf = Typeface.createFromAsset(mng, path + "/" + file);
            if (tf == null) {
                LogUtils.e("Typeface create failue:" + path + "/" + file);
            } else {
                // The key is the bare file name without the folder, so attribute values must match
                // it exactly, extension included. Loading the same name again overwrites the
                // earlier typeface.
                typeFaces.put(file, tf);
            }
        }
    }

    public static Typeface getTypeFace(String name) {
        // Returns null for any name that was not loaded.
        if (typeFaces.containsKey(name)) {
            return typeFaces.get(name);
        } else {
            return null;
        }
    }

    public static void apply(TextView tv, AttributeSet attrs) {
    	String defaultFaceName = tv.getResources().getString(R.string.defalut_text_type_face);
        if (attrs != null) {
            int attrsArray[] = new int[] {
                R.attr.textTypeFace
            };
            TypedArray ta = tv.getContext().obtainStyledAttributes(attrs, attrsArray);

            // An empty or missing attribute falls back to the default name, so both branches end
            // with the same lookup.
            String face = ta.getString(0);
            if (TextUtils.isEmpty(face)) {
                face = defaultFaceName;
            }
            Typeface tf = FontUtil.getTypeFace(face);
            if (tf != null) {
                tv.setTypeface(tf);
            }

            // Recycling returns the TypedArray to the framework's pool; the else branch never
            // obtains one.
            ta.recycle();
        } else {
            Typeface tf = FontUtil.getTypeFace(defaultFaceName);
            if (tf != null) {
                tv.setTypeface(tf);
            }
        }
    }
}
