package collection;

import kotlin.jvm.functions.Function0;

/**
 * A small linked map of events in the order they were first put. A node holds a value, or a
 * supplier that gives the value when it is read.
 */
public final class EventMap<K, V> {

    /** One event. */
    public static final class Node<K, V> {
        public final K key;
        public V value;
        public Function0<? extends V> supplier;
        public Node<K, V> next;

        Node(K key, V value, Function0<? extends V> supplier) {
            this.key = key;
            this.value = value;
            this.supplier = supplier;
        }
    }

    public Node<K, V> head;

    public Node<K, V> find(K key) {
        for (Node<K, V> e = head; e != null; e = e.next) {
            if (key == null ? e.key == null : key.equals(e.key)) {
                return e;
            }
        }
        return null;
    }

    /** A key already there takes the new value and supplier in place; a new key goes last. */
    public synchronized void put(K key, V value, Function0<? extends V> supplier) {
        Node<K, V> found = find(key);
        if (found != null) {
            found.value = value;
            found.supplier = supplier;
            return;
        }
        Node<K, V> node = new Node<>(key, value, supplier);
        if (head == null) {
            head = node;
            return;
        }
        Node<K, V> last = head;
        while (last.next != null) {
            last = last.next;
        }
        last.next = node;
    }

    @Override
    public synchronized String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Node<K, V> e = head; e != null; e = e.next) {
            if (e != head) {
                sb.append(", ");
            }
            sb.append(e.key).append('=').append(e.value != null ? e.value : e.supplier != null ? "<lazy>" : null);
        }
        return sb.append('}').toString();
    }
}
