// Working replacement for the OAID SDK (com.bun.miitmdid), which no registry serves: answers with an id it keeps.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();
}
