/*
 * Keeps a HashMap from key to list node beside the inherited linked list, so get, putIfAbsent and
 * contains answer by hash lookup instead of walking the list.
 */
package app.collections;

import java.util.HashMap;

public class FastSafeIterableMap<K, V> extends SafeIterableMap<K, V> {
    public HashMap<K, Node<K, V>> mHashMap = new HashMap<>();

    @Override
    public Node<K, V> get(K k) {
        return mHashMap.get(k);
    }

    @Override
    public V putIfAbsent(K k, V v) {
        Node<K, V> current = mHashMap.get(k);
        if (current != null) {
            return current.value;
        } else {
            mHashMap.put(k, put(k, v));
            return null;
        }
    }

    @Override
    public V remove(K k) {
        // super.remove finds its node through the overridden get, so the hash entry must still be
        // present during that call and is dropped only afterwards.
        V removed = super.remove(k);
        mHashMap.remove(k);
        return removed;
    }

    /**
     * 判断哈希表中是否存在指定的key
     *
     * @param k 待判定的key
     * @return 判定结果
     */
    public boolean contains(K k) {
        return mHashMap.containsKey(k);
    }
}
