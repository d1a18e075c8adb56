/*
 * Serializable holder for a cleanup push: a type, two size values, a link, a show flag and a
 * format number. toString prints every field under the label UGCleanPushData, which differs from
 * the class name.
 */
package app.widget;

import java.io.Serializable;

public class CleanPushData implements Serializable {

    public String type;

    public long cleanSize;

    public long leftSizeProportion;

    public String kwaiLink;

    public boolean enableShow;

    public int format;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UGCleanPushData{");
        sb.append("type=").append(this.type);
        sb.append(", cleanSize=").append(this.cleanSize);
        sb.append(", leftSizeProportion=").append(this.leftSizeProportion);
        sb.append(", kwaiLink=").append(this.kwaiLink);
        sb.append(", enableShow=").append(this.enableShow);
        sb.append(", format=").append(this.format);
        sb.append('}');
        return sb.toString();
    }

}
