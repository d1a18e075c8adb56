/*
 * Parses a StateSet block from an XML pull parser into states keyed by id, each with an ordered
 * list of size-bounded variants. It then answers which constraint-set resource fits a given state
 * and size. The constructor reads the StateSet attributes, then walks tags from the parser's
 * current position until the closing StateSet tag. Each State becomes a StateEntry, and each
 * Variant attaches to the most recent one. findConstraintSetId picks a StateEntry, asks
 * findVariant for the first variant whose bounds contain the size, and falls back to the state's
 * default only when an explicit state id was given.
 */
package fenvelio;

import androidx.constraintlayout.widget.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ConstraintStates {
    /**
     * Filled from the StateSet attribute at index 0 when present; stays -1 otherwise.
     */
    public int defaultStateId = -1;
    public SparseArray<StateEntry> states = new SparseArray<>();

    public ConstraintStates(Context context, XmlPullParser parser) {
        SparseArray<StateEntry> states = new SparseArray<>();

        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.StateSet);
        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == 0) {
                defaultStateId = a.getResourceId(attr, defaultStateId);
            }
        }
        a.recycle();
        try {
            StateEntry st = null;
            int eventType = parser.getEventType();
            // Parsing starts wherever the caller left the parser and consumes events up to the
            // StateSet end tag or the end of the document.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT: // 开始文档事件
                        String name = parser.getName();
                        break;
                    case XmlPullParser.START_TAG: // 开始元素事件
                        name = parser.getName();
                        int type = -1;
                        switch (name) {
                            case "LayoutDescription":
                                type = 0;
                                break;
                            case "State":
                                type = 2;
                                break;
                            case "Variant":
                                type = 3;
                                break;
                            case "StateSet":
                                break;
                        }
                        switch (type) {
                            case 0:
                                break;
                            case 2:
                                // A later State with the same id replaces the earlier one in the
                                // map, while st points at the newest entry for the Variants that
                                // follow.
                                st = new StateEntry(context, parser);
                                this.states.put(st.stateId, st);
                                break;
                            case 3:
                                StateVariant var = new StateVariant(context, parser);
                                if (st != null) {
                                    // Variants that appear before any State are parsed but
                                    // dropped.
                                    st.variants.add(var);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG: // 结束元素事件
                        if ("StateSet".equals(parser.getName())) {
                            // Returning here leaves the parser on the StateSet end tag, so the
                            // caller can continue after the block.
                            return;
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            // Parse errors are printed and swallowed, so the object keeps whatever states were
            // read before the failure.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int findConstraintSetId(int stateId, int mWidth, int mHeight) {

        int result = -1;
        if (-1 == stateId) {
            StateEntry stateEntry = null;
            if (stateId == -1) {
                // With no explicit state, the first SparseArray entry is used, which is the one
                // with the smallest id, since SparseArray keeps keys sorted.
                stateEntry = states.valueAt(0);
            } else {
                stateEntry = states.get(-1);
            }
            if (stateEntry != null) {
                int variant = stateEntry.findVariant(mWidth, mHeight);
                // In this branch a state with no matching variant leaves the result at -1 rather
                // than using its default.
                if (-1 != variant) {
                    result = (variant == -1) ? (stateEntry.defaultConstraintSetId) : (stateEntry.variants.get(variant).constraintSetId);
                }
            }
        } else {
            StateEntry stateEntry = states.get(stateId);
            if (stateEntry != null) {
                int variant = stateEntry.findVariant(mWidth, mHeight);
                // With an explicit state, no matching variant falls back to
                // defaultConstraintSetId; an unknown stateId returns -1.
                result = (variant == -1) ? (stateEntry.defaultConstraintSetId) : (stateEntry.variants.get(variant).constraintSetId);
            }
        }
        return result;
    }


    public static class StateEntry {
        public int defaultConstraintSetId = -1;
        public ArrayList<ConstraintStates.StateVariant> variants = new ArrayList<ConstraintStates.StateVariant>();

        public int stateId;

        /**
         * Reads index 0 as the state id and index 1 as the default constraint-set resource id,
         * taken from the tag the parser is on.
         */
        public StateEntry(Context context, XmlPullParser parser) {
            TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.State);
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == 0) {
                    stateId = a.getResourceId(attr, stateId);
                } else if (attr == 1) {
                    defaultConstraintSetId = a.getResourceId(attr, defaultConstraintSetId);
                    String type = context.getResources().getResourceTypeName(defaultConstraintSetId);
                    String name = context.getResources().getResourceName(defaultConstraintSetId);
                    if ("layout".equals(type)) {
                    }
                }
            }
            a.recycle();
        }
        /**
         * Returns the index of the first variant in XML order whose bounds accept the size, or -1
         * when none does; earlier variants win over later overlapping ones.
         */
        public int findVariant(float mWidth, float mHeight) {
            for (int i = 0; i < variants.size(); i++) {
                if (variants.get(i).matches(mWidth, mHeight)) {
                    return i;
                }
            }
            return -1;
        }
    }

    public static class StateVariant {
        /**
         * NaN marks a bound as absent, so an unset bound never rejects a size.
         */
        public float minWidth = Float.NaN;
        public float minHeight = Float.NaN;
        public float maxWidth = Float.NaN;
        public float maxHeight = Float.NaN;
        public int constraintSetId = -1;

        /**
         * Attribute index 0 is the constraint-set id; indexes 1 to 4 are maxHeight, minHeight,
         * maxWidth and minWidth, read with getDimension and so converted to pixels.
         */
        public StateVariant(Context context, XmlPullParser parser) {
            TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.Variant);
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == 0) {
                    constraintSetId = a.getResourceId(attr, constraintSetId);
                    String type = context.getResources().getResourceTypeName(constraintSetId);
                    String name = context.getResources().getResourceName(constraintSetId);
                    if ("layout".equals(type)){
                    }
                } else if (attr == 1) {
                    maxHeight = a.getDimension(attr, maxHeight);
                } else if (attr == 2) {
                    minHeight = a.getDimension(attr, minHeight);
                } else if (attr == 3) {
                    maxWidth = a.getDimension(attr, maxWidth);
                } else if (attr == 4) {
                    minWidth = a.getDimension(attr, minWidth);
                }
            }
            a.recycle();
        }

        /**
         * Bounds are inclusive: with minWidth 600 and maxWidth 900, widths 600 and 900 match,
         * while 599 and 901 do not.
         */
        public boolean matches(float mWidth, float mHeight) {

            if (!Float.isNaN(minWidth) && mWidth < minWidth) {
                return false;
            }
            if (!Float.isNaN(minHeight) && mHeight < minHeight) {
                return false;
            }
            if (!Float.isNaN(maxWidth) && mWidth > maxWidth) {
                return false;
            }
            return Float.isNaN(maxHeight) || !(mHeight > maxHeight);
        }

    }
}
