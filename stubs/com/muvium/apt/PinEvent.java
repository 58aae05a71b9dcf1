// Stand-in for the device runtime library's com.muvium.apt.PinEvent, which the scan loads with
// PinMonitor.
package com.muvium.apt;

public class PinEvent {
}
