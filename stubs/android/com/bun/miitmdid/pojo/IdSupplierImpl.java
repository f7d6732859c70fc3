package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

/** Stand-in for the MSA OAID SDK: this machine has no OAID provider. */
public class IdSupplierImpl implements IdSupplier {
    @Override public String getOAID() { return ""; }
}
