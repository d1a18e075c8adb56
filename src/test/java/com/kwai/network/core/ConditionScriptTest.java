/*
 * Tests the condition-script engine in two parts. The default registry's tokenizer splits source
 * into references, numbers, operators and builtins. Postfix token lists wrapped in Expression are
 * then evaluated against a Context2 that holds the variables. Assignment and calls read and write
 * that context through reference tokens.
 */
package com.kwai.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The condition-script engine: the tokenizer on the default registry, and postfix evaluation. */
public class ConditionScriptTest {

    /**
     * Tokenizes the whole string, from offset 0 to its length, collecting tokens until nextToken
     * returns null.
     */
    private static ArrayList<Object> tokens(String source) {
        ExpressionTokenizer tokenizer = new ExpressionTokenizer(source, 0, source.length(), OperatorRegistry.DEFAULT);
        ArrayList<Object> out = new ArrayList<>();
        for (Object token = tokenizer.nextToken(); token != null; token = tokenizer.nextToken()) {
            out.add(token);
        }
        return out;
    }

    @Test
    public void tokenizerFindsOperatorsBuiltinsAndRefs() throws Exception {
        // Token positions: score 0, <= 1, 2.5 2, && 3, max 4, ( 5, n 6, comma 7, -1 8, ) 9, + 10,
        // random 11. "-1" after the comma becomes one integer token, not a minus operator.
        ArrayList<Object> t = tokens("score <= 2.5 && max(n, -1) + random(3)");
        assertTrue(t.get(0) instanceof AbstractJsonProperty);
        assertEquals("score", t.get(0).toString());
        assertSame(Operator.LESS_EQUAL, t.get(1));
        assertEquals(2.5, t.get(2));
        assertSame(Operator.AND, t.get(3));
        assertSame(BuiltinOp.Companion.getMaxOp(), t.get(4));
        assertSame(Operator.LEFT_PAREN, t.get(5));
        assertEquals(-1, t.get(8));
        assertSame(Operator.PLUS, t.get(10));
        assertSame(BuiltinOp.Companion.getRandomOp(), t.get(11));
        // "NaN" tokenizes as a reference whose value is Double.NaN; JUnit's delta assert counts
        // NaN as equal to NaN.
        assertEquals(Double.NaN, (Double) ((AbstractJsonProperty) tokens("NaN").get(0)).evaluate(new Context2(), null), 0);
    }

    @Test
    public void assignmentWritesTheVariableThroughItsReference() throws Exception {
        Context2 context = new Context2();
        AbstractJsonProperty x = OperatorRegistry.DEFAULT.resolveRef("x");
        // An unset variable evaluates to null.
        assertNull(x.evaluate(context, null));
        // The list is postfix: the reference, the value, then ASSIGN. The result is the assigned
        // 4, and the variable is stored in the context.
        Expression assign = new Expression(new ArrayList<>(Arrays.asList(x, 4, Operator.ASSIGN)), "x = 4");
        assertEquals(4, assign.evaluate(context, null));
        // Postfix trace: 4 * 2.5 = 10.0, then max(10.0, 1) = 10.0. Reading x leaves it as the
        // integer 4.
        Expression product = new Expression(new ArrayList<>(Arrays.asList(x, 2.5, Operator.MULTIPLY, 1, BuiltinOp.Companion.getMaxOp())), "max(x * 2.5, 1)");
        assertEquals(10.0, product.evaluate(context, null));
        assertEquals(4, context.variables.get("x"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void operatorShortOfOperandsIsRejected() throws Exception {
        // PLUS finds only one operand on the stack, so evaluation throws.
        new Expression(new ArrayList<>(Arrays.asList(1, Operator.PLUS)), "1 +").evaluate(new Context2(), null);
    }
}
