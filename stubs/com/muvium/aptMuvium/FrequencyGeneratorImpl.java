// Stand-in for the device runtime library's com.muvium.aptMuvium.FrequencyGeneratorImpl, the
// FrequencyGenerator that PeripheralFactory makes and the scan loads with FrequencyGenerator; the
// peripheral drivers' stand-in routine provider, DeviceRoutines, builds its constructor.
package com.muvium.aptMuvium;

public class FrequencyGeneratorImpl implements com.muvium.apt.FrequencyGenerator {
}
