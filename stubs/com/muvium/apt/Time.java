// Stand-in for the device runtime library's com.muvium.apt.Time, which PeripheralFactory makes as a
// TimeImpl.
package com.muvium.apt;

public interface Time {
}
