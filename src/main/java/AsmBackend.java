/*
 * Turns the compiled program into one assembler listing and reports its tables as comma-separated
 * text. The constructor builds the header writer, subroutine library and block emitter around one
 * DeviceConfig, then attaches itself to the emitter. getName runs the back end in a fixed order:
 * it resets Program, resolves blocks and dependencies, gives class ids their constants, lets the
 * device allocator place the segments, and writes the header, definitions and allocated code. The
 * other get* text methods read shared static and settings tables, and two of them also copy their
 * entries into the settings maps.
 */
import java.util.Enumeration;
import java.util.Hashtable;

public class AsmBackend implements ProgramContext {
  /**
   * Its text is appended under the FIELD DEFINITIONS banner of the listing.
   */
  public CodeBuilder codeBuffer;
  public OpcodeWidthTable labelTable;
  public SubroutineManager library;
  public BlockEmitter registerAllocator;
  public HeaderWriter header;
  /**
   * Supplies the device, class path, settings and handler to each stage of getName.
   */
  public DeviceConfig target;

  /**
   * Leaves every field null, so getName and the delegating methods need the config constructor to
   * have run.
   */
  public AsmBackend() {
  }

  public AsmBackend(final DeviceConfig config) {
    codeBuffer = new CodeBuilder(2, (byte)0);
    labelTable = new OpcodeWidthTable();
    target = config;
    header = new HeaderWriter(10, 10, 10, config);
    library = new SubroutineManager(config);
    registerAllocator = new BlockEmitter(config);
    // Runs last, after every other field is set, so the emitter is attached to a fully built
    // context.
    registerAllocator.attach(this);
  }

  @Override
  public SubroutineManager getManager() {
    return library;
  }

  @Override
  public BlockEmitter getMethodInfo() {
    return registerAllocator;
  }

  @Override
  public int codeIndex(final int slotHandle) {
    // Handles with no case, such as 0 or 12, give 0.
    int codeName = 0;
    switch (slotHandle) {
      case 9 : {
        codeName = 1;
      }
      break;
      case 4 : {
        codeName = 2;
      }
      break;
      case 6 : {
        codeName = 3;
      }
      break;
      case 10 : {
        codeName = 2;
      }
      break;
      case 11 : {
        codeName = 4;
      }
      break;
      case 7 : {
        codeName = 2;
      }
      break;
      case 8 : {
        codeName = 1;
      }
      break;
      case 5 : {
        codeName = 1;
      }
      break;
      case 14 : {
        codeName = 1;
      }
      break;
      case 13 : {
        codeName = 1;
      }
      break;
    }
    return codeName;
  }

  @Override
  public int typeSize(final int slotHandle) {
    return codeIndex(slotHandle);
  }

  /**
   * Goes through codeOf, so operandWidth and codeName both end in OpcodeWidthTable.operandWidth
   * and give the same result for a code.
   */
  @Override
  public int operandWidth(final int code) {
    return codeOf(code);
  }

  @Override
  public int codeName(final int code) {
    return OpcodeWidthTable.operandWidth(code);
  }

  @Override
  public int indexOf(final String typeName) {
    // A leading 's' or 'h' is skipped and the type letter is read from the second character, so
    // "sJ" and "J" both give 4. An empty string, or a lone "s" or "h", throws
    // StringIndexOutOfBoundsException.
    char t1;
    if (typeName.charAt(0) == 's' || typeName.charAt(0) == 'h') {
      t1 = typeName.charAt(1);
    }
    else {
      t1 = typeName.charAt(0);
    }

    // Most primitive letters give 2, F gives 3 and J gives 4. L, [ and any unlisted letter give 1.
    switch (t1) {
      case 'Z': {
        return 2;
      }
      case 'B': {
        return 2;
      }
      case 'C': {
        return 2;
      }
      case 'S': {
        return 2;
      }
      case 'I': {
        return 2;
      }
      case 'F': {
        return 3;
      }
      case 'J': {
        return 4;
      }
      case 'D': {
        return 2;
      }
      case 'L':
      case '[': {
        return 1;
      }
    }
    return 1;
  }

  @Override
  public int nameIndex(final String slotName) {
    char t1;
    if (slotName.charAt(0) == 's' || slotName.charAt(0) == 'h') {
      t1 = slotName.charAt(1);
    }
    else {
      t1 = slotName.charAt(0);
    }

    switch (t1) {
      case 'Z': {
        return 2;
      }
      case 'B': {
        return 1;
      }
      case 'C': {
        return 1;
      }
      case 'S': {
        return 1;
      }
      case 'I': {
        return 2;
      }
      case 'F': {
        return 3;
      }
      case 'J': {
        return 4;
      }
      case 'D': {
        return 2;
      }
      case 'L':
      case '[': {
        return 1;
      }
    }
    return 1;
  }

  @Override
  public int codeOf(final int leftCode) {
    return OpcodeWidthTable.operandWidth(leftCode);
  }

  @Override
  public void addEntry(final String className, final String slotName, final int size, final int offset) {
    CodeBuilder.defineConstant(SymbolCodeTable.intern(className + "_FIELD_" + slotName + "_SIZE"), size);
    CodeBuilder.defineConstant(SymbolCodeTable.intern(className + "_FIELD_" + slotName + "_OFFSET"), offset);
  }

  @Override
  public void addPair(final String methodName, final String slotName) {
    // Links the interned method-name symbol to the interned slot-name symbol through an equate.
    CodeBuilder.defineEquate(SymbolCodeTable.intern(methodName), SymbolCodeTable.intern(slotName));
  }

  @Override
  public void addMapping(final String varName, final String id) {
    // The variable-to-id mapping is kept in the block emitter, not in this object.
    registerAllocator.addMapping(varName, id);
  }

  @Override
  public String getName() { 
    StringBuffer code = new StringBuffer();
    new StringBuffer();
    StringBuffer defs = new StringBuffer();

    // Each step first sets ErrorReporter.errorContext, so the text left there names the step that
    // was running when a failure surfaced.
    ErrorReporter.errorContext = "Failed to reset program";
    Program.reset();

    ErrorReporter.errorContext = "Failed to resolve dependencies";
    // Must run before the header text is built, because it fills defs, which is appended under
    // COMPILE FLAGS.
    registerAllocator.finishOutput(library, defs, target);

    // The library writes its register dependencies into def, and the emitter then reads that same
    // set, so writeAll has to come first.
    DependencySet def = new DependencySet();
    ErrorReporter.errorContext = "Failed to generate register dependencies";
    library.writeAll(def);
    ErrorReporter.errorContext = "Failed to generate library register dependencies";
    registerAllocator.addLibraryDependencies(library, def);
    ErrorReporter.errorContext = "Failed to generate label dependencies";
    registerAllocator.addLabelDependencies(library);
    // Every class, scanned or asked for while the routines were built, has twice its place on the
    // class path as its object id: an even id, which the reference counts pass over where a runtime
    // check's exception stands in for a reference.
    String[] classes = target.getClassPath();
    // The first class path entry gets 2 and the third gets 6.
    for (int i = 0; i < classes.length; i++)
      CodeBuilder.defineConstant(ObjectIdHelper.computeObjectId(classes[i]), 2 * (i + 1));

    ErrorReporter.errorContext = "Failed to create allocator";
    // Emitter blocks are added before library subroutines, and the allocator places both sets at
    // the end of the listing.
    CodeVisitor def0 = target.getDevice().createAllocator();
    ErrorReporter.errorContext = "Failed to create code segments";
    def0.addSegments((registerAllocator).getAllBlocks());
    def0.addSegments(library.getSubroutines());

    final ClassEmitter targetPic = target.getHandler();
    // Runs before header.buildListing, which reads CodeBuilder's label and register listings.
    targetPic.emitObjectHeader(target);

// Header
    ErrorReporter.errorContext = "Failed to create header";
    // Every line ends in CR LF, and sections are framed by rows of asterisks behind ';' comment
    // markers.
    code.append(";*********************************************************\r\n");
    code.append("\tLIST P="+target.getDevice().getProcessorName() +"\r\n");
    code.append(";*********************************************************\r\n");
    code.append(";COMPILE FLAGS\r\n");
    code.append(";*********************************************************\r\n");
    code.append(defs.toString());
    code.append(";*********************************************************\r\n");
    code.append(";STANDARD HEADER FILE\r\n");
    code.append(";*********************************************************\r\n");
    code.append(header.buildListing(target.getDevice()));
    code.append(";*********************************************************\r\n");
    code.append(";FIELD DEFINITIONS\r\n");
    code.append(";*********************************************************\r\n");

    code.append(codeBuffer.toString());

    code.append(";*********************************************************\r\n");
    
    ErrorReporter.errorContext = "Failed to allocate";
    // Returns the assembled text of every segment added above.
    code.append( def0.allocate(target.getDeviceName(), target));

    // END closes the source, and the trailing '.' follows it with no line break.
    code.append( "\tEND\r\n" );
    code.append(".");
     return code.toString();
  }

  @Override
  public int[] getReferences() {
    return Program.references.toArray();
  }

  @Override
  public String getClassName() {
    final Settings settings = target.getSettings();
    final LineTable lines = settings.lineMap;

    StringBuffer out = new StringBuffer();
    // Writes symbol,start,pc for each line entry with a comma after each value, e.g.
    // "Main,3,64,Loop,7,80,".
    for (int i = 0; i<lines.entries.size(); i++) {
      final LineEntry line = (LineEntry) lines.entries.elementAt(i);
      final int className = line.symbolId;
      out.append(SymbolCodeTable.getString(className)+","+line.start+","+line.pc+",");
    }
    return out.toString();
  }

  @Override
  public String getMethodName() {
    final ReferenceTable arr = Program.references;
    StringBuffer out = new StringBuffer();
    // Writes one "id,text" line per kept reference, ended by CR LF.
    for (int i = 0; i<arr.items.size(); i++) {
      if( arr.get(i).getText() != "")
        out.append(arr.get(i).getId() + ","+arr.get(i).getText()+"\r\n");
    }
    return out.toString();
  }

  @Override
  public String getSignature() {
    final Hashtable map = (Hashtable) target.getSettings().getEntryMap();
    final NamedValueTable table = GlobalTables.entries;
    StringBuffer out = new StringBuffer();
    // Flattens each entry into name,value, and also puts it into the settings entry map, replacing
    // any earlier value under that name. Hashtable.put throws NullPointerException for a null name
    // or value.
    for (Enumeration e = table.values.elements(); e.hasMoreElements();) {
      final NamedValue value = (NamedValue) e.nextElement();
      out.append(value.getName()+","+value.getValue()+",");
      map.put(value.getName(), value.getValue());
    }
    return out.toString();
  }

  @Override
  public String getDescriptor() {
    final SymbolTable st = CodeBuilder.symbolTable;
    StringBuffer out = new StringBuffer();
    // Writes name,index pairs in the order symbols.elements() yields them.
    for (Enumeration e = st.symbols.elements(); e.hasMoreElements();) {
      final Symbol symb = (Symbol) e.nextElement();
      out.append(symb.getName()+","+symb.getIndex()+",");
    }
    return out.toString();
  }

  @Override
  public String getOwnerName() {
    final SymbolTable st = CodeBuilder.symbolTable;
    final Hashtable map = (Hashtable) target.getSettings().getSymbolMap();
    StringBuffer out = new StringBuffer();
    // Excluded symbols are left out of both the text and the settings symbol map.
    for (Enumeration e = st.symbols.elements(); e.hasMoreElements();) {
      final Symbol symb = (Symbol) e.nextElement();
      if (!symb.isExcluded()) {
        out.append(symb.getName()+","+symb.getAddress()+",");
        map.put(symb.getName(), symb.getAddress());
      }
    }
    return out.toString();
  }

}
