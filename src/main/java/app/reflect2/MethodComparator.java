/*
 * Orders reflected Method objects by the text of Method.toString, which includes modifiers, return
 * type, declaring class, name and parameter types. The constructor ignores its scanner argument.
 */
package app.reflect2;

import java.lang.reflect.Method;
import java.util.Comparator;

// 按方法的字符串形式排序
public class MethodComparator implements Comparator {
    public MethodComparator(MethodScanner scanner) {}

    @Override
    public int compare(Object o1, Object o2) {
        // Throws ClassCastException if either argument is not a Method.
        Method m1 = (Method) o1;
        Method m2 = (Method) o2;
        return m1.toString().compareTo(m2.toString());
    }
}
