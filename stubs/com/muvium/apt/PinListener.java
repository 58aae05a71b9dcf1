// Stand-in for the device runtime library's com.muvium.apt.PinListener, which
// PeripheralFactory.createPinMonitor takes.
package com.muvium.apt;

public interface PinListener {
}
