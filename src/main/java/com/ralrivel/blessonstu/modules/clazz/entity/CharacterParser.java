/*
 * Turns a string into toneless pinyin with no spaces by transliterating each Han character on its
 * own and copying every other character, using one shared instance that is created lazily.
 */
package com.ralrivel.blessonstu.modules.clazz.entity;

import android.icu.text.Transliterator;

/**
 * 汉字转换成拼音（不带声调、不带空格），其他字符原样保留，例如"李a"得到"lia"
 */
public class CharacterParser {

    private static CharacterParser characterParser;

    /**
     * Han-Latin yields pinyin with tone marks, and Latin-ASCII then strips the marks, so 国 becomes
     * guo.
     */
    private final Transliterator hanToPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    private CharacterParser() {
    }

    public static synchronized CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /**
     * 把一个词语转换成拼音
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                // Converting one character at a time and removing spaces makes 中国 come out as
                // zhongguo rather than zhong guo.
                buffer.append(hanToPinyin.transliterate(String.valueOf(c)).replace(" ", ""));
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
