package com.kwai.network.core;

import java.util.List;

import org.json.JSONException;

/**
 * A braced script body kept unevaluated, so while() and if() can run it again or not at all;
 * running it evaluates its statements in order and gives the last value.
 */
public final class Block implements Evalable {
    public final List<Evalable> statements;

    public Block(List<Evalable> statements) {
        this.statements = statements;
    }

    @Override
    public Object evaluate(Context2 ctx, Object j) throws JSONException {
        Object last = null;
        for (Evalable statement : statements) {
            last = statement.evaluate(ctx, j);
        }
        return last;
    }
}
