/**
*  A small static width table
**/
public final class OpcodeWidthTable
{
    /**
    * returns the static operand width
    *
    * @param opcode
    *    the code to look up
    * @return
    *    the static operand size
    **/
    public static int operandWidth(int opcode)
    {
        switch(opcode)
        {
            case 4:
            case 5:
            case 8:
            case 9:
            case 10:
                return 2;
            case 6:
                return 3;
            case 7:
                return 2;
            case 11:
                return 4;
            case 13:
                return 1;
            case 14:
                return 1;
            default:
                return 1;
        }
    }
}
