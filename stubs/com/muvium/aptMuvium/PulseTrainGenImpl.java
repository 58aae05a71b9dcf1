// Stand-in for the device runtime library's com.muvium.aptMuvium.PulseTrainGenImpl, the
// PulseTrainGen that PeripheralFactory makes and the scan loads with PulseTrainGen; the peripheral
// drivers' stand-in routine provider, DeviceRoutines, builds its constructor and its event handler.
package com.muvium.aptMuvium;

public class PulseTrainGenImpl implements com.muvium.apt.PulseTrainGen {
}
