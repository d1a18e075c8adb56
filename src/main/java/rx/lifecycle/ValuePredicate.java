/*
 * Predicate that matches objects equal to a stored value.
 */
package rx.lifecycle;

import io.reactivex.functions.Predicate;

public final class ValuePredicate implements Predicate<Object> {
  public final Object value;

  public ValuePredicate(Object value) {
    this.value = value;
  }

  @Override
  public boolean test(Object other) {
    // equals is called on the tested object, so a null argument throws NullPointerException.
    return other.equals(value);
  }
}
