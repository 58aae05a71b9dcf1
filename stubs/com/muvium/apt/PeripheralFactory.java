// Stand-in for the device runtime library's com.muvium.apt.PeripheralFactory, which
// MuviumRunnable.getPeripheralFactory gives; the compiler's PeripheralNatives routines serve its
// methods.
package com.muvium.apt;

import com.muvium.io.ByteDataStore;

/**
 * Every method here returns null or does nothing. On the device, the Made test finds distinct
 * PeriodicTimer and ADCReader objects.
 */
public final class PeripheralFactory {

	public Time createTime() {
		return null;
	}

	public PinMonitor createPinMonitor(PinListener listener, int pin, int port, int mode) {
		return null;
	}

	public SPISlave createSPISlave(SPISlaveListener listener, int mode, int size) {
		return null;
	}

	public PeriodicTimer createPeriodicTimer(TimerListener listener, int period, int id) {
		return null;
	}

	public SPIMaster createSPIMaster(int mode) {
		return null;
	}

	public Pin createPin(int pin, int port) {
		return null;
	}

	public ADCReader createADCReader(int channel, int mode) {
		return null;
	}

	public RealTimeClock createRealTimeClock(TimerListener listener, int period) {
		return null;
	}

	public FrequencyGenerator createFrequencyGenerator(int frequency) {
		return null;
	}

	public PulseTrainGen createPulseTrainGenerator(int period) {
		return null;
	}

	public DeviceInfo getDeviceInfo() {
		return null;
	}

	public ByteDataStore getEEPROM() {
		return null;
	}

	public void doEvents() {
	}
}
