// Stand-in for the device runtime library's com.muvium.apt.SPISlaveListener, which
// PeripheralFactory.createSPISlave takes.
package com.muvium.apt;

public interface SPISlaveListener {
}
