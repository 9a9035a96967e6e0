// Stand-in for the MSA OAID SDK: what the device's identifier service supplies.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();
    String getOAID();
    String getVAID();
    String getAAID();
}
