// Stand-in for the device runtime library's com.muvium.io.ByteDataStore, which
// PeripheralFactory.getEEPROM gives as an EEPROMStore.
package com.muvium.io;

public interface ByteDataStore {
}
