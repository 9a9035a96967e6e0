/*
 * Loads tree view data from app resources: line-based text files from the assets folder, and a
 * course JSON string from a string array resource that is turned into a
 * TreeViewTestCourseNodeEntity. loadDataRes builds an asset path under textRes/ with a .txt suffix
 * and delegates to loadPropertyData, storing the directory in the shared static filePath on each
 * call.
 */
package net.ralrivel.aeduui.widget.treeview.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import net.ralrivel.aedu.utils.AeduGsonUtils;
import net.ralrivel.aeduui.R;
import net.ralrivel.aeduui.widget.treeview.entity.TreeViewTestCourseNodeEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 树形控件数据资源加载：文本数据文件及课程json数据
 *
 */
public class AeduTreeViewResManager {
    private static final String TAG = "=AeduTreeViewResManager=";
    /**
     * 图片所在文件夹
     */
    public static final String IMAGES_DIR = "images_dir";
    /**
     * 默认的图片文件格式
     */
    private static final String IMAGE_FILE_FORMAT = ".png";

    /**
     * 默认的属性文件格式
     */
    private static final String TEXT_FILE_FORMAT = ".txt";

    /**
     * 数据文件所在目录
     */
    public static final String TEXTS_DIR = "textRes/";

    /**
     * 数据配置文件所在目录
     */
    private static String filePath = "";

    /**
     * 加载数据<br/>
     * 在textRes/目录下
     */
    public static ArrayList<String> loadDataRes(Context context, String dataName) {
        filePath = TEXTS_DIR;
        // For dataName "course", the asset opened is textRes/course.txt.
        return loadPropertyData(context, filePath + dataName + TEXT_FILE_FORMAT);
    }

    /**
     * 加载数据文件，按行读取，跳过空行和以#开头的行
     *
     * @param fullFileName：数据文件的完全路径名字，包括扩展名
     */
    public static ArrayList<String> loadPropertyData(Context context, String fullFileName) {
        InputStream is = null;
        InputStreamReader isr = null;
        // One buffer is reused for every line and cleared at the start of each pass.
        StringBuffer sb = new StringBuffer();
        int data = 0;
        ArrayList<String> resList = new ArrayList<String>();
        String str = "";
        try {
            is = context.getResources().getAssets().open(fullFileName);
            isr = new InputStreamReader(is, "UTF-8");
            // Each outer pass collects characters up to a newline (code 10) or the end of the
            // stream; trim removes any trailing carriage return, and blank lines and lines
            // starting with # are dropped, so the content "a\n\n#x\n b" gives [a, b].
            while (data != -1) {
                sb.delete(0, sb.length());
                while (((data = isr.read()) != 10) && data != -1) {
                    sb.append((char) data);
                }
                str = sb.toString().trim();
                if (str.length() == 0 || str.startsWith("#")) {
                    continue;
                }
                resList.add(str);
            }
        } catch (IOException e) {
            // On a read failure, the lines gathered so far are still returned, so the result is
            // never null but may be empty.
            e.printStackTrace();
            Log.e(TAG, "=read property file is failed=" + e.getMessage());
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (isr != null) {
                    isr.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "read property file IO close is failed" + e.getMessage());
            }
        }
        return resList;
    }

    /**
     * 获取课程json数据，
     *
     * @param context
     */
    public static TreeViewTestCourseNodeEntity getCourseNodeDataVo(Context context) {
        // Only the first element of the coursenodedata array is used as the JSON text.
        String data = context.getResources().getStringArray(R.array.coursenodedata)[0];
        data = data.trim();
        //将特殊空格替换，否则在json解析时出现异常
        data = data.replace('\t', ' ');
        data = data.replace('\r', ' ');
        data = data.replace('\n', ' ');
        data = data.replace('\u00A0', ' ');
        for (int i = 0; i < data.length(); i++) {
            Log.e("char", i + "===" + data.charAt(i));
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            // If "status", "data" or "message" is missing, parsing jumps to the catch, and
            // jsonObject may still be non-null; when the JSON itself fails to parse, jsonObject
            // stays null and null is returned.
            int status = jsonObject.getInt("status");
            String message = jsonObject.getString("data");
            message = jsonObject.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            return null;
        }
        // The parsed object is serialized again and mapped onto the entity with AeduGsonUtils, so
        // only text that parsed as a JSON object reaches the entity conversion.
        return AeduGsonUtils.fromJson(jsonObject.toString(),
                TreeViewTestCourseNodeEntity.class);
    }
}
