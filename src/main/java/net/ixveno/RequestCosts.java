/*
 * Plain holder for a result code and timing values that CostReporter serialises.
 */
package net.ixveno;

public class RequestCosts {
    public long code;
    public long challengeCost;
    public long addHeaderCost;
    public long reProceeCost;
    public long getBodyCost;
    public long totalCost;
}
