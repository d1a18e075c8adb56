/*
 * Heap-trim settings that HeapTrimTask and HeapTrimmer decode with Gson from the same A/B config
 * string. Flags missing from the JSON stay false and patrons stays null, because decoding starts
 * from the no-argument constructor.
 */
package app.setting2;

import com.kwai.performance.stability.policy.Patrons;

import java.io.Serializable;

 public class HeapTrimConfig implements Serializable {

    public boolean useRemoteConfig;
    public boolean enable;
    public boolean prepose;
    public Patrons.PatronsConfig patrons;

    public HeapTrimConfig() {
    }

    /**
     * Leaves prepose and useRemoteConfig false.
     */
    public HeapTrimConfig(Patrons.PatronsConfig patrons, boolean enable) {
        this.patrons = patrons;
        this.enable = enable;
    }

    public Patrons.PatronsConfig getPatrons() {
        return this.patrons;
    }

    /**
     * Identity hashCode from Object, consistent with equals below.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public boolean isEnable() {
        return this.enable;
    }

    public boolean isPrepose() {
        return this.prepose;
    }

    public boolean isUseRemoteConfig() {
        return this.useRemoteConfig;
    }

    @Override
    public String toString() {
        return "HeapTrimConfig{patrons=" + this.patrons + ", enable=" + this.enable + ", prepose=" + this.prepose + ", useRemoteConfig=" + this.useRemoteConfig + '}';
    }

    /**
     * Equality is identity, so two configs with identical fields are not equal.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setPatrons(Patrons.PatronsConfig patrons) {
        this.patrons = patrons;
    }

    public void setPrepose(boolean prepose) {
        this.prepose = prepose;
    }

    public void setUseRemoteConfig(boolean useRemoteConfig) {
        this.useRemoteConfig = useRemoteConfig;
    }
}
