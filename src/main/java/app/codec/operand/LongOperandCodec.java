/*
 * Tests, renders and encodes a literal instruction that has exactly one register and a long
 * constant. o accepts the instruction only when the base-class helper G approves that register. M
 * writes five 16-bit units: a register unit built through C, then the 64-bit value in four 16-bit
 * pieces, lowest piece first.
 */
package app.codec.operand;

import java.util.BitSet;

import code.RegList;
import constants.LiteralConst;
import constants.LongConst;
import text.ByteArrayEncodeContext;
import app.text.EncodeContext;
import values.Insn;
import values.LiteralInsn;

public final class LongOperandCodec extends aegon.chrome.net.s_2 {
    public static final aegon.chrome.net.s_2 CODEC = new LongOperandCodec();

    public LongOperandCodec() {
        super(1);
    }

    /**
     * The value 5 equals the number of 16-bit units that M writes.
     */
    @Override public int d() { return 5; }

    @Override public boolean o(Insn insn) {
        RegList regs = insn.registers;

        if ((insn instanceof LiteralInsn) &&
                regs.items.length == 1 &&
                aegon.chrome.net.s_2.G(regs.get(0).reg)) {
            // A literal of any other constant kind fails here, even when it has the right register
            // shape.
            return ((LiteralInsn) insn).constant instanceof LongConst;
        }

        return false;
    }

    @Override public String m(Insn insn) {
        RegList regs = insn.registers;
        // The cast needs an instruction that o has already accepted; any other kind throws
        // ClassCastException.
        LiteralConst arg = (LiteralConst)((LiteralInsn) insn).constant;

        return regs.get(0).regString() + ", " +
                aegon.chrome.net.s_2.t(arg);
    }

    @Override public String n(Insn insn, boolean noteIndices) {
        LiteralConst arg = (LiteralConst)((LiteralInsn) insn).constant;

        return aegon.chrome.net.s_2.s(arg, 64);
    }

    @Override
    public void M(EncodeContext out, Insn insn) {
        RegList regs = insn.registers;
        long value = ((LongConst) ((LiteralInsn) insn).constant).value;

        short targetReg = 0;

        targetReg |= aegon.chrome.net.s_2.C(insn,regs.get(0).reg);
        
        ByteArrayEncodeContext dos = (ByteArrayEncodeContext)out;
        dos.writeShort(targetReg);
        // Each cast keeps only the low 16 bits of the shifted value, so 0x0001000200030004L is
        // written as 0x0004, 0x0003, 0x0002, 0x0001.
        dos.writeShort((short)value);
        dos.writeShort((short)(value >> 16));
        dos.writeShort((short)(value >> 32));
        dos.writeShort((short)(value >> 48));
    }

    @Override public BitSet i(Insn insn) {
        RegList regs = insn.registers;
        BitSet bits = new BitSet(1);
        // Only bit 0 is used because the format has a single register.
        bits.set(0, aegon.chrome.net.s_2.G(regs.get(0).reg));
        return bits;
    }
}
