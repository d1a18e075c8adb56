/*
 * Evaluates a formula stored in postfix order, in which each element is a literal, a property to
 * read or an operator that pops its operands from a value stack and pushes its result. Properties
 * are read through AbstractJsonProperty.evaluate, and on the first successful run the stack slot
 * each one was pushed to is recorded in refs. Operators whose flags include 4 then receive the
 * property object itself instead of its value. The ternary COLON is handled inline, and any other
 * operator with more than two operands must be a BuiltinOp called through applyArgs.
 */
package com.kwai.network.core

class Expression(list:ArrayList<Any?>, val orig:String):Evalable {
    /**
     * Its size bounds the stack, since no step can hold more values than there are elements.
     */
    val args:Array<Any?> = list.toTypedArray<Any?>();
    /**
     * Indexed by the stack slot each property was pushed to and reused on later runs, which
     * assumes every run lays out the stack the same way.
     */
    var refs:Array<AbstractJsonProperty?>? = null;

    override fun evaluate(context: Context2, input: Any?): Any? {
        val stack = arrayOfNulls<Any>(args.size)
        var sp = 0;
        val mustSetRefs:Boolean = this.refs == null;
        val refs = this.refs ?: arrayOfNulls<AbstractJsonProperty>(args.size);
        for (arg in args) {
            if(arg is Operator) {
                val argsum = arg.operandCount;
                // Guards against underflow, e.g. a two-operand operator reached with one value on
                // the stack.
                if(sp < argsum){
                    throw IllegalArgumentException("arg error $arg: $orig");
                }
                var left: Any? = null
                var right: Any? = null
                // For two operands the top of the stack is the right one, so for "a b op" left is
                // a and right is b.
                if(argsum == 1){
                    --sp;
                    left = stack[sp]
                } else if(argsum == 2){
                    --sp;
                    right = stack[sp];
                    --sp;
                    left = stack[sp]
                } else if(argsum != 0){
                    if(arg === Operator.COLON){
                        // ternary: condition, value if true, value if false
                        --sp
                        val yes = stack[sp]
                        --sp
                        val no = stack[sp]
                        --sp
                        val cond = stack[sp]
                        var bool = false;
                        if(cond is Int) {
                            bool = (cond as Int) != 0;
                        } else if(cond is Number){
                            bool = (cond as Number).toDouble() !=0.0
                        } else if(cond is String){
                            bool = (cond as String).length > 0;
                        } else if(cond is Boolean){
                            bool = cond as Boolean;
                        } else {
                            bool = cond != null;
                        }
                        // The value just below the top is chosen when the condition holds and the
                        // top value otherwise: with cond, "x" and "y" pushed in that order, a true
                        // cond yields "x".
                        stack[sp] = if (bool) no else yes;
                        ++sp;
                        continue;
                    }
                    if(arg !is BuiltinOp){
                        throw IllegalArgumentException("argc>2 not supported $arg, $orig")
                    }
                    val builtinOp: BuiltinOp = arg;
                    val args = arrayOfNulls<Any>(argsum)
                    // Pops in reverse so args[0] is the deepest operand and sp ends at its slot,
                    // which is where its property reference was recorded.
                    for(i in argsum downTo 1)
                        args[i-1] = stack[--sp]
                    // flag 4: the first operand is passed as the property reference
                    if( (builtinOp.flags and 4) !=0) {
                        args[0] = refs[sp];
                        if(args[0] == null){
                            throw IllegalStateException("can't find reference for $arg, $orig");
                        }
                    }
                    stack[sp] = builtinOp.applyArgs(context, *args)
                    ++sp;
                    continue;
                }
                // After the pops sp is the left operand's slot, so the reference recorded when
                // that property was pushed replaces its value.
                if((arg.flags and 4) !=0) {
                    left = refs[sp]
                    if (left == null) {
                        throw IllegalStateException("can't find reference for $arg, $orig")
                    }
                }
                stack[sp] = arg.evaluate(context, left, right)
                ++sp
            } else if (arg is AbstractJsonProperty) {
                val param = arg.evaluate(context, arg.name)
                // Only the first run records references; later runs read the cached array.
                if(mustSetRefs){
                    refs[sp] = arg;
                }
                stack[sp++] = param
            } else {
                stack[sp++] = arg;
            }
        }
        // A well-formed formula leaves exactly one value. References are cached only after this
        // check, so a run that throws is recorded from scratch the next time.
        if(sp!=1) throw IllegalArgumentException("syntax error $orig")
        if(mustSetRefs)
            this.refs  =  refs;
        return stack[0];
    }

    override fun toString(): String {
        return args.toString();
    }

    companion object
}
