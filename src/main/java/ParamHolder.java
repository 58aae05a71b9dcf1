/**
 * Both constructors do nothing, and their arguments are not kept.
 */
public class ParamHolder {
  public ParamHolder() {
  }

  public ParamHolder(final ClassInfo classInfo, final ProgramContext emitTarget) {
  }

}
