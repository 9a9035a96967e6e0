/*
 * Parses the response string as JSON into the requested class through AeduGson; instances come
 * only from create, because the constructor is private.
 */
package net.ralrivel.aedu.network.http.convertor;

import net.ralrivel.aedu.network.http.AeduGson;
import net.ralrivel.aedu.network.http.AeduHttpConvertor;

public class AeduHttpGsonConvertor implements AeduHttpConvertor {

    private AeduHttpGsonConvertor() {
    }

    @Override
    public <T> T convert(String string, Class<T> cl) {
        return AeduGson.fromJson(string, cl);
    }

    public static AeduHttpGsonConvertor create() {
        return new AeduHttpGsonConvertor();
    }
}
