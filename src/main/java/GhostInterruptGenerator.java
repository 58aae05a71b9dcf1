/*
 * Emits low-level code through CodeBuilder for an event-driven interrupt scheme; buildRoutine
 * picks one routine by its interned key and returns null for any other key. The interrupt vector
 * only records work: it pushes an event type byte and any data bytes onto the APT queue through
 * pushAPT. processInterrupts later pops them at the tail and dispatches on the type literal to
 * handlers, several of which push their own event back to keep a stream going. Head 10827 and tail
 * 10828 are shared by pushAPT, popAPT, rollbackAPT, the vector and processInterrupts, and routine
 * 10063 clears them. Which sections are emitted depends on the target's named-classes table and on
 * the device's UART count, APT stack size and output buffer count.
 */
import java.util.Hashtable;

/**
 * Generates the ghost interrupt vector, the interrupt processing routine and
 * the related runtime routines (initialization, transmit, APT stack handling).
 */
public final class GhostInterruptGenerator extends PrefixedRoutineProvider 
                                          implements BridgeProvider {

  /**
   * Kept so the initialization routine can hand it to the device initializer when it emits port
   * setup.
   */
  private DeviceConfig device;
  /**
   * Frame variables holding the 16-bit stream address, allocated once in initialize; both
   * streamers read them and advance them, carrying into the msb.
   */
  private int addressLsbKey, addressMsbKey;
  /**
   * Appended to the receive-skip label names so each emitUartRxSkip call interns new labels; the
   * vector calls it twice, and one call can take two values when the second UART check is emitted.
   */
  private int skipCounter;
  
  /**
   * Static, so every instance shares the key of the stream size variable allocated by initialize;
   * the flash streamer resets it and the RAM streamer counts it down.
   */
  private static int streamSizeKey;

  /** Creates a new interrupt vector routine generator. */
  public GhostInterruptGenerator(DeviceConfig device) {
    // The routine prefix is the string the symbol table returns for key 10064.
    super(SymbolCodeTable.getString(10064), device);
    this.device = device;
  }

  @Override
  protected final CodeBuilder buildRoutine(int routineKey) {
    // Runs first so the stream address and size keys exist before the streamer sections read them;
    // once fallbackEnabled is set, later calls do nothing.
    initialize();
    CodeBuilder cb;
    if (routineKey
        == SymbolCodeTable.intern("vbb.ujExec.interruptVector")) {
      // Interrupt vector: each source whose flags show it fired is acknowledged and turned into
      // queued event bytes, leaving the handling to processInterrupts; it leaves by jumping to
      // InterruptVector.end rather than returning.
      cb = new CodeBuilder(0, (byte) 0);

      // Labels are interned up front so that their keys are reserved
      SymbolCodeTable.intern("uVMExec.ghost.ghostUART");
      SymbolCodeTable.intern("uVMExec.ghost.ghostSSP");
      SymbolCodeTable.intern("uVMExec.ghost.Timer0");
      SymbolCodeTable.intern("uVMExec.Ghost.Action.copyInc");
      SymbolCodeTable.intern("uVMExec.Ghost.pushEventWithData");
      SymbolCodeTable.intern("uVMExec.Ghost.pushEventOnly");
      SymbolCodeTable.intern("uVMExec.Ghost.increaseStack");
      int endGhost = SymbolCodeTable.intern("uVMExec.Ghost.endGhost");
      int data = SymbolCodeTable.intern("uVMExec.Ghost.eventData");
      int event = SymbolCodeTable.intern("uVMExec.Ghost.eventType");

      // The event data and type names are tied to 10579 and 10588, the same pair the flash
      // streamer later loads with the stream address.
      CodeBuilder.alias(10579, data);
      CodeBuilder.alias(10588, event);
      
      // The target's named-classes table decides which optional sections are emitted.
      Hashtable namedClasses = target.getNamedClasses();

      // Ghost interrupt vector begins here
      cb.label(routineKey);
      cb.beginBlock("GHOST");

      // Bit 10867 is set in both 10431 and 10950 on entry; processInterrupts clears it in 10431
      // when it starts and sets both again at its end depending on the queue.
      cb.setBit(10431, 10867);
      cb.setBit(10950, 10867);

      // Receive is checked here and again after the transmit section, each call with its own
      // labels.
      emitUartRxSkip(cb, namedClasses);

      if (namedClasses.contains("com.muvium.aptMuvium.MultiServoControllerPWMImpl")) {
        cb.namedLabel("uVMExec.ghostTimer2");
        int timer2Skip
                        = SymbolCodeTable.intern("uVMExec.ghostTimer2.skipTimer2");
        // The PWM servo handler is called only when bit 10217 of 10102 and bit 10135 of 10078 are
        // both set; 10135 is cleared before the call.
        cb.skipIfBitSet(10102, 10217);
        cb.jump(timer2Skip);

        cb.skipIfBitSet(10078, 10135);
        cb.jump(timer2Skip);

        cb.clearBit(10078, 10135);
        cb.callNamedRoutine("com.muvium.aptMuvium.MultiServoControllerPWMImpl.processInterrupt");
        cb.nop();
        cb.label(timer2Skip);
      }

      if (namedClasses.contains("com.muvium.apt.PulseMonitor")) {
        // Objects 10868 and 10869 are registered here so processInterrupts can fetch their ids for
        // the two capture channels.
        CodeBuilder.registerObject(10868);
        CodeBuilder.registerObject(10869);
        
        // For PulseMonitor CCP interrupts 
        int captureSkip1 
                       = cb.declareSymbol("uVMExec.ghostCCP1");
        int captureSkip2 
                       = cb.declareSymbol("uVMExec.ghostCCP2");
        cb.declareSymbol("uVMExec.ghostCCP3");
        cb.declareSymbol("uVMExec.ghostCCP4");
        cb.declareSymbol("uVMExec.ghostCCP5");
        int skip 
            = cb.declareSymbol("uVMExec.skip.CCP");
        // Channel one pushes four bytes in this order: type 10, channel number 1, then the values
        // of 10087 and 10088; processInterrupts pops them in the same order.
        cb.label(captureSkip1);
        // Both bit 10216 of 10102 and bit 10134 of 10078 must be set or the channel is skipped;
        // 10134 is cleared before the record is queued.
        cb.skipIfBitSet(10102, 10216);
        cb.jump(captureSkip2);

        cb.skipIfBitSet(10078, 10134);
        cb.jump(captureSkip2);

        cb.clearBit(10078, 10134);

        cb.loadLiteral(10);       
        cb.pushAPT();
       
        cb.loadLiteral(1);
        cb.pushAPT();
       
        cb.loadLiteral(1);
        cb.andWithFile(10089, 10576);
        cb.moveFile(10087, 10583);
        cb.pushAPT();
        cb.moveFile(10088, 10583);
        cb.pushAPT();

        // Second capture channel
        cb.label(captureSkip2);
        // Same four-byte record for channel two, with channel number 2 and the values of 10093 and
        // 10094, gated by bit 10221 of 10103 and bit 10139 of 10079.
        cb.skipIfBitSet(10103, 10221);
        cb.jump(skip);

        cb.skipIfBitSet(10079, 10139);
        cb.jump(skip);

        cb.clearBit(10079, 10139);

        cb.loadLiteral(10);
        cb.pushAPT();
        
        cb.loadLiteral(2);        
        cb.pushAPT();

        cb.loadLiteral(1);
        cb.andWithFile(10095, 10576);
        cb.moveFile(10093, 10583);
        cb.pushAPT();
        cb.moveFile(10094, 10583);
        cb.pushAPT();

        cb.label(skip);
      }

      // For SerialPort Tx
      int timerSkip = SymbolCodeTable.intern("uVMExec.ghostTimer0.skipUartTX1");
      cb.comment("GHOST TX");

      // With the UART port class present, a set bit 10848 in 10844 skips the transmit event
      // entirely.
      if( namedClasses.containsKey("com.muvium.aptMuvium.SerialPortUARTPortImpl")) {
          cb.skipIfBitClear(10844, 10848);
          cb.jump(timerSkip);
      }

      cb.bankSelect();
      // A one-byte type 5 transmit event is queued only when bit 10132 of 10078 and bit 10214 of
      // 10102 are both set; 10214 is then cleared, and processInterrupts sets it again after
      // sending a byte.
      cb.skipIfBitSet(10078, 10132);
      cb.jump(timerSkip);

      cb.skipIfBitSet(10102, 10214);
      cb.jump(timerSkip);

      cb.clearBit(10102, 10214);

      cb.bankSelect();
      cb.loadLiteral(5);
      cb.pushAPT();

      cb.label(timerSkip);

      // Second receive check; skipCounter gives its labels names different from those of the first
      // call.
      emitUartRxSkip(cb, namedClasses);
      
      // End ghost vector
      cb.label(endGhost);

      cb.endBlock("GHOST");

      // The default bank is selected before the exit jump, whatever bank the sections above left
      // selected.
      cb.selectDefaultBank();
      cb.jump(SymbolCodeTable.intern("InterruptVector.end"));

      return cb;
    }
    if (routineKey
               == SymbolCodeTable.intern("vbb.ujExec.processInterrupts")) {
      // Event loop: it snapshots the queue head, then pops and dispatches one event at a time
      // until the tail reaches the snapshot, then runs the millisecond timer work and the polled
      // checks and returns.
      cb = new CodeBuilder(0, (byte) 0);

      SymbolCodeTable.intern("processInterrupts.processNext");
      int processPolledEvents
                    = SymbolCodeTable.intern("processInterrupts.processPolledEvents");
      int checkNext = SymbolCodeTable.intern("processInterrupts.checkNext");
      int processTimerEvents
                    = SymbolCodeTable.intern("processInterrupts.processTimerEvents");
      SymbolCodeTable.intern("processInterrupts.checkNormal");
      int processNextEvent
                    = SymbolCodeTable.intern("processInterrupts.processNextEvent");

      CodeBuilder.registerObject(10806);

      Hashtable namedClasses = target.getNamedClasses();

      cb.label(routineKey);

      // Clearing bit 10867 of 10431 undoes the vector's entry flag; the end of this routine
      // decides whether to set it again.
      cb.clearBit(10431, 10867);
      cb.beginBlock("processInterrupts");

      cb.bankSelect();
      // Bit 10062 of 10691 is cleared while the queue is checked and set once an event is taken;
      // every push in this routine is bracketed the same way.
      cb.clearBit(10691, 10062);

      // The head is copied to 10479 once, so the tail is compared against the head as it stood at
      // entry; records pushed during the pass, such as the streamers re-queueing themselves, lie
      // beyond that snapshot.
      cb.moveFile(10827, 10583);
      cb.moveWToFile(10479);

      // Check whether an event is pending
      cb.label(checkNext);
      cb.bankSelect();
      
      // W gets the tail, which is subtracted from the snapshot; the tested status bit then decides
      // whether control leaves for processTimerEvents.
      cb.moveFile(10828, 10583);
      cb.subtractWFromFile(10479, 10583);
      cb.skipIfBitClear(11226, 11257);
      cb.jump(processTimerEvents);

      cb.label(processNextEvent);
      cb.setBit(10691, 10062);
        
      // Fetch the event type
      cb.popAPT();
      // The first byte of every record is its type, kept in 11199; each check below loads its type
      // literal and subtracts it from 11199, falling through to the next check on a mismatch, so
      // types are tried in the emitted order.
      cb.moveWToFile(11199);

      if( namedClasses.contains("com.muvium.apt.PulseMonitor") ){
          int skip1 = cb.declareSymbol("IntProc.checkCCPEvent");
          int skip2 = cb.declareSymbol("IntProc.skipCCPEvent1");

          // Ids of the two capture objects registered in the vector, fetched so the matching one
          // can be passed to the PulseMonitor handler.
          int obj1Event = cb.objectIdFor(10868);
          int obj2Event = cb.objectIdFor(10869);

          int lsb = cb.declareSymbol("IntProc.ccp.lsb");
          int msb = cb.declareSymbol("IntProc.ccp.msb");
          int objectId = cb.declareSymbol("IntProc.ccp.objectId");
          int ccp = cb.declareSymbol("IntProc.ccp.ccpModule");
          
          CodeBuilder.alias(11234, lsb);
          CodeBuilder.alias(11236, msb);

          CodeBuilder.alias(11213, objectId);
          CodeBuilder.alias(11216, ccp);

          cb.label(skip1);
          cb.loadLiteral(10);
          cb.subtractWFromFile(11199, 10583);
          cb.skipIfBitSet(11226, 11257);
          cb.jump(skip2);

          // The other three bytes of a type 10 record are popped in push order: channel number,
          // then the two captured values.
          cb.popAPT();
          cb.moveWToFile(ccp);
          cb.popAPT();
          cb.moveWToFile(lsb);
          cb.popAPT();
          cb.moveWToFile(msb); 

          // Select the object belonging to the capture module
          cb.clearW();
          // The id is chosen from the channel bits: channel 1 has bit 0 set and loads obj1Event,
          // channel 2 has bit 1 set and loads obj2Event.
          cb.skipIfBitClear(ccp, 0);
          cb.loadFrameValue(obj1Event, 10583);

          cb.skipIfBitClear(ccp, 1);
          cb.loadFrameValue(obj2Event, 10583);
          cb.moveWToFile(objectId);
          cb.bankSelect();

          cb.call(SymbolCodeTable.intern("com.muvium.apt.PulseMonitor.processInterrupt"));

          cb.jump(checkNext);    //go back to monitoring
          cb.label(skip2);
      }

     if( namedClasses.contains("com.muvium.aptMuvium.SerialPortVirtualPortImpl") ){
          int skip = SymbolCodeTable.intern("IntProc.skipVirtualPortEvent");
          cb.label(SymbolCodeTable.intern("IntProc.processVirtualPortEvent"));

          // Type 9 goes straight to the virtual port handler, with no data popped here.
          cb.loadLiteral(9);
          cb.subtractWFromFile(11199, 10583);
          cb.skipIfBitSet(11226, 11257);
          cb.jump(skip);

          cb.call(SymbolCodeTable.intern("com.muvium.aptMuvium.SerialPortVirtualImpl.processInterrupt"));

          cb.nop();
          cb.jump(checkNext);    //go back to monitoring
          cb.label(skip);
      }

      if( namedClasses.contains("com.muvium.aptMuvium.PinMonitorImpl") ){
          int skip = SymbolCodeTable.intern("IntProc.processINTEvent.skip");
          cb.label(SymbolCodeTable.intern("IntProc.processINTEvent"));

          // Type 16 goes to the pin monitor and type 13 below to the port monitor; neither pops
          // data in this routine.
          cb.loadLiteral(16);
          cb.subtractWFromFile(11199, 10583);
          cb.skipIfBitSet(11226, 11257);
          cb.jump(skip);

          cb.call(SymbolCodeTable.intern("com.muvium.aptMuvium.PinMonitorImpl.processInterrupt"));

          cb.jump(checkNext);    //go back to monitoring
          cb.label(skip);
      }

      if( namedClasses.contains("com.muvium.aptMuvium.PortMonitorImpl") ){
          int skip = SymbolCodeTable.intern("IntProc.skipPortBEvent");
          cb.label(SymbolCodeTable.intern("IntProc.processPortBChangedEvent"));

          cb.loadLiteral(13);
          cb.subtractWFromFile(11199, 10583);
          cb.skipIfBitSet(11226, 11257);
          cb.jump(skip);

          cb.call(SymbolCodeTable.intern("com.muvium.aptMuvium.PortMonitorImpl.processInterrupt"));

          cb.jump(checkNext);    //go back to monitoring
          cb.label(skip);
      }
      boolean hasRTC = namedClasses.contains("com.muvium.aptMuvium.RTCImpl");
      boolean hasPulseTrain = 
          namedClasses.contains("com.muvium.aptMuvium.PulseTrainGenImpl");
      if( hasPulseTrain ){
          int skip = SymbolCodeTable.intern("IntProc.skipPulseTrainEvent");
          cb.label(SymbolCodeTable.intern("IntProc.processPulseTrain"));

          // Type 15 goes to the pulse train generator and type 11 below to the RTC handler.
          cb.loadLiteral(15);
          cb.subtractWFromFile(11199, 10583);
          cb.skipIfBitSet(11226, 11257);
          cb.jump(skip);

          cb.call(SymbolCodeTable.intern("com.muvium.aptMuvium.PulseTrainGenImpl.processInterrupt"));

          cb.jump(checkNext);    //go back to monitoring
          cb.label(skip);
      }
      if( hasRTC ){
          int skip = SymbolCodeTable.intern("IntProc.skipRTCEvent");
          cb.label(SymbolCodeTable.intern("IntProc.processTimer1Event"));

          cb.loadLiteral(11);
          cb.subtractWFromFile(11199, 10583);
          cb.skipIfBitSet(11226, 11257);
          cb.jump(skip);

          cb.call(SymbolCodeTable.intern("com.muvium.aptMuvium.RTCImpl.processInterrupt"));

          cb.jump(checkNext);    //go back to monitoring
          cb.label(skip);
      }

      int skipRX1 = SymbolCodeTable.intern("IntProc.UartRX.skip");
      int skipTX1 = SymbolCodeTable.intern("IntProc.UartTX.skip");
      int checkFifo = SymbolCodeTable.intern("IntProc.UartTX.defaultRXHandler");
      SymbolCodeTable.intern("IntProc.UartTX.ZeroIEOff");

      cb.label(SymbolCodeTable.intern("IntProc.processUARTEvent"));
      // Type 1 is a receive record for the first UART; its next byte is the data the vector
      // pushed.
      cb.loadLiteral(1);
      cb.subtractWFromFile(11199, 10583);

      cb.skipIfBitSet(11226, 11257);
      cb.jump(skipRX1);

      if( namedClasses.containsKey("com.muvium.aptMuvium.SerialPortUARTPortImpl") ){
        // When bit 10848 of 10844 is set, the UART port handler is called with W = 0 for the first
        // UART; otherwise the byte goes to the default FIFO handler.
        cb.skipIfBitSet(10844, 10848);
        cb.jump(checkFifo);
        // UART number 0
        cb.loadLiteral(0);
        cb.call(SymbolCodeTable.intern("com.muvium.aptMuvium.SerialPortUARTImpl.processInterrupt"));

        cb.jump(checkNext);    //go back to monitoring
      }

      // Default receive handler: write the received byte to the FIFO
      cb.label(checkFifo);
      // The received byte is popped into 11236, and the FIFO reference in 11032, cleared by the
      // initialization routine, is passed in W to writeFifo.direct.
      cb.popAPT();
      cb.moveWToFile(11236);
      cb.moveFile(11032, 10583);

      cb.call(SymbolCodeTable.intern("com.muvium.util.ByteFIFO.writeFifo.direct"));

      cb.jump(checkNext);    //go back to monitoring

      cb.label(skipRX1);

      // Type 5 is the transmit event queued by the vector and by the polled check near the end of
      // this routine.
      cb.loadLiteral(5);
      cb.subtractWFromFile(11199, 10583);
      cb.skipIfBitSet(11226, 11257);
      cb.jump(skipTX1);
      // Count 10423 is the number of bytes waiting in the output buffers.
      cb.testRegister(10423);
      cb.jump(checkNext);
            
      cb.comment("TransmitWithSlipEncoded");
      cb.bankSelect();

      // Transmit the first output buffer byte and shift the rest down
      cb.moveFile(SymbolCodeTable.intern("WEB.OUTPUTBUFFER0"), 10583);
      // The first buffered byte is written to 10091, the location the transmit routine also
      // writes.
      cb.moveWToFile(10091);

      // This loop runs at generation time and emits one move per buffer: with four output buffers
      // it emits moves 1 to 0, 2 to 1 and 3 to 2.
      for (int i = 0; i < target.getDevice().getOutputBufferCount() - 1;
              i++) {
          cb.moveFile(SymbolCodeTable.intern("WEB.OUTPUTBUFFER" + String.valueOf(i
                          + 1)), 10583);
          cb.storeW(SymbolCodeTable.intern("WEB.OUTPUTBUFFER" + String.valueOf(i)),
                          10583);
      }
      cb.decrementCount(10423, 10576);

      // If bit 10132 of 10078 is set after sending, bit 10214 of 10102 is set so the vector can
      // queue the next type 5 event.
      cb.skipIfBitClear(10078, 10132);
      cb.jump(checkNext);

      cb.setBit(10102, 10214);
      cb.jump(checkNext);

      cb.label(skipTX1);
    
    // Second UART
    if( namedClasses.containsKey("com.muvium.aptMuvium.SerialPortUARTPortImpl") ){
        int skip1 = SymbolCodeTable.intern("IntProc.UartRX2.skip");

        // Type 2 is a receive record for the second UART, handed to the UART port handler with W =
        // 1.
        cb.label(SymbolCodeTable.intern("IntProc.processUART2Event"));
        cb.loadLiteral(2);
        cb.subtractWFromFile(11199, 10583);
        cb.skipIfBitSet(11226, 11257);
        cb.jump(skip1);

        // UART number 1
        cb.loadLiteral(1);
        cb.call(SymbolCodeTable.intern("com.muvium.aptMuvium.SerialPortUARTImpl.processInterrupt"));

        cb.jump(checkNext);    //go back to monitoring
        cb.label(skip1);
     }

     {
        // FIFO streamer
        if( namedClasses.containsKey("com.muvium.aptMuvium.SerialPortUARTPortImpl") ){
            int isUART1Busy = SymbolCodeTable.intern("procInt.fifoStr.lblIsUART1Busy");
            int isUART2Busy = SymbolCodeTable.intern("procInt.fifoStr.lblIsUART2Busy");

            int readNext = SymbolCodeTable.intern("procInt.fifoStr.lblReadNext");
            int endStreamer = SymbolCodeTable.intern("procInt.fifoStr.endStreamer");

            int skip = SymbolCodeTable.intern("procInt.fifoStr.name");
            int skipFifoStreamer = SymbolCodeTable.intern("procInt.fifoStreamer.skip");
            int fifostr = SymbolCodeTable.intern("procInt.fifoStreamer.fifoId");

            // The channel gets a reserved variable of its own because 11236 already holds the FIFO
            // id.
            int channel = SymbolCodeTable.intern("procInt.fifo.channel");

            int numUartPorts = target.getDevice().getUartCount();

            CodeBuilder.alias(11236, fifostr);
            CodeBuilder.reserveVariable(channel);

            cb.label(skip);
            // A type 12 record carries a FIFO id and a channel byte.
            cb.loadLiteral(12);
            cb.subtractWFromFile(11199, 10583);
            cb.skipIfBitSet(11226, 11257);
            cb.jump(skipFifoStreamer);

            // Determine which FIFO and UART
            cb.popAPT();
            cb.moveWToFile(fifostr);
            cb.popAPT();
            cb.moveWToFile(channel);

            // Push the event back so that streaming continues
            cb.clearBit(10691, 10062);
            // The record is pushed back whole before any byte is sent, so it stays queued whether
            // the UART is busy, a byte goes out or the stream ends.
            cb.loadLiteral(12);
            cb.pushAPT();

            cb.moveFile(fifostr, 10583);
            cb.pushAPT();
            cb.moveFile(channel, 10583);

            cb.pushAPT();
            cb.setBit(10691, 10062);

            // With two UARTs, channel bit 0 selects the first UART and bit 1 the second, and a
            // channel with neither bit set sends nothing; with one UART the channel byte is not
            // examined.
            if( numUartPorts == 2 ){
                cb.skipIfBitClear(channel, 0);
                cb.jump(isUART1Busy);

                cb.skipIfBitClear(channel, 1);
                cb.jump(isUART2Busy);

                cb.jump(checkNext);

                cb.label(isUART1Busy);
                // A clear ready bit (10132 of 10078, or 10850 of 10851 for the second UART)
                // returns to checkNext, and the re-queued record tries again on a later pass.
                cb.skipIfBitSet(10078, 10132);
                cb.jump(checkNext);

                cb.jump(readNext);

                cb.label(isUART2Busy);
                cb.skipIfBitSet(10851, 10850);
                cb.jump(checkNext);
            }
            else{
                cb.skipIfBitSet(10078, 10132);
                cb.jump(checkNext);
            }

            cb.label(readNext);
            cb.moveFile(fifostr, 10583);

            // readFifo.direct gets the FIFO id in W; 11216 is then tested, and the status bit
            // decides whether the streamer ends.
            cb.invokeNamed("com.muvium.util.ByteFIFO.readFifo.direct", true);
            cb.bankSelect();

            cb.moveFile(11216, 10576);

            cb.skipIfBitSet(11226, 11257);
            cb.jump(endStreamer);

            // Transmit on the selected UART
            if( numUartPorts == 2 ){
                // The byte read goes to 10091 for the first UART or 10852 for the second, chosen
                // by the same channel bits.
                cb.skipIfBitClear(channel, 0);
                cb.moveWToFile(10091);
                
                cb.skipIfBitClear(channel, 1);
                cb.moveWToFile(10852);
                
            }
            else{
                cb.moveWToFile(10091);
            }
            cb.jump(checkNext);

            cb.label(endStreamer);            //don't put value in TX

            // When the stream ends, an event of type 3 is queued with pushEvent, bracketed by bit
            // 10062 like the other pushes.
            cb.clearBit(10691, 10062);
            cb.loadLiteral(3);
            cb.pushEvent();
            cb.setBit(10691, 10062);

            cb.bankSelect();                     //goto event loop
            cb.jump(checkNext);
            cb.label(skipFifoStreamer);
        }
         
        // Flash streamer
        int endStreamer = SymbolCodeTable.intern("procInt.flashStreamer.endStreamer");
        // Type 7 flash streamer: each pass reads one location through routine 10341, sends it as
        // two bytes and re-queues type 7 until the status test on a byte ends the stream.
        int flashStreamer = SymbolCodeTable.intern("procInt.flashStreamer");

        int readNext = SymbolCodeTable.intern("procInt.flashStreamer.pushBack");
        int skip = SymbolCodeTable.intern("procInt.flashStreamer.skip");

        int lsb = SymbolCodeTable.intern("procInt.lsb");
        int msb = SymbolCodeTable.intern("procInt.msb");
        
        // 11234 and 11236 serve here as lsb and msb and under other names in other handlers, so no
        // handler can rely on them keeping a value between events.
        CodeBuilder.alias(11234, lsb);
        CodeBuilder.alias(11236, msb);

        cb.label(flashStreamer);
        cb.loadLiteral(7);
        cb.subtractWFromFile(11199, 10583);
        cb.skipIfBitSet(11226, 11257);
        cb.jump(skip);

        // A sized return vector aimed at readNext is pushed before the read.
        cb.pushSizedReturnVector(target, readNext, 4);

        // Load the stream address
        cb.clearW();
        // The address is copied into 10579 and 10588 for the read, then advanced in the frame; the
        // msb is incremented only when the lsb increment sets the tested status bit, e.g. lsb 0xFF
        // wraps to 0x00 and the msb goes up by one.
        cb.loadFrameValue(addressLsbKey, 10583);
        cb.moveWToFile(10579);
        cb.loadFrameValue(addressMsbKey, 10583);
        cb.moveWToFile(10588);

        // Advance the stream address
        cb.advanceFile(addressLsbKey, 10576);
        cb.skipIfBitClear(11226, 11257);
        cb.advanceFile(addressMsbKey, 10576);
        cb.call(10341);

        cb.bankSelect();

        // lsb keeps the low seven bits of 10579, e.g. 0x85 & 127 gives 0x05; rotating 10579 and
        // then 10588 left builds msb in W.
        cb.moveFile(10579, 10583);
        cb.andLiteral(127);
        cb.moveWToFile(lsb);

        cb.rotateLeft(10579, 10576);
        cb.rotateLeft(10588, 10583);
        cb.moveWToFile(msb);

        // msb is sent first, then lsb; if either meets the status test, the stream ends before
        // that byte is sent.
        cb.moveFile(msb, 10583);
        cb.skipIfBitClear(11226, 11257);
        cb.jump(endStreamer);
        cb.streamByte();
        cb.moveFile(lsb, 10583);
        cb.skipIfBitClear(11226, 11257);
        cb.jump(endStreamer);
        cb.streamByte();
        cb.bankSelect();
        cb.jump(readNext);

        // Push the event back for the next chunk
        cb.label(readNext);
        cb.clearBit(10691, 10062);
        cb.loadLiteral(7);
        cb.pushAPT();
        cb.setBit(10691, 10062);
        cb.jump(checkNext);

        // At the end of the stream the size counter is reset and no event is re-queued, so
        // streaming stops.
        cb.label(endStreamer);

        cb.clearW();

        cb.resetCounter(streamSizeKey);
        cb.bankSelect();
        cb.jump(checkNext);
        cb.label(skip);
        
    }
    // RAM streamer
    {
        // Type 8 RAM streamer: sends one byte per pass and re-queues itself while the size count
        // lasts.
        int stKey = SymbolCodeTable.intern("procInt.RAMStreamer");
        int readNext = SymbolCodeTable.intern("procInt.RAMStreamer.pushBack");
        int skipRAMStreamer = SymbolCodeTable.intern("procInt.RAMStreamer.skip");
        int streamSize = SymbolCodeTable.intern("procInt.RAMStreamer.size");
        int address = SymbolCodeTable.intern("procInt.RAMStreamer.address");
        int msbKey = SymbolCodeTable.intern("procInt.RAMStreamer.bank");

        CodeBuilder.alias(10588, msbKey);
        CodeBuilder.alias(11234, address);
        CodeBuilder.alias(11236, streamSize);

        cb.label(stKey);
        cb.loadLiteral(8);
        cb.subtractWFromFile(11199, 10583);

        cb.skipIfBitSet(11226, 11257);
        cb.jump(skipRAMStreamer);

        cb.pushReturnVector(target, readNext);

        // Load the stream address
        cb.clearW();
        // The address goes into 10744 and 10445, the pair that pushAPT and popAPT fill before
        // accessing 10582, and the byte is read from 10582 before the address is advanced.
        cb.loadFrameValue(addressLsbKey, 10583);
        cb.moveWToFile(10744);
        cb.loadFrameValue(addressMsbKey, 10583);
        cb.moveWToFile(10445);

        cb.moveFile(10582, 10583);
        cb.advanceFile(addressLsbKey, 10576);
        cb.skipIfBitClear(11226, 11257);
        cb.advanceFile(addressMsbKey, 10576);
        cb.streamByte();
            
        cb.clearW();

        // Continue while bytes remain
        cb.decrementSkipIfZero(streamSizeKey, 10576);

        // decrementSkipIfZero skips this jump once the size reaches zero, so a size of 3 streams
        // three bytes and the last one falls to skipRAMStreamer without re-queueing type 8.
        cb.jump(readNext);
        cb.jump(skipRAMStreamer);

        // Push the event back for the next byte
        cb.label(readNext);
        cb.bankSelect();
        cb.clearBit(10691, 10062);
        cb.loadLiteral(8);
        cb.pushAPT();
        cb.setBit(10691, 10062);
        cb.jump(checkNext);

        cb.label(skipRAMStreamer);
        cb.bankSelect();
    }

      // A type that matched no check, with its type byte already popped, reaches this jump and
      // restarts the routine with a new head snapshot; so does the RAM streamer's final byte.
      cb.jump(routineKey);

      cb.label(processTimerEvents);
      cb.setBit(10691, 10062);

      int oneMillisecondTimer
                    = SymbolCodeTable.intern("Interrupt.1msTimer");
      int oneMillisecondTimerSkip
                    = SymbolCodeTable.intern("Interrupt.1msTimer.skip");

      // 10480 is tested on entry, and a set status bit skips the timer work; the back jump below
      // lands after this test, so leaving the loop depends on the code emitMulRegOp emits for
      // 10480.
      cb.moveFile(10480, 10576);
      cb.skipIfBitClear(11226, 11257);
      cb.jump(oneMillisecondTimerSkip);

      cb.label(oneMillisecondTimer);

      // Multi-byte millisecond counter increment
      cb.incrementFile(10414, 10576);
      // The four bytes 10414, 10419, 10420 and 10421 form a counter, low byte first; each higher
      // byte is incremented only when the byte below it sets the tested status bit.
      cb.skipIfBitClear(11226, 11257);
      cb.incrementFile(10419, 10576);
      cb.skipIfBitClear(11226, 11257);
      cb.incrementFile(10420, 10576);
      cb.skipIfBitClear(11226, 11257);
      cb.incrementFile(10421, 10576);

      // Clearing bit 7 of the top byte keeps the count within 31 bits: 0x7FFFFFFF plus one becomes
      // 0x80000000 and is cut back to 0.
      cb.clearBit(10421, 7);

      if (namedClasses.containsKey("com.muvium.apt.PeriodicTimer")) {
        cb.callRoutine(SymbolCodeTable.intern("com.muvium.apt.PeriodicTimer.interruptHandler"), true);
      }
      // Process PS/2 polled events.
      if (namedClasses.containsKey(
                                  "com.muvium.aptMuvium.PS2KeyboardPolledImpl")) {
        // The keyboard handler is entered with jumpRoutine rather than a call and comes back
        // through the .return label emitted below; that label is emitted even when the class is
        // absent.
        cb.jumpRoutine(SymbolCodeTable.intern("com.muvium.aptMuvium.PS2KeyboardPolledImpl.interruptHandler"),
            true);
      }

      cb.label(
          SymbolCodeTable.intern(
                  "com.muvium.aptMuvium.PS2KeyboardPolledImpl.interruptHandler.return"));
      cb.bankSelect();

                    if( namedClasses.containsKey( "com.muvium.aptMuvium.MultiServoControllerDirectImpl"       ) ){
                       cb.callRoutine(SymbolCodeTable.intern("com.muvium.aptMuvium.MultiServoControllerDirectImpl.interruptHandler"), true );
                       cb.bankSelect();
                    }

                    // The mouse handler uses the same jump-and-return-label pattern, but its label
                    // is emitted only with the class.
                    if( namedClasses.containsKey( "com.muvium.aptMuvium.PS2MousePolledImpl" ) ){
                        cb.jumpRoutine(SymbolCodeTable.intern("com.muvium.aptMuvium.PS2MousePolledImpl.interruptHandler"), true);
                       cb.label(SymbolCodeTable.intern("com.muvium.aptMuvium.PS2MousePolledImpl.interruptHandler.return"));
                       cb.bankSelect();
                    }

      cb.emitMulRegOp(10480, 10576);

      cb.jump(oneMillisecondTimer);

      cb.label(oneMillisecondTimerSkip);

      cb.label(processPolledEvents);

      int pollUART1Tx = SymbolCodeTable.intern("pollUARTTX");
      int pollUART1TxSkip = SymbolCodeTable.intern("pollUARTTX.skip");

      cb.label(pollUART1Tx);
      cb.bankSelect();

      if( namedClasses.containsKey("com.muvium.aptMuvium.SerialPortUARTPortImpl") ){
          cb.skipIfBitClear(10844, 10848);
          cb.jump(pollUART1TxSkip);
      }

      // Polled transmit start: when bit 10132 of 10078 is set and count 10423 is non-zero, bit
      // 10214 of 10102 is cleared and a type 5 event is queued.
      cb.skipIfBitSet(10078, 10132);
      cb.jump(pollUART1TxSkip);

      cb.moveFile(10423, 10583);
      cb.skipIfBitClear(11226, 11257);
      cb.jump(pollUART1TxSkip);

      cb.clearBit(10102, 10214);
      cb.clearBit(10691, 10062);
      cb.loadLiteral(5);
      cb.pushAPT();
      cb.setBit(10691, 10062);

      cb.label(pollUART1TxSkip);

      cb.setBit(10691, 10062);
      cb.bankSelect();
      // Head minus tail is computed again, and the status result decides whether bit 10867 is set
      // again in 10431 and 10950, the flags the vector sets on entry.
      cb.moveFile(10827, 10583);
      cb.subtractWFromFile(10828, 10583);
      cb.skipIfBitSet(11226, 11257);
      cb.setBit(10431, 10867);
      cb.skipIfBitSet(11226, 11257);
      cb.setBit(10950, 10867);

      cb.selectCurrentFrameBank();

      cb.endBlock("processInterrupts");
      cb.returnFromRoutine();
      return cb;
    }
    if (routineKey
            == 10063) {
      // Initialization routine: sets up ports, UART and timers through the device initializer and
      // clears the counters and queue indexes, so the first processInterrupts pass finds an empty
      // queue and a zero millisecond count.
      cb = new CodeBuilder(0, (byte) 0);
      cb.label(routineKey);
      cb.bankSelect();
      target.getDevice().getInitializer().initializePorts(cb, device);
      if (target.hasSerialPort()) {
        cb.clearFile(10720);
      }
      // The transmit count 10423 starts at 0, the output buffer empty. The queue head and tail both
      // start at 0, which means the queue starts empty.
      cb.clearFile(10423);
      // UART setup takes the target's baud rate and clock frequency and is emitted after the
      // transmit count has been cleared.
      target.getDevice().getInitializer().initializeUart(cb, target.getBaudRate(), 
                              target.getClockFrequency());
      cb.clearFile(11032);
      // The four millisecond counter bytes start at zero.
      cb.clearFile(10414);
      cb.clearFile(10419);
      cb.clearFile(10420);
      cb.clearFile(10421);
      target.getDevice().getInitializer().initializeTimers(cb);
      cb.clearFile(10827);
      cb.clearFile(10828);
      cb.clearFile(10480);
      cb.clearFile(10844);
      cb.clearFile(10847);
      // no thread is queued and the main thread runs, without a saved context yet
      if (target.getNamedClasses().containsKey("java.lang.Thread")) {
        cb.clearFile(SymbolCodeTable.intern("THREAD_STACKSIZE"));
        cb.clearFile(SymbolCodeTable.intern("THREAD_CURRENT"));
        cb.clearFile(SymbolCodeTable.intern("THREAD_MAIN"));
      }

      cb.returnFromRoutine();
      return cb;
    }
    if (routineKey 
            == SymbolCodeTable.intern("vbb.ujExec.transmit")) {
      // Transmit routine: W holds the byte on entry; the routine loops back to its own label until
      // bit 10132 of 10078 is set, so it blocks while that bit stays clear, then writes W to
      // 10091.
      cb = new CodeBuilder(2, (byte) 0);
      cb.label(routineKey);
      cb.bankSelect();
      
      // Wait until the transmitter is ready
      cb.skipIfBitSet(10078, 10132);
      cb.jump(routineKey);
      
      cb.moveWToFile(10091);
      
      cb.selectCurrentFrameBank();
      cb.returnFromRoutine();
      return cb;
    }
    if (routineKey
                   == SymbolCodeTable.intern("vbb.ujExec.pushAPT")) {
      cb = new CodeBuilder(0, (byte) 0);
      cb.label(routineKey);
      cb.beginBlock("pushAPT");

      // W holds the byte to queue; it is parked in 11199 because computing the slot address
      // overwrites W.
      cb.moveWToFile(11199);

      // Address the slot at the head of the APT stack
      cb.moveFile(10827, 10583);
      // The head is masked by stack size minus one and added to APT.STACK0, which wraps the index
      // only when the size is a power of two: with size 16, a head of 17 gives 17 & 15 = 1, the
      // second slot.
      cb.andLiteral(target.getDevice().getAptStackSize() - 1);
      cb.addLiteral(SymbolCodeTable.intern("APT.STACK0"));
      cb.moveWToFile(10744);
      cb.clearFile(10445);

      // The head itself is incremented unmasked, and the byte is then written through 10582 to the
      // slot chosen above.
      cb.incrementFile(10827, 10576);

      cb.moveFile(11199, 10583);
      cb.moveWToFile(10582);

      cb.endBlock("pushAPT");

      cb.returnFromRoutine();
      return cb;
    }
    if (routineKey == SymbolCodeTable.intern("vbb.ujExec.popAPT")) {
        // popAPT reads at the tail the same way pushAPT writes at the head, so bytes come out in
        // push order; the byte is returned in W and its slot is zeroed.
        cb = new CodeBuilder(0, (byte) 0);
        cb.label(routineKey);
        cb.beginBlock("popAPT");

        // Address the slot at the tail of the APT stack
        cb.moveFile(10828, 10583);
        cb.andLiteral(target.getDevice().getAptStackSize() - 1);
        cb.addLiteral(SymbolCodeTable.intern("APT.STACK0"));
        cb.moveWToFile(10744);
        cb.clearFile(10445);

        cb.incrementFile(10828, 10576);

        cb.moveFile(10582, 10583);
        cb.clearFile(10582);

        cb.endBlock("popAPT");

        cb.returnFromRoutine();
        return cb;
    }
    if (routineKey
            == SymbolCodeTable.intern("vbb.ujExec.rollbakAPT")) {
        cb = new CodeBuilder(0, (byte) 0);
        cb.label(routineKey);
        cb.beginBlock("rollbackAPT");

        // This moves the head back by W entries to undo pushes. Like the tail, the head stays unmasked.
        cb.subtractWFromFile(10827, 10583);
        // With head 7 and W 3, the head becomes 4.
        cb.moveWToFile(10827);

        cb.endBlock("rollbackAPT");

        cb.returnFromRoutine();
        return cb;
    }
    if (routineKey 
            == SymbolCodeTable.intern("vbb.ujExec.TXDirect")) {
        // TXDirect appends the byte in W to the output buffers for the type 5 event to send; it
        // returns at once, storing nothing, when bit 10848 of 10431 is set.
        cb = new CodeBuilder(2, (byte) 0);
        cb.label(routineKey);
        cb.beginBlock("TXDirect");

        cb.skipIfBitClear(10431, 10848);
        cb.returnFromRoutine();

        cb.moveWToFile(11199);
        cb.bankSelect();

        // The byte is stored at WEB.OUTPUTBUFFER0 plus the count in 10423 and the count is
        // incremented as one critical section, so the interrupt cannot see a half-updated buffer.
        cb.enterCritical();
        
        cb.moveFile(10423, 10583);
        // Example: with a count of 2, the byte goes to base 10422 plus 2 and the count becomes 3.
        cb.addLiteral(10422);
        cb.clearFile(10445);
        cb.moveWToFile(10744);

        cb.moveFile(11199, 10583);
        cb.moveWToFile(10582);
        cb.incrementFile(10423, 10576);

        cb.exitCritical();

        cb.endBlock("TXDirect");

        cb.returnFromRoutine();
        return cb;
    }

    // Any key not matched above yields null.
    return null;
  }
  
  @Override
  public final void initialize() {
      // Declares and allocates the standard-input FIFO and the stream size and address variables
      // and registers object 10873 on the first call only; setting fallbackEnabled at the end
      // makes later calls do nothing.
      if(!fallbackEnabled) {

        CodeBuilder cb = new CodeBuilder(1, (byte) 0);
        CodeBuilder.declareGlobal("APT.StandardInput.Fifo");
        CodeBuilder.declareGlobal("APT.Stream.size");
        CodeBuilder.declareGlobal("APT.Stream.address.lsb");
        CodeBuilder.declareGlobal("APT.Stream.address.msb");
        
        CodeBuilder.registerObject(10873);
        
        CodeBuilder.allocateVariable("APT.StandardInput.Fifo");
        
        streamSizeKey      = CodeBuilder.allocateVariable(     "APT.Stream.size");
        addressLsbKey      = CodeBuilder.allocateVariable(     "APT.Stream.address.lsb");
        addressMsbKey      = CodeBuilder.allocateVariable(     "APT.Stream.address.msb");
        
        cb.objectIdFor(10873);

        fallbackEnabled = true;
      }
  }
  /**
   * Emits the receive check the vector uses twice: a first-UART receive queues type 1 with the
   * byte from 10092, and, with the UART port class and two UARTs, a second-UART receive queues
   * type 2 with the byte from 10894.
   */
  private void emitUartRxSkip(CodeBuilder cb, Hashtable namedClasses) {
      // Check to see if it was a receive interrupt
      int skipUartRX1 = SymbolCodeTable.intern("uVMExec.skipUartRX1" + String.valueOf(skipCounter++));
      // Label numbers come from skipCounter so the two calls in the vector never place the same
      // label twice.
      cb.comment("GHOST RCREG");
      cb.bankSelect();
      // Bit 10131 of 10078 must be set for a first-UART byte to be queued.
      cb.skipIfBitSet(10078, 10131);
      cb.jump(skipUartRX1);

      cb.loadLiteral(1);
      cb.pushAPT();
      cb.moveFile(10092, 10583);
      cb.pushAPT();

      cb.label(skipUartRX1);

      if( namedClasses.containsKey("com.muvium.aptMuvium.SerialPortUARTPortImpl") ){
        // Check to see if it was UART #2
        if( target.getDevice().getUartCount() == 2 ){
          int skipUartRc2 = SymbolCodeTable.intern("uVMExec.skipUartRX2" + String.valueOf(skipCounter++));
          // The second UART is checked the same way on bit 10131 of 10851.
          cb.skipIfBitSet(10851, 10131);
          cb.jump(skipUartRc2);

          cb.loadLiteral(2);
          cb.pushAPT();
          cb.moveFile(10894, 10583);
          cb.pushAPT();

          cb.label(skipUartRc2);
        }
      }
  }
}
