// Stand-in for the device runtime library's com.muvium.aptMuvium.TimeImpl, the Time that
// PeripheralFactory makes and the scan loads with Time; the peripheral drivers' stand-in routine
// provider, DeviceRoutines, builds its constructor.
package com.muvium.aptMuvium;

public class TimeImpl implements com.muvium.apt.Time {
}
