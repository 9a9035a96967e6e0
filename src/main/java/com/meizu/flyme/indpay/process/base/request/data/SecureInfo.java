package com.meizu.flyme.indpay.process.base.request.data;

/**
 * The server's answer to registering this device: its id and the key that signs from then on.
 */
public class SecureInfo {
    public String device_id;
    public String device_key;
}
