// Stand-in for the maker's view-styling library (styling, not served): reads a view's attributes from a TypedArray.
package styling;

import android.content.res.TypedArray;

import com.kuaishou.ax2c.AttributeSource;

/**
 * An attribute source backed by a TypedArray.
 */
public class AttributeReader implements AttributeSource {
    public final TypedArray typedArray;

    public AttributeReader(TypedArray typedArray) {
        this.typedArray = typedArray;
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    public int getIndexCount() {
        return typedArray.getIndexCount();
    }

    public int getIndex(int at) {
        return typedArray.getIndex(at);
    }

    public boolean getBoolean(int index, boolean defValue) {
        return typedArray.getBoolean(index, defValue);
    }

    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    public int getColor(int index, int defValue) {
        return typedArray.getColor(index, defValue);
    }

    public float getDimension(int index, float defValue) {
        return typedArray.getDimension(index, defValue);
    }
}
