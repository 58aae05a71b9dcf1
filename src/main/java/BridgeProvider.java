/**
 * Supplies generated code for a routine, chosen by its interned symbol number.
 */
public interface BridgeProvider
{
	public CodeEntry getCode(int routine);

}
