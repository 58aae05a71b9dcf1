/**
 *
 * Native method generator for peripherals.
 * 
 *
 */
public final class PeripheralNatives extends PrefixedRoutineProvider implements BridgeProvider
{
    
    /**
     * Passes the package prefix and device configuration to the base class, then reserves storage
     * and defines named constants in the device's peripheral attribute. This happens once, when
     * the provider is constructed, and not again per routine built.
     */
    public PeripheralNatives(DeviceConfig config)
    {
        super("com.muvium.apt", config);
        
        new CodeBuilder(2, (byte)0);
        // Every allocation below goes into this one attribute object from the device, so where
        // each symbol lands depends on that device's configuration.
        CodeAttribute attr = config.getDevice().getPeripheralAttribute();

        attr.allocate(10844);
        CodeBuilder.defineConstant(10845, 0);
        CodeBuilder.defineConstant(10846, 1);
        CodeBuilder.defineConstant(10848, 2);
        CodeBuilder.defineConstant(10849, 3);
        attr.allocate(10631);
        attr.allocate(10719);
        // The event stack and the later named stack are the only blocks sized by the device; the
        // block at 462 has a fixed size of 4, and plain allocate calls take no size at all.
        attr.allocateBlock(SymbolCodeTable.intern("EVENT.STACK"), config.getDevice().getEventStackSize());
        attr.allocate(10847);
        attr.allocateBlock(10418, 4);
        attr.allocate(11106);
        attr.allocate(11141);
        attr.allocate(10480);
        attr.allocate(10479);
        attr.allocate(10827);
        attr.allocate(10828);
        attr.allocateBlock(SymbolCodeTable.intern("APT.STACK"), config.getDevice().getAptStackSize());
        // The last two constants are fixed values, 20 and 5, and do not depend on the device.
        CodeBuilder.defineConstant(11406, 20);
        CodeBuilder.defineConstant(11407, 5);
    }

    /**
     * Picks the code to build by comparing the requested symbol number with the interned key of
     * each supported factory method in turn. The first match builds a fresh builder that starts a
     * routine under that same symbol and ends with a return. Any symbol not matched gives null.
     */
    @Override
    protected final CodeBuilder buildRoutine(int routine)
    {
        CodeBuilder compare = null;
        SymbolCodeTable.getString(routine);

        // Each key joins class, method name and JVM descriptor. Two overloads with different
        // descriptors therefore intern to different numbers and must each be listed, as the two
        // real-time clock branches below show.
        if (routine == SymbolCodeTable.intern("com.muvium.apt.PeripheralFactory.createTime.()Lcom/muvium/apt/Time;"))
        {
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);
            // The implementation class is registered with target as required, and the routine then
            // calls that class's constructor symbol and returns its result.
            target.requireClass("com/muvium/aptMuvium/TimeImpl");
            
            compare.call(SymbolCodeTable.intern(
            	"com.muvium.aptMuvium.TimeImpl.constructor"));

            compare.emitReturn();
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.apt.PeripheralFactory.createPinMonitor.(Lcom/muvium/apt/PinListener;III)Lcom/muvium/apt/PinMonitor;"))
        {
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);
            // Unlike the other branches, this one requires no class. It references the
            // implementation's initializer, using the same four-argument descriptor as the factory
            // method, before calling the constructor symbol.
            compare.reference(SymbolCodeTable.intern(
            	"com.muvium.aptMuvium.PinMonitorImpl.<init>.(Lcom/muvium/apt/PinListener;III)V"));

            compare.call(SymbolCodeTable.intern(
            	"com.muvium.aptMuvium.PinMonitorImpl.constructor"));
            compare.emitReturn();
            
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.apt.PeripheralFactory.createSPISlave.(Lcom/muvium/apt/SPISlaveListener;II)Lcom/muvium/apt/SPISlave;"))
        {
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);
            target.requireClass("com/muvium/apt/SPISlave");

            compare.call(SymbolCodeTable.intern(
            	"com.muvium.apt.SPISlave.constructor"));

            compare.emitReturn();
            
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.apt.PeripheralFactory.createPeriodicTimer.(Lcom/muvium/apt/TimerListener;II)Lcom/muvium/apt/PeriodicTimer;"))
        {
			compare = new CodeBuilder(2, (byte)0);
			compare.beginRoutine(routine);
            // Two classes are required here: the timer and its event class.
            target.requireClass("com/muvium/apt/PeriodicTimer");
            target.requireClass("com/muvium/apt/TimerEvent");

            compare.call(SymbolCodeTable.intern(
            	"com.muvium.apt.PeriodicTimer.constructor"));

			compare.emitReturn();
            
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.apt.PeripheralFactory.createSPIMaster.(I)Lcom/muvium/apt/SPIMaster;"))
        {
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);
            target.requireClass("com/muvium/apt/SPIMaster");

            compare.call(SymbolCodeTable.intern(
            	"com.muvium.apt.SPIMaster.constructor"));
            compare.emitReturn();
            
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.apt.PeripheralFactory.createPin.(II)Lcom/muvium/apt/Pin;"))
        {
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);
            // Both the implementation class and the interface class are required before the
            // constructor call, though the call goes to the interface's constructor symbol.
            target.requireClass("com/muvium/aptMuvium/MuviumPin");
            target.requireClass("com/muvium/apt/Pin");

            compare.call(SymbolCodeTable.intern(
            	"com.muvium.apt.Pin.constructor"));
            compare.emitReturn();
            
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.apt.PeripheralFactory.createADCReader.(II)Lcom/muvium/apt/ADCReader;"))
        {
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);
            target.requireClass("com/muvium/apt/ADCReader");

            compare.call(SymbolCodeTable.intern(
            	"com.muvium.apt.ADCReader.constructor"));
            compare.emitReturn();
            
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.apt.PeripheralFactory.createRealTimeClock.(Lcom/muvium/apt/TimerListener;I)Lcom/muvium/apt/RTC;"))
        {
        	// Both createRealTimeClock descriptors, which differ only in return type, share one
        	// builder, so they produce identical code.
        	compare = createRtcCode(routine);
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.apt.PeripheralFactory.createRealTimeClock.(Lcom/muvium/apt/TimerListener;I)Lcom/muvium/apt/RealTimeClock;"))
        {
			compare = createRtcCode(routine);
        }       
        else if (routine == SymbolCodeTable.intern("com.muvium.apt.PeripheralFactory.createFrequencyGenerator.(I)Lcom/muvium/apt/FrequencyGenerator;"))
        {
            // FrequencyGeneratorImpl is brought in by its constructor (DeviceRoutines).
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);

            compare.call(SymbolCodeTable.intern(
            	"com.muvium.aptMuvium.FrequencyGeneratorImpl.constructor"));
			compare.emitReturn();
            
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.apt.PeripheralFactory.createPulseTrainGenerator.(I)Lcom/muvium/apt/PulseTrainGen;"))
        {
            // As with the frequency generator, no class is required here; only the constructor
            // symbol is called.
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);

            compare.call(SymbolCodeTable.intern(
            	"com.muvium.aptMuvium.PulseTrainGenImpl.constructor"));

			compare.emitReturn();
            
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.apt.PeripheralFactory.getDeviceInfo.()Lcom/muvium/apt/DeviceInfo;"))
        {
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);
            
            compare.call(SymbolCodeTable.intern(
				"com.muvium.apt.DeviceInfo.constructor"));
   			compare.emitReturn();
            
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.apt.PeripheralFactory.doEvents.()V"))
        {
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);
            
            // doEvents builds no object. It hands its first argument to the event dispatcher and
            // returns.
            compare.loadFirstArgument();
            compare.dispatchEvents();
 			compare.emitReturn();
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.apt.PeripheralFactory.getEEPROM.()Lcom/muvium/io/ByteDataStore;"))
        {
			compare = new CodeBuilder(2, (byte)0);
            // Here the class is required before beginRoutine, whereas most branches start the
            // routine first.
            target.requireClass("com/muvium/io/EEPROMStore");
            
			compare.beginRoutine(routine);

			compare.call(SymbolCodeTable.intern(
				"com.muvium.io.EEPROMStore.constructor"));
			compare.emitReturn();            
        }
        else
        {
            // Unlisted symbols leave compare null, which is what the method returns for them.
            compare = null;
        }

        return compare;
    }

	/**
	 * @param routine
	 * @return
	 */
	private CodeBuilder createRtcCode(int routine)
	{
		// Shared by both real-time clock overloads. It starts a routine under the given symbol,
		// requires the timer event class, calls the clock implementation's constructor symbol and
		// returns.
		CodeBuilder compare;
		compare = new CodeBuilder(2, (byte)0);
		compare.beginRoutine(routine);
		target.requireClass("com/muvium/apt/TimerEvent");
		
		compare.call(SymbolCodeTable.intern(
			"com.muvium.aptMuvium.RTCImpl.constructor"));
			
		compare.emitReturn();
		return compare;
	}
}
