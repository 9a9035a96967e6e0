package net.ralrivel.aedu.network.http;

/**
 * 把响应文本转换为指定类型
 */
public interface AeduHttpConvertor {

    <T> T convert(String string, Class<T> cl);
}
