/*
 * A single static Hashtable of labels, null until it is assigned.
 */
import java.util.Hashtable;

public final class LabelTable {
  public static Hashtable labels;
}
