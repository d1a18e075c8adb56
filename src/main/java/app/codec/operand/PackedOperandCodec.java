/*
 * Handles a constant-pool instruction that has exactly two constants, a method reference and then
 * a prototype reference, plus at most five register words. computeSize counts words, with a
 * category-2 register taking two, and returns -1 when a rule fails. normalize uses that count to
 * split each wide register into its own entry followed by a FILLER entry for reg+1, so m and M
 * both see one entry per word. M packs the first four words into one unit, and C and u build the
 * first unit from the fifth register and the word count.
 */
package app.codec.operand;

import java.util.BitSet;

import code.RegList;
import code.RegSpec;
import constants.ConstValue;
import constants.MethodRefConst;
import constants.ProtoRefConst;
import text.ByteArrayEncodeContext;
import app.text.EncodeContext;
import types.ValueType;
import values.ConstantInsn;
import values.Insn;

public final class PackedOperandCodec extends aegon.chrome.net.s_2 {
    public static final aegon.chrome.net.s_2 CODEC = new PackedOperandCodec();

    public PackedOperandCodec() {
        super(1);
    }

    @Override public int d() { return 4; }

    @Override public boolean o(Insn insn) {
        if (!(insn instanceof ConstantInsn)) {
            return false;
        }

        ConstantInsn castInsn = (ConstantInsn)insn;
        ConstValue[] cstArr = castInsn.constants;

        // Both constant slots are read below, so any other count is rejected before indexing.
        if (cstArr.length != 2) {
            return false;
        }

        int targetReg = castInsn.getIndex(0);
        int extra     = castInsn.getIndex(1);

        if (!aegon.chrome.net.s_2.I(targetReg) ||
                !aegon.chrome.net.s_2.I(extra)) {
            return false;
        }

        RegList regs = castInsn.registers;

        if (!(cstArr[0] instanceof MethodRefConst)) {
            return false;
        } else if (!(cstArr[1] instanceof ProtoRefConst)) {
            return false;
        }

        // computeSize returns -1 on any failure, so this also rejects more than five entries or
        // more than five words.
        return (computeSize(regs) >= 0);
    }

    @Override public String m(Insn insn) {
        RegList regs = insn.registers;

        // Normalizing first means a wide register is printed as two consecutive entries.
        regs = normalize(regs);

        return aegon.chrome.net.s_2.D(regs) + ", " + insn.constantString();
    }

    @Override public String n(Insn insn, boolean noteIndices) {
        if (noteIndices) {
            return insn.constantComment();
        }
        return "";
    }

    @Override public void M(EncodeContext out, Insn insn) {
        ConstantInsn castInsn = (ConstantInsn)insn;

        // Constant index 0 becomes the second unit and index 1 the fourth.
        short extra     = (short)castInsn.getIndex(0);
        short cstIndex  = (short)castInsn.getIndex(1);

        RegList regs = insn.registers;

        regs = normalize(regs);

        int sz = regs.items.length;

        // Absent word slots are filled with register 0.
        int r0 = sz > 0 ? regs.get(0).reg : 0;
        int r1 = sz > 1 ? regs.get(1).reg : 0;
        int r2 = sz > 2 ? regs.get(2).reg : 0;
        int r3 = sz > 3 ? regs.get(3).reg : 0;

        // sz is the word count after normalization, so a fifth register exists only when five
        // words are present.
        short targetReg = aegon.chrome.net.s_2.C(insn, aegon.chrome.net.s_2.u(sz > 4 ? regs.get(4).reg : 0, sz));
        short acat = aegon.chrome.net.s_2.g(r0, r1, r2, r3);

        ByteArrayEncodeContext dos = (ByteArrayEncodeContext) out;

        dos.writeShort(targetReg);
        dos.writeShort(extra);
        dos.writeShort(acat);
        dos.writeShort(cstIndex);
    }

    @Override public BitSet i(Insn insn) {
        RegList regs = insn.registers;
        int sz = regs.items.length;
        BitSet bs = new BitSet(sz);
        for (int i = 0; i < sz; i++) {
            RegSpec spec = regs.get(i);
            // The check uses the last register the value occupies; a wide value in v4 checks 4 + 2
            // - 1 = 5.
            bs.set(i, aegon.chrome.net.s_2.H(spec.reg + spec.getCategory() - 1));
        }
        return bs;
    }

    public static int computeSize(RegList regs) {
        int sz = regs.items.length;

        if (sz > 5) {
            return -1;
        }

        int outsl = 0;

        for (int i = 0; i < sz; i++) {
            RegSpec spec = regs.get(i);
            // Example: a long in v2 and an int in v4 add up to 2 + 1 = 3 words.
            outsl += spec.getCategory();

            if (!aegon.chrome.net.s_2.H(spec.reg + spec.getCategory() - 1)) {
                return -1;
            }
        }

        // The word total is checked apart from the entry count; three longs are only 3 entries but
        // 6 words, so they are rejected.
        return (outsl > 5) ? -1 : outsl;
    }

    public static RegList normalize(RegList regs) {
        int outsl = computeSize (regs);
        int sz = regs.items.length;

        // When no register is wide the original list is returned unchanged.
        if (outsl == sz) {
            return regs;
        }

        RegList ret = new RegList(outsl);

        int outAt = 0;
        for (int i = 0; i < sz; i++) {
            RegSpec spec = regs.get(i);
            ret.set(outAt, spec);
            if (spec.getCategory() == 2) {
                outAt++;
                // The filler entry stands for the second half of the wide register, so later
                // indexes shift by one.
                ret.set(outAt, RegSpec.make(spec.reg + 1, ValueType.FILLER));
            }
            outAt++;
        }

        // The result is made immutable once it is filled.
        ret.mutable = false;
        return ret;
    }
}
