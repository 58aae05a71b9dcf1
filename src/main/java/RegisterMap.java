/*
 * Reads an XML routine description into register tables. REGISTERS gives SymbolRef entries both in
 * document order (regs) and by symbol (regByIndex), MAP gives the PARAMS and RETURN nodes, and
 * CODE gives the SUB node. The accessors turn a register, picked by position or by an element's
 * reg attribute, into its interned label id or its flags. The static helpers read the dest, bit,
 * lit and target attributes.
 */
import java.util.Hashtable;
import java.util.Vector;

public class RegisterMap {
  public RegisterMap() {
  }

  public Hashtable regByIndex;
  public Hashtable regByName;
  public Vector regs;
  public Vector paramNames;
  public Vector regNames;
  public boolean arrayAccess;

// Parameter list
  public XmlCursor paramsNode;

// Return list
  public XmlCursor returnNode;

// Code
  public XmlCursor codeNode;

  /**
   * A missing CODE element makes the SUB lookup call firstChild on null, which throws
   * NullPointerException.
   */
  public RegisterMap(final XmlCursor node) {
    XmlCursor cursor;
    parseRegisters(node);
    parseMap(node);

    cursor = findChild(node, "CODE");
    codeNode = findChild(cursor, "SUB");
  }

  public boolean isArrayAccess() {
    return arrayAccess;
  }

  public XmlCursor getCodeNode() {
    return codeNode;
  }

  public boolean hasRegisterAt(final int i) {
    SymbolRef reg;
    reg = (SymbolRef)regs.elementAt(i);
    final String provided = reg.getSymbol();
    return regByName.containsKey(provided);
  }

  /**
   * Interns the label of the i-th register in document order. An i out of range throws
   * ArrayIndexOutOfBoundsException from Vector.elementAt.
   */
  public int regAddressAt(final int i) {
    final SymbolRef ref = (SymbolRef)regs.elementAt(i);
    final String label = ref.getLabel();
    final int num = SymbolCodeTable.intern(label);
    return num;
  }

  /**
   * The register's flags serve as its size here.
   */
  public int regSizeAt(final int i) {
    SymbolRef reg;
    reg = (SymbolRef)regs.elementAt(i);
    return reg.getFlags();
  }

  public SymbolRef getRegisterAt(final int i) {
    return (SymbolRef)regs.elementAt(i);
  }

  public int registerCount() {
    return regs.size();
  }

  /**
   * An empty name yields null, and a name with no matching register also yields null from the
   * Hashtable.
   */
  public SymbolRef findRegister(final int i) {
    String sym;
    sym = (String)paramNames.elementAt(i);
    if (sym.equals("")) {
      return null;
    }
    SymbolRef ref;
    ref = (SymbolRef)regByIndex.get(sym);
    return ref;
  }

  /**
   * Any exception, including the NullPointerException from a null register, becomes -1.
   */
  public int addressOfRegister(final int i) {
    try {
      final SymbolRef ref = findRegister(i);
      final String label = ref.getLabel();
      return SymbolCodeTable.intern(label);
    } catch (final Exception ex) {
    }
    return -1;
  }

  public int paramCount() {
    return paramNames.size();
  }

  /**
   * An empty return name gives -1. A name absent from regByIndex throws NullPointerException at
   * getLabel.
   */
  public int returnAddressAt(final int i) {
    String sym;
    sym = (String)regNames.elementAt(i);
    if (sym.equals("")) {
      return -1;
    }
    final SymbolRef ref = (SymbolRef)regByIndex.get(sym);
    final String label = ref.getLabel();
    return SymbolCodeTable.intern(label);
  }

  public int returnCount() {
    return regNames.size();
  }

  /**
   * PARAMS and RETURN are taken from the first MAP child.
   */
  public void parseMap(final XmlCursor node) {
    XmlCursor cursor;
    cursor = findChild(node, "MAP");
    paramNames = new Vector();
    regByName = new Hashtable();
    paramsNode = findChild(cursor, "PARAMS");
    XmlCursor param = paramsNode.firstChild();
    for(;param != null; param = param.nextSibling()) {
    }
    regNames = new Vector();
    returnNode = findChild(cursor, "RETURN");
    XmlCursor ret = returnNode.firstChild();
    for(;ret != null; ret = ret.nextSibling()) {
    }
  }

  /**
   * popW is emitted once whatever the parameter and return nodes hold, and a null returnNode is
   * skipped.
   */
  public void emitParams(final CodeBuilder code) {
    XmlCursor param = paramsNode.firstChild();
    for(;param != null; param = param.nextSibling()) {
    }
    code.popW();
    if (returnNode != null) {
      XmlCursor ret = returnNode.firstChild();
      for(;ret != null; ret = ret.nextSibling()) {
      }
    }
  }

  /**
   * Returns the first direct child whose name is exactly equal, or null; deeper descendants are
   * not searched.
   */
  public static XmlCursor findChild(final XmlCursor parent, final String name) {
    XmlCursor child = parent.firstChild();
    for(;child != null; child = child.nextSibling()) {
      String n;
      n = child.getName();
      if (n.equals(name)) {
        return child;
      }
    }
    return null;
  }

  /**
   * Only the first REGISTERS child is read, because of the break, and arrayAccess is true only for
   * the exact text "True". A repeated register symbol keeps both entries in regs but only the
   * later one in regByIndex.
   */
  public void parseRegisters(final XmlCursor node) {
    XmlCursor cursor;
    regByIndex = new Hashtable();
    regs = new Vector();

    XmlCursor child = node.firstChild();
    while (child != null) {
      String n;
      n = child.getName();
      if (n.equals("REGISTERS")) {
        cursor = child;
        final XmlNode view = cursor.attributeView();

        final XmlCursor attribute = view.getAttribute("arrayAccess");
        final String value = attribute.getValue();
        arrayAccess = value.equals("True");

        XmlCursor child1 = cursor.firstChild();
        while (child1 != null) {
          String name;
          name = child1.getName();

          if (name.equals("REGISTER")) {
            final SymbolRef ref = new SymbolRef(child1, isArrayAccess());
            final String regName = ref.getSymbol();
            regByIndex.put(regName, ref);
            regs.addElement(ref);
          }
          child1 = child1.nextSibling();
        }

        break;
      }
      child = child.nextSibling();
    }
  }

  /**
   * Resolves the element's reg attribute through regByIndex. An unknown name throws
   * NullPointerException.
   */
  public int registerAddressOf(final XmlCursor node) {
    int i;
    String regName;
    regName = node.attributeView().getAttribute("reg").getValue();
    final SymbolRef ref = (SymbolRef)regByIndex.get(regName);
    final String label = ref.getLabel();
    i = SymbolCodeTable.intern(label);
    return i;
  }

  public int registerSizeOf(final XmlCursor node) {
    String regName;
    regName = node.attributeView().getAttribute("reg").getValue();
    final SymbolRef ref = (SymbolRef)regByIndex.get(regName);
    return ref.getFlags();
  }

  /**
   * Only dest="1" picks 10576; every other value picks 10583.
   */
  public static int destBitOf(final XmlCursor node) {
    final String val = node.attributeView().getAttribute("dest").getValue();
    if (val.equals("1")) {
      return 10576;
    }
    return 10583;
  }

  /**
   * A numeric bit is used as is, so "3" gives 3. Anything Integer.parseInt rejects, such as "C" or
   * "0x10", becomes an interned symbol id.
   */
  public static int bitOf(final XmlCursor node) {
    int out;
    final String str = node.attributeView().getAttribute("bit").getValue();
    try {
      out = Integer.parseInt(str);
    } catch (final Exception ex) {
      out = SymbolCodeTable.intern(str);
    }
    return out;
  }

  /**
   * Follows the same rule as bitOf, applied to the lit attribute.
   */
  public static int literalOf(final XmlCursor node) {
    int out;
    final String str = node.attributeView().getAttribute("lit").getValue();
    try {
      out = Integer.parseInt(str);
    } catch (final Exception ex) {
      out = SymbolCodeTable.intern(str);
    }
    return out;
  }

  public static String targetOf(final XmlCursor node) {
    return node.attributeView().getAttribute("target").getValue();
  }
}
