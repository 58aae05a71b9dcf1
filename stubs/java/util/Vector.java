// Stand-in for the device runtime library's java.util.Vector; the compiler's VectorClass routines
// serve its methods.
package java.util;

/**
 * Bodies hold no elements: size gives 0 and isEmpty false, unlike java.util.Vector.
 */
public class Vector {

	public Vector() {
	}

	public void addElement(Object o) {
	}

	public void insertElementAt(Object o, int index) {
	}

	public void removeElementAt(int index) {
	}

	public Object elementAt(int index) {
		return null;
	}

	public boolean isEmpty() {
		return false;
	}

	public Object firstElement() {
		return null;
	}

	public Object lastElement() {
		return null;
	}

	public Object clone() {
		return null;
	}

	public int capacity() {
		return 0;
	}

	public int indexOf(Object o, int index) {
		return 0;
	}

	public boolean contains(Object o) {
		return false;
	}

	public int size() {
		return 0;
	}

	public Enumeration elements() {
		return null;
	}
}
