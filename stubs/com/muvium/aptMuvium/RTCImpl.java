// Stand-in for the device runtime library's com.muvium.aptMuvium.RTCImpl, the RealTimeClock that
// PeripheralFactory makes and the scan loads with RealTimeClock; the peripheral drivers' stand-in
// routine provider, DeviceRoutines, builds its constructor and its event handler.
package com.muvium.aptMuvium;

public class RTCImpl implements com.muvium.apt.RealTimeClock {
}
