/*
 * Holds a Gson-read response whose data entries each pair a namespace with a name, and lazily
 * regroups them into a map from each namespace to its distinct names. The grouping runs once under
 * the object's lock, and every later call returns the cached map.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupportApiResponse implements Serializable {

    @SerializedName("result")
    public int                       result;
    @SerializedName("data")
    public List<ApiEntry>            dataList;
    public boolean                   converted;
    public Map<String, List<String>> supportApiList;

    /**
     * The flag is set before the null check, so if dataList is null on the first call no map is
     * built and later calls return supportApiList as it stands; edits to dataList after the first
     * call are not reflected. Example: entries (a, x), (a, x), (b, y) give {a: [x], b: [y]}.
     */
    public synchronized Map<String, List<String>> getSupportApiList() {
        if (converted) return supportApiList;
        converted = true;
        if (dataList == null) return supportApiList;
        supportApiList = new HashMap<>();
        for (ApiEntry entry : dataList) {
            List<String> nameList = supportApiList.get(entry.namespace);
            if (nameList == null) {
                nameList = new ArrayList<>();
                supportApiList.put(entry.namespace, nameList);
            }
            if (!nameList.contains(entry.name)) {
                nameList.add(entry.name);
            }
        }
        return supportApiList;
    }

    public static class ApiEntry implements Serializable {

        @SerializedName("namespace")
        public String namespace;

        @SerializedName("name")
        public String name;
    }
}
