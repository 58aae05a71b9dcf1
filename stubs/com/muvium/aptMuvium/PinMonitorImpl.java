// Stand-in for the device runtime library's com.muvium.aptMuvium.PinMonitorImpl, the PinMonitor
// that PeripheralFactory makes and the scan loads with PinMonitor; the peripheral drivers' stand-in
// routine provider, DeviceRoutines, builds its constructor and its event handler.
package com.muvium.aptMuvium;

public class PinMonitorImpl implements com.muvium.apt.PinMonitor {
}
