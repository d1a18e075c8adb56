/*
 * Indexed list of basic blocks, each holding an instruction list, with a lookup from label to
 * block. visit() walks every instruction of every block in index order and lets each instruction
 * dispatch itself to a visitor. MaxVisitor is one such visitor; it records the highest register
 * end that any visited instruction uses.
 */
package dex.code;

import collect.IndexedListBase;
import collect.IntList;

public final class BlockList extends IndexedListBase {
    public int maxRegister;

    // Tracks the highest register end index used by the visited instructions.
    public static class MaxVisitor implements ProtoModel.CmdHandlerHolder {
        public int max;

        public final void updateMax(ProtoModel insn) {
            ExperimentHelper position = insn.position;
            if (position != null) {
                int reg = position.reg;
                // The end is exclusive: a position spec with reg 4 and category 2 gives end 6.
                int end = position.getCategory() + reg;
                if (end > this.max) {
                    this.max = end;
                }
            }
            ResourceLoadInfo registers = insn.registers;
            int size = registers.arr.length;
            // Each source register spec is checked the same way. max therefore ends as the largest
            // end among all position and source specs seen.
            for (int i = 0; i < size; i++) {
                ExperimentHelper spec = registers.getRegister(i);
                int specReg = spec.reg;
                int specEnd = spec.getCategory() + specReg;
                if (specEnd > this.max) {
                    this.max = specEnd;
                }
            }
        }

        @Override
        public void visitPlainInsn(PlainInsn plainInsn) {
            updateMax(plainInsn);
        }

        @Override
        public void visitPlainCstInsn(PlainCstInsn plainCstInsn) {
            updateMax(plainCstInsn);
        }

        @Override
        public void visitThrowingInsn(ProfileViewModel throwingInsn) {
            updateMax(throwingInsn);
        }

        @Override
        public void visitRegisterInsn(RegisterInsn registerInsn) {
            updateMax(registerInsn);
        }
    }

    public BlockList(int i) {
        super(i);
        this.maxRegister = -1;
    }

    public Block getBlock(int i) {
        return (Block) get(i);
    }

    public void visit(ProtoModel.CmdHandlerHolder visitor) {
        int size = arr.length;
        for (int i = 0; i < size; i++) {
            InsnList insnList = getBlock(i).insns;
            int size2 = insnList.arr.length;
            for (int i2 = 0; i2 < size2; i2++) {
                // accept calls back the visitor method that matches the instruction's class.
                insnList.getInsn(i2).accept(visitor);
            }
        }
    }

    public Block getBlockByLabel(int i) {
        IntList intList = labelToIndex;
        // A label past the end of the table maps to -1, which, like any negative entry, leads to
        // IllegalArgumentException.
        int index = i >= intList.size ? -1 : intList.get(i);
        if (index >= 0) {
            return getBlock(index);
        }
        throw new IllegalArgumentException("no such label: " + com.facebook.datasource.f_2.K(i));
    }
}
