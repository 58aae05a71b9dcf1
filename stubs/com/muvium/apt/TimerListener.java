// Stand-in for the device runtime library's com.muvium.apt.TimerListener, which PeripheralFactory's
// timers take.
package com.muvium.apt;

public interface TimerListener {
}
