// Stand-in for the device runtime library's com.muvium.apt.TimerEvent, which PeripheralNatives
// brings in with its timers.
package com.muvium.apt;

public class TimerEvent {
}
