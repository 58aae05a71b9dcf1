// Stand-in for the device runtime library's java.lang.String: javac needs it to compile the other
// stand-ins and user programs against them. Its methods are served by the compiler's StringClass routines.
package java.lang;

public final class String {
}
