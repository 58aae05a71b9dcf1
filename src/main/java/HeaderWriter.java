public class HeaderWriter {

  public CodeBuilder code;

  private static final int[] RUNTIME_REGISTERS = {
    10579, 10588, 11234, 11236, 11213, 11216, 11199, 11060, 10431, 10767,
    10699, 10700, 11088, 10384, 10884, 10425, 10422, 10424,
    10423, 11032, 10048, 10339, 10863
  };

  public HeaderWriter() {
  }

  /**
   * Defines the heap, externs and shared constants before any listing is built.
   */
  public HeaderWriter(final int tmp1, final int tmp2, final int tmp3, final DeviceConfig config) {
    code = new CodeBuilder(2, (byte)0);
    CodeAttribute def;
    // heap definitions
    def = config.getDevice().heapSection();
    // HEAP_TEMP is reserved with size 6; the other heap entries use the default size.
    def.addSized(SymbolCodeTable.intern("HEAP_TEMP"), 6);
    def.add(10950);
    def.add(10952);
    CodeBuilder.defineConstant(10953, 0);

    // the frame page: operand stack, local values and local references
    def = config.getDevice().frames;
    for (int i = 0; i < Bootstrap.primaryIds.length; i++)
      def.add(Bootstrap.primaryIds[i]);
    for (int i = 0; i < Bootstrap.secondaryIds.length; i++)
      def.add(Bootstrap.secondaryIds[i]);
    for (int i = 0; i < Bootstrap.tertiaryIds.length; i++)
      def.add(Bootstrap.tertiaryIds[i]);
    // the page's first byte, where its operand stack starts
    CodeBuilder.alias(10385, 10338);
    CodeBuilder.alias(10385, 10337);
    CodeBuilder.defineConstant(10768, 0);

    def = config.getDevice().externSection();
    // the runtime's shared registers: arguments, results, flags and the frame state
    for (int i = 0; i < RUNTIME_REGISTERS.length; i++)
      def.add(RUNTIME_REGISTERS[i]);
    // the field index and data of OS.getByte and OS.putByte are ARG_0 and ARG_1
    CodeBuilder.alias(10579, 10802);
    CodeBuilder.alias(10588, 10803);
    def.add(10413);
    def.add(10754);
    def.add(10755);
    // uVM.Heap.ZeroIndex is address 0: the base of absolute register addresses, and the offset of
    // the heap's first byte in its bank
    config.getDevice().interruptStore.add(10756);

    CodeBuilder.defineConstant(11227, 2);
    CodeBuilder.defineConstant(10692, 7);
    CodeBuilder.defineConstant(11228, 0);
    CodeBuilder.defineConstant(11230, 0);
    CodeBuilder.defineConstant(11305, 7);

    CodeBuilder.defineConstant(10354, 0);
    CodeBuilder.defineConstant(10407, 1);
    CodeBuilder.defineConstant(11090, 2);
    CodeBuilder.defineConstant(10059, 3);
    CodeBuilder.defineConstant(10478, 4);
    CodeBuilder.defineConstant(10288, 5);
    CodeBuilder.defineConstant(10007, 6);

    CodeBuilder.defineConstant(10416, 5);
    CodeBuilder.defineConstant(10417, 4);

    CodeBuilder.defineConstant(10840, 0);
    CodeBuilder.defineConstant(10867, 1);
    CodeBuilder.defineConstant(10630, 2);
    CodeBuilder.defineConstant(10798, 3);
    CodeBuilder.defineConstant(10726, 4);
    CodeBuilder.defineConstant(10727, 5);
    CodeBuilder.defineConstant(10736, 6);
    CodeBuilder.defineConstant(10782, 7);

    // Twice the stack depth, so a depth of 8 defines 16 here and 8 on the next line.
    CodeBuilder.defineConstant(10291, 2 * config.getDevice().getStackDepth());
    CodeBuilder.defineConstant(10732, config.getDevice().getStackDepth());
    // The object reference table, two bytes per object id, lies in bank getOffset() from 0x60, above
    // the access RAM where the registers are.
    CodeBuilder.defineConstant(10731, 0x60);

    code.defineText(10694, "STATUS,0");
    code.defineText(10695, "STATUS,2");

  }

  /**
   * The output has three banner sections, Labels, Registers and Definitions, with CRLF line
   * endings.
   */
  public String buildListing(final DeviceContext device) {
    final StringBuffer listing = new StringBuffer();

    listing.append(";*********************************************************\r\n");
    listing.append(";Labels\r\n");
    listing.append(";*********************************************************\r\n");
    listing.append(CodeBuilder.labelListing().toString());
    listing.append(";*********************************************************\r\n");
    listing.append(";Registers\r\n");
    listing.append(";*********************************************************\r\n");
    listing.append(CodeBuilder.registerListing(device).toString());
    listing.append(";*********************************************************\r\n");
    listing.append(";Definitions\r\n");
    listing.append(";*********************************************************\r\n");
    // Only the text definitions go into this builder; constants are defined statically on
    // CodeBuilder.
    listing.append(code.toString());
    return listing.toString();
  }
}
