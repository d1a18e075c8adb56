/*
 * Defines the operator set of a small expression language as shared singleton instances. Each
 * carries a symbol, a precedence value, an associativity value, an operand count and flags, plus
 * an evaluate method that works on operand values already computed. Arithmetic and comparison
 * operators share their type rules through two nested base classes, and each subclass supplies
 * only the final step. Logical and comparison results are the Integer 1 or 0, not Boolean.
 * Grouping and separator symbols exist only as tokens, and evaluating them throws
 * IllegalStateException.
 */
package com.kwai.network.core;

import aegon.chrome.base.LogStringBuilder;
import org.json.JSONException;

public abstract class Operator {
    public static final Companion Companion = new Companion();
    /**
     * Precedence 13, shared with / and %; two Integers stay int and wrap on overflow, so 65536 *
     * 65536 gives 0.
     */
    public static final Operator MULTIPLY = new ArithmeticOperator("*", 13) {
        @Override
        public double computeDouble(Context2 context, double left, double right) {
            return left * right;
        }

        @Override
        public int computeInt(Context2 context, int left, int right) {
            return left * right;
        }
    };
    /**
     * Two Integers use truncating int division, so 7 / 2 is 3 and -7 / 2 is -3, and an int divisor
     * of 0 throws ArithmeticException; any other Number switches to double, so 7 / 2.0 is 3.5 and
     * 1.0 / 0 is Infinity.
     */
    public static final Operator DIVIDE = new ArithmeticOperator("/", 13) {
        @Override
        public double computeDouble(Context2 context, double left, double right) {
            return left / right;
        }

        @Override
        public int computeInt(Context2 context, int left, int right) {
            return left / right;
        }
    };
    /**
     * Java remainder keeps the sign of the left operand, so -7 % 3 is -1, while on the double path
     * 5.5 % 2 is 1.5.
     */
    public static final Operator MODULO = new ArithmeticOperator("%", 13) {
        @Override
        public double computeDouble(Context2 context, double left, double right) {
            return left % right;
        }

        @Override
        public int computeInt(Context2 context, int left, int right) {
            return left % right;
        }
    };
    /**
     * Precedence 12, shared with -.
     */
    public static final Operator PLUS = new ArithmeticOperator("+", 12) {
        @Override
        public double computeDouble(Context2 context, double left, double right) {
            return left + right;
        }

        @Override
        public int computeInt(Context2 context, int left, int right) {
            return left + right;
        }

        // String operands are concatenated, a null side yields the other side
        @Override
        public Object evaluate(Context2 context, Object left, Object right) {
            // Examples: "n=" + 3 gives "n=3", 2 + "x" gives "2x", "a" + null gives "a" rather than
            // "anull", and null + null reaches the numeric path and gives Integer 0.
            if (!(left instanceof String) && !(right instanceof String)) {
                left = super.evaluate(context, left, right);
            } else if (left == null) {
                left = right;
            } else if (right != null) {
                left = left.toString() + right.toString();
            }
            return left;
        }
    };
    /**
     * Same Integer or double split as + but with no String case, so "a" - 1 throws
     * ArithmeticException.
     */
    public static final Operator MINUS = new ArithmeticOperator("-", 12) {
        @Override
        public double computeDouble(Context2 context, double left, double right) {
            return left - right;
        }

        @Override
        public int computeInt(Context2 context, int left, int right) {
            return left - right;
        }
    };
    /**
     * Unary, with associativity 2 and operand count 1; only left is read and right is ignored.
     */
    public static final Operator NOT = new Operator("!", 14, 2, 1, 0) {
        @Override
        public Object evaluate(Context2 context, Object left, Object right) {
            // Truthiness: an Integer or other Number equal to zero is false, an empty String is
            // false, a Boolean counts by its value, null is false and any other object is true;
            // NaN never equals 0.0, so it counts as true.
            int truthy;
            if (left instanceof Integer) {
                if (((Number) left).intValue() == 0) {
                    truthy = 0;
                } else {
                    truthy = 1;
                }
            } else if (left instanceof Number) {
                if (((Number) left).doubleValue() == 0.0) {
                    truthy = 0;
                } else {
                    truthy = 1;
                }
            } else if (left instanceof String) {
                if (((String) left).length() <= 0) {
                    truthy = 0;
                } else {
                    truthy = 1;
                }
            } else if (left instanceof Boolean) {
                truthy = ((Boolean) left).booleanValue() ? 1 : 0;
            } else if (left == null) {
                truthy = 0;
            } else {
                truthy = 1;
            }
            // XOR with 1 flips 0 and 1, so !"" gives 1, !"a" gives 0 and !null gives 1, always as
            // an Integer.
            return truthy ^ 1;
        }
    };
    /**
     * Comparisons have precedence 10 and return Integer 1 or 0; an unordered pair makes every
     * ordering test 0, so NaN < 1 and 1 < NaN are both 0.
     */
    public static final Operator LESS = new ComparisonOperator("<", 10) {
        @Override
        public Object comparisonResult(int compare, boolean unordered) {
            return unordered || compare >= 0 ? 0 : 1;
        }
    };
    /**
     * A compare of zero or below gives 1, so "a" <= "a" is 1 because String.compareTo returns 0.
     */
    public static final Operator LESS_EQUAL = new ComparisonOperator("<=", 10) {
        @Override
        public Object comparisonResult(int compare, boolean unordered) {
            return unordered || compare > 0 ? 0 : 1;
        }
    };
    /**
     * A null left against a String gets compare -1, so null > "x" is 0.
     */
    public static final Operator GREATER = new ComparisonOperator(">", 10) {
        @Override
        public Object comparisonResult(int compare, boolean unordered) {
            return unordered || compare <= 0 ? 0 : 1;
        }
    };
    public static final Operator GREATER_EQUAL = new ComparisonOperator(">=", 10) {
        @Override
        public Object comparisonResult(int compare, boolean unordered) {
            return unordered || compare < 0 ? 0 : 1;
        }
    };
    /**
     * Precedence 9; an unordered pair is unequal, so NaN == NaN is 0 even though Double.compare
     * returns 0 for it, while 1 == 1.0 is 1 through the double path.
     */
    public static final Operator EQUAL = new ComparisonOperator("==", 9) {
        @Override
        public Object comparisonResult(int compare, boolean unordered) {
            return unordered || compare != 0 ? 0 : 1;
        }
    };
    /**
     * The only comparison that returns 1 for an unordered pair, which keeps it the exact inverse
     * of ==, so "1" != 1 is 1.
     */
    public static final Operator NOT_EQUAL = new ComparisonOperator("!=", 9) {
        @Override
        public Object comparisonResult(int compare, boolean unordered) {
            return unordered || compare != 0 ? 1 : 0;
        }
    };
    /**
     * Precedence 5; the result is Integer 1 only when both values are truthy under the same rules
     * as !.
     */
    public static final Operator AND = new Operator("&&", 5, 1, 2, 0) {
        @Override
        public Object evaluate(Context2 context, Object left, Object right) {
            boolean leftIsInteger = left instanceof Integer;
            int result = 0;
            boolean leftTruthy;
            if (leftIsInteger) {
                if (((Number) left).intValue() == 0) {
                    leftTruthy = false;
                } else {
                    leftTruthy = true;
                }
            } else if (left instanceof Number) {
                if (((Number) left).doubleValue() == 0.0) {
                    leftTruthy = false;
                } else {
                    leftTruthy = true;
                }
            } else if (left instanceof String) {
                if (((String) left).length() <= 0) {
                    leftTruthy = false;
                } else {
                    leftTruthy = true;
                }
            } else if (left instanceof Boolean) {
                leftTruthy = (Boolean) left;
            } else if (left == null) {
                leftTruthy = false;
            } else {
                leftTruthy = true;
            }
            // Right's truthiness is tested only when left is truthy, so 0 && "x" gives 0 and "a"
            // && 2.5 gives 1.
            if (leftTruthy) {
                boolean rightTruthy;
                if (right instanceof Integer) {
                    if (((Number) right).intValue() == 0) {
                        rightTruthy = false;
                    } else {
                        rightTruthy = true;
                    }
                } else if (right instanceof Number) {
                    if (((Number) right).doubleValue() == 0.0) {
                        rightTruthy = false;
                    } else {
                        rightTruthy = true;
                    }
                } else if (right instanceof String) {
                    if (((String) right).length() <= 0) {
                        rightTruthy = false;
                    } else {
                        rightTruthy = true;
                    }
                } else if (right instanceof Boolean) {
                    rightTruthy = (Boolean) right;
                } else if (right == null) {
                    rightTruthy = false;
                } else {
                    rightTruthy = true;
                }
                if (rightTruthy) {
                    result = 1;
                }
            }
            return result;
        }
    };
    /**
     * Precedence 4, just under &&.
     */
    public static final Operator OR = new Operator("||", 4, 1, 2, 0) {
        @Override
        public Object evaluate(Context2 context, Object left, Object right) {
            boolean leftIsInteger = left instanceof Integer;
            int result = 0;
            boolean leftTruthy;
            if (leftIsInteger) {
                if (((Number) left).intValue() == 0) {
                    leftTruthy = false;
                } else {
                    leftTruthy = true;
                }
            } else if (left instanceof Number) {
                if (((Number) left).doubleValue() == 0.0) {
                    leftTruthy = false;
                } else {
                    leftTruthy = true;
                }
            } else if (left instanceof String) {
                if (((String) left).length() <= 0) {
                    leftTruthy = false;
                } else {
                    leftTruthy = true;
                }
            } else if (left instanceof Boolean) {
                leftTruthy = (Boolean) left;
            } else if (left == null) {
                leftTruthy = false;
            } else {
                leftTruthy = true;
            }
            // A falsy left lets right decide, so "" || null gives 0 and null || "x" gives 1; a
            // truthy left gives 1 without testing right.
            if (!leftTruthy) {
                boolean rightTruthy;
                if (right instanceof Integer) {
                    if (((Number) right).intValue() == 0) {
                        rightTruthy = false;
                    } else {
                        rightTruthy = true;
                    }
                } else if (right instanceof Number) {
                    if (((Number) right).doubleValue() == 0.0) {
                        rightTruthy = false;
                    } else {
                        rightTruthy = true;
                    }
                } else if (right instanceof String) {
                    if (((String) right).length() <= 0) {
                        rightTruthy = false;
                    } else {
                        rightTruthy = true;
                    }
                } else if (right instanceof Boolean) {
                    rightTruthy = (Boolean) right;
                } else if (right == null) {
                    rightTruthy = false;
                } else {
                    rightTruthy = true;
                }
                if (rightTruthy) {
                    result = 1;
                }
            } else {
                result = 1;
            }
            return result;
        }
    };
    /**
     * Precedence 3 with associativity 2 and operand count 1, like !; evaluating it only hands back
     * the left value unchanged.
     */
    public static final Operator TERNARY = new Operator("?", 3, 2, 1, 0) {
        @Override
        public Object evaluate(Context2 context, Object left, Object right) {
            return left;
        }
    };
    /**
     * Precedence 2 and the only operator with operand count 3; it throws if evaluated on its own.
     */
    public static final Operator COLON = new Operator(":", 2, 1, 3, 0) {
        @Override
        public Object evaluate(Context2 context, Object left, Object right) {
            throw new IllegalStateException("not supposed to call");
        }
    };
    /**
     * Precedence 1, the lowest of the evaluating operators, and the only one with flags 4.
     */
    public static final Operator ASSIGN = new Operator("=", 1, 1, 2, 4) {
        @Override
        public Object evaluate(Context2 context, Object left, Object right) {
            // Left must be an AbstractJsonProperty or an IllegalArgumentException is thrown; right
            // is written through it and also returned, so x = 5 yields 5.
            if (!(left instanceof AbstractJsonProperty)) {
                throw new IllegalArgumentException("setval must be Ref");
            }
            ((AbstractJsonProperty) left).write(context, right);
            return right;
        }
    };
    /**
     * Parentheses and comma have precedence 0 and braces and semicolon -1, below every evaluating
     * operator; all six throw IllegalStateException if evaluated.
     */
    public static final Operator LEFT_PAREN = new Operator("(", 0, 0, 0, 0) {
        @Override
        public Object evaluate(Context2 context, Object left, Object right) {
            throw new IllegalStateException("not supposed to call");
        }
    };
    public static final Operator RIGHT_PAREN = new Operator(")", 0, 0, 0, 0) {
        @Override
        public Object evaluate(Context2 context, Object left, Object right) {
            throw new IllegalStateException("not supposed to call");
        }
    };
    public static final Operator COMMA = new Operator(",", 0, 1, 0, 0) {
        @Override
        public Object evaluate(Context2 context, Object left, Object right) {
            throw new IllegalStateException("not supposed to call");
        }
    };
    public static final Operator LEFT_BRACE = new Operator("{", -1, 0, 0, 0) {
        @Override
        public Object evaluate(Context2 context, Object left, Object right) {
            throw new IllegalStateException("not supposed to call");
        }
    };
    public static final Operator RIGHT_BRACE = new Operator("}", -1, 0, 0, 0) {
        @Override
        public Object evaluate(Context2 context, Object left, Object right) {
            throw new IllegalStateException("not supposed to call");
        }
    };
    public static final Operator SEMICOLON = new Operator(";", -1, 0, 0, 0) {
        @Override
        public Object evaluate(Context2 context, Object left, Object right) {
            throw new IllegalStateException("not supposed to call");
        }
    };
    /**
     * Returned by toString and placed in the ArithmeticException message.
     */
    public final String symbol;
    /**
     * Values run from 14 for ! and 13 for * / % down to -1 for { } and ;.
     */
    public final int precedence;
    /**
     * 1 for the binary operators, ":" and ",", 2 for ! and ?, and 0 for the brackets and ;.
     */
    public final int associativity;
    /**
     * 2 for the binary operators, 1 for ! and ?, 3 for :, and 0 for brackets, comma and semicolon.
     */
    public final int operandCount;
    /**
     * Zero everywhere except on =, where it is 4.
     */
    public final int flags;

    public Operator(String symbol, int precedence, int associativity, int operandCount, int flags) {
        this.symbol = symbol;
        this.precedence = precedence;
        this.associativity = associativity;
        this.operandCount = operandCount;
        this.flags = flags;
    }

    /**
     * Receives operand values already computed; unary operators read only left.
     */
    public abstract Object evaluate(Context2 context, Object left, Object right) throws JSONException;

    @Override
    public String toString() {
        return symbol;
    }

    /**
     * Shared base for * / % + -, fixing associativity 1 and operand count 2.
     */
    public abstract static class ArithmeticOperator extends Operator {
        // null operands count as 0; int arithmetic only when both sides are Integer
        @Override
        public Object evaluate(Context2 context, Object left, Object right) {
            Integer zero = 0;
            if (left == null) {
                left = zero;
            }
            if (right == null) {
                right = zero;
            }
            // Anything that is not a Number, such as a String or Boolean, throws with the symbol
            // and both operands in the message, for example "arithmetic op - not supported on a
            // and 1".
            if (!(left instanceof Number) || !(right instanceof Number)) {
                throw new ArithmeticException(LogStringBuilder.create("arithmetic op ").append(symbol)
                        .append(" not supported on ").append(left).append(" and ").append(right).toString());
            }
            // A Long or Float operand takes the double path even beside an Integer, so 3L + 4
            // gives Double 7.0, while null + 4 gives Integer 4.
            return left instanceof Integer && right instanceof Integer
                    ? (Object) Integer.valueOf(computeInt(context, ((Number) left).intValue(), ((Number) right).intValue()))
                    : Double.valueOf(computeDouble(context, ((Number) left).doubleValue(), ((Number) right).doubleValue()));
        }

        public ArithmeticOperator(String symbol, int precedence) {
            super(symbol, precedence, 1, 2, 0);
        }

        public abstract double computeDouble(Context2 context, double left, double right);

        public abstract int computeInt(Context2 context, int left, int right);
    }

    /**
     * Reduces any pair of operands to a compare value plus an unordered flag and lets each
     * subclass turn them into 1 or 0.
     */
    public abstract static class ComparisonOperator extends Operator {
        public ComparisonOperator(String symbol, int precedence) {
            super(symbol, precedence, 1, 2, 0);
        }

        // unordered is true when the operands cannot be compared (NaN or unrelated objects)
        public abstract Object comparisonResult(int compare, boolean unordered);

        @Override
        public Object evaluate(Context2 context, Object left, Object right) {
            boolean leftIsInteger = left instanceof Integer;
            boolean unordered = false;
            int compare;
            // Exact int comparison is used only when both sides are Integer.
            if (!leftIsInteger || !(right instanceof Integer)) {
                if (left instanceof Number && right instanceof Number) {
                    double leftValue = ((Number) left).doubleValue();
                    double rightValue = ((Number) right).doubleValue();
                    // Mixed numbers compare as doubles; Double.compare alone would order NaN, so
                    // the NaN check forces the unordered flag.
                    return comparisonResult(Double.compare(leftValue, rightValue),
                            Double.isNaN(leftValue) || Double.isNaN(rightValue) ? true : unordered);
                }
                // With no String on either side only identity counts: null == null is 1, but null
                // == 5 or two distinct objects are unordered.
                if (!(left instanceof String) && !(right instanceof String)) {
                    return left == right ? comparisonResult(0, false) : comparisonResult(-2, true);
                }
                // At least one side is a String here: a null left sorts before it with compare -1,
                // and a null right after it with compare 1, so null < "a" is 1.
                if (left == null) {
                    compare = -1;
                } else {
                    if (right == null) {
                        return comparisonResult(1, false);
                    }
                    // A String against a non-null non-String, such as an Integer, is unordered
                    // unless both are the same reference, so "1" == 1 is 0.
                    if (!(left instanceof String) || !(right instanceof String)) {
                        return left == right ? comparisonResult(0, false) : comparisonResult(-2, true);
                    }
                    // Two Strings compare by UTF-16 code units, so "B" < "a" is 1 because 'B' is
                    // 66 and 'a' is 97.
                    compare = ((String) left).compareTo((String) right);
                }
            } else {
                compare = Integer.compare(((Number) left).intValue(), ((Number) right).intValue());
            }
            return comparisonResult(compare, false);
        }
    }

    public static final class Companion {}
}
