/**
 * Declares two operations: taking an array of CodeBuilder segments, and turning text into a string
 * for a DeviceConfig.
 */
public interface CodeVisitor {
    void addSegments(CodeBuilder[] codeBuilders);

    String allocate(String text, DeviceConfig deviceConfig);
}
