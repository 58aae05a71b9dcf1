/**
 * Builds code for two routines of the class it is registered under: the no-argument constructor,
 * which pops W and pushes a state, and the empty destructor; any other routine id yields null. The
 * constructor also registers three static constants, one of them an object size of 3.
 */
public final class NativeRoutineProvider extends PrefixedRoutineProvider implements BridgeProvider {
   public NativeRoutineProvider(DeviceConfig config) {
      super("com.muvium.jni.Native", config);
      new CodeBuilder(0, (byte)0);
      CodeBuilder.setStaticConstant(11503, 0);
      CodeBuilder.setStaticConstant(11504, 0);
      CodeBuilder.setStaticConstant(SymbolCodeTable.intern("com.muvium.jni.Native_FIELD_OBJECT_SIZE"), 3);
   }

   @Override
   protected final CodeBuilder buildRoutine(int routineId) {
      CodeBuilder builder;
      if(routineId == SymbolCodeTable.intern("com.muvium.jni.Native.<init>.()V")) {
         (builder = new CodeBuilder(0, (byte)0)).setOpcode(routineId);
         builder.popW();
         builder.pushStateThree();
         builder.finish();
         return builder;
      } else if(routineId == SymbolCodeTable.intern("com.muvium.jni.Native.destructor")) {
         (builder = new CodeBuilder(0, (byte)0)).setOpcode(routineId);
         builder.finish();
         return builder;
      } else {
         return null;
      }
   }

   public static boolean isNativeClass(String className) {
      // Exact, case-sensitive match; a null className throws NullPointerException.
      return className.equals("com.muvium.jni.Native")?true:false;
   }
}
