package com.kwai.network.core;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Compiles a condition script into what Expression and Block evaluate: each statement (split by
 * ';') turns from infix into a postfix list, by operator precedence; a function takes its
 * arguments in parentheses, split by ','; a braced part becomes a Block, kept unevaluated as one
 * operand. A script of one statement gives its Expression, a longer one a Block.
 */
public final class ScriptCompiler {
    public static final ScriptCompiler INSTANCE = new ScriptCompiler();

    private ScriptCompiler() {
    }

    public Evalable compile(ExpressionTokenizer tokenizer, String name) {
        List<Evalable> statements = compileStatements(tokenizer, name, false);
        return statements.size() == 1 ? statements.get(0) : new Block(statements);
    }

    private List<Evalable> compileStatements(ExpressionTokenizer tokenizer, String name, boolean inBlock) {
        List<Evalable> statements = new ArrayList<>();
        while (true) {
            ArrayList<Object> postfix = new ArrayList<>();
            Object end = compileStatement(tokenizer, name, postfix);
            if (!postfix.isEmpty()) {
                statements.add(new Expression(postfix, tokenizer.getSource()));
            }
            if (end == null) {
                if (inBlock) {
                    throw new IllegalArgumentException(name + ": block not closed: " + tokenizer);
                }
                return statements;
            }
            if (end == Operator.RIGHT_BRACE) {
                if (!inBlock) {
                    throw new IllegalArgumentException(name + ": unexpected }: " + tokenizer);
                }
                return statements;
            }
        }
    }

    /** Adds one statement's postfix list to out; returns what ended it: ';', '}' or null at the end. */
    private Object compileStatement(ExpressionTokenizer tokenizer, String name, List<Object> out) {
        ArrayDeque<Operator> ops = new ArrayDeque<>();
        Object token;
        while ((token = tokenizer.nextToken()) != null && token != Operator.SEMICOLON && token != Operator.RIGHT_BRACE) {
            if (token == Operator.LEFT_BRACE) {
                out.add(new Block(compileStatements(tokenizer, name, true)));
            } else if (!(token instanceof Operator)) {
                out.add(token);
            } else if (token == Operator.COMMA || token == Operator.RIGHT_PAREN) {
                while (!ops.isEmpty() && ops.peek() != Operator.LEFT_PAREN) {
                    out.add(ops.pop());
                }
                if (ops.isEmpty()) {
                    throw new IllegalArgumentException(name + ": unbalanced " + token + ": " + tokenizer);
                }
                if (token == Operator.RIGHT_PAREN) {
                    ops.pop();
                    if (!ops.isEmpty() && isFunction(ops.peek())) {
                        out.add(ops.pop());
                    }
                }
            } else {
                Operator op = (Operator) token;
                // '(', a function and a prefix '!' wait for their operands; any other operator
                // first hands on the operators before it that bind at least as tightly.
                if (op != Operator.LEFT_PAREN && op != Operator.NOT && !isFunction(op)) {
                    while (!ops.isEmpty() && ops.peek() != Operator.LEFT_PAREN && !isFunction(ops.peek())
                            && bindsBefore(ops.peek(), op)) {
                        out.add(ops.pop());
                    }
                }
                ops.push(op);
            }
        }
        while (!ops.isEmpty()) {
            Operator op = ops.pop();
            if (op == Operator.LEFT_PAREN) {
                throw new IllegalArgumentException(name + ": ( not closed: " + tokenizer);
            }
            out.add(op);
        }
        return token;
    }

    private static boolean isFunction(Operator op) {
        return op instanceof BuiltinOp;
    }

    /** Assignment, '?', ':' and '!' group from the right: a = b = 1, a ? b : c ? d : e. */
    private static boolean bindsBefore(Operator stacked, Operator next) {
        boolean rightToLeft = next.associativity == 2 || next == Operator.ASSIGN || next == Operator.COLON;
        return stacked.precedence > next.precedence || (stacked.precedence == next.precedence && !rightToLeft);
    }
}
