// Stand-in for the device runtime library's com.muvium.apt.PulseTrainGen, which PeripheralFactory
// makes as a PulseTrainGenImpl.
package com.muvium.apt;

public interface PulseTrainGen {
}
