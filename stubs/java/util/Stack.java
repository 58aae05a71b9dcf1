// Stand-in for the device runtime library's java.util.Stack; the compiler's StackBinding routines
// serve its methods.
package java.util;

public class Stack extends Vector {

	public Stack() {
	}

	public Object push(Object o) {
		return null;
	}

	public Object pop() {
		return null;
	}

	public Object peek() {
		return null;
	}

	public boolean empty() {
		return false;
	}

	public int search(Object o) {
		return 0;
	}
}
