/*
 * Unchecked exception that carries the server's numeric status alongside the message, readable
 * through getStatus.
 */
package com.ralrivel.blessonstu.common;

/**
 * 服务器返回的非0状态，status为-1时表示响应本身缺失
 */
public class ServerException extends RuntimeException {

    private final int status;

    public ServerException(int status, String message) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
