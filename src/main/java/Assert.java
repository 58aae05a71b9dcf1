/*
 * Static assertion helpers. A failed precondition, under any of its four aliases, prints a message
 * naming CompileException's current class and method, then throws a RuntimeException. A failed
 * postcondition only prints.
 */
import java.util.Hashtable;

public final class Assert {

	Assert(){
		
		Hashtable hs = new Hashtable();
	}
	
	
	
	public static void checkPrecondition(boolean status, String str){
		if (!status){
			// The two statics stay null until assigned, and concatenation then renders them as
			// "null".
			String error = "PreCondition Failed : " + str + " - " + CompileException.currentClass + ":" + CompileException.currentMethod;
			System.out.println( error);
			throw new RuntimeException(error);
			
		}
	}
	
	public static void require(boolean status, String str){
		checkPrecondition(status, str);
	}

	public static void check(boolean status, String str){
		checkPrecondition(status, str);
	}

	public static void isTrue(boolean status, String str){
		checkPrecondition(status, str);
	}

	public static void requireRange(boolean status, String str){
		checkPrecondition(status, str);
	}
	
	public static void checkPostcondition(boolean status, String str){
		if (!status){
			System.out.println("PostCondition Failed : " + str);
		}
	}
	
	
}
