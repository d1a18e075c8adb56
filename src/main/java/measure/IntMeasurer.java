package measure;

/**
 * Declares a size and an offset computed from the previous offset and length.
 */
public interface IntMeasurer {

    int getSize();

    int computeOffset(int prevOffset, int prevLength);
}
