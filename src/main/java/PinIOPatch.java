/**
 * Builds replacement code for the decodePin and decodePort methods of
 * com.muvium.io.PinIO.
 */
public final class PinIOPatch extends PrefixedRoutineProvider
        implements BridgeProvider {

  private static String className = "com.muvium.io.PinIO";
  private int decodePortRef = SymbolCodeTable.intern(className +
    ".decodePort.(I)I");
  private int decodePinRef = SymbolCodeTable.intern(className +
    ".decodePin.(I)I");

  public PinIOPatch(DeviceConfig config) {
    super(className, config);
  }

  @Override
  protected final CodeBuilder buildRoutine(int refIndex) {

    // Each ref is interned once per instance, so it compares with == against the interned refs.
    // Any other ref gives null.
    if (refIndex == decodePortRef) {
      CodeBuilder source = new CodeBuilder(0, (byte) 0);
      source.setAddress(refIndex);
      source.popAndClear();
      source.emitRegOp(11199);
      source.emitSwapf(11199, 10576);
      source.pushRef(11199, 10583);
      source.emitStatus(15);
      source.pushZero(0);
      source.finish();
      return source;
    }

    if (refIndex == decodePinRef) {
      CodeBuilder source = new CodeBuilder(0, (byte) 0);
      source.setAddress(refIndex);
      source.popAndClear();
      source.emitStatus(7);
      source.pushZero(0);
      source.finish();
      return source;
    }

    return null;
  }

  /**
   * Matches only the two method names of the one class, ignoring descriptors.
   */
  public static boolean isPatchedMethod(String className, String methodName) {

    if (className.equals(PinIOPatch.className) && (
      methodName.equals("decodePin") ||
      methodName.equals("decodePort"))) {
      return true;
    }
    return false;
  }

}
