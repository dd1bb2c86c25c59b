/* Stand-in for the MSA OAID SDK: the listener that receives the device ids. */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier supplier);
}
