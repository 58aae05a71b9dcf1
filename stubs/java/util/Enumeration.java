// Stand-in for the device runtime library's java.util.Enumeration, which Vector.elements returns;
// the compiler's EnumerationBinding routines serve its methods.
package java.util;

public interface Enumeration {

	boolean hasMoreElements();

	Object nextElement();
}
