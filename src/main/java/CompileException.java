/**
 * Wraps the common exceptions that can occur during compilation
 * 
 */
public final class CompileException extends RuntimeException {
	
	/**
	 * The class and method being compiled, used in error messages
	 */
	public static String currentMethod;
	/**
	 * Static, so shared by every instance; the constructor and Assert read it, and it stays null
	 * until assigned.
	 */
	public static String currentClass;
	
	/**
	 * Codes chosen by toString; any other value renders as an unknown error.
	 */
	public static final int CLASS_SCAN_ERROR = 1;
	public static final int CLASSFILE_ERROR  = 2;	
	public static final int SYSTEM_ERROR = 3;
	public static final int CONSTANTPOOL_ERROR = 4;
	public static final int VARIABLE_ERROR = 5;
	public static final int METHOD_ERROR = 6;
	public static final int FIELD_ERROR = 7;
	
	private String detail;
	private int errorCode;
	
	/**
	 * The detail captures currentClass and currentMethod as they are at construction, so later
	 * changes to those statics do not alter it.
	 */
	public CompileException(String detail, int errorCode) {
		this.detail = detail + " (  Class: " + currentClass + " Method: " + currentMethod + ")";
		this.errorCode = errorCode;
	}

	@Override
	public final String toString(){
		switch(errorCode){
			case CLASS_SCAN_ERROR:
				return "ERROR #" + errorCode + " : Error Scanning Class  [ " + detail + "] \r\n--This error is commonly associated with incompatible class filed. " +
				"\r\n--Class files should be compiled to target the 1.3 or earlier JVM and" +
				" should have debugging information available by using the -g compiler setting";
				
			// These three codes share one class-format message.
			case CLASSFILE_ERROR:
			case CONSTANTPOOL_ERROR:
			case SYSTEM_ERROR:
				return "ERROR #" + errorCode + " : Error Class Format. [ " + detail + "] \r\n--This error is commonly associated with incompatible class files." + 
				" \r\n--Class files should be compiled to target the 1.3 or earlier JVM and" +
				" should have debugging information available by using the -g compiler setting";
			
			// Reads the statics at toString time instead of the captured detail, so it can name a
			// different class and method from the one at construction.
			case VARIABLE_ERROR:
				return "ERROR #" + errorCode + " : Error Too many variables. [ " + currentClass + "." + currentMethod + "]" + 
							" \r\n--This error occurs when too many local variables are used in a method.";
			case METHOD_ERROR:
				return "ERROR #" + errorCode + " : Missing implementation . [ " + detail + " ]";
			// Gives the same text as METHOD_ERROR, so only the code number tells them apart.
			case FIELD_ERROR:
				return "ERROR #" + errorCode + " : Missing implementation . [ " + detail + " ]";
			default:
				return "-1 UNKNOWN ERROR" ;
		}
	}
	
}
