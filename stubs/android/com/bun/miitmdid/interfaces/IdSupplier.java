package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA OAID SDK: this machine has no OAID provider. */
public interface IdSupplier {
    String getOAID();
}
