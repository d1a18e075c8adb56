/*
 * Immutable pair of two nullable values with value-based equality and hashing.
 */
package app.util5;

import java.util.Objects;

/**
 * 二元组合数据，类似于元组
 *
 * @param <F> 左边的值的类型
 * @param <S> 右边的值的类型
 */
public class Pair2<F, S> {
    public final F first;
    public final S second;


    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        // Renders as Pair{a b}.
        return new StringBuilder("Pair{")
                .append(first)
                .append(" ")
                .append(second)
                .append("}")
                .toString();
    }

    @Override
    public int hashCode() {
        // Null halves hash as 0; XOR is symmetric, so Pair2(1, 2) and Pair2(2, 1) share a hash but
        // are not equal.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) o;
        return Objects.equals(pair.first, first) && Objects.equals(pair.second, second);
    }
}
