/**
 * Holds one listing line and renders it in toString: a nonzero label prints as the stored name or
 * Label<n> plus a colon, a line with no instruction prints as a // comment, and an instruction
 * prints tab-indented with an optional trailing // note.
 */
final class AsmLine
{
    String instruction;

    private String comment;

    private int label;

    public AsmLine(String instruction, String comment) {
        this.instruction = instruction;
        this.comment = comment;
    }

    /**
     * The byte only selects this overload and is not kept, so instruction stays null and the line
     * prints as a comment.
     */
    public AsmLine(String comment, byte marker) {
        this.comment = comment;
    }

    public AsmLine(int label) {
        this.label = label;
    }

    public AsmLine(String name) {
        this.comment = name;
        this.label = 1;
    }

    public static String labelName(int number) {
        return new StringBuilder().append("Label").append(number).toString();
    }

    @Override
    public final String toString() {
        if (label != 0) {
            return comment != null ? new StringBuilder().append(comment).append(":").toString() : new StringBuilder().append(labelName(label)).append(":").toString();
        } else if (instruction == null) {
            return new StringBuilder().append("// ").append(comment).toString();
        } else {
            return comment != null ? new StringBuilder().append("\t").append(instruction).append(" // ").append(comment).toString() : new StringBuilder().append("\t").append(instruction).toString();
        }
    }
}
