/**
 * Visits generated routines and rewrites output text for a given device.
 */
public interface CodeVisitor {
    void visit(CodeBuilder[] codeBuilders);

    String transform(String text, DeviceConfig deviceConfig);
}
