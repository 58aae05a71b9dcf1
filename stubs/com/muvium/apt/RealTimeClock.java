// Stand-in for the device runtime library's com.muvium.apt.RealTimeClock, which PeripheralFactory
// makes as a RTCImpl.
package com.muvium.apt;

public interface RealTimeClock {
}
