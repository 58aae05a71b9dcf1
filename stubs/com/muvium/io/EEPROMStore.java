// Stand-in for the device runtime library's com.muvium.io.EEPROMStore, the ByteDataStore that
// PeripheralFactory.getEEPROM makes; the peripheral drivers' stand-in routine provider,
// DeviceRoutines, builds its constructor and destructor.
package com.muvium.io;

public class EEPROMStore implements ByteDataStore {
}
