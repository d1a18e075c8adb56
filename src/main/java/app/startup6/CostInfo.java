/*
 * Fieldless value type that prints a zero start time and cost. Every CostInfo equals every other
 * one, and all of them hash to 0, which agrees with equals.
 */
package app.startup6;

public final class CostInfo {

    @Override
    public String toString() {
        return "CostInfo(startTs=0, cost=0)";
    }

    @Override
    public int hashCode() {
        int result = (int) 0L;
        result = result * 31 + (int) 0L;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CostInfo)) return false;
        return true;
    }
}
