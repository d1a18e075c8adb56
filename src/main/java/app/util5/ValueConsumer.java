package app.util5;

/**
 * 数据消费者
 *
 * @param <T> 输入的数据类型
 */
public interface ValueConsumer<T> {
    /**
     * 消费指定的值
     *
     * @param value 指定的值
     */
    void accept(T value);
}
