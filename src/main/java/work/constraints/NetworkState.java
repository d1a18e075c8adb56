/*
 * Holds four network flags with value equality. hashCode gives each flag its own hex digit, so
 * every combination of flags has a distinct hash.
 */
package work.constraints;

public class NetworkState {
    public boolean connected;
    public boolean validated;
    public boolean metered;
    public boolean notRoaming;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) o;
        // All four flags must match. Any other type, or null, is unequal.
        return this.connected == other.connected && this.validated == other.validated
                && this.metered == other.metered && this.notRoaming == other.notRoaming;
    }

    @Override
    public int hashCode() {
        // Weights 1, 16, 256 and 4096 sit in separate hex digits. For example, connected and
        // metered give 257, and all four give 4369.
        int i = this.connected ? 1 : 0;
        if (this.validated) {
            i += 16;
        }
        if (this.metered) {
            i += 256;
        }
        return this.notRoaming ? i + 4096 : i;
    }

    @Override
    public String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]", Boolean.valueOf(this.connected), Boolean.valueOf(this.validated), Boolean.valueOf(this.metered), Boolean.valueOf(this.notRoaming));
    }

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }
}
