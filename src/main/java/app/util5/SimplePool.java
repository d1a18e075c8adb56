/*
 * Fixed-capacity stack of reusable objects: release pushes at pool[size] and acquire pops the last
 * one, so the most recently released object comes back first.
 */
package app.util5;

/**
 * Simple object pool.
 * <p> This class is NOT thread safe.</p>
 */
public class SimplePool<T> {
  public final Object[] pool;
  public int size;

  public SimplePool(int maxPoolSize) {
    if (maxPoolSize <= 0) {
      throw new IllegalArgumentException("The max pool size must be > 0");
    }
    pool = new Object[maxPoolSize];
  }

  @SuppressWarnings({"unchecked"})
  public T acquire() {
    T instance = null;
    // An empty pool gives null; a taken slot is cleared so the pool no longer refers to the
    // object.
    if (size > 0) {
      final int lastPooledIndex = size - 1;
      instance = (T) pool[lastPooledIndex];
      pool[lastPooledIndex] = null;
      size--;
    }
    return instance;
  }

  public boolean release(T instance) {
    // The duplicate check compares by identity and scans only filled slots.
    if (isInPool(instance)) {
      throw new IllegalStateException("Already in the pool!");
    }
    boolean added = false;
    // With capacity 2 and two pooled, a third release returns false and keeps nothing.
    if (size < pool.length) {
      pool[size] = instance;
      size++;
      added = true;
    }
    return added;
  }

  private boolean isInPool(T instance) {
    for (int i = 0; i < size; i++) {
      if (pool[i] == instance) {
        return true;
      }
    }
    return false;
  }
}
