/*
 * Returns the input string unchanged through an unchecked cast, ignoring the requested class, so
 * callers receive a String whatever type they ask for.
 */
package net.ralrivel.aedu.network.http.convertor;

import net.ralrivel.aedu.network.http.AeduHttpConvertor;

public class AeduHttpStringConvertor implements AeduHttpConvertor{

    private AeduHttpStringConvertor(){}

    @Override
    public <T> T convert(String string, Class<T> cl) {
        return (T) string;
    }

    public static AeduHttpStringConvertor create() {
        return new AeduHttpStringConvertor();
    }
}
