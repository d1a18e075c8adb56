/*
 * Holds an ordered list of TypeToken2 values plus a parallel RawTypeList built from each token's
 * typeInfo. It compares and hashes element by element, and therefore by descriptor.
 */
package app.reflect3;

import types.RawTypeList;

import java.util.Arrays;

public final class TypeTokenList {
    public final TypeToken2<?>[] types;
    public final RawTypeList typeSet;

    @Override
    public int hashCode() { return Arrays.hashCode(this.types); }

    @Override
    public boolean equals(Object other) { return (other instanceof TypeTokenList) && Arrays.equals(((TypeTokenList) other).types, this.types); }

    public TypeTokenList(TypeToken2<?>[] types){
        // The array is cloned, so later writes to the caller's array do not change this list. A
        // null element throws when its typeInfo is read below.
        this.types = types.clone();
        this.typeSet = new RawTypeList(types.length);
        for(int i = 0; i < types.length; ++i)
            this.typeSet.set(i, types[i].typeInfo);
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < types.length; ++i){
            if(i > 0) sb.append(", ");
            sb.append(types[i]);
        }
        return sb.toString();
    }
}
