/*
 * Collects per-state colours as parallel arrays: stateSets[i] holds a single state id,
 * stateColors[i] holds its colour, and stateCount is the next slot written.
 */
package ralvevel;

import com.kuaishou.ax2c.AttributeSource;
import styling.AttributeReader;

public class StateColorCollector {
    public AttributeSource resources;
    public int[] stateColors = new int[0];
    public int[][] stateSets = new int[0][];
    public int stateCount;

    public StateColorCollector(AttributeSource resources){
        this.resources = resources;
    }


    public final void addStateColor(AttributeSource resources, int stateAttr,
                                  int targetStateSet) {
        stateSets[stateCount] = new int[] { targetStateSet };
        // The colour is read from the resources argument, not from the resources field.
        stateColors[stateCount] = ((AttributeReader) resources).getColor(stateAttr, 0);
        stateCount++;
    }
}
