public final class StandardOutputRoutineProvider extends PrefixedRoutineProvider implements BridgeProvider {
   private static String CLASS_NAME = "com.muvium.io.StandardOutputStream";

   public StandardOutputRoutineProvider(DeviceConfig config) {
      super(CLASS_NAME, config);
   }

   /**
    * This is an exact, case-sensitive match on both names; a null className throws instead of
    * returning false.
    */
   public static boolean isWriteUart(String className, String methodName) {
      return className.equals(CLASS_NAME) && methodName.equals("writeUART")?true:false;
   }

   @Override
   protected final CodeBuilder buildRoutine(int routineId) {
      if(routineId == SymbolCodeTable.intern(new StringBuilder(String.valueOf(CLASS_NAME)).append(".writeUART.(I)Z").toString())) {
         // One builder holds two routines: the main entry, and the full-path routine labelled
         // fullLabel after the first finish.
         CodeBuilder builder = new CodeBuilder(3, (byte)0);
         int fullLabel = SymbolCodeTable.intern("URTThread.writeUART.full");
         builder.setOpcode(routineId);
         builder.selectDefaultBank();
         builder.movlw(this.target.getDevice().getPortRegister());
         builder.emitSubwf(10423, 10583);
         // When the tested flag is set, the next load diverts to the full path.
         builder.emitRegPairFlag(11226, 11257);
         builder.emitLoadSlot(fullLabel);
         builder.pushStateThree();
         builder.popAndClear();
         builder.txDirect();
         builder.processInterrupts();
         builder.pushStateTwo();
         // The normal path pushes 1 (written) and the full path pushes 0, the boolean of
         // writeUART(I)Z. The caller's frame bank is selected again for its locals.
         builder.selectCurrentFrameBank();
         builder.pushShort(1);
         builder.finish();
         // path taken when the UART is full
         builder.setOpcode(fullLabel);
         builder.pushStateThree();
         builder.popAndClear();
         builder.pushStateTwo();
         builder.selectCurrentFrameBank();
         builder.pushShort(0);
         builder.finish();
         return builder;
      } else {
         return null;
      }
   }
}
