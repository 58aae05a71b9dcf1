import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes a log file for a fatal compile error and exits
 */

public final class ErrorReporter {
	
	public static String errorContext = "Unknown";
	
	/**
	 * Records the cause, writes a log file named after the method into the working directory, then
	 * always exits with status 1, even when the log cannot be written.
	 */
	public static void reportFatalError(String method, String cause, Exception e){
		
		ErrorReporter.errorContext = cause;
		
		//Generate a Log File
		try{
			PrintWriter writer = new PrintWriter(new FileWriter(method));
			writer.println("ERROR - uvmJIT COMPILE ERROR");
			
			writer.println(ErrorReporter.errorContext);
			
			
			writer.close();
		}catch (Exception ew){
		}
		
		System.exit(1); 
	}

	public static void write(String file, String cause, Exception e){
		reportFatalError(file, cause, e);
	}
	
}
