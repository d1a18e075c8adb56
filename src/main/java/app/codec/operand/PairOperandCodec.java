package app.codec.operand;

import code.RegList;
import constants.ConstValue;
import constants.MethodRefConst;
import constants.ProtoRefConst;
import text.ByteArrayEncodeContext;
import app.text.EncodeContext;
import values.ConstantInsn;
import values.Insn;

public final class PairOperandCodec extends aegon.chrome.net.s_2 {
    public static final aegon.chrome.net.s_2 CODEC = new PairOperandCodec();

    public PairOperandCodec() {
        super(1);
    }

    @Override public int d() { return 4; }

    @Override public boolean o(Insn insn) {
        if (!(insn instanceof ConstantInsn)) {
            return false;
        }

        ConstantInsn castInsn = (ConstantInsn)insn;
        ConstValue[] cstArr = castInsn.constants;

        int targetReg = castInsn.getIndex(0);
        int extra     = castInsn.getIndex(1);

        if (!aegon.chrome.net.s_2.I(targetReg) ||
                !aegon.chrome.net.s_2.I(extra)) {
            return false;
        }

        if (!(cstArr[0] instanceof MethodRefConst)) {
            return false;
        } else if (!(cstArr[1] instanceof ProtoRefConst)) {
            return false;
        }

        RegList regs = castInsn.registers;
        int regsSize = regs.items.length;

        // An empty register list is accepted without the register checks; M then writes 0 as the
        // first register.
        if (regsSize == 0) {
            return true;
        }

        return (aegon.chrome.net.s_2.G(regs.getWordCount()) &&
                aegon.chrome.net.s_2.I(regsSize) &&
                aegon.chrome.net.s_2.I(regs.get(0).reg) &&
                aegon.chrome.net.s_2.p(regs));
    }

    @Override public String m(Insn insn) {
        RegList regs = insn.registers;

        return aegon.chrome.net.s_2.E(regs) + ", " +
                insn.constantString();
    }

    @Override public String n(Insn insn, boolean noteIndices) {
        if (noteIndices) {
            return insn.constantComment();
        }
        return "";
    }

    @Override public void M(EncodeContext out, Insn insn) {
        ConstantInsn castInsn = (ConstantInsn)insn;

        short targetReg = (short)0;
        // Index 0 becomes the second unit and index 1 the fourth, the same order as the packed
        // form.
        short extra     = (short)castInsn.getIndex(0);
        short cstIndex  = (short)castInsn.getIndex(1);

        RegList regs = insn.registers;
        // The first register is written alone, so register order depends on what o required.
        short rindex = regs.items.length > 0 ? (short)regs.get(0).reg : 0;

        // The word count is used, not the entry count, so two longs give 4.
        targetReg |= aegon.chrome.net.s_2.C(insn,regs.getWordCount());

        ByteArrayEncodeContext dos = (ByteArrayEncodeContext) out;
        dos.writeShort(targetReg);
        dos.writeShort(extra);
        dos.writeShort(rindex);
        dos.writeShort(cstIndex);
    }
}
