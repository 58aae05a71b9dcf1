/**
 * A malformed edit of an instruction list.
 */
public class InstructionListException extends RuntimeException {

	public InstructionListException(String message) {
		// Unchecked, so list edits need not declare it.
		super(message);
	}
}
