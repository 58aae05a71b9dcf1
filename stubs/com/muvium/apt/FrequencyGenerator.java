// Stand-in for the device runtime library's com.muvium.apt.FrequencyGenerator, which
// PeripheralFactory makes as a FrequencyGeneratorImpl.
package com.muvium.apt;

public interface FrequencyGenerator {
}
