/*
 * File kinds, each keyed by a numeric code and identified by a dotted suffix. The code lookup uses
 * a map built once at class load, while the suffix lookup scans all constants. Codes are neither
 * in declaration order nor contiguous; for example, Pdf is 5 while Ppt is 7.
 */
package com.ralrivel.blessonstu.dict;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public enum  FileTypeEnum {

    Doc(1, "doc", ".doc"),
    Docx(2, "docx", ".docx"),
    Ppt(7, "ppt", ".ppt"),
    Pptx(8, "pptx", ".pptx"),
    Xls(9, "xls", ".xls"),
    Xlsx(10, "xlsx", ".xlsx"),
    Pdf(5, "pdf", ".pdf"),
    Mp4(4, "mp4", ".mp4"),
    Mov(34, "mov", ".mov"),
    Jpg(12, "jpg", ".jpg"),
    Png(13, "png", ".png"),
    Mp3(19, "mp3", ".mp3");



    private static Map<Integer, FileTypeEnum> cache = new HashMap<>();

    static {
        for (FileTypeEnum fte : FileTypeEnum.getEnumValues()) {
            cache.put(fte.getValue(), fte);
        }
    }

    FileTypeEnum(int value, String type, String suffix) {
        this.value = value;
        this.type = type;
        this.suffix = suffix;
    }

    /**
     * Package-private and mutable through the setters below. A change applies to the single shared
     * constant for every user of it.
     */
    int value;
    String type;
    String suffix;


    public static FileTypeEnum parse(int value) {
        return cache.get(value);
    }

    /**
     * Matches exactly, case and dot included: ".pdf" gives Pdf, while "pdf" and ".PDF" give null,
     * as do null and blank input.
     */
    public static FileTypeEnum parseFromSuffix(String suffix) {
        if (StringUtils.isNotBlank(suffix)) {
            for (FileTypeEnum fte : FileTypeEnum.getEnumValues()) {
                if (fte.getSuffix().equals(suffix)) {
                    return fte;
                }
            }
        }
        return null;
    }

    public static List<FileTypeEnum> getEnumValues() {
        return Arrays.asList(FileTypeEnum.values());
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
