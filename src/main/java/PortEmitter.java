/**
 * Generates inline code for port and pin operations, and a routine body for setProperty(II)V, of
 * the class whose name the symbol table holds at code 10430. In emitPortOp and emitPinOp,
 * constants[i] is a compile-time argument or -1, and locals[i] then names the local holding it; an
 * empty constants array means every argument is on the operand stack. Each writes a describing
 * comment, loads the port address through emitOperandLoad, which also emits the device helper's
 * prologue, emits the operation, then the helper's epilogue and an end marker. Reads push a marker
 * onto the OperandStack for their int result.
 */
public final class PortEmitter extends PrefixedRoutineProvider implements BridgeProvider {
   public PortEmitter(DeviceConfig config) {
      super(SymbolCodeTable.getString(10430), config);
   }

   @Override
   protected final CodeBuilder buildRoutine(int routineId) {
      if(routineId == SymbolCodeTable.intern("com.muvium.io.PortIO.setProperty.(II)V")) {
         CodeBuilder builder = new CodeBuilder(0, (byte)0);
         // Interning registers these names in the symbol table even though only the last two
         // results are kept.
         SymbolCodeTable.intern("portIO.skipPortB");
         SymbolCodeTable.intern("portIO.enablePortD");
         SymbolCodeTable.intern("portIO.enablePortE");
         SymbolCodeTable.intern("portIO.enablePortJ");
         int setPropertySymbol = SymbolCodeTable.intern("portIO.setProperty");
         int portIdSymbol = SymbolCodeTable.intern("portIO.portId");
         // setConstant is static, and emitPinOp binds the same two slots to its own pin symbols,
         // so whichever of the two ran last decides what 10579 and 10588 refer to.
         CodeBuilder.setConstant(10579, setPropertySymbol);
         CodeBuilder.setConstant(10588, portIdSymbol);
         builder.setOpcode(routineId);
         builder.finish();
         return builder;
      } else {
         return null;
      }
   }

   /**
    * Symbol names count locals from one, so local 0 maps to FRAME.CurrentLocalVariable1 and local
    * 4 to FRAME.CurrentLocalVariable5.
    */
   private static int localIndex(int local) {
      return SymbolCodeTable.intern(new StringBuilder("FRAME.CurrentLocalVariable").append(String.valueOf(local + 1)).toString());
   }

   /**
    * A constant of -1 means the argument is not known at compile time, so it is read from the
    * local locals[index]; otherwise the constant itself is pushed. index must be valid in both
    * arrays.
    */
   private void emitOperand(CodeBuilder builder, int[] constants, int[] locals, int index) {
      if(constants[index] == -1) {
         builder.emitRegPair(localIndex(locals[index]), 10583);
      } else {
         builder.pushInt(constants[index]);
      }

   }

   // Pops the top operand, an int whose low byte is left in W.
   private void emitStackTop(CodeBuilder builder, OperandStack stack) {
      builder.pushStateThree();
      stack.pop(false);
      builder.popAndClear();
   }

   /**
    * Puts the port address in W in one of three ways. With no constants the port is popped from
    * the stack and base plus offset is added at run time; a constant port is folded, e.g. base 0,
    * constant 2 and an offset of 5 push 7; a port held in a local is loaded and the sum added. If
    * both entries are -1 no address is loaded, yet the prologue is still emitted.
    */
   private void emitOperandLoad(CodeBuilder builder, int[] constants, int[] locals, OperandStack stack, int index, int base, boolean set) {
      if(constants.length == 0) {
         this.emitStackTop(builder, stack);
         builder.emitAdd(base + this.target.getDevice().getHelper().computeOffset(set));
      } else if(constants[index] != -1) {
         builder.pushInt(base + constants[index] + this.target.getDevice().getHelper().computeOffset(set));
      } else if(locals[index] != -1) {
         builder.emitRegPair(localIndex(locals[index]), 10583);
         builder.emitAdd(base + this.target.getDevice().getHelper().computeOffset(set));
      }

      this.target.getDevice().getHelper().emitPrologueFor(builder);
   }

   /**
    * Flag priority for the comment and the code alike: toggle before tris before set, and upperBcd
    * before lowerBcd. base stays 0 unless tris is set, and only then comes from the helper.
    */
   public final void emitPortOp(CodeBuilder builder, int[] constants, int[] locals, OperandStack stack, boolean set, boolean tris, boolean toggle, boolean upperBcd, boolean lowerBcd) {
      int portIndex = 0;
      // With two arguments the port is the second and the value the first; with one, or none, the
      // port is at index 0 or on the stack.
      if(constants.length == 2) {
         portIndex = 1;
      }

      int base = 0;
      if(tris) {
         base = this.target.getDevice().getHelper().computeBase(set || toggle);
      }

      if(toggle) {
         if(tris) {
            builder.emitComment("toggleTris -- optimised -- inline");
         } else {
            builder.emitComment("togglePort -- optimised -- inline");
         }
      } else if(tris) {
         if(set) {
            builder.emitComment("setTris -- optimised -- inline");
         } else {
            builder.emitComment("getTris -- optimised -- inline");
         }
      } else if(set) {
         if(!upperBcd && !lowerBcd) {
            builder.emitComment("setPort -- optimised -- inline");
         } else if(upperBcd) {
            builder.emitComment("setPortUpperBCD -- optimised -- inline");
         } else {
            builder.emitComment("setPortLowerBCD -- optimised -- inline");
         }
      } else if(!upperBcd && !lowerBcd) {
         builder.emitComment("getPort -- optimised -- inline");
      } else if(upperBcd) {
         builder.emitComment("getPortUpperBCD -- optimised -- inline");
      } else {
         builder.emitComment("getPortLowerBCD -- optimised -- inline");
      }

      // A toggle writes, so it addresses the latch (LAT) as set does, and inverts every bit.
      this.emitOperandLoad(builder, constants, locals, stack, portIndex, base, set || toggle);
      if(toggle) {
         builder.pushInt(255);
         builder.emitXorWith(10582, 10576);
      } else if(set) {
         // With no constants, emitOperandLoad has already popped the port, so the value being
         // written lay beneath it on the stack; one constant also leaves the value on the stack.
         if(constants.length <= 1) {
            this.emitStackTop(builder, stack);
         } else {
            this.emitOperand(builder, constants, locals, 0);
         }

         if(!upperBcd && !lowerBcd) {
            builder.emitRegOp(10582);
         } else {
            // A BCD write replaces only half the byte: 15 selects the low four bits and 240 the
            // high four, and the other half of the port is kept.
            if(upperBcd) {
               builder.emitRegOp(11199);
               builder.pushInt(15);
               builder.emitAndWith(11199, 10576);
               builder.emitAndWith(10582, 10576);
               builder.emitAddWith(11199, 10583);
               builder.emitOrWithInv(10582, 10576);
            } else {
               builder.emitRegOp(11199);
               builder.pushInt(240);
               builder.emitAndWith(10582, 10576);
               builder.pushInt(15);
               builder.emitAndWith(11199, 10583);
               builder.emitOrWithInv(10582, 10576);
            }

         }
      } else {
         // The byte read is pushed as an int, its high byte zero.
         builder.pushStateTwo();
         if(!upperBcd && !lowerBcd) {
            builder.emitRegPair(10582, 10583);
         } else {
            if(upperBcd) {
               builder.emitAddWith(10582, 10583);
            } else {
               builder.emitRegPair(10582, 10583);
            }

            // Masking with 15 limits a BCD read to four bits, a value from 0 to 15.
            builder.emitMask(15);
         }

         builder.pushZeroThenW();
         // Records the pushed int on the compile-time stack so later pops stay in step with the
         // generated code.
         stack.pushMarker();
      }

      this.target.getDevice().getHelper().emitEpilogueFor(builder);
      builder.emitComment("---end inline code----");
   }

   /**
    * Every mask but 128 falls through the listed cases into default, so their list does not change
    * the result; 128 is handled by one shift-with operation on bit 7. Callers pass the helper's
    * base as the mask.
    */
   private static void emitPortShift(CodeBuilder builder, int mask) {
      switch(mask) {
      case 1:
      case 2:
      case 4:
      case 16:
      case 32:
      case 64:
      default:
         builder.emitRegOp(11199);
         builder.pushInt(mask);
         builder.emitLoadOperand(10580, 10576);
         builder.emitRegPair(11199, 10583);
         return;
      case 128:
         builder.emitShiftLeftWith(10580, 7);
         return;
      }
   }

   /**
    * Same layout as emitPortShift, with a subtract in place of the load for every mask except 128,
    * which uses one shift-right on bit 7.
    */
   private static void emitPortShiftRight(CodeBuilder builder, int mask) {
      switch(mask) {
      case 1:
      case 2:
      case 4:
      case 16:
      case 32:
      case 64:
      default:
         builder.emitRegOp(11199);
         builder.pushInt(mask);
         builder.emitSubwf(10580, 10576);
         builder.emitRegPair(11199, 10583);
         return;
      case 128:
         builder.emitShiftRightWith(10580, 7);
      }
   }

   /**
    * A pulseLength of 0 means no pulse, so the bit is set or cleared and left.
    */
   public final void emitPinOp(CodeBuilder builder, int[] constants, int[] locals, OperandStack stack, int mode, boolean makeInput, boolean makeOutput, int level, int expectedLevel, boolean toggle) {
      this.emitPinOp(builder, constants, locals, stack, mode, makeInput, makeOutput, level, expectedLevel, toggle, 0);
   }

   /**
    * mode 0 writes the pin, -1 changes its direction and 1 reads it; level and expectedLevel are
    * 0, 1 or -1 for not fixed.
    */
   public final void emitPinOp(CodeBuilder builder, int[] constants, int[] locals, OperandStack stack, int mode, boolean makeInput, boolean makeOutput, int level, int expectedLevel, boolean toggle, int pulseLength) {
      int bitmask = SymbolCodeTable.intern("PortIO.Pin.Bitmask");
      int invmask = SymbolCodeTable.intern("PortIO.Pin.invmask");
      // Rebinds the constant slots that buildRoutine also sets, so the pin symbols apply from here
      // on.
      CodeBuilder.setConstant(10579, bitmask);
      CodeBuilder.setConstant(10588, invmask);
      int portIndex = -1;
      int bitIndex = -1;
      int valueIndex = -1;
      // Argument layout by count: one is the port; two are bit and port; three are value, bit and
      // port. With none, portIndex, bitIndex and valueIndex stay -1 and every argument comes from
      // the stack.
      switch(constants.length) {
      case 1:
         portIndex = 0;
         break;
      case 2:
         bitIndex = 0;
         portIndex = 1;
         break;
      case 3:
         valueIndex = 0;
         bitIndex = 1;
         portIndex = 2;
      }

      int base = this.target.getDevice().getHelper().computeBase(mode == 0);
      // Each break leaves the block after one comment, but togglePinTris does not break, so the
      // checks below can add a second comment.
      describe: {
         if(toggle) {
            if(mode != -1) {
               if(makeOutput) {
                  builder.emitComment("togglePin -- optimised -- inline");
                  break describe;
               }

               builder.emitComment("toggleOutputPin -- optimised -- inline");
               break describe;
            }

            builder.emitComment("togglePinTris -- optimised -- inline");
         }

         if(expectedLevel != -1) {
            if(makeInput) {
               if(expectedLevel == 0) {
                  builder.emitComment("isPinLow -- optimised -- inline");
               } else {
                  builder.emitComment("isPinHigh -- optimised -- inline");
               }
            } else if(expectedLevel == 0) {
               builder.emitComment("isInputPinLow -- optimised -- inline");
            } else {
               builder.emitComment("isInputPinHigh -- optimised -- inline");
            }
         } else if(mode == 0) {
            if(makeOutput) {
               switch(level) {
               case -1:
                  builder.emitComment("setPin -- optimised -- inline");
                  break;
               case 0:
                  builder.emitComment("setPinLow -- optimised -- inline");
                  break;
               case 1:
                  builder.emitComment("setPinHigh -- optimised -- inline");
               }
            } else {
               switch(level) {
               case -1:
                  builder.emitComment("setOutputPin -- optimised -- inline");
                  break;
               case 0:
                  builder.emitComment("setOutputPinLow -- optimised -- inline");
                  break;
               case 1:
                  builder.emitComment("setOutputPinHigh -- optimised -- inline");
               }
            }
         } else if(mode == -1) {
            if(makeInput) {
               builder.emitComment("setPinAsInput -- optimised -- inline");
            }

            if(makeOutput) {
               builder.emitComment("setPinAsOutput -- optimised -- inline");
            }
         } else if(makeInput) {
            builder.emitComment("getPin -- optimised -- inline");
         } else {
            builder.emitComment("getInputPin -- optimised -- inline");
         }
      }

      // The port is loaded first, so with no constants the stack must hold the port on top, then
      // the bit, then the value.
      this.emitOperandLoad(builder, constants, locals, stack, portIndex, 0, mode == 0);
      int bit = -1;
      // A constant bit is folded at compile time and kept to 0..7, e.g. 10 becomes 2; otherwise
      // the bit is fetched at run time into the bitmask symbol and bit stays -1.
      if(constants.length >= 2 && constants[bitIndex] != -1) {
         bit = constants[bitIndex] & 7;
      } else {
         if(constants.length < 2) {
            this.emitStackTop(builder, stack);
         } else {
            this.emitOperand(builder, constants, locals, bitIndex);
         }

         builder.emitFetch(11372);
         builder.emitRegOp(bitmask);
      }

      if(makeInput) {
         emitPortShift(builder, base);
         if(bit == -1) {
            builder.emitOrWithInv(10582, 10576);
         } else {
            builder.emitShiftLeftWith(10582, bit);
         }
      }

      if(makeOutput) {
         emitPortShift(builder, base);
         if(bit == -1) {
            builder.emitAnd(255);
            builder.emitAndWith(10582, 10576);
         } else {
            builder.emitShiftRightWith(10582, bit);
         }
      }

      // Toggling direction XORs one bit: bit 3 pushes 8; with a run-time bit nothing extra is
      // pushed here.
      if(toggle && mode == -1) {
         emitPortShift(builder, base);
         if(bit != -1) {
            builder.pushInt(1 << bit);
         }

         builder.emitXorOp(10582, 10576);
      }

      if(mode == 0) {
         if(makeOutput) {
            emitPortShiftRight(builder, base);
         }

         // A toggled output uses 1 << bit when the bit is known, otherwise the bitmask computed at
         // run time.
         if(toggle) {
            if(bit != -1) {
               builder.pushInt(1 << bit);
            } else {
               builder.emitRegPair(bitmask, 10583);
            }

            builder.emitXorOp(10582, 10576);
         } else {
            // A third constant overrides level, so setPin(1, bit, port) with a constant 1 acts
            // like setPinHigh.
            int value = level;
            if(constants.length == 3 && constants[valueIndex] != -1) {
               value = constants[valueIndex];
            }

            // With bit and value both fixed a single bit operation suffices. For a pulse the
            // decrement sets the NOP count, e.g. pulseLength 3 places 2 NOPs between the two bit
            // operations, framed by the 10691 and 10062 pair.
            if(bit != -1 && value != -1) {
               if(value == 0) {
                  if(pulseLength != 0) {
                     // pulse: hold the pin for pulseLength cycles, then restore it
                     pulseLength--;
                     builder.emitShiftRightWith(10691, 10062);
                     builder.emitShiftRightWith(10582, bit);
                     for(int n = 0; n < pulseLength; n++) {
                        builder.emitNop();
                     }

                     builder.emitShiftLeftWith(10582, bit);
                     builder.emitShiftLeftWith(10691, 10062);
                  } else {
                     builder.emitShiftRightWith(10582, bit);
                  }
               } else if(pulseLength != 0) {
                  pulseLength--;
                  builder.emitShiftRightWith(10691, 10062);
                  builder.emitShiftLeftWith(10582, bit);
                  for(int n = 0; n < pulseLength; n++) {
                     builder.emitNop();
                  }

                  builder.emitShiftRightWith(10582, bit);
                  builder.emitShiftLeftWith(10691, 10062);
               } else {
                  builder.emitShiftLeftWith(10582, bit);
               }
            } else {
               // The value is unknown here, so it comes from the third argument's local or
               // constant, or else from the stack.
               if(value == -1) {
                  if(constants.length == 3) {
                     this.emitOperand(builder, constants, locals, valueIndex);
                  } else {
                     this.emitStackTop(builder, stack);
                  }
               } else {
                  builder.pushInt(value);
               }

               if(bit != -1) {
                  builder.emitIncrement(0);
                  builder.emitMove2(11226, 11257);
                  builder.emitShiftLeftWith(10582, bit);
                  builder.emitRegPairFlag(11226, 11257);
                  builder.emitShiftRightWith(10582, bit);
               } else {
                  builder.emitRegOp(11199);
                  builder.emitRegPair(bitmask, 10583);
                  builder.emitAnd(255);
                  builder.emitAndWith(10582, 10583);
                  builder.emitRegPair(11199, 10576);
                  builder.emitMove2(11226, 11257);
                  builder.emitOrWithInv(bitmask, 10583);
                  builder.emitRegOp(10582);
               }
            }
         }
      }

      // A read pushes its result as an int, 0 or 1: two cleared bytes, then the low byte (INDF2)
      // set in place.
      if(mode == 1) {
         if(makeInput) {
            emitPortShiftRight(builder, base);
         }

         // Each branch below ends by writing into nextSlot, the slot after the one loaded twice.
         int nextSlot = 10883;
         builder.pushStateTwo();
         builder.emitLoadWith(10882);
         builder.emitLoadWith(10882);
         if(bit != -1) {
            // Cases -1 and 1 emit the same sequence, so isPinHigh reads like a plain read; only
            // case 0 uses the other test, inverting the result for isPinLow.
            switch(expectedLevel) {
            case -1:
               builder.emitRegPairFlag(10582, bit);
               builder.emitShiftLeftWith(nextSlot, 0);
               break;
            case 0:
               builder.emitMove2(10582, bit);
               builder.emitShiftLeftWith(nextSlot, 0);
               break;
            case 1:
               builder.emitRegPairFlag(10582, bit);
               builder.emitShiftLeftWith(nextSlot, 0);
            }
         } else {
            // Same pattern for a run-time bit: -1 and 1 share the emitMove2 step and 0 uses
            // emitRegPairFlag.
            builder.emitAndWith(10582, 10583);
            switch(expectedLevel) {
            case -1:
               builder.emitMove2(11226, 11257);
               builder.emitShiftLeftWith(nextSlot, 0);
               break;
            case 0:
               builder.emitRegPairFlag(11226, 11257);
               builder.emitShiftLeftWith(nextSlot, 0);
               break;
            case 1:
               builder.emitMove2(11226, 11257);
               builder.emitShiftLeftWith(nextSlot, 0);
            }
         }

         stack.pushMarker();
      }

      // Emitted on every path, pairing with the prologue from emitOperandLoad.
      this.target.getDevice().getHelper().emitEpilogueFor(builder);
      builder.emitComment("---end inline code----");
   }
}
