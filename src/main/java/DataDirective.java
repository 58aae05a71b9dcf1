/**
 * A data word whose value is either a fixed integer or a symbol's value; computeWord passes the
 * resolved value to encodeLiteral, and toString passes the directive to disassembler.append2 and
 * prints it as a data line, adding the symbol's name when there is one.
 */
public final class DataDirective extends BaseOp
{   
  private int    value;
  private Symbol source;

  public DataDirective(Symbol aValue)
  { 
    //=====================================================================
    super(0,0); 
    source = aValue;
  }

  public DataDirective(int aValue) 
  { 
    //=====================================================================
    super(0,0);

    value = aValue;

    // Negative inputs are stored in 16-bit two's complement form, e.g. -1 becomes 0x10000 - 1 =
    // 65535.
    if (value < 0) 
      {
         value = 0x10000 + value;
      }
  }

  @Override
  public final int computeWord() 
  //=====================================================================
  {
    return super.encodeLiteral(resolveValue());
  }

  private int resolveValue() 
  //=====================================================================
  {
         // An integer directive returns its stored value; a symbol that is not fixed yet gives 0
         // rather than failing.
         if (source == null)            {return value;} 
    else if (source.hasFixedValue())    {return source.resolveValue();} 
    else                                {return 0;} 
  } 
  
  @Override
  public final String toString()
  //=====================================================================
  {
    disassembler.append2(this);

    if (source == null) 
    {
      return "\tdata \t." + 
             String.valueOf(resolveValue()) + 
             "\r\n";
    }
    else
    {
      return "\tdata \t." + 
             String.valueOf(resolveValue()) + 
             ";" +
             source.getName() +
             "\r\n";
    }
  }

}
