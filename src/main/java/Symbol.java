/*
 * A named entry whose value depends on its kind: a plain value, a label address taken from its
 * owner, or a register's absolute slot. The address field holds the name's code in
 * SymbolCodeTable, not a memory address. hasFixedValue reports whether resolveValue already gives
 * the final number, and toString prints an EQU line for each kind, skipping any whose value is
 * negative. Referrers are kept by name, so each name is stored once.
 */
import java.util.Enumeration;
import java.util.Hashtable;

public final class Symbol
{ 

  public  static final int RAW_                 = 0x00;
  public  static final int VALUE_               = 0x01;
  public  static final int ADDRESS_             = 0x02;
  public  static final int REGISTER_            = 0x03;

  /**
   * Code of the name in SymbolCodeTable; getName, code and getAddress all read it.
   */
  private int              address;
  private int              kind = RAW_;
  /**
   * For VALUE_ the value itself; for labels the address written by setRawValue; -99999 marks it
   * unset.
   */
  private int              value;
  private int              commentIndex;
  private Addressable      owner;
  private Register         register;
  /**
   * Maps referrer names to referrer symbols.
   */
  private Hashtable        referrers = new Hashtable();

  public  boolean          used;

  public Symbol(int aIndex,Register aRegister) {
    //=====================================================================
    address  = aIndex;
    register = aRegister;
    kind     = REGISTER_;
  }

  public Symbol(int aRawValue,int aPrototype,boolean aTypeSafety) {
    //=====================================================================
    address  = aRawValue;
    // -99999 marks the value as unset, so isExcluded is true and toString prints nothing.
    value    = -99999;
    commentIndex     = 0;
    kind     = VALUE_;
  }

  public Symbol(int anIndex,int aRawValue) {
    //=====================================================================
    address  = anIndex;
    value    = aRawValue;
    commentIndex     = 0;
    kind     = VALUE_;
  }

  public final boolean isReferencedBy(Symbol aSymbol) {
    //=====================================================================
    Object entry = referrers.get(SymbolCodeTable.getString(aSymbol.address));
    if (entry != null) return true;
    else               return false;
  }

  public final Enumeration getReferrers() {
    //=====================================================================
    return referrers.elements();
  }

  public final void addReferrer(Symbol aReferrer) {
    //=====================================================================
    if (!isReferencedBy(aReferrer)) {
      referrers.put(SymbolCodeTable.getString(aReferrer.address),aReferrer);
    }
  }

  /**
   * Copies every field except referrers and used, so the receiver keeps its own referrers while
   * taking the other's value and kind.
   */
  public final void copyFrom(Symbol aSymbol) {
    //=====================================================================
    address = aSymbol.address;
    value = aSymbol.value;
    commentIndex  = aSymbol.commentIndex;
    owner =aSymbol.owner;
    register = aSymbol.register;
    kind     = aSymbol.kind;

  } public final boolean hasFixedValue() {
    //=====================================================================
    switch (kind) {
      // A label is fixed only after its owner reports it resolved; RAW_ is never fixed.
      case ADDRESS_  : return owner.isResolved();
      case REGISTER_ :
      case VALUE_    : return true;
      default        : return false;
    }

  } public final int resolveValue() {
    //=====================================================================
    switch (kind) {
      // Example: a label owned by an item at address 120 resolves to 120; a register symbol at
      // slot 3 of a group based at 20 resolves to 23.
      case ADDRESS_  : return owner.getAddress();
      case VALUE_    : return value;
      case REGISTER_ : return register.getAbsoluteSlot();
      default        : return 0;
    }

  } public final void setOwner(Addressable anOwner) {
    //=====================================================================
    owner    = anOwner;
    // Setting an owner always turns the symbol into a label, whatever its kind was.
    kind     = ADDRESS_;
  }

  public final Addressable getOwner() {
    //=====================================================================
    return owner;
  }

  public final void setRawValue(int aValue) {
    //=====================================================================
    value = aValue;
  }

  public final int getRawValue() {
    //=====================================================================
    return value;
  }

  public final boolean isLabel() {
    //=====================================================================
    if (kind == ADDRESS_) return true;
    else                  return false;
  }

  public final String getName() {
    //=====================================================================
    return SymbolCodeTable.getString(address);
  }

  public final int getAddress() {
    //=====================================================================
    return address;
  }

  public final int code() {
    return address;
  }

  public final int value() {
    return resolveValue();
  }

  public final int getIndex() {
    return resolveValue();
  }

  /**
   * A symbol whose value is still unset (negative) is left out, as toString leaves it out.
   */
  public final boolean isExcluded() {
    return value < 0;
  }

  private static String hashString(String aString) {                
    //=====================================================================
    int total = 0;

    for (int i=0;i<aString.length();i++) {
      // Example: "ab" sums 97 + 98 and returns "195".
      total += (int)aString.charAt(i);
    }

    return String.valueOf(total);
  }

  public final String toSymbolName() {
    //=================================================================
    String original = SymbolCodeTable.getString(address);
    String translation = new String();

    for (int i=0;i<original.length();i++)
    {
      // '[' becomes 'A' and the listed punctuation and line breaks are dropped, e.g. "(I)V"
      // becomes "IV".
      switch(original.charAt(i))
      {
      case '['  : translation += "A";break;
      case '/'  :
      case '<'  :
      case '>'  :
      case '('  :
      case ')'  :
      case ';'  :
      case '$'  :
      case '\r' :
      case '\n' : break;
      default   : translation += original.substring(i,i + 1);break;
      }
    }

    // The result must keep at least one character, or substring(0,1) throws.
    if (translation.substring(0,1).equals(".")) 
    {
      translation = translation.substring(1,translation.length());
    }

    // Long names keep their last 27 characters plus a character sum.
    if (translation.length() > 32) 
    {
      int length = 27;

      // Example: a 40-character name keeps characters 13 to 39, then the decimal sum of all 40
      // character codes is appended.
      translation = translation.substring(translation.length() - length,translation.length() - length + length) + 
                    hashString(translation);
    }

    if (translation.charAt(0) == '.' || SymbolTable.startsWithDigit(translation))
    {
      // Replaces the first character rather than prepending, e.g. "3x" becomes "_x".
      translation = "_" + translation.substring(1,translation.length());
    }

    return translation;
  } @Override
  public final String toString() {
    //=====================================================================
    if (value < 0) return "";

    // Negative values, including the unset -99999, have already printed nothing; register symbols
    // keep value 0 and so still print.
    switch (kind) {

      case RAW_:
        return "";

      case VALUE_:
        return      toSymbolName() +
               "\tEQU\t\t"        +
               ".".concat(String.valueOf(value))    + 
               "\t;".concat(SymbolCodeTable.getString(commentIndex)) +
               "\r\n";

      // Labels print as a comment line holding the owner's address.
      case ADDRESS_:
        return ";".concat(toSymbolName()) +
               "\tEQU\t\t"               +
               String.valueOf(owner.getAddress()) +
               "\t;(Label)".concat(SymbolCodeTable.getString(commentIndex)) +
               "\r\n";

      case REGISTER_:
        return ";<REGISTER>".concat(register.getName()) +
               "\r\n";
    }

    return "";
  }

}
