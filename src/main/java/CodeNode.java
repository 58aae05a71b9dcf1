/*
 * Collects one block of emitted instructions together with the labels it defines, the branch
 * targets it depends on, the registers it touches and the method codes it calls. The static tables
 * are shared by every node: symbol table, register allocator, device config, string lines, object
 * ids and element list. init must run before any emit, and reset clears them. Each emit method
 * resolves its ids to a Register through lookupRegister or to a Symbol through symbolFor, builds
 * an instruction object, and hands it to the private emitOp. emitOp lets the device rewrite the
 * instruction and appends the results with sequential counter values. Creating a node of type 0 or
 * 1 folds the size of the previous node of that kind into a running static total.
 */
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CodeNode {
  /**
   * Instructions in emission order after device rewriting; totalSize sums their computeSize values
   * and toString prints them in this order.
   */
  private Vector items = new Vector();
  /**
   * Codes of branch, loop and data targets; addDependency never stores the node's own first entry
   * code here.
   */
  private IntSet dependencies = new IntSet();
  /**
   * Root register numbers of every register resolved by lookupRegister, so an alias counts as its
   * root; toString prints them joined with semicolons.
   */
  private IntSet usedRegisters = new IntSet();
  /**
   * Codes added through addUsedRegister; resolveMethods walks this set to collect the nodes
   * reachable from this one.
   */
  private IntSet methods = new IntSet();
  private int[] METHOD_PREFIXES = new int[] { 0, 1, 2, 3 };
  /**
   * Becomes true once emitFileRegister or emitPort resolves a register whose number is 10074, and
   * nothing in this class sets it back to false.
   */
  private boolean hasSpecialRegister = false;
  private boolean originSet = false;
  /**
   * Stays -1 until setSize is called; originSet tells toString whether to write the ORG line.
   */
  private int origin = -1;
  public CodeNode builder = null;
  /**
   * Integer codes of the labels this node defines; element 0 is the node's identity for firstCode,
   * firstName and the self-dependency check.
   */
  private Vector entries = new Vector();
  /**
   * Running total of the sizes of earlier type 0 nodes; primaryNode holds the latest such node
   * whose size has not been added yet.
   */
  private static int primaryCount;
  /**
   * Same running total as primaryCount, but for type 1 nodes, paired with secondaryNode.
   */
  private static int secondaryCount;
  private static CodeNode primaryNode;
  private static CodeNode secondaryNode;
  /**
   * Copied from the config in init; when true, emitDivOp and emitSubOp emit a single instruction
   * instead of the two-instruction form.
   */
  public static boolean comTarget = false;
  public static RegisterAllocator registerAllocator;
  public static SymbolTable symbolTable;
  private static StringLines stringLines;
  public static ObjectIdHelper objectIds;
  public static ElementList elementList;
  public static DeviceConfig deviceConfig;
  /**
   * Consumed by the next emitOp call, which passes it to addBankOffset and then zeroes it;
   * pendingFlag is likewise applied once through addOffsetBit and cleared.
   */
  protected int pendingComment;
  protected boolean pendingFlag = false;
  /**
   * When false, containsAddress reports false for every symbol whatever entries holds.
   */
  private boolean trackEntries = true;

  /**
   * Per-node counter handed to each appended item's setSize; it starts at 0 and only ever
   * increases.
   */
  private int addressCounter;

  /**
   * Nulls every shared table, so any emit that reaches symbolTable, registerAllocator or
   * deviceConfig fails with a NullPointerException until init runs again.
   */
  public static void reset() {
    primaryCount = 0;
    secondaryCount = 0;
    primaryNode = null;
    secondaryNode = null;
    comTarget = false;
    registerAllocator = null;
    symbolTable = null;
    stringLines = null;
    objectIds = null;
    elementList = null;
    deviceConfig = null;
  }

  private boolean frozen = false;
  private boolean closed = false;

  /**
   * Flushes both pending nodes before registering itself, whatever its own type, so a node's size
   * is measured when the next node is built. Example: a type 0 node whose items total 6, followed
   * by new CodeNode(1), adds 6 to primaryCount and clears primaryNode, then becomes secondaryNode.
   * Items emitted into a flushed node afterwards are not counted. Types other than 0 and 1 only
   * flush.
   */
  public CodeNode(int type) {
    if (primaryNode != null) {
      primaryCount += primaryNode.totalSize();
      primaryNode = null;
    }
    if (secondaryNode != null) {
      secondaryCount += secondaryNode.totalSize();
      secondaryNode = null;
    }
    switch (type) {
      case 1:
        secondaryNode = this;
        break;
      case 0:
        primaryNode = this;
    }
  }

  /**
   * Compares by Integer equality of the symbol's code against every recorded entry, including
   * duplicates that emitTarget may have appended.
   */
  public final boolean containsAddress(Symbol code) {
    if (!trackEntries) return false;
    if (entries.contains(new Integer(code.code())))
      return true;
    else {
      return false;
    }
  }

  public static DeviceConfig config() {
    return deviceConfig;
  }

  /**
   * Depth-first closure over method codes: each code not yet in results is taken from map if
   * present, otherwise from builderProvider, stored, and then recursed into. The firstName call
   * throws when entries is empty.
   */
  public final void resolveMethods(Hashtable results, Hashtable map, SubroutineManager builderProvider) {
    // fails early when the node has no entry yet
    firstName();
    int[] myMethods = methods.toArray();
    Assert.isTrue(myMethods != null, "myMethods cannot be null");
    for (int i = 0; i < myMethods.length; i++) {
      int code = myMethods[i];
      Integer key = new Integer(code);
      if (!results.containsKey(key)) {
        CodeNode builder = null;
        if (map.containsKey(key)) {
          builder = (CodeNode)map.get(key);
        }
        else {
          SymbolCodeTable.getString(code);
          builder = (CodeNode)builderProvider.getSubroutine(code);
          Assert.isTrue(builder != null, "myMethods cannot be null");
        }
        Assert.isTrue(builder != null, "myMethods cannot be null");
        // Storing before recursing makes a cycle stop, because a node that comes back around
        // already has its key in results and is skipped.
        results.put(key, builder);
        builder.resolveMethods(results, map, builderProvider);
      }
    }
  }

  public final void setBuilder(CodeNode builder) {
    this.builder = builder;
  }

  /**
   * The register allocator is sized from the device's register space; every static table must be
   * set here before the first node emits anything.
   */
  public static void init(DeviceConfig config, SymbolTable table) {
    elementList = new ElementList();
    registerAllocator = new RegisterAllocator(config.device().registerSpace());
    symbolTable = table;
    stringLines = new StringLines();
    objectIds = new ObjectIdHelper();
    deviceConfig = config;
    comTarget = config.isComTarget();
  }

  /**
   * Needs init to have run, since elementList is null after reset.
   */
  public static void addElement(int element) {
    elementList.elements.addElement(new Integer(element));
  }

  /**
   * firstCode returns 0 for a node with no entries, so in that case a dependency of 0 is also
   * dropped. Example: with first entry 42, addDependency(42, …) adds nothing and addDependency(7,
   * …) adds 7.
   */
  public final void addDependency(int dependency, boolean methodOnly) {
    int myCode = firstCode();
    if (myCode != dependency)
      dependencies.add(dependency);
  }

  public final void addUsedRegister(int register) {
    addUsedRegister(register, false);
  }

  /**
   * With verifyAdded false the code is always added; with true it is skipped when it equals the
   * node's first entry code.
   */
  public final void addUsedRegister(int register, boolean verifyAdded) {
    if ((!verifyAdded) || (firstCode() != register))
      methods.add(register);
  }

  /**
   * Returns the index of the entry just appended, so the first call gives 0; the same id added
   * twice gets two different indexes.
   */
  public static int addObjectId(String id) {
    objectIds.entries.addElement(new Integer(ObjectIdHelper.computeObjectId(id)));

    return objectIds.entries.size() - 1;
  }

  /**
   * Index 3 produces the label name "EXCEPTION_HANDLER_3", which becomes an entry of this node and
   * a label instruction.
   */
  public final void emitExceptionHandler(int index)
  {
    emitAddress(SymbolCodeTable.intern("EXCEPTION_HANDLER_" + String.valueOf(index)));
  }

  /**
   * Emits two instructions, a bit-literal op on the given operand followed by a register op; the
   * no-argument form uses operand 255.
   */
  public final void emitOffset(int offset) {
    emitOffsetOp(offset, 0);
    emitRegOp(11088);
  }

  public final void emitOffset() {
    emitOffsetOp(255, 0);
    emitRegOp(11088);
  }

  /**
   * Throws from Vector.elementAt when no entry exists; toString catches this so an empty node
   * still prints.
   */
  public final String firstName()
  {
    int code = ((Integer)entries.elementAt(0)).intValue();
    return SymbolCodeTable.getString(code);
  }
  /**
   * Returns 0 rather than throwing when the node has no entries.
   */
  public final int firstCode() {
    if (entries.size() == 0) {
      return 0;
    }
    int address = ((Integer)entries.elementAt(0)).intValue();
    return address;
  }

  public final boolean isIndexed() {
    return false;
  }

  public final boolean hasInline() {
    return false;
  }

  public final boolean hasOrigin() {
    return originSet;
  }
  public final IntSet usedRegisters() {
    return usedRegisters;
  }

  /**
   * Stores the Symbol object found for id under the key symbol, so both keys resolve to the same
   * object afterwards.
   */
  public static void bindSymbol(int id, int symbol) {
    Symbol existing = symbolTable.lookup(id);

    symbolTable.symbols.put(new Integer(symbol), existing);
  }
  /**
   * The address-keyed Register is built from the numbered register only the first time an address
   * is bound; later calls keep the existing one and only define a fresh Symbol.
   */
  public static void bindRegister(int register, int address) {
    if (registerAllocator.byAddress.get(new Integer(address)) == null)
    {
      Register regGroup = (Register)registerAllocator.byNumber.get(new Integer(register));
      registerAllocator.byAddress.put(new Integer(address), new Register(regGroup, address));
    }
    Symbol sym = new Symbol(address, registerAllocator.registerFor(register));
    symbolTable.define(sym);
  }

  /**
   * Registers under byNumber using the allocator's current registerGroup; the three-argument
   * overload below does the same with an explicit size and group.
   */
  public static void declareRegister(int address) {
    CodeAttribute group = registerAllocator.registerGroup;
    Register regGroup = new Register(address, group);
    registerAllocator.byNumber.put(new Integer(address), regGroup);
    Symbol sym = new Symbol(address, regGroup);
    symbolTable.define(sym);
  }

  /**
   * Turns id into its name and returns the interned "<class>_FIELD_<name>_OFFSET" code for the
   * config's current class. Example: class Foo and name x give "Foo_FIELD_x_OFFSET".
   */
  public final int registerOf(int id) {
    String bindName = SymbolCodeTable.getString(id);
    return fieldOffsetFor(bindName);
  }

  public static int fieldOffset(String typeName, String fieldName) {
    return SymbolCodeTable.intern(new StringBuilder(String.valueOf(typeName)).append("_FIELD_").append(fieldName).append("_OFFSET").toString());
  }

  public static int fieldOffsetFor(String fieldName) {
    String bindName = deviceConfig.currentClass().name();
    return SymbolCodeTable.intern(new StringBuilder(String.valueOf(bindName)).append("_FIELD_").append(fieldName).append("_OFFSET").toString());
  }

  /**
   * Adds ten byte fields "B" named typeName followed by 0 to 9, so "buf" yields buf0 through buf9
   * on the current class.
   */
  public static void emitFieldOffsets(String typeName, int sizeDwords) {
    for (int i = 0; i < 10; i++) {
      String field = new StringBuilder(String.valueOf(typeName)).append(String.valueOf(i)).toString();
      deviceConfig.currentClass().addField(field, "B", deviceConfig);
    }
  }

  public static void emitFieldRef(String typeName)
  {
    deviceConfig.currentClass().addField(typeName, "B", deviceConfig);
  }

  public static void emitCode(int address) {
    String bindName = SymbolCodeTable.getString(address);
    deviceConfig.currentClass().addField(bindName, "B", deviceConfig);
  }

  public static void declareRegister(int address, int size, CodeAttribute group)
  {
    Register regGroup = new Register(address, size, group);
    registerAllocator.byNumber.put(new Integer(address), regGroup);
    Symbol sym = new Symbol(address, regGroup);
    symbolTable.define(sym);
  }

  /**
   * byAddress is searched first, so a register bound to an address by bindRegister takes
   * precedence over a byNumber entry with the same id. An unknown id raises CompileException with
   * code 5 and the text "?? - " plus its name.
   */
  private Register lookupRegister(int id)
  {
    Register regGroup = null;
    if ((regGroup = (Register)registerAllocator.byAddress.get(new Integer(id))) == null) {
      regGroup = (Register)registerAllocator.byNumber.get(new Integer(id));
    }
    if (regGroup == null)
    {
      String name = SymbolCodeTable.getString(id);
      throw new CompileException(new StringBuilder("?? - ").append(name).toString(), 5);
    }
    Assert.isTrue(regGroup != null, new StringBuilder("Exptected a valid register ").append(SymbolCodeTable.getString(id)).append("?").toString());
    // Records the root's number, so every register in a group counts once as that root in
    // usedRegisters.
    usedRegisters.add(regGroup.getRoot().getNumber());
    return regGroup;
  }
  // negative ids are taken as unsigned byte values
  private static Symbol symbolFor(int id) {
    // Example: -1 looks up 255 and -128 looks up 128.
    if (id < 0)
      return symbolTable.lookup(256 + id);
    return symbolTable.lookup(id);
  }

  /**
   * Returns a new array in insertion order; writing to it does not change entries.
   */
  public final int[] entryCodes() {
    int[] codes = new int[entries.size()];
    for (int i = 0; i < entries.size(); i++) {
      int code = ((Integer)entries.elementAt(i)).intValue();
      codes[i] = code;
    }
    return codes;
  }

  /**
   * Every instruction passes through here. The pending bank offset and flag are applied and then
   * cleared before the device rewrite, so they affect exactly one instruction. The rewrite may
   * return several items, and a null item removes the current last item.
   */
  private void emitOp(BaseOp op) {
    // A comment instruction must not receive a pending bank offset, since that would be lost on a
    // non-code line.
    Assert.isTrue((!(op instanceof CommentInstruction)) || (pendingComment <= 0), "COMMENTS cannot implement the tracevector");
    op.addBankOffset(pendingComment);

    if (pendingFlag) {
      op.addOffsetBit();
    }
    pendingComment = 0;
    pendingFlag = false;
    Addressable[] newItems = deviceConfig.getDevice().rewriteInstruction(op, this);
    for (int i = 0; i < newItems.length; i++)
      if (newItems[i] == null)
      {
        // Removes whatever is last, which may be an item from an earlier call; addressCounter is
        // not decremented, and an empty items vector makes lastElement throw.
        items.removeElement(items.lastElement());
      }
      else
      {
        // Example: with items [x, y], counter 2, and a rewrite result of [null, a, b], y is
        // removed, a gets 2, b gets 3, and items becomes [x, a, b].
        newItems[i].setSize(addressCounter++);
        items.addElement(newItems[i]);
      }
  }

  public final int[] dependencyCodes()
  {
    Assert.isTrue(dependencies != null, "The dependencies in a block cannot be null");
    return dependencies.toArray();
  }

  /**
   * A raw value is defined directly. A looked-up symbol with a negative raw value produces only a
   * text line, made of the prefix string for code 10537 plus the name, with no definition.
   * Otherwise the symbol is defined with the existing symbol's value.
   */
  public static void bindConstant(int sym, int valueCode) {
    if (SymbolCodeTable.isRawValue(valueCode)) {
      symbolTable.define(new Symbol(sym, valueCode));
      return;
    }

    Symbol existing = symbolTable.lookup(valueCode);
    if (existing.getRawValue() < 0) {
      stringLines.lines.addElement(new StringBuilder(String.valueOf(SymbolCodeTable.getString(10537))).append(SymbolCodeTable.getString(valueCode)).toString());
      return;
    }

    symbolTable.define(new Symbol(sym, existing.value()));
  }

  /**
   * Builds one text line of the prefix string for code 10538, the id's name, two tabs, the comment
   * and CRLF, then interns it and emits it as a comment instruction.
   */
  public final void emitComment(int id, String comment) {
    emitOp(new CommentInstruction(SymbolCodeTable.intern(new StringBuilder(String.valueOf(SymbolCodeTable.getString(10538))).append(SymbolCodeTable.getString(id)).append("\t\t").append(comment).append("\r\n").toString())));
  }

  public final int emitAddress(String id) {
    return emitAddress(SymbolCodeTable.intern(id));
  }

  /**
   * Records the string's code as an entry without emitting any label instruction.
   */
  public final int internString(String id)
  {
    int strId = SymbolCodeTable.intern(id);
    addEntry(new Integer(strId));
    return strId;
  }

  /**
   * Emits a label of node type 10000; the entry is added only if not already present.
   */
  public final int emitAddress(int address) {
    emitLabelAt(address, 10000);
    return address;
  }

  /**
   * Unlike emitLabelAt, this appends the entry even when it is already present, and it creates and
   * registers a placeholder Symbol with value -99999 when the code has no symbol yet.
   */
  public final void emitTarget(int address) {
    entries.addElement(new Integer(address));
    LabelInstruction label = new LabelInstruction(true, this);
    Symbol sym = (Symbol)symbolTable.symbols.get(new Integer(address));
    if (sym == null) {
      sym = new Symbol(address, -99999, true);
      symbolTable.addSymbol(sym);
    }
    label.setTarget(sym);
    emitOp(label);
  }

  private void addEntry(Integer address) {
    if (!entries.contains(address)) entries.addElement(address);
  }

  public final void emitLabelAt(int address, int nodeType) {
    addEntry(new Integer(address));
    LabelInstruction label = new LabelInstruction(nodeType, this);
    label.setTarget(symbolTable.lookup(address));
    emitOp(label);
  }

  public final void emitMarker(String labelName, boolean directLocal) {
    emitMarker(SymbolCodeTable.intern(labelName), directLocal);
  }

  public final void emitRef(String refName) {
    int key = SymbolCodeTable.intern(refName);
    emitSymbolRef(key, 0);
  }

  public final void emitRef(int offset) {
    emitSymbolRef(offset, 0);
  }

  /**
   * Always passes backward as true, so every symbol reference also records a dependency on its
   * target's code.
   */
  public final void emitSymbolRef(int offset, int index)
  {
    emitBranch(symbolFor(offset), index, true);
  }

  public final void emitMarker(int offset, boolean backward) {
    emitBranch(symbolFor(offset), 0, backward);
  }

  /**
   * The dependency is recorded before the instruction is emitted; a branch to the node's own first
   * entry adds none because addDependency filters it.
   */
  private void emitBranch(Symbol target, int offset, boolean backward) {
    if (backward) addDependency(target.code(), true);

    emitOp(new BranchInstruction(target, this, offset));
  }

  public final void emitNop() {
    emitOp(new NopInstruction(0));
  }

  public final void emitJump(String markerName) {
    int key = SymbolCodeTable.intern(markerName);
    emitJumpWith(key, 0);
  }

  public final void emitJump(int markerName) {
    emitJumpWith(markerName, 0);
  }

  /**
   * Records no dependency, whereas emitLoopJump and emitLoopJumpCheck below record the raw offset
   * before resolving it through symbolFor.
   */
  public final void emitJumpWith(int offset, int index) {
    emitOp(new LoopJumpInstruction(symbolFor(offset), this, index, false));
  }

  public final void emitLoopJump(int offset, boolean backward) {
    addDependency(offset, true);
    emitOp(new LoopJumpInstruction(symbolFor(offset), this, 0, false));
  }

  /**
   * Differs from emitLoopJump only in passing true as the instruction's last argument.
   */
  public final void emitLoopJumpCheck(int offset, boolean backward, boolean nullCheck) {
    addDependency(offset, true);
    emitOp(new LoopJumpInstruction(symbolFor(offset), this, 0, true));
  }

  public final void emitCompare(int offset) {
    emitOp(new AddLiteralInstruction(lookupRegister(10756), 0, 0, symbolFor(offset)));
  }

  public final void emitCompare(int offset, int bytecode) {
    emitOp(new AddLiteralInstruction(lookupRegister(10756), 0, bytecode, symbolFor(offset)));
  }

  public final void emitCompareZero(int offset, int bytecode) {
    emitOp(new AddLiteralInstruction(lookupRegister(10338), 0, bytecode, null));
  }

  public final void emitRegOp(int bytecode) {
    emitOp(lookupRegister(bytecode), 0);
  }

  public final void emitRegOp(int register, int bytecode) {
    emitOp(lookupRegister(register), bytecode);
  }

  private void emitOp(Register reg, int bytecode) {
    emitOp(new AddLiteralInstruction(reg, bytecode));
  }

  public final void emitMixedOp(int offset, int bytecode) {
    emitOp(new BankedFileInstruction(lookupRegister(10756), symbolFor(10583), 0, 0, symbolFor(offset)));
  }

  public final void emitMixedOp(int index, int srcOffset, int word) {
    emitOp(new BankedFileInstruction(lookupRegister(10756), symbolFor(10583), 0, word, symbolFor(index)));
  }

  public final void emitRegPair(int register, int offset) {
    emitRegPair(register, offset, 0);
  }

  public final void emitRegPair(int register, int offset, int bytecode) {
    emitOp(new BankedFileInstruction(lookupRegister(register), symbolFor(offset), bytecode));
  }

  public final void emitSingle(int register) {
    emitOp(new PushInstruction(lookupRegister(register)));
  }

  public final void emitDualOp(int bytecode, int register) {
    emitOp(new MoveFileInstruction(lookupRegister(10952), lookupRegister(register), 0));
  }

  /**
   * word is the device's high byte shifted left 8 plus bytecode. Example: highByte 2 and bytecode
   * 5 give 2 * 256 + 5 = 517. The last argument is 15 << 8, which is 3840.
   */
  public final void emitChainOp(int offset, int bytecode) {
    Register reg = lookupRegister(10756);
    Register next = lookupRegister(10882);
    int hi = deviceConfig.device().highByte() << 8;
    deviceConfig.device();
    int lo = bytecode;
    int word = hi + lo;
    emitOp(new MoveFileInstruction(reg, symbolFor(offset), word, next, null, 15 << 8));
  }

  public final void emitTripleOp(int bytecode, int offset) {
    emitOp(new DivInstruction(lookupRegister(10756), symbolFor(10576), 0, symbolFor(bytecode)));
  }

  public final void emitTripleRegOp(int register, int offset) {
    emitOp(new DivInstruction(lookupRegister(register), symbolFor(offset), 0));
  }

  public final void emitLoad(int offset) {
    emitOp(new LoadInstruction(lookupRegister(10756), 0, symbolFor(offset)));
  }

  public final void emitLoadWith(int register) {
    emitLoadWith(register, 0);
  }

  public final void emitLoadWith(int register, int bytecode) {
    emitOp(new LoadInstruction(lookupRegister(register), bytecode));
  }

  public final void emitConst() {
    emitOp(new ConstantInstruction(0));
  }

  public final void emitPush() {
    emitOp(new RelativeJumpInstruction(0));
  }

  public final void emitPop() {
    emitOp(new PopInstruction(0));
  }

  public final void emitStore(int bytecode, int offset) {
    emitOp(new StoreInstruction(lookupRegister(bytecode), symbolFor(offset), 0));
  }

  /**
   * Passes the settings' lineMap so the item can relate the first and last values to the source
   * line.
   */
  public final void emitSourceLine(int first, int last, int line) {
    Settings config = deviceConfig.getSettings();
    emitOp(new SourceLineItem(first, last, line, config.lineMap));
  }

  public final void emitLoadOperand(int register, int bytecode) {
    emitOp(new LoadOperand(lookupRegister(register), symbolFor(bytecode), 0));
  }

  public final void emitTable(int bytecode, int register) {
    emitTable(bytecode, register, 0);
  }

  public final void emitTable(int bytecode, int left, int right) {
    emitOp(new MethodCallOp(lookupRegister(bytecode), symbolFor(left), right));
  }

  public final void emitTableWrite(int register, int bytecode) {
    emitOp(new SecondaryItem(lookupRegister(register), symbolFor(bytecode), 0));
  }

  /**
   * lookupRegister runs first, so an unknown id throws before the flag or the instruction is
   * touched.
   */
  public final void emitFileRegister(int bytecode, int offset) {
    Register reg = lookupRegister(bytecode);
    this.hasSpecialRegister = ((this.hasSpecialRegister) || (reg.getNumber() == 10074));
    emitOp(new FileRegisterOp(reg, symbolFor(offset), 0));
  }

  public final void emitPort(int bytecode, int register) {
    emitPort(bytecode, register, 0);
  }

  public final void emitPort(int offset, int left, int right) {
    Register reg = lookupRegister(offset);
    this.hasSpecialRegister = ((this.hasSpecialRegister) || (reg.getNumber() == 10074));
    emitOp(new PortOp(reg, symbolFor(left), right));
  }

  public final void emitData(int value)
  {
    emitSymbolData(value, 0);
  }

  public final void emitSymbolData(int value, int refValue)
  {
    emitOp(new DecrementInstruction(symbolFor(value), refValue));
  }

  public final void emitDirective(int register)
  {
    emitOp(new IncrementInstruction2(symbolFor(10739), 0));
  }

  public final void emitDirective2(int operand)
  {
    emitOp(new ClearInstruction(symbolFor(operand), 0));
  }

  public final void emitRegisterOp(int register)
  {
    emitRegisterOp(register, 0);
  }

  public final void emitRegisterOp(int bytecode, int word)
  {
    emitOp(new RegisterOperation(symbolFor(bytecode), word));
  }

  public final void emitRegisterOp(int dest, int bytecode, int mask)
  {
    emitOp(new RegisterOperation(symbolFor(10731), 0, mask));
  }

  public final void emitStatus(int location)
  {
    emitOp(new StatusOp(symbolFor(location), 0));
  }

  /**
   * Despite the name, sets the origin that toString prints as an ORG line, and marks it as set.
   */
  public final void setSize(int addressSize)
  {
    this.originSet = true;
    this.origin = addressSize;
  }

  public final int originValue() {
    return this.origin;
  }

  public final void emitFrame(int register)
  {
    emitOp(new FrameOp(symbolFor(register), 0));
  }

  public final void emitIncrement(int register)
  {
    emitOp(new IncrementInstruction(symbolFor(register), 0));
  }

  public final void emitDataOp(int values) {
    emitOp(new DataDirective(values));
  }

  /**
   * Only when reverse is true is the resolved target's code recorded as a dependency.
   */
  public final void emitDataOp(int opcode, boolean reverse) {
    Symbol target = symbolFor(opcode);
    if (reverse) addDependency(target.code(), true);

    emitOp(new DataDirective(target));
  }

  public final void emitOperand(int operand) {
    emitOp(new SimpleCodeItem(symbolFor(operand), 0));
  }

  public final void emitOffsetOp(int operand, int index, boolean flag) {
    emitOp(new BitLiteralInstruction(symbolFor(operand), 0, index));
  }

  public final void emitOffsetOp(int index) {
    emitOffsetOp(index, 0);
  }

  public final void emitOffsetOp(int index, int count) {
    emitOp(new BitLiteralInstruction(symbolFor(index), count));
  }

  public final void emitLoop2(int offset) {
    emitLoop(10702, 2, 2);
  }

  public final void emitLoop1(int offset) {
    emitLoop(10702, 1, 2);
  }

  public final void emitLoop0(int offset) {
    emitLoop(10702, 0, 2);
  }

  /**
   * The word is 1 when flag is true and 0 otherwise, with 1 as the third argument; the private
   * emitLoop below uses 2 instead.
   */
  public final void emitLoopFlag(int offset, boolean flag) {
    if (flag)
      emitOp(new MoveLiteralInstruction(symbolFor(offset), 1, 1));
    else
      emitOp(new MoveLiteralInstruction(symbolFor(offset), 0, 1));
  }

  private void emitLoop(int offset, int word, int index) {
    emitOp(new MoveLiteralInstruction(symbolFor(offset), word, 2));
  }

  public final void emitMulOp(int bytecode, int register) {
    emitOp(new MulInstruction(lookupRegister(10756), symbolFor(10576), 0, symbolFor(bytecode)));
  }

  public final void emitMulRegOp(int bytecode, int register) {
    emitOp(new MulInstruction(lookupRegister(bytecode), symbolFor(register), 0));
  }

  public final void emitModOp(int dest, int register) {
    emitOp(new ModInstruction(lookupRegister(dest), symbolFor(register), 0));
  }

  /**
   * With comTarget this emits one AndInstruction. Otherwise it emits a DivInstruction followed by
   * an indexed move through emitRegPairFlag, so instruction counts differ between targets.
   */
  public final void emitDivOp(int dest, int register) {
    Register reg = lookupRegister(dest);
    Symbol target = symbolFor(register);
    if (comTarget) emitOp(new AndInstruction(reg, target, 0)); else {
      emitOp(new DivInstruction(reg, target, 0));
      emitRegPairFlag(11226, 11257);
    }
  }

  /**
   * Same two-way choice as emitDivOp: one HeaderInstruction with comTarget, otherwise a
   * SubInstruction plus the same indexed move.
   */
  public final void emitSubOp(int dest, int register) {
    Register reg = lookupRegister(dest);
    Symbol target = symbolFor(register);
    if (comTarget) emitOp(new HeaderInstruction(reg, target, 0)); else {
      emitOp(new SubInstruction(reg, target, 0));
      emitRegPairFlag(11226, 11257);
    }
  }

  public final void emitSub(int offset, int register) {
    emitOp(new SubInstruction(lookupRegister(10756), symbolFor(10576), 0, symbolFor(offset)));
  }

  public final void emitSubReg(int register, int offset) {
    emitSubReg(register, offset, 0);
  }

  public final void emitSubReg(int register, int offset, int data) {
    emitOp(new SubInstruction(lookupRegister(register), symbolFor(offset), data));
  }

  public final void emitMoveFrom(int bytecode, int register) {
    emitOp(new IndexedMoveInstruction(lookupRegister(10756), symbolFor(7), 0, symbolFor(bytecode)));
  }

  public final void emitMove(int index, int bytecode, int flag) {
    emitMove(lookupRegister(index), symbolFor(bytecode), flag);
  }

  public final void emitRegPairFlag(int bytecode, int register) {
    emitMove(lookupRegister(bytecode), symbolFor(register), 0);
  }

  private void emitMove(Register reg, Symbol target, int bytecode) {
    emitOp(new IndexedMoveInstruction(reg, target, bytecode));
  }

  public final void emitMove2(int dest, int source, int bytecode) {
    emitOp(lookupRegister(11226), symbolFor(11228), bytecode);
  }

  public final void emitMove2(int dest, int source) {
    emitOp(lookupRegister(dest), symbolFor(source), 0);
  }

  /**
   * Overload reached from emitMove2; it wraps the pair in a ZeroRegisterInstruction.
   */
  private void emitOp(Register reg, Symbol target, int bytecode) {
    emitOp(new ZeroRegisterInstruction(reg, target, bytecode));
  }

  public final void emitXor(int dest, int register) { emitOp(new MethodCallOp(lookupRegister(dest), symbolFor(register), 0)); }

  public final void emitXor2(int dest, int register) {
    emitAnd(lookupRegister(dest), symbolFor(register), 0);
  }

  public final void emitXor3(int first, int second, int third) {
    emitAnd(lookupRegister(11543), symbolFor(11228), 11544);
  }

  private void emitAnd(Register reg, Symbol target, int bytecode) {
    emitOp(new PortOp(reg, target, bytecode));
  }

  public final void emitAndOp(int bytecode, int register) {
    emitOp(new WorkOp(lookupRegister(bytecode), symbolFor(register), 0));
  }

  public final void emitOrOp(int dest, int register) {
    emitOp(new OrInstruction(lookupRegister(dest), symbolFor(register), 0));
  }

  public final void emitNotOp(int dest, int register) {
    emitOp(new StoreInstruction(lookupRegister(dest), symbolFor(register), 0));
  }

  public final void emitShiftOp(int dest, int register) {
    emitOp(new SubstituteRrfcfInstruction(lookupRegister(dest), symbolFor(register), 0));
  }

  public final void emitRotateOp(int dest, int register) {
    emitOp(new RotateInstruction(lookupRegister(dest), symbolFor(register), 0));
  }

  public final void emitSwapOp(int dest, int register) {
    emitOp(new LoadOperation(lookupRegister(dest), symbolFor(register), 0));
  }

  public final void emitOrOp2(int dest, int register) {
    emitOp(new OrInstruction(lookupRegister(dest), symbolFor(register), 0));
  }

  public final void emitOpPair(int index, int offset) {
    emitOpPair(index, offset, 0);
  }

  public final void emitOpPair(int index, int offset, int bytecode) {
    emitOp(new PrimaryItem(lookupRegister(index), symbolFor(offset), bytecode));
  }

  public final void emitWork(int dest, int register) {
    emitOp(new WorkOp(lookupRegister(dest), symbolFor(register), 0));
  }

  public final void emitReturnOp() {
    emitOp(new SkipInstruction(0));
  }

  public final void emitReturnOp2() {
    emitOp(new PopInstruction2(0));
  }

  public final void emitTableReadIncrement() {
    emitOp(new TableReadIncrement());
  }

  public final void emitTableReadDecrement() {
    emitOp(new TableReadDecrement());
  }

  public final void emitTableWriteOp() {
    emitOp(new TableWriteOp());
  }

  public final void emitTableWriteIncrement() {
    emitOp(new TableWriteIncrement());
  }

  public final void emitReturnOp3() {
    emitOp(new PopInstruction2());
  }

  public static String symbolsToString() {
    return symbolTable.toString();
  }

  public static RegisterAllocator registerAllocator() {
    return registerAllocator;
  }
  public static SymbolTable symbolTable() {
    return symbolTable;
  }

  /**
   * Works on a clone of byNumber, so the allocator's own table keeps its entries. Each program
   * group is appended first, then the root group is allocated within the register limit and
   * appended. The assertion requires these appendGroup calls to leave the clone empty. One "name
   * EQU rootname" line follows for each address-bound register.
   */
  public static String formatRegisters(DeviceContext program) {
    RegisterAllocator allocator = registerAllocator;
    StringBuffer buffer = new StringBuffer();
    buffer.append(";**************************************************************\r\n");
    buffer.append(";Register Allocations\r\n");
    buffer.append(";**************************************************************\r\n");

    Hashtable table = (Hashtable)registerAllocator.byNumber.clone();
    for (Enumeration groups = program.groups.elements(); groups.hasMoreElements(); ) {
      RegisterAllocator.appendGroup(buffer, (CodeAttribute)groups.nextElement(), table);
    }

    allocator.allocate(program.rootGroup(), program.registerLimit());
    RegisterAllocator.appendGroup(buffer, program.rootGroup(), table);
    Assert.isTrue(table.size() == 0, "Unknown Error Allocating Registers");
    for (Enumeration details = allocator.byAddress.elements(); details.hasMoreElements(); ) {
      Register detail = (Register)details.nextElement();
      buffer.append(new StringBuilder(String.valueOf(detail.getName())).append(" EQU ").append(detail.getRoot().getName()).append("\r\n").toString());
    }
    return buffer.toString();
  }

  /**
   * Goes through emitTarget, so repeated calls with one name append duplicate entries and share
   * the placeholder symbol when none existed.
   */
  public final void emitPreSub(String name) {
    int key = SymbolCodeTable.intern(new StringBuilder("PRE_SUB_").append(name).toString());
    emitTarget(key);
  }

  public final void emitPostSub(String name) {
    int key = SymbolCodeTable.intern(new StringBuilder("POST_SUB_").append(name).toString());
    emitTarget(key);
  }
  /**
   * Called by the constructor when a later node flushes this one into primaryCount or
   * secondaryCount.
   */
  public final int totalSize() {
    int total = 0;
    for (int i = 0; i < items.size(); i++) {
      total += ((Addressable)items.elementAt(i)).computeSize();
    }
    return total;
  }

  public final Addressable[] itemArray() {
    Addressable[] itemArray = new Addressable[items.size()];
    for (int i = 0; i < items.size(); i++) {
      itemArray[i] = ((Addressable)items.elementAt(i));
    }
    return itemArray;
  }

  /**
   * The ORG text has no leading line break, so it precedes the header or ";NO CODE" directly. A
   * failing firstName or item toString is skipped, so one bad item does not stop the listing.
   */
  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    if (originSet) {
      buffer.append(new StringBuilder("\tORG .").append(String.valueOf(origin)).toString());
    }
    if (items.size() > 0) {
      buffer.append("\r\n;**********************");
      try {
        buffer.append(new StringBuilder("\r\n;").append(firstName()).toString());
      }
      catch (Exception ignored)
      {
      }
      buffer.append("\r\n;REGISTERS USED");

      buffer.append(new StringBuilder("\r\n;").append(usedRegisters.join(";")).toString());
      buffer.append(";**********************\r\n");
      for (int i = 0; i < items.size(); i++)
        try {
          buffer.append(items.elementAt(i).toString());
        }
        catch (Exception ignored)
        {
        }
    }
    else {
      buffer.append("\r\n;NO CODE");
    }
    return buffer.toString();
  }

  /**
   * Emits only a comment instruction carrying the interned text; no entry or label is added.
   */
  public final void emitLabelName(String label) {
    int messageIndex = SymbolCodeTable.intern(label);
    emitCommentCode(messageIndex);
  }

  public final void emitCommentCode(int comment) {
    emitOp(new CommentInstruction(comment));
  }

  /**
   * Uses emitLoopJump, so the fixed code 10912 is recorded as a dependency.
   */
  public final void emitNullCheck() {
    emitLoopJump(10912, true);
  }

  /**
   * Makes nine emitOp calls in a fixed order: a comment naming the helper, pair and table ops for
   * regA then regC, a register op, the same for regB then regD, an OR, a move, and the final jump.
   * Device rewriting can change the number of stored items. The jump goes through emitJumpWith, so
   * label is not recorded as a dependency.
   */
  public final void emitIfNotEqual(int regA, int regB, int regC, int regD, int label) {
    emitLabelName("ifNotEqual16Goto");
    emitRegPair(regA, 10583, 0);
    emitTable(regC, 10583, 0);

    emitRegOp(11199);
    emitRegPair(regB, 10583, 0);
    emitTable(regD, 10583, 0);
    emitOrOp2(11199, 10583);
    emitMove2(11226, 11257);

    emitJumpWith(label, 0);
  }

  public final void emitExtendedSize()
  {
    // Uses emitSymbolRef, which records a dependency on the named symbol's code.
    int bindName = SymbolCodeTable.intern("OS.getExtendedSizePub");
    emitSymbolRef(bindName, 0);
  }

  public final void emitFormatSize()
  {
    int bindName = SymbolCodeTable.intern("OS.formatExtendedSize");
    emitSymbolRef(bindName, 0);
  }

  public final void emitAddwf(int f, int d, int note) {
    emitOp(new LoadOperand(lookupRegister(f), symbolFor(d), note));
  }

  /**
   * This and the emitters below it each forward to another emit method, so the instruction built
   * is the one that method builds.
   */
  public final void emitSubwf(int f, int d) {
    emitOpPair(f, d);
  }

  public final void emitSubwfb(int f, int d) {
    emitTableWrite(f, d);
  }

  public final void emitBsf(int f, int b) {
    emitOp(new TrisOp(lookupRegister(f), symbolFor(b), 0));
  }

  public final void emitRlcf(int f, int d) {
    emitOp(new RotateLeftCarryInstruction(lookupRegister(f), symbolFor(d), 0));
  }

  public final void emitRrcf(int f, int d) {
    emitOp(new SubstituteRrfInstruction(lookupRegister(f), symbolFor(d), 0));
  }

  public final void emitRlncf(int f, int d) {
    emitOp(new AndInstruction2(lookupRegister(f), symbolFor(d), 0));
  }

  public final void emitRrncf(int f, int d) {
    emitOp(new ReturnInstruction(lookupRegister(f), symbolFor(d), 0));
  }

  public final void emitSwapf(int f, int d) {
    emitSwapOp(f, d);
  }

  public final void emitSublw(int k) {
    emitOperand(k);
  }

  public final void emitMovlb(int k) {
    emitDirective2(k);
  }

  public final void emitSleep() {
    emitPush();
  }

  public final void emitClrwdt() {
    emitPop();
  }

}
