/*
 * Converts between a Map and a flat "key:value,key:value" string. getMapToString writes the
 * string, and getStringToMap reads it back with every value as a String.
 */
package com.ralrivel.blessonstu.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class StringMapUtil {

    /**
     * 还原键重新排序
     * 拼接key与value值
     *
     * @param map
     * @return
     */
    public static String getMapToString(Map<String, Object> map) {
        Set<String> keySet = map.keySet();
        String[] keyArray = keySet.toArray(new String[keySet.size()]);
        // Sorting makes the output independent of map iteration order: {b=2, a=1} becomes
        // "a:1,b:2".
        Arrays.sort(keyArray);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keyArray.length; i++) {
            // String.valueOf turns null into "null", which is kept. A blank value drops its pair
            // but not its comma, so {a="", b=2} gives ",b:2".
            if (String.valueOf(map.get(keyArray[i])).trim().length() > 0) {
                // 参数值为空则跳过
                sb.append(keyArray[i]).append(":").append(String.valueOf(map.get(keyArray[i])).trim());
            }
            if (i != keyArray.length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 将getMapToString拼接出的字符串拆分还原为map
     *
     * @param mapStr
     * @return
     */
    public static Map<String, Object> getStringToMap(@NotNull String mapStr) {
        String[] strList = mapStr.split(",");
        Map<String, Object> returnMap = new HashMap();
        for (int i = 0; i < strList.length; i++) {
            // Limit 2 splits at the first colon only, so "t:1:2" maps t to "1:2".
            String[] args = strList[i].split(":", 2);
            // 跳过空值被省略后留下的空段
            if (args.length < 2) {
                continue;
            }
            returnMap.put(args[0], args[1]);
        }
        return returnMap;
    }

}
