// Stand-in for the device runtime library's com.muvium.apt.PeriodicTimer, which PeripheralFactory
// makes; the peripheral drivers' stand-in routine provider, DeviceRoutines, builds its constructor,
// its destructor and the handler of the millisecond tick.
package com.muvium.apt;

public class PeriodicTimer {
}
