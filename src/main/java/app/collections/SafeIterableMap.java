/*
 * Keeps key-value entries in a doubly linked list in insertion order and finds keys by scanning
 * from the head. Callers can remove entries while iterating. Every iterator handed out is
 * registered in a weak map. remove finds the node, tells each live iterator about it while the
 * node's links are still intact, and only then unlinks it. Bounded iterators stop at the end node
 * fixed when they were created, while the additions iterator reads links live and so also reaches
 * entries appended later.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 用双向链表存储条目的Map, 查找时需要遍历链表
 * <p>
 * 遍历时可以修改Map: 创建的迭代器用弱引用记录下来, 移除条目时会通知它们调整位置
 */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * head and tail are both null only when the list is empty; put and remove keep head.prev and
     * tail.next null.
     */
    public Node<K, V> head;
    public Node<K, V> tail;
    /**
     * Weak keys let an abandoned iterator drop out without an explicit unregister; the Boolean
     * values are never read.
     */
    public WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * Counts nodes, so each duplicate key appended by put counts once.
     */
    public int size = 0;

    public static class Node<K, V> implements Map.Entry<K, V> {

        public final K key;
        public final V value;

        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public V setValue(V v) {
            // Entries are immutable; changing a value means removing the entry and putting a new
            // one.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            // Two nodes are equal when key and value are both equal, whatever their position or
            // links.
            return key.equals(node.key) && value.equals(node.value);
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }
    }

    /**
     * Walks from start to an end node fixed at construction, so nodes appended afterwards are not
     * visited; subclasses set the direction through successor and predecessor.
     */
    public static abstract class ListIterator2<K, V> implements Iterator, SupportRemove<K, V> {
        public Node<K, V> mExpectedEnd;
        public Node<K, V> next;

        public ListIterator2(Node<K, V> start, Node<K, V> expectedEnd) {
            this.next = start;
            this.mExpectedEnd = expectedEnd;
        }

        @Override
        public void onNodeRemoved(Node removed) {
            //被移除的节点既是结尾又是下一个节点时, 遍历结束
            if (mExpectedEnd == removed && removed == next) {
                next = null;
                mExpectedEnd = null;
            }

            //结尾节点被移除时, 结尾退回到遍历方向上的前一个节点
            if (mExpectedEnd == removed) {
                // For A, B, C with next at B and end at C, removing C moves the end back to B, so
                // the walk yields B and then stops.
                mExpectedEnd = predecessor(mExpectedEnd);
            }

            //下一个节点被移除时, 跳到它在遍历方向上的后一个节点
            if (next == removed) {
                // Following successor is valid here because remove calls this before unlinking;
                // with next at B and end at C, removing B moves next to C.
                next = next == mExpectedEnd || mExpectedEnd == null ? null : successor(next);
            }
        }

        @Override
        public boolean hasNext() {
            return next != null;
        }

        @Override
        public Object next() {
            Node result = next;
            // Clears next after handing out the end node, which makes hasNext false.
            next = next == mExpectedEnd || mExpectedEnd == null ? null : successor(next);
            return result;
        }

        /**
         * 遍历方向上的后一个节点
         */
        public abstract Node<K, V> successor(Node<K, V> node);

        /**
         * 遍历方向上的前一个节点
         */
        public abstract Node<K, V> predecessor(Node<K, V> node);
    }

    /**
     * Follows next links, from head toward tail.
     */
    public static class AscendingIterator<K, V> extends ListIterator2<K, V> {

        public AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> successor(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> predecessor(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Follows prev links, so it expects start to be at or after expectedEnd in list order.
     */
    public static class DescendingIterator<K, V> extends ListIterator2<K, V> {

        public DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> successor(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> predecessor(Node<K, V> node) {
            return node.next;
        }
    }

    public interface SupportRemove<K, V> {
        void onNodeRemoved(Node<K, V> entry);
    }

    /**
     * 遍历时可以继续添加条目, 新添加的条目也会被遍历到
     * 移除条目时会调整当前位置
     */
    public class IteratorWithAdditions implements Iterator, SupportRemove<K, V> {

        /**
         * cursor is the last node returned; started true means the walk is positioned before head.
         */
        public Node<K, V> cursor;
        public boolean started = true;

        @Override
        public void onNodeRemoved(SafeIterableMap.Node node) {
            if (node == cursor) {
                // Stepping back lets the next call read the removed node's successor through the
                // previous node's live link; with no previous node the walk restarts from the new
                // head. Example: with A, B and cursor on A, removing A sets started, and next()
                // then returns B.
                cursor = cursor.prev;
                started = cursor == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (started) {
                return head != null;
            }
            // Reads the link at call time, so a node appended after the cursor is still reported.
            return cursor != null && cursor.next != null;
        }

        @Override
        public Object next() {
            if (started) {
                started = false;
                cursor = head;
            } else {
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }
    }

    /**
     * Registering the iterator lets remove reposition it.
     */
    public IteratorWithAdditions iteratorWithAdditions() {
        IteratorWithAdditions iterator = new IteratorWithAdditions();
        iterators.put(iterator, false);
        return iterator;
    }

    public Node<K, V> get(K key) {
        // Returns the first node whose key equals key, or null; with duplicate keys the earliest
        // one wins.
        Node<K, V> currentNode = head;
        while (currentNode != null) {
            if (currentNode.key.equals(key)) {
                break;
            }
            currentNode = currentNode.next;
        }
        return currentNode;
    }

    /**
     * Always appends without checking for an existing key; putIfAbsent is the checking variant.
     */
    public Node<K, V> put(K key, V value) {
        Node<K, V> newNode = new Node<>(key, value);
        size++;
        if (tail == null) {
            head = newNode;
            tail = newNode;
            return newNode;
        }

        tail.next = newNode;
        newNode.prev = tail;
        tail = newNode;
        return newNode;
    }

    /**
     * 移除key指向的条目
     *
     * @return 被移除条目的值, 若不存在对应的条目, 就返回null
     */
    public V remove(K key) {
        Node<K, V> toRemove = get(key);
        if (toRemove == null) {
            return null;
        }
        size--;
        // Iterators are told before unlinking so they can still follow the removed node's prev and
        // next.
        if (!iterators.isEmpty()) {
            for (SupportRemove<K, V> iter : iterators.keySet()) {
                iter.onNodeRemoved(toRemove);
            }
        }

        if (toRemove.prev != null) {
            toRemove.prev.next = toRemove.next;
        } else {
            head = toRemove.next;
        }

        if (toRemove.next != null) {
            toRemove.next.prev = toRemove.prev;
        } else {
            tail = toRemove.prev;
        }

        // Clearing the links detaches the node, so it keeps no references into the list.
        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    /**
     * 如果指定的条目不存在, 就在Map里添加一份
     *
     * @return 已有条目的值, 如果之前不存在, 就返回null
     */
    public V putIfAbsent(K key, V value) {
        Node<K, V> current = get(key);
        if (current != null) {
            return current.value;
        }
        // Appends at the tail, so an iterator from iterator() that is already running does not see
        // the new entry.
        put(key, value);
        return null;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The current tail becomes the fixed end, so entries put later fall outside this walk.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[");
        // Produces text such as [a=1, b=2] in insertion order; each call registers a fresh
        // iterator.
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        int h = 0;
        Iterator i = iterator();
        while (i.hasNext()) {
            // Sums node hashes, which does not depend on order and wraps on overflow.
            h += i.next().hashCode();
        }
        return h;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) o;
        // Unequal sizes return early, before any walk.
        if (size != map.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        // Compares position by position, so the same entries in a different order are unequal even
        // though hashCode matches.
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }
}
