package com.ralrivel.blessonstu.base;

/**
 * Class Description
 * <p>
 * 存放数据的bean类，我们叫做EventBusMessage
 */
public class EventBusMessage {

    public int what;

    public Object object;
}
