import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Runs the compiler's stages over the scanned classes in the order they depend on each other, and
 * writes the PIC18 assembly that the back end renders.
 */
public class CompilerDriver {

  public AsmBackend result;

  // The .asm argument; it receives the Leros listing, so the PIC18 assembly goes beside it.
  public String target;

  public final AsmBackend compile(ClassPathScanner unit, DeviceConfig config) {
    try {
      // The symbol table and the static caches come first: every later constructor interns codes.
      SymbolCodeTable.initTable();
      Bootstrap.initialize();
      Pic18F8720Device device = new Pic18F8720Device(0);
      // The device is set on config before CodeNode.init receives config.
      config.setDevice(device);
      CodeNode.init(config, new SymbolTable());
      device.declareSpecialRegisters();
      BaseOp.setEncoder(device.createInstructionSet());
      BaseOp.initDisassembler();
      // Reset before the first CodeBuilder below is made.
      CodeBuilder.reset();

      MethodWhitelist whitelist = new MethodWhitelist(config);
      // The whitelist is set before AsmBackend is built from config.
      config.setEnvironment(whitelist);
      result = new AsmBackend(config);
      config.setRuntime(result);

      Vector classes = unit.getClasses();
      String[] names = new String[classes.size()];
      Hashtable visible = new Hashtable();
      for (int i = 0; i < names.length; i++) {
        ClassInfo cls = (ClassInfo) classes.elementAt(i);
        names[i] = cls.getName();
        visible.put(names[i], cls);
        // Each name maps to itself; used as a set of names, as the Thread test below does.
        config.getNamedClasses().put(names[i], names[i]);
      }
      config.setClassPath(names);

      // Built before the registry is populated, which takes it.
      HierarchyIndex hierarchy = new HierarchyIndex(classes, result);
      config.setScheduler(hierarchy);
      config.getRegistry().populate(classes, result, config, hierarchy);

      ClassEmitter emitter = new ClassEmitter();
      config.setHandler(emitter);
      // Every class and its static fields are emitted before any method is translated; MAIN reads
      // the total static size afterwards.
      for (int i = 0; i < names.length; i++) {
        ClassInfo cls = (ClassInfo) classes.elementAt(i);
        emitter.emitClass(cls, config);
        emitter.emitStaticFields(cls, config, visible);
      }

      // A translation failure is reported under this context by the catch below.
      ErrorReporter.errorContext = "Failed to Translate";
      for (int i = 0; i < names.length; i++) {
        ClassInfo cls = (ClassInfo) classes.elementAt(i);
        ClassInfo2[] methods = cls.getMethods();
        for (int j = 0; j < methods.length; j++)
          translate(cls, methods[j], hierarchy, whitelist);
      }

      // MAIN: the runtime's start-up, the static initialiser, then the main runnable's run(),
      // after which the device goes on serving its events.
      String main = config.getMainRunnable().getName();
      BlockEmitter methods = result.getMethodInfo();
      CodeBuilder entry = new CodeBuilder(0, (byte) 0);
      entry.beginRoutine(10599);
      methods.addBlock(entry);
      entry.call(10063);
      // the heap, the frame stack and the operand stack of the first frame page; the frame
      // push routine declares the frame stack registers
      result.getManager().resolveSubroutine(10773);
      // the table of the interrupt vector's and MAIN's addresses, which the bootloader reads
      result.getManager().resolveSubroutine(11030);
      entry.call(SymbolCodeTable.intern("OS.initialise"));
      entry.initialiseFrameStackPointer(config);
      entry.clrf(10952);
      entry.selectCurrentFrameBank();
      entry.movlw(Bootstrap.primaryIds[0]);
      entry.movwf(10878);
      entry.decf(10878, 10576);
      entry.clrf(10879);
      // MAIN's frame has no exception handler; an exception that nothing catches returns to its idle
      // loop
      entry.movlw(255);
      entry.movwf(11088);
      int idle = SymbolCodeTable.intern("MAIN.idle");
      entry.movlwLabel(idle, true);
      entry.movwf(10700);
      entry.movlwLabel(idle, false);
      entry.movwf(10699);
      // the static fields of every class are one object, the first allocated: object id 1, which
      // OS.incObjectCounterNew leaves alone; its count in the reference table is raised once here,
      // so that the collector keeps it
      entry.movlw(emitter.getStaticSize());
      entry.call(SymbolCodeTable.intern("OS.Allocate"));
      entry.movlw(10731);
      entry.movwf(10744);
      entry.clrf(10445);
      entry.incf(10582, 10576);
      // the runtime is ready for its interrupts: the millisecond timer and the UART
      entry.enableInterrupts();
      // The initialiser is built before it is emitted into MAIN.
      RunnableNatives.buildClinit(main);
      RunnableNatives.emitClinit(entry, config);
      for (int i = 0; i < names.length; i++)
        if (!names[i].equals(main))
          entry.invokeByName(names[i], "<clinit>", "()V", config, false, 0, true);
      OperandStack stack = new OperandStack(result, methods);
      methods.emitNew(SymbolCodeTable.intern(main), stack);
      methods.dup(stack);
      methods.dup(stack);
      entry.invokeByName(main, "<init>", "()V", config, false, 3, true);
      entry.invokeByName(main, "run", "()V", config, false, 2, true);
      RunnableNatives.emitMainEntry(entry, false, config, stack);
      // run() has returned: the device stays here, serving its events
      entry.placeLabel(idle);
      entry.processInterrupts();
      // and lets the program's other threads run
      if (config.getNamedClasses().containsKey("java.lang.Thread"))
        entry.call(SymbolCodeTable.intern("java.lang.Thread.yield.()V"));
      // Jumps back to the idle label, so MAIN never returns.
      entry.gotoSymbol(idle);
    }
    catch (Exception e) {
      // Any failure is reported, and the result as built so far is still returned.
      e.printStackTrace();
      ErrorReporter.reportFatalError("error.uvm", ErrorReporter.errorContext, e);
    }
    // Null when the failure came before the back end was made.
    return result;
  }

  // Methods without code, and those a routine provider serves, are not translated.
  private void translate(ClassInfo cls, ClassInfo2 method, HierarchyIndex hierarchy, MethodWhitelist whitelist) {
    // Abstract and bodiless methods, and those the whitelist permits, are left out.
    if (method.isAbstract() || method.getCodeAttribute() == null
        || MethodWhitelist.isMethodPermitted(cls.getName(), method.getName(), method.getDescriptor(), false))
      return;
    // Names the method in any error raised while translating it.
    CompileException.currentClass = cls.getName();
    CompileException.currentMethod = method.getName();
    // The Leros assembler starts fresh for each method.
    LerosAssembler.reset();
    LerosAssembler.enterFrame(method.getName());
    int key = NameUtil.lookupKey(cls.getName(), method.getName(), method.getDescriptor());
    // Each method's code goes into a block of its own that starts with the method's label.
    CodeBuilder block = new CodeBuilder(0, (byte) 0);
    block.beginRoutine(key);
    result.getMethodInfo().addBlock(block);
    CodeAttribute4 ins = new CodeAttribute4(method.getCodeAttribute().code);
    BytecodeTranslator.insertLineLabels(ins, key + "");
    FrameInfo frame = new FrameInfo(result, method, null, cls.getName());
    new BytecodeTranslator().translateMethod(cls, ins, method, result.getMethodInfo(), frame, result, hierarchy, whitelist);
    // MAIN calls each static initialiser, whose return the translation leaves out: it goes back
    // like any other void method
    if (method.getName().equals("<clinit>"))
      result.getMethodInfo().emitNullCheck(null, null);
  }

  public final void emit(AsmBackend program) {
    String name = (target == null ? "out.asm" : target);
    // Drops the last four characters: "prog.asm" becomes "prog.pic18.asm". A target under four
    // characters throws, and only IOException is caught below.
    name = name.substring(0, name.length() - 4) + ".pic18.asm";
    try {
      FileWriter out = new FileWriter(name);
      out.write(program.getName());
      out.close();
      System.out.println("PIC18 assembly : " + name);
    }
    catch (IOException e) {
      ErrorReporter.reportFatalError("error.uvm", "Failed to write " + name, e);
    }
  }
}
