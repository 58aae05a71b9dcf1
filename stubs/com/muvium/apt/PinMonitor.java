// Stand-in for the device runtime library's com.muvium.apt.PinMonitor, which PeripheralFactory
// makes as a PinMonitorImpl.
package com.muvium.apt;

public interface PinMonitor {
}
