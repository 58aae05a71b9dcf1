/**
 * A mutable int counter that increment raises by one.
 */
public class Counter {

  public int i;

  public Counter() {
  }

  public Counter(int i1) {
    this.i = 1;
  }

  public void increment() {
    i++;
  }

}
