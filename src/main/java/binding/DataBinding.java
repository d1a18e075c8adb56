package binding;

/**
 * A holder of one value that bindings read and write.
 */
public class DataBinding {
    public Object value;
}
