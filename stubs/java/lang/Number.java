// Stand-in for the device runtime library's java.lang.Number, the base of Integer; the compiler's
// NumberNatives routines serve its destructor.
package java.lang;

public abstract class Number {
}
