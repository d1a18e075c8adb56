/*
 * Defines the built-in functions of an expression language as singleton operators held in the
 * companion object, each an anonymous BuiltinOp that overrides either evaluate for up to two
 * operands or applyArgs for three. The base evaluate forwards its two operands into applyArgs,
 * whose own default throws, so every builtin must override one of the two. while, if and toBool
 * decide truthiness the same way: non-zero numbers, non-empty strings, the Boolean itself, and
 * otherwise any non-null value. Predicates such as isNan, contains, startsWith and endsWith answer
 * with Int 1 or 0 rather than Boolean. The random operator keeps one lazily created generator
 * shared by all of its calls.
 */
package com.kwai.network.core

import kotlin.random.Random as c_2
import java.util.Locale

abstract class BuiltinOp: Operator{
    companion object{
        /**
         * Shared by every random() call and created on first use with a time-based seed only while
         * still null, so assigning a generator before the first call fixes the sequence it draws
         * from.
         */
        var randomGenerator: c_2? = null
        val maxOp = object : BuiltinOp("max", 2, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                // Two Ints stay Int. If at least one side is a Number, a null on either side
                // yields the other side unchanged, otherwise both become Double: max(3, 2.5) gives
                // 3.0 and max(null, 7) gives 7. A non-null partner that is not a Number fails its
                // cast with ClassCastException, and two non-Numbers, including two nulls, reach
                // the throw.
                return if (left is Int && right is Int) {
                    Math.max(left as Int, right as Int);
                } else if (left is Number || right is Number) {
                    if (left == null) right else if (right == null) left else Math.max(
                        (left as Number).toDouble(), (right as Number).toDouble()
                    );
                } else {
                    throw IllegalArgumentException("max $left,$right");
                }
            };
        };

        val minOp = object : BuiltinOp("min", 2, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                // Same typing rules as max: min(3, 2.5) gives 2.5 as a Double, and min(4, null)
                // gives 4.
                return if (left is Int && right is Int) {
                    Math.min(left as Int, right as Int);
                } else if (left is Number || right is Number) {
                    if (left == null) right else if (right == null) left else Math.min(
                        (left as Number).toDouble(), (right as Number).toDouble()
                    );
                } else {
                    throw IllegalArgumentException("min $left,$right");
                }
            };
        };

        val roundOp = object : BuiltinOp("round", 1, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                if(left is Int) {
                    return left;
                } else if (left is Number) {
                    // Math.rint rounds halves to the even neighbour, so 2.5 gives 2 and 3.5 gives
                    // 4.
                    var d = Math.rint(left.toDouble());
                    // Results within Int range are narrowed to Int. Larger magnitudes such as 3e10
                    // stay Double, and NaN fails both comparisons, so it comes back as a Double
                    // NaN.
                    return if (d <= Int.MAX_VALUE && d >= Int.MIN_VALUE) d.toInt() else d;
                } else {
                    throw IllegalArgumentException("round " + left);
                }
            }
        };

        val ceilOp = object : BuiltinOp("ceil", 1, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                if(left is Int) {
                    return left;
                } else if (left is Number) {
                    // ceil(2.1) gives Int 3 and ceil(-2.1) gives Int -2, with the same Int-range
                    // narrowing as round.
                    var d = Math.ceil(left.toDouble());
                    return if (d <= Int.MAX_VALUE && d >= Int.MIN_VALUE) d.toInt() else d;
                } else {
                    throw IllegalArgumentException("ceil " + left);
                }
            };
        };

        val floorOp = object : BuiltinOp("floor", 1, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                if(left is Int) {
                    return left;
                } else if (left is Number) {
                    // floor(-2.1) gives Int -3; values outside Int range stay Double as in round.
                    var d = Math.floor(left.toDouble());
                    return if (d <= Int.MAX_VALUE && d >= Int.MIN_VALUE) d.toInt() else d;
                } else {
                    throw IllegalArgumentException("floor " + left);
                }
            };
        };

        val  absOp = object : BuiltinOp("abs", 1, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                // Ints keep their type; any other Number comes back as a Double, so abs(-2L) gives
                // 2.0.
                if (left is Int) {
                    return Math.abs(left as Int);
                } else if (left is Number) {
                    return Math.abs((left as Number).toDouble());
                } else {
                    throw IllegalArgumentException("abs " + left);
                }
            };
        };

        val isNanOp = object : BuiltinOp("isNan", 1, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                // An Int can never be NaN. Non-Numbers, including null, also give 0.
                if (left is Int) {
                    return 0;
                } else {
                    return if (left is Number && left.toDouble().isNaN()) 1 else 0;
                }
            };
        };

        val containsOp = object : BuiltinOp("contains", 2, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                // Both strings give 1 or 0, a null haystack or a null needle gives 0, and a
                // non-string on either non-null side throws. The needle is checked first, so
                // contains(5, null) returns 0 rather than throwing.
                if (right is String) {
                    return if (left is String) if ((left as String).contains((right as String?)!!)) 1 else 0 else if (left != null) throw java.lang.IllegalArgumentException(
                        "contains() must be string: " + left
                    ) else 0
                } else if (right != null) {
                    throw java.lang.IllegalArgumentException("contains() must be string: " + right)
                }
                return 0
            };
        };

        val startsWithOp = object : BuiltinOp("startsWith", 2, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                // Same null and type rules as contains; startsWith("abc", "") gives 1 because
                // every string starts with the empty string.
                if (right is String) {
                    return if (left is String) if ((left as String).startsWith((right as String?)!!)) 1 else 0 else if (left != null) throw java.lang.IllegalArgumentException(
                        "startsWith() must be string: " + left
                    ) else 0
                } else if (right != null) {
                    throw java.lang.IllegalArgumentException("startsWith() must be string: " + right)
                }
                return 0;
            };
        };

        val endsWithOp = object : BuiltinOp("endsWith", 2, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                // Same null and type rules as contains and startsWith; endsWith("file.txt",
                // ".txt") gives 1.
                if (right is String) {
                    return if (left is String) if ((left as String).endsWith((right as String?)!!)) 1 else 0 else if (left != null) throw java.lang.IllegalArgumentException(
                        "endsWith() must be string: " + left
                    ) else 0
                } else if (right != null) {
                    throw java.lang.IllegalArgumentException("endsWith() must be string: " + right)
                }
                return 0
            };
        };

        val toUpperCaseOp = object : BuiltinOp("toUpperCase", 1, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                // Uses the default Locale, so the result can depend on the device's locale
                // setting. null passes through as null, and other non-strings throw.
                return if (left is String) (left as String).uppercase(
                    Locale.getDefault()
                ) else if (left != null) throw java.lang.IllegalArgumentException(
                    "toUpperCase() must be string: " + left
                ) else null
            };
        };

        val toLowerCaseOp = object : BuiltinOp("toLowerCase", 1, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                // Same null handling and locale dependence as toUpperCase.
                return if (left is String) (left as String).lowercase(
                    Locale.getDefault()
                ) else if (left != null) throw java.lang.IllegalArgumentException(
                    "toLowerCase() must be string: " + left
                ) else null
            };
        };

        val splitOp = object : BuiltinOp("split", 2, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                // The separator is checked before the input, so a null or non-string separator
                // throws even when the input is null.
                if (right == null || right !is String) {
                    throw java.lang.IllegalArgumentException("split() must be string: " + right);
                }
                if (left == null || left !is String) {
                    if (left != null) {
                        throw java.lang.IllegalArgumentException("split() must be string: " + left);
                    }
                    return null;
                }
                // The separator is compiled as a regular expression, not matched literally.
                // Kotlin's split keeps trailing empty pieces and dropLastWhile strips them:
                // "a,b,," split on "," gives ["a","b"]. A separator of "." matches every
                // character, so every piece is empty and the result is an empty array.
                return left.split(right.toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            };
        };

        val replaceOp = object : BuiltinOp("replace", 3, 0, 4) {
            // Takes three operands, so this overrides applyArgs and reads args[0] to args[2];
            // callers must supply all three. A null subject returns null before the other two are
            // checked.
            override fun applyArgs(context: Context2, vararg args: Any?): Any? {
                if (args[0] == null) {
                    return null;
                } else if (args[0] is String) {
                    if (args[1] is String && args[2] is String) {
                        // Performs a literal, case-sensitive replacement of every occurrence:
                        // replace("a.a", ".", "-") gives "a-a".
                        return (args[0] as String).replace(
                            args[1] as String,
                            args[2] as String,
                            false
                        );
                    }
                }
                throw java.lang.IllegalArgumentException("replace() must be string: " + args[0] + ", " + args[1] + ", " + args[2]);
            };
        };

        val whileOp = object : BuiltinOp("while", 2, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                // Both operands must arrive as Blocks, so the condition can be re-run on each pass
                // and the body runs only while the condition holds.
                if (!(left is Block && right is Block)) {
                    throw java.lang.IllegalArgumentException("while() arg must be a block");
                }
                // Holds the body's latest result; if the condition is false on the first pass, the
                // loop returns null.
                var peek: Any? = null;
                // Nothing here limits the number of passes. The loop ends only when the condition
                // block yields a false value or one of the blocks throws.
                while (true) {
                    // Uses the same truthiness rules as if and toBool; a Double NaN counts as true
                    // because NaN != 0.0.
                    var bool: Boolean
                    val evaluate = left.evaluate(context, "while()")
                    if (evaluate is Int) {
                        bool = (evaluate as Int) != 0;
                    } else if (evaluate is Number) {
                        bool = (evaluate as Number).toDouble() != 0.0;
                    } else if (evaluate is String) {
                        bool = (evaluate as String).length > 0;
                    } else if (evaluate is Boolean) {
                        bool = evaluate as Boolean;
                    } else {
                        bool = evaluate != null;
                    }
                    if (!bool) {
                        return peek
                    }
                    peek = right.evaluate(context, "while{}")
                }
            };
        };

        val toStringOp = object : BuiltinOp("toString", 1, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                // null becomes the empty string.
                return if (left != null) { if (left.toString() != null) left.toString() else "" } else "";
            };
        };

        val toIntOp = object : BuiltinOp("toInt", 1, 0, 4){
            override fun evaluate(context: Context2, left: Any?, right: Any?) : Any? {
                // Numbers are truncated toward zero, so 3.9 gives 3. Strings must parse as whole
                // numbers, so "3.5" or "abc" throw NumberFormatException.
                return if (left == null) 0 else if (left is Number) {
                    (left as Number).toInt()
                } else if (left is Boolean) {
                    if (left) 1 else 0
                } else {
                    left.toString().toInt()
                }
            }
        }

        val toDoubleOp = object : BuiltinOp("toDouble", 1, 0, 4){
            override fun evaluate(context: Context2, left: Any?, right: Any?) : Any? {
                // Null gives 0.0, a Double like every other branch here.
                return if (left == null) 0.0 else if (left is Number) {
                    (left as Number).toDouble()
                } else if (left is Boolean) {
                    if (left) 1.0 else 0.0
                } else {
                    // Non-numeric text throws NumberFormatException, while "1e3" parses to 1000.0.
                    left.toString().toDouble()
                }
            }
        }

        val toBoolOp = object : BuiltinOp("toBool", 1, 0, 4){
            override fun evaluate(context: Context2, left: Any?, right: Any?) : Any? {
                // Returns a real Boolean using the shared truthiness rules. "0" and "false" are
                // non-empty strings, so both give true, while 0.0 and null give false.
                return if (left is Int) (left as Int) != 0 else if (left is Number) (left as Number).toDouble() != 0.0 else if (left is String) (left as String).length > 0 else if (left is Boolean) left else left != null
            }
        }

        val timeOp = object : BuiltinOp("time", 0, 0, 4){
            override fun evaluate(context: Context2, left: Any?, right: Any?) : Any? {
                // Returns seconds as a Double with a millisecond fraction; 1500 ms since the epoch
                // gives 1.5.
                return System.currentTimeMillis() / 1000.0;
            }
        }

        val printOp = object : BuiltinOp("print", 1, 0, 4){
            override fun evaluate(context: Context2, left: Any?, right: Any?) : Any? {
                // Ignores its operand and always answers 1.
                return 1;
            }
        }

        val evalOp = object : BuiltinOp("eval", 1, 0, 4){
            override fun evaluate(context: Context2, left: Any?, right: Any?) : Any? {
                // The block runs against the caller's own context.
                if (left is Evalable) {
                    return (left as Evalable).evaluate(context, "eval");
                } else {
                    throw java.lang.IllegalArgumentException("eval() must be block: " + left);
                }
            }
        }

        val eval2Op = object:BuiltinOp("eval2", 2, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, value: Any?): Any? {
                if (left is Evalable) {
                    // The block runs in a fresh context whose self ends up as the second operand,
                    // and the caller's variables are carried over when non-null.
                    val newContext = Context2();
                    newContext.self = context.self;
                    val variables = context.variables;
                    if (variables != null) {
                        newContext.variables = variables;
                    }
                    newContext.self = value;
                    return (left as Evalable).evaluate(newContext, "eval2");
                } else {
                    throw java.lang.IllegalArgumentException("eval2() must be block: " + left);
                }
            }
        }

        val ifOp = object : BuiltinOp("if", 3, 0, 4) {
            override fun applyArgs(context: Context2, vararg args: Any?): Any? {
                var b: Boolean;
                // Truthiness works as in while: if("", a, b) picks b, and if(0.5, a, b) picks a.
                val cond = args[0]
                if (cond is Int) {
                    b = (cond as Int) != 0;
                } else if (cond is Number) {
                    b = (cond as Number).toDouble() != 0.0;
                } else if (cond is String) {
                    b = (cond as String).length > 0;
                } else if (cond is Boolean) {
                    b = cond as Boolean;
                } else {
                    b = cond != null;
                }
                if (b) {
                    // Only the chosen branch is evaluated, and only when it is Evalable. A plain
                    // value is returned as is, and the other branch's block never runs.
                    return if (args[1] !is Evalable) {
                        args[1]
                    } else {
                        (args[1] as Evalable).evaluate(context, "if")
                    }
                }
                return if(args[2] !is Evalable) {
                    args[2]
                } else {
                    (args[2] as Evalable).evaluate(context, "if.else")
                }
            }
        }

        val coalesceOp = object : BuiltinOp("coalesce", 2, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                // Only null triggers the fallback; 0, false and the empty string are returned as
                // they are.
                return if (left == null) right else {
                    left;
                }
            }
        }

        val compareVersionOp = object : BuiltinOp("compareVersion", 2, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                // null sorts before any non-null value and two nulls compare equal, so
                // compareVersion(null, "1.0") gives -1. Two strings are delegated to
                // VersionComparator, and any other type throws.
                if (left == null) {
                    return if (right == null) 0 else -1
                }
                if (right == null) {
                    return 1
                }
                if (left is String && right is String) {
                    return VersionComparator.compareVersions(left as String, right as String)
                }
                throw java.lang.IllegalArgumentException("compareVersion " + left + "," + right + " is not supported")
            }
        }

        val randomOp = object : BuiltinOp("random", 1, 0, 4) {
            override fun evaluate(context: Context2, left: Any?, right: Any?): Any? {
                // The operand must be an Int, otherwise the cast throws ClassCastException.
                val left = left as Int;
                if (randomGenerator == null) {
                    var millis = System.currentTimeMillis();
                    randomGenerator = c_2(millis);
                }
                // Returns a value from 0 up to, but not including, the operand, so random(6) gives
                // 0 to 5. Random.nextInt throws IllegalArgumentException when the bound is 0 or
                // negative.
                return randomGenerator!!.nextInt(left)
            }
        }

    }

    /**
     * Every builtin here passes flags 4, so the four-argument constructor hands associativity 0 to
     * this one. Operator then receives 0 or 1, which is 1, along with the two fixed zeros.
     */
    constructor(name:String, rightOperands:Int, associativity:Int):super(name, 0, 0, rightOperands, associativity or 1){

    }
    // bit 4 of flags means the associativity argument is replaced by its default 0
    constructor(name:String, rightOperands:Int, associativity:Int, flags:Int):this(name, rightOperands, if((flags and 4)!= 0) 0 else associativity ){

    }

    /**
     * Builtins that override only applyArgs receive left and right here as args[0] and args[1].
     */
    @Throws(org.json.JSONException::class)
    override fun evaluate(context: Context2, left: Any?, right: Any?) : Any?{
        return applyArgs(context, left, right);
    }

    @Throws(org.json.JSONException::class)
    open fun applyArgs(context: Context2, vararg args: Any?): Any? {
        throw java.lang.IllegalStateException("argc>2 not implemented");
    }
}
