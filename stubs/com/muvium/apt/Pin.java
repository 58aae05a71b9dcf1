// Stand-in for the device runtime library's com.muvium.apt.Pin, which PeripheralFactory makes; the
// peripheral drivers' stand-in routine provider, DeviceRoutines, builds its constructor.
package com.muvium.apt;

public class Pin {
}
