package com.kwai.network.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * DEFAULT is filled by the static block. The copy constructor gives an independent registry that
 * can be changed separately.
 */
public final class OperatorRegistry {

    public static final OperatorRegistry DEFAULT = new OperatorRegistry();
    public static final Comparator<PropertyFactory> FACTORY_ORDER = PriorityComparator.INSTANCE;

    // Single-character operators, indexed by their character.
    public final Operator[] charOperators;
    public final HashMap<String, Operator> operatorsByName;
    public final ArrayList<PropertyFactory> factories;

    /**
     * Orders factories by their priority() values.
     */
    public static final class PriorityComparator<T> implements Comparator {

        public static final PriorityComparator INSTANCE = new PriorityComparator();

        @Override
        public final int compare(Object obj, Object obj2) {
            return t9.y_2.m(((PropertyFactory) obj).priority(), ((PropertyFactory) obj2).priority());
        }
    }

    static {
        // Single-character symbols are also indexed by char code, so they must be below 127, the
        // array length.
        for (Operator operator : new Operator[]{Operator.ADD, Operator.SUBTRACT, Operator.DIVIDE, Operator.MULTIPLY, Operator.MODULO, Operator.NOT, Operator.LESS_THAN, Operator.LESS_EQUAL, Operator.GREATER_THAN, Operator.GREATER_EQUAL, Operator.EQUAL, Operator.NOT_EQUAL, Operator.AND, Operator.OR, Operator.ASSIGN, Operator.LEFT_PAREN, Operator.RIGHT_PAREN, Operator.COMMA, Operator.LEFT_BRACE, Operator.RIGHT_BRACE, Operator.SEMICOLON, Operator.CONDITION, Operator.COLON}) {
            if (operator.symbol.length() == 1) {
                DEFAULT.charOperators[operator.symbol.charAt(0)] = operator;
            }
            DEFAULT.operatorsByName.put(operator.symbol, operator);
        }
        // Built-ins are added after the symbol operators, so a built-in with the same symbol
        // replaces the earlier map entry.
        for (BuiltinOp builtinOp : new BuiltinOp[]{BuiltinOp.maxOp, BuiltinOp.minOp, BuiltinOp.roundOp, BuiltinOp.ceilOp, BuiltinOp.floorOp, BuiltinOp.absOp, BuiltinOp.isNanOp, BuiltinOp.containsOp, BuiltinOp.startsWithOp, BuiltinOp.endsWithOp, BuiltinOp.toUpperCaseOp, BuiltinOp.toLowerCaseOp, BuiltinOp.splitOp, BuiltinOp.replaceOp, BuiltinOp.formatOp, BuiltinOp.toStringOp, BuiltinOp.toIntOp, BuiltinOp.toDoubleOp, BuiltinOp.toBoolOp, BuiltinOp.timeOp, BuiltinOp.printOp, BuiltinOp.evalOp, BuiltinOp.eval2Op, BuiltinOp.ifOp, BuiltinOp.compareVersionOp, BuiltinOp.coalesceOp, BuiltinOp.randomOp}) {
            DEFAULT.addOperator(builtinOp);
        }
        DEFAULT.registerFactories(new PropertyFactory[]{NumberFactories.DEFAULT, StringFactories.DEFAULT});
    }

    /**
     * The array, map and list are new copies, but the Operator and factory objects inside are
     * shared with copyFrom.
     */
    public OperatorRegistry(OperatorRegistry operatorRegistry) {
        t9.y_2.k(operatorRegistry, "copyFrom");
        Operator[] operatorArr = operatorRegistry.charOperators;
        int length = operatorArr.length;
        com.velbeno.gifshow.init.utils.e_2.l(length, operatorArr.length);
        Object[] copyOfRange = Arrays.copyOfRange(operatorArr, 0, length);
        t9.y_2.j(copyOfRange, "copyOfRange(this, fromIndex, toIndex)");
        this.charOperators = (Operator[]) copyOfRange;
        this.operatorsByName = new HashMap<>(operatorRegistry.operatorsByName);
        this.factories = new ArrayList<>(operatorRegistry.factories);
    }

    /**
     * A later operator with the same symbol replaces the earlier one.
     */
    public final void addOperator(Operator operator) {
        t9.y_2.k(operator, "op");
        if (operator.symbol.length() == 1) {
            Operator[] operatorArr = this.charOperators;
            String str = operator.symbol;
            v5.i_2.l(0);
            operatorArr[Integer.parseInt(str, 0)] = operator;
        }
        HashMap<String, Operator> hashMap = this.operatorsByName;
        String str2 = operator.symbol;
        hashMap.put(str2, operator);
    }

    /**
     * Factories are asked in their sorted order, and the first non-null result wins. Throws
     * IllegalArgumentException when none recognises the name.
     */
    public final AbstractJsonProperty resolveRef(String str) {
        t9.y_2.k(str, "name");
        Iterator<PropertyFactory> it = this.factories.iterator();
        while (it.hasNext()) {
            PropertyFactory next = it.next();
            AbstractJsonProperty create = next.create(str);
            if (create != null) {
                return create;
            }
        }
        throw new IllegalArgumentException(aegon.chrome.base.o_2.a("unknown ref: ", str));
    }

    /**
     * Factories already present (by equals) are skipped. The list is re-sorted after every call,
     * so lookup order follows priority, not the order of registration.
     */
    public final void registerFactories(PropertyFactory... propertyFactoryArr) {
        t9.y_2.k(propertyFactoryArr, "factory");
        for (PropertyFactory propertyFactory : propertyFactoryArr) {
            if (!this.factories.contains(propertyFactory)) {
                this.factories.add(propertyFactory);
            }
        }
        List sorted = m90.n.k0(this.factories, FACTORY_ORDER);
        this.factories.clear();
        this.factories.addAll(sorted);
    }

    public OperatorRegistry() {
        // 127 slots cover char codes 0 to 126.
        this.charOperators = new Operator[127];
        this.operatorsByName = new HashMap<>();
        this.factories = new ArrayList<>();
    }
}
