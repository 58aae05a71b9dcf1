/**
 * Contract for items placed in an address space, which get addresses and sizes, resolve, and write
 * their words into an array.
 */
public interface Addressable 
{

  public int     getAddress  ();
  public int     assignAddress(int anAddress);
  public void    resolve     ();
  public boolean isResolved  ();
  public void    setAddress  (int anAddress);
  public void    writeTo     (int[] theBytes);
  public String  getLabelName();
  public int     computeSize ();
  public void    setSize     (int aSize);
}
