/*
 * Orders EncodeState objects by ascending bits, so cheaper search states sort first; the
 * constructor argument is ignored.
 */
package bitstream;

import java.util.Comparator;

public class CostComparator implements Comparator {

    public CostComparator(ProtoParseException owner) {}

    @Override
    public int compare(Object o1, Object o2) {
        EncodeState e1 = (EncodeState) o1;
        EncodeState e2 = (EncodeState) o2;
        return e1.bits - e2.bits;
    }

}
