/*
 * Builds a table of layout states and constraint sets by walking an XML resource once with a pull
 * parser. Each State tag is stored by its id, each Variant tag is added to the State read most
 * recently, and each ConstraintSet tag is parsed into a set keyed by its id attribute. findVariant
 * then picks the first Variant of a State whose size bounds hold a given width and height.
 */
package fenvelio;

import aegon.chrome.base.MapBuilder;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintsChangedListener;
import androidx.constraintlayout.widget.b_2;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LayoutDescription {
    public final ConstraintLayout layout;
    /**
     * -1 means no state; nothing in this class assigns these two ids or the listener.
     */
    public int defaultStateId = -1;
    public int currentStateId = -1;
    public ConstraintsChangedListener listener = null;
    /**
     * Keyed by stateId; a later State with the same id replaces the earlier one, since
     * SparseArray.put overwrites.
     */
    public SparseArray<State> states = new SparseArray<>();
    public SparseArray<b_2> constraintSets = new SparseArray<>();

    public LayoutDescription(Context context, ConstraintLayout layout, int resourceId) {
        this.layout = layout;
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        // The last State seen, so following Variant tags attach to it; a Variant read before any
        // State is built and then dropped.
        State st = null;
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT: // 开始文档事件
                        String name = parser.getName();
                        break;
                    case XmlPullParser.START_TAG: // 开始元素事件
                        // Assigns the name declared in the START_DOCUMENT case, which compiles
                        // because the whole switch body is one scope.
                        name = parser.getName();
                        // Unlisted tags and StateSet keep -1 and reach the default branch; their
                        // child tags are still handled, since the loop visits every tag.
                        int type = -1;
                        switch (name) {
                            case "layoutDescription":
                                type = 0;
                                break;
                            case "State":
                                type = 2;
                                break;
                            case "Variant":
                                type = 3;
                                break;
                            case "ConstraintSet":
                                type = 4;
                                break;
                            case "StateSet":
                                break;
                        }
                        switch (type) {
                            case 0:
                                break;
                            case 2:
                                st = new State(context, parser);
                                states.put(st.stateId, st);
                                break;
                            case 3:
                                Variant var = new Variant(context, parser);
                                if (st != null) {
                                    st.variants.add(var);
                                }
                                break;
                            case 4:
                                ParseConstraintSet(context, parser);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }

    /**
     * Reads only the id attribute; a tag without one builds a set that is never stored.
     */
    public final void ParseConstraintSet(Context context, XmlPullParser parser) {
        int attribCount = parser.getAttributeCount();
        b_2 set = new b_2();
        for (int i = 0; i < attribCount; i++) {
            String attrName = parser.getAttributeName(i);
            String attrValue = parser.getAttributeValue(i);
            if (attrName != null && attrValue != null) {
                if ("id".equals(attrName)) {
                    int id = -1;
                    // A value such as "@+id/main" is looked up by the text after the slash among
                    // this app's id resources. getIdentifier returns 0, not -1, for an unknown
                    // name, so such a value gets key 0 and skips the fallback.
                    if (attrValue.contains("/")) {
                        String name = attrValue.substring(attrValue.indexOf('/') + 1);
                        id = context.getResources().getIdentifier(name, "id", context.getPackageName());
                    }
                    if (id == -1) {
                        // Only values without a slash arrive here: "@12" gives 12, a one-character
                        // value keeps -1, and non-digits throw NumberFormatException, which the
                        // constructor's handlers do not catch.
                        if (attrValue.length() > 1) {
                            id = Integer.parseInt(attrValue.substring(1));
                        }
                    }
                    set.l(context, parser);
                    constraintSets.put(id, set);
                    // Stops at the first id attribute, so each tag stores at most one set.
                    break;
                }
            }
        }
    }

    public static class State {
        public int defaultLayoutId = -1;
        public b_2 defaultLayout;
        public ArrayList<Variant> variants = new ArrayList<>();

        public int stateId;

        public State(Context context, XmlPullParser parser) {
            // Indices from getIndex are positions in STATE_ATTRS: 0 sets stateId, 1 the default
            // layout. A tag without the first keeps stateId 0 and is stored under key 0.
            TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), MapBuilder.STATE_ATTRS);
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == 0) {
                    stateId = a.getResourceId(attr, stateId);
                } else if (attr == 1) {
                    defaultLayoutId = a.getResourceId(attr, defaultLayoutId);
                    String type = context.getResources().getResourceTypeName(defaultLayoutId);
                    String name = context.getResources().getResourceName(defaultLayoutId);
                    // Only a resource of type layout gets a set built from it; any other type
                    // keeps its id and leaves defaultLayout null.
                    if ("layout".equals(type)) {
                        defaultLayout = new b_2();
                        defaultLayout.e(context, defaultLayoutId);
                    }
                }
            }
            a.recycle();
        }
        /**
         * Returns the position of the first match in tag order, or -1 when none match or the list
         * is empty, so earlier Variants win where bounds overlap.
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

    public static class Variant {
        /**
         * NaN marks a bound the tag did not give; matches skips such bounds.
         */
        public float minWidth = Float.NaN;
        public float minHeight = Float.NaN;
        public float maxWidth = Float.NaN;
        public float maxHeight = Float.NaN;
        public int constraintSetId = -1;
        public b_2 constraintSet;
        public Variant(Context context, XmlPullParser parser) {
            TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), MapBuilder.VARIANT_ATTRS);
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                // Positions in VARIANT_ATTRS: 0 is the constraint set resource, 1 to 4 are
                // maxHeight, minHeight, maxWidth and minWidth, read as dimensions in pixels.
                int attr = a.getIndex(i);
                if (attr == 0) {
                    constraintSetId = a.getResourceId(attr, constraintSetId);
                    String type = context.getResources().getResourceTypeName(constraintSetId);
                    String name = context.getResources().getResourceName(constraintSetId);
                    if ("layout".equals(type)){
                        constraintSet = new b_2();
                        constraintSet.e(context, constraintSetId);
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
         * All bounds are inclusive: with minWidth 300 and maxWidth 600, widths 300 and 600 match
         * and 299 does not. A NaN width or height passes every bound, since any comparison with
         * NaN is false.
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
