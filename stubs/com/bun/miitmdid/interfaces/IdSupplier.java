/* Stand-in for the MSA OAID SDK: the device ids that the SDK supplies. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
