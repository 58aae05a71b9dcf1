/*
 * Resets the static state that the emitters share: each cache becomes a fresh Hashtable, each
 * holder gets a new 20-slot int array, and opcode and field names are interned into symbol codes
 * through SymbolCodeTable. initialize has to run before code reads these statics. The three public
 * id tables are constants that initialize itself never reads.
 */
import java.util.Hashtable;

public final class Bootstrap {
    public static int[] primaryIds =
    {10385,
    10386,
    10387,
    10388,
    10389,
    10390,
    10391,
    10392,
    10393,
    10399,
    10400,
    10401,
    10402,
    10403
    };

    public static int[] secondaryIds =
    {10610,
    11394,
    11391,
    11693,
    11727,
    11728,
    10349,
    10350,
    10351,
    10352,
    10356,
    10357
    };

    public static int[] tertiaryIds =
    {11153,
    10039,
    10345,
    10346,
    10347,
    10348
    };

    public static void initialize() {
        // Each emitter cache is replaced by a new, empty table, so anything stored by an earlier
        // run is dropped.
        FieldPutEmitter.cache = new Hashtable();
        FieldPutEmitter.anything = SymbolCodeTable.intern("putfield.Field.Value");
        FieldPutEmitter.anyOther = SymbolCodeTable.intern("putfield.Field.Index");
        FieldPutEmitter.anyThird = SymbolCodeTable.intern("putfield.Field.Size");

        FieldAccessEmitter.fieldCache = new Hashtable();
        FieldAccessEmitter.offsetIndex =
            11193;
        FieldAccessEmitter.valueIndex = 
        	11194;
        FieldAccessEmitter.objectIdIndex = SymbolCodeTable.intern("getField.objectId");
        FieldAccessEmitter.byteValueIndex = SymbolCodeTable.intern("getField.byteValue");

        ValueCache.values = new int[20];
        ValueCache.valueCount = SymbolCodeTable.intern("BASTORE_FAST");

        LabelTable.labels = new Hashtable();

        IntArrayHolderC.values = new int[20];
        SharedCode.sharedCode = null;

        IntArrayHolderF.table = new int[20];
        IntArrayHolderR.table = new int[20];
        SymbolTables.symbols = new Hashtable();
        // The counter is zeroed along with its emptied table, so the two start out in step.
        SymbolTables.count = 0;

        CodeTables.lookup = new int[20];
        int dummy = SymbolCodeTable.intern("IALOAD_FAST");

        IntArrayHolderI.table = new int[20];
        IntArrayHolderG.table = new int[20];
        BufferHolder.buffer = new int[20];
        IntArrayHolderJ.table = new int[20];
    }

}
