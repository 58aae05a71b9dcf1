// Stand-in for the device runtime library's com.muvium.apt.SPISlave, which PeripheralFactory makes;
// the peripheral drivers' stand-in routine provider, DeviceRoutines, builds its constructor and
// destructor.
package com.muvium.apt;

public class SPISlave {
}
