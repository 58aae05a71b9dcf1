/*
 * Maps name codes to Symbol objects so each code has one shared symbol. getSymbol creates missing
 * entries on demand, addSymbol keeps the first symbol stored under a code, and updateSymbol copies
 * a new definition into the stored one so holders of the stored object see it. toString prints
 * labels first, then all other symbols.
 */
import java.util.Enumeration;
import java.util.Hashtable;

public final class SymbolTable
{

  public Hashtable symbols = new Hashtable();

  public static boolean startsWithDigit(String aString) 
  //=====================================================================
  {
    // Any exception raised by the checks below is caught and gives false.
    try
      {
        Assert.require(
            aString != null, 
            "firstCharIsNumeric cannot have a null char"
        );
        Assert.require(
            aString.length() > 0, 
            "firstCharIsNumeric cannot have a null char"
        );

             if (aString.charAt(0) < '0')  {return false;} 
        else if (aString.charAt(0) > '9')  {return false;} 
        else                               {return true;}

      }
    catch (Exception e) 
      {
        return false;
      }
  }

  public final Symbol getSymbol(int aSymbol) 
  //=====================================================================
  {
    if (SymbolCodeTable.isRawValue(aSymbol)) 
    {
      // Raw numbers get a name of "_" followed by their decimal digits, e.g. 42 becomes "_42", and
      // the symbol is cached under that name's code with 42 as its value.
      int         address = SymbolCodeTable.intern("_" + String.valueOf(aSymbol));
      Symbol symbol  = (Symbol)symbols.get(new Integer(address));

      if (symbol != null) return symbol;

      symbol = new Symbol(address,aSymbol);
      symbols.put(new Integer(address),symbol);

      return symbol;
    }
    else
    {
      Symbol symbol  = (Symbol)symbols.get(new Integer(aSymbol));

      if (symbol == null) 
      {
        // An unknown code gets a new VALUE_ symbol marked unset with -99999, which toString skips
        // until define or updateSymbol copies a definition in.
        symbol = new Symbol(aSymbol,-99999);
        addSymbol(symbol);
      }
      return symbol;
    }
  }

  public static int parseDottedName(String aName)
  {
    return SymbolCodeTable.intern(aName);
  }

  public static String getString(int aCode)
  {
    return SymbolCodeTable.getString(aCode);
  }

  public final Symbol lookup(int aSymbol)
  {
    return getSymbol(aSymbol);
  }

  public final void define(Symbol aSymbol)
  {
    updateSymbol(aSymbol);
  }

  public void addSymbol(Symbol aSymbol) 
  //=====================================================================
  {
    aSymbol.getName();

    if (symbols.get(new Integer(aSymbol.getAddress())) == null) 
    {
      symbols.put(new Integer(aSymbol.getAddress()),aSymbol);
    }
  } public final void updateSymbol(Symbol aSymbol) 
  //=====================================================================
  {
    Symbol symbol = (Symbol)symbols.get(new Integer(aSymbol.getAddress()));

    if (symbol == null) 
    {
      addSymbol(aSymbol);
      return;
    }
    else
    {
      // Copying rather than replacing keeps the stored object, which other code may already hold.
      symbol.copyFrom(aSymbol);
    }
  } @Override
  public final String toString() 
  //=====================================================================
  {
    StringBuffer result    = new StringBuffer();
    Enumeration  enumeration;

    // Hashtable order, so symbols within each group print in no fixed order.
    for (enumeration = symbols.elements();enumeration.hasMoreElements();) {Symbol symbol = (Symbol)enumeration.nextElement();if (symbol.isLabel()) result.append(symbol.toString());}
    for (enumeration = symbols.elements();enumeration.hasMoreElements();) {Symbol symbol = (Symbol)enumeration.nextElement();if (!symbol.isLabel()) result.append(symbol.toString());}

    return result.toString();
  }

}
