/*
 * Maps operator symbols to Operator objects and keeps an ordered chain of PropertyFactory objects
 * that turn a reference name into a property. Every operator goes into a name table. One-character
 * operators also go into a table indexed by character code. Factories are kept sorted by ascending
 * priority, and resolveRef asks them in that order. The shared DEFAULT instance is filled once by
 * the static block, and the copy constructor lets a caller extend a private copy of it.
 */
package com.kwai.network.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class OperatorRegistry {

    /**
     * Shared instance filled by the static block below; it is declared before that block, so it
     * exists when the block runs.
     */
    public static final OperatorRegistry DEFAULT = new OperatorRegistry();
    /**
     * As a field initializer that comes before the static block, this is already set when the
     * block calls registerFactories.
     */
    public static final Comparator<PropertyFactory> FACTORY_ORDER = PriorityComparator.INSTANCE;

    // Single-character operators, indexed by their character.
    public final Operator[] charOperators;
    /**
     * Holds every operator by its full symbol, one-character ones included. Registering the same
     * symbol again replaces the earlier entry in both tables.
     */
    public final HashMap<String, Operator> operatorsByName;
    /**
     * Kept in ascending priority order by registerFactories, which is the order resolveRef tries
     * them.
     */
    public final ArrayList<PropertyFactory> factories;

    /**
     * Raw comparator that casts both arguments to PropertyFactory, so any other element type
     * throws ClassCastException.
     */
    public static final class PriorityComparator<T> implements Comparator {

        public static final PriorityComparator INSTANCE = new PriorityComparator();

        @Override
        public final int compare(Object obj, Object obj2) {
            return kotlin.jvm.internal.Intrinsics.compare(((PropertyFactory) obj).priority(), ((PropertyFactory) obj2).priority());
        }
    }

    static {
        // Registers the symbol operators the same way addOperator does. A one-character symbol
        // also fills its slot in the 127-slot character table, so its character code must be below
        // 127.
        for (Operator operator : new Operator[]{Operator.PLUS, Operator.MINUS, Operator.DIVIDE, Operator.MULTIPLY, Operator.MODULO, Operator.NOT, Operator.LESS, Operator.LESS_EQUAL, Operator.GREATER, Operator.GREATER_EQUAL, Operator.EQUAL, Operator.NOT_EQUAL, Operator.AND, Operator.OR, Operator.ASSIGN, Operator.LEFT_PAREN, Operator.RIGHT_PAREN, Operator.COMMA, Operator.LEFT_BRACE, Operator.RIGHT_BRACE, Operator.SEMICOLON, Operator.TERNARY, Operator.COLON}) {
            if (operator.symbol.length() == 1) {
                DEFAULT.charOperators[operator.symbol.charAt(0)] = operator;
            }
            DEFAULT.operatorsByName.put(operator.symbol, operator);
        }
        // Function-style operators go through addOperator, so any with a one-character name also
        // land in the character table.
        for (BuiltinOp builtinOp : new BuiltinOp[]{BuiltinOp.Companion.getMaxOp(), BuiltinOp.Companion.getMinOp(), BuiltinOp.Companion.getRoundOp(), BuiltinOp.Companion.getCeilOp(), BuiltinOp.Companion.getFloorOp(), BuiltinOp.Companion.getAbsOp(), BuiltinOp.Companion.isNanOp(), BuiltinOp.Companion.getContainsOp(), BuiltinOp.Companion.getStartsWithOp(), BuiltinOp.Companion.getEndsWithOp(), BuiltinOp.Companion.getToUpperCaseOp(), BuiltinOp.Companion.getToLowerCaseOp(), BuiltinOp.Companion.getSplitOp(), BuiltinOp.Companion.getReplaceOp(), BuiltinOp.Companion.getWhileOp(), BuiltinOp.Companion.getToStringOp(), BuiltinOp.Companion.getToIntOp(), BuiltinOp.Companion.getToDoubleOp(), BuiltinOp.Companion.getToBoolOp(), BuiltinOp.Companion.getTimeOp(), BuiltinOp.Companion.getPrintOp(), BuiltinOp.Companion.getEvalOp(), BuiltinOp.Companion.getEval2Op(), BuiltinOp.Companion.getIfOp(), BuiltinOp.Companion.getCompareVersionOp(), BuiltinOp.Companion.getCoalesceOp(), BuiltinOp.Companion.getRandomOp()}) {
            DEFAULT.addOperator(builtinOp);
        }
        // These two factories become the ordered lookup chain that resolveRef walks.
        DEFAULT.registerFactories(new PropertyFactory[]{NumberFactories.DEFAULT, StringFactories.DEFAULT});
    }

    /**
     * Copies the three containers but not the operators or factories in them, so adding to the
     * copy leaves the source registry unchanged.
     */
    public OperatorRegistry(OperatorRegistry operatorRegistry) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operatorRegistry, "copyFrom");
        Operator[] operatorArr = operatorRegistry.charOperators;
        int length = operatorArr.length;
        // The requested range is the whole array, so the check passes and the copy keeps the
        // source's slot count.
        kotlin.collections.ArraysKt.copyOfRangeToIndexCheck(length, operatorArr.length);
        Object[] copyOfRange = Arrays.copyOfRange(operatorArr, 0, length);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(copyOfRange, "copyOfRange(this, fromIndex, toIndex)");
        this.charOperators = (Operator[]) copyOfRange;
        this.operatorsByName = new HashMap<>(operatorRegistry.operatorsByName);
        this.factories = new ArrayList<>(operatorRegistry.factories);
    }

    /**
     * Overwrites any operator with the same symbol. A one-character symbol whose code is 127 or
     * higher falls outside the table and throws ArrayIndexOutOfBoundsException.
     */
    public final void addOperator(Operator operator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operator, "op");
        if (operator.symbol.length() == 1) {
            Operator[] operatorArr = this.charOperators;
            String symbol = operator.symbol;
            operatorArr[symbol.charAt(0)] = operator;
        }
        HashMap<String, Operator> hashMap = this.operatorsByName;
        String symbol = operator.symbol;
        hashMap.put(symbol, operator);
    }

    /**
     * Returns the first non-null result, trying factories from the lowest priority value upward.
     * With no factories, or no factory that matches, it throws IllegalArgumentException naming the
     * ref.
     */
    public final AbstractJsonProperty resolveRef(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "name");
        Iterator<PropertyFactory> it = this.factories.iterator();
        while (it.hasNext()) {
            PropertyFactory next = it.next();
            AbstractJsonProperty create = next.create(str);
            if (create != null) {
                return create;
            }
        }
        throw new IllegalArgumentException(aegon.chrome.base.o_2.concat("unknown ref: ", str));
    }

    /**
     * Skips factories already present by equals, then re-sorts the whole list. Kotlin's sortedWith
     * is stable, so factories with equal priority keep their registration order. For example,
     * registering priorities 5 then 1 leaves the list as [1, 5].
     */
    public final void registerFactories(PropertyFactory... propertyFactoryArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(propertyFactoryArr, "factory");
        for (PropertyFactory propertyFactory : propertyFactoryArr) {
            if (!this.factories.contains(propertyFactory)) {
                this.factories.add(propertyFactory);
            }
        }
        List sorted = kotlin.collections.CollectionsKt.sortedWith(this.factories, FACTORY_ORDER);
        // The sorted result replaces the contents in place, so anyone holding this final list sees
        // the new order.
        this.factories.clear();
        this.factories.addAll(sorted);
    }

    public OperatorRegistry() {
        // 127 slots cover character codes 0 to 126.
        this.charOperators = new Operator[127];
        this.operatorsByName = new HashMap<>();
        this.factories = new ArrayList<>();
    }
}
