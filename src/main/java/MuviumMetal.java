/*
 * Command-line entry point that reads the arguments, loads a device configuration from XML, and
 * drives the compile through ClassPathScanner and CompilerDriver into an assembler listing.
 */
import java.io.FileInputStream;
import java.io.IOException;

public class MuviumMetal {

  public static void main(final String[] args) {
    System.out.println("acme ahead-of-time compiler");

    String className = null;
    String target = null;
    // Used when no .xml argument is given.
    String config = System.getProperty("user.dir") + "/default.xml";
    System.out.println("Acme Ahead-of-time Compiler Version 2.0.0.0 ");
    System.out.println("(c) www.acme.example");
    System.out.println("CLASSPATH = " + System.getProperty("java.class.path"));
    // Arguments are sorted by suffix: .asm sets the output, .xml sets the config, and any other
    // name sets the class to compile. A later match overwrites an earlier one, and an empty
    // argument throws StringIndexOutOfBoundsException.
    for (int i = 0; i < args.length; i++) {
      switch(args[i].charAt(0)) {
        // This case has no break, so a '/' argument also runs the default branch. A lone "/"
        // throws at charAt(1).
        case '/': {
          switch(args[i].charAt(1)) {
          }
        }
        default: {
          if (args[i].endsWith(".asm")) {
            target = args[ i ];
            System.out.println("Asm Target : " + target);
          } else if (args[i].endsWith(".xml")) {
            config = args[ i ];
            System.out.println("Config : " + config);
          } else if (args[i].endsWith(".uvm")) {
          System.out.println("targetEncoded : " + config);
          } else {
            className = args[i];
          }
        }
        break;

        // '?' prints the usage text, and the loop goes on with the next argument.
        case '?': {
          System.out.println("Usage MuviumMetal  Classname config.xml target.hex");
          System.out.println("");
          System.out.println("Classname Name of MuviumRunnable subclass to compile");
          System.out.println("target.hex the filename of the PIC Hex to create");
          System.out.println("");
          System.out.println("Output is target.hex");
        }
      }
    }
    
    // Compile
    if( className==null )
     ErrorReporter.write("error.uvm","Missing MuviumRunnable name to compile",null);
    else {
         // Each stage sets ErrorReporter.errorContext first, so a failure carries that stage's
         // text.
         ErrorReporter.errorContext = "Failed to Create New JIT";
         ConfigHolder holder = new ConfigHolder();
         ErrorReporter.errorContext = "Failed to Compile";
         CompilerDriver builder;
         LerosAssembler.begin(className);
         builder = new CompilerDriver();
         builder.target = target;
         FileInputStream input;
         // FileNotFoundException is an IOException, so a missing config becomes the
         // CompileException "Unknown config".
         try {
         input = new FileInputStream(config);
         }
         catch(IOException ex) { throw new CompileException ("Unknown config",-1); }
         holder.config = new DeviceConfig(input);

         // Create the target
         final ClassPathScanner compiler = new ClassPathScanner(className,"",holder.config);
         new EmptyConfigHolder(holder);
         // These three calls must run in this order: emit reads the result that compile leaves in
         // builder.result, and saveListing writes to the .asm target.
         builder.compile(compiler, holder.config);
         builder.emit(builder.result);
         LerosAssembler.saveListing(target);
    } // end if
    System.out.println("[Acme] Done");
  }
}
