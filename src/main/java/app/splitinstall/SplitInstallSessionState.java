/*
 * Immutable snapshot of one split-install session: id, status, error code, download progress,
 * requested modules and languages, an optional resolution PendingIntent and the split file
 * intents. Values are fixed by the constructor and exposed through the PluginSpec getters it
 * overrides. Equality is by value against any PluginSpec, reading the other side through its
 * getters. hashCode and toString cover the same nine values in the same order.
 */
package app.splitinstall;

import android.app.PendingIntent;

import java.util.List;

import stringutil.KeyPrefixer;

public final class SplitInstallSessionState extends PluginSpec {
    public final int sessionId;

    public final int status;

    public final int errorCode;

    /**
     * Download counters are stored as given; nothing here checks that bytesDownloaded is at most
     * totalBytesToDownload or that either is non-negative.
     */
    public final long bytesDownloaded;

    public final long totalBytesToDownload;

    public final List moduleNames;

    public final List languages;

    public final PendingIntent resolutionIntent;

    public final List splitFileIntents;

    /**
     * Takes the values in field order with no validation; null is accepted for all four reference
     * arguments, and equals, hashCode and toString each handle it.
     */
    public SplitInstallSessionState(int sessionId,
                                    int status,
                                    int errorCode,
                                    long bytesDownloaded,
                                    long totalBytesToDownload,
                                    List moduleNames,
                                    List languages,
                                    PendingIntent resolutionIntent,
                                    List splitFileIntents
    ) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        // The list references are kept, not copied. A caller that changes a list after
        // construction changes what the getters, equals and hashCode see.
        this.moduleNames = moduleNames;
        this.languages = languages;
        this.resolutionIntent = resolutionIntent;
        this.splitFileIntents = splitFileIntents;
    }

    /**
     * Unique identifier of this session.
     */
    @Override
    public final int getSessionId() {
        return sessionId;
    }

    /**
     * Installation status.
     */
    @Override
    public final int getStatus() {
        return status;
    }

    /**
     * Error code of this session.
     */
    @Override
    public final int getErrorCode() {
        return errorCode;
    }

    /**
     * Bytes downloaded.
     */
    @Override
    public final long getBytesDownloaded() {
        return bytesDownloaded;
    }

    /**
     * Total bytes expected to download.
     */
    @Override
    public final long getTotalBytesToDownload() {
        return totalBytesToDownload;
    }

    /**
     * Names of the modules, may be null.
     */
    @Override
    public final List getModuleNames() {
        return moduleNames;
    }

    /**
     * Returns the stored reference, which may be null, and equals matches that null only against
     * another null.
     */
    @Override
    public final List getLanguages() {
        return languages;
    }

    /**
     * Resolution intent, may be null.
     */
    @Override
    public final PendingIntent getResolutionIntent() {
        return resolutionIntent;
    }

    /**
     * Returns the stored list reference, possibly null; callers must not assume a non-empty or
     * non-null list.
     */
    @Override
    public final List getSplitFileIntents() {
        return splitFileIntents;
    }


    /**
     * Primitives are compared with ==, and each list or intent with its own equals, where null
     * matches only null. Because the test is instanceof PluginSpec, an instance of another
     * PluginSpec subclass with the same getter values also compares equal.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (
                (other instanceof PluginSpec) &&
                        (this.sessionId == ((PluginSpec) other).getSessionId()) &&
                        (this.status == ((PluginSpec) other).getStatus()) &&
                        (this.errorCode == ((PluginSpec) other).getErrorCode()) &&
                        (this.bytesDownloaded == ((PluginSpec) other).getBytesDownloaded()) &&
                        (this.totalBytesToDownload == ((PluginSpec) other).getTotalBytesToDownload()) &&
                        (this.moduleNames == null ? ((PluginSpec) other).getModuleNames() == null : this.moduleNames.equals(((PluginSpec) other).getModuleNames())) &&
                        (this.languages == null ? ((PluginSpec) other).getLanguages() == null : this.languages.equals(((PluginSpec) other).getLanguages())) &&
                        (this.resolutionIntent == null ? ((PluginSpec) other).getResolutionIntent() == null : this.resolutionIntent.equals(((PluginSpec) other).getResolutionIntent())) &&
                        (this.splitFileIntents == null ? ((PluginSpec) other).getSplitFileIntents() == null : this.splitFileIntents.equals(((PluginSpec) other).getSplitFileIntents()))
                ) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Folds the nine values as h = (h * 1000003) ^ value, starting from sessionId ^ 0xf4243
     * (0xf4243 is 1000003), with products wrapping on int overflow. Each long is reduced to an int
     * by xor-ing its high and low halves, and a null reference counts as 0. Example: sessionId 1
     * gives 1 ^ 1000003 = 1000002 before status is mixed in.
     */
    public final int hashCode() {
        int i = this.sessionId;
        int j = this.status;
        int k = this.errorCode;
        long l = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        List list = this.moduleNames;
        List languageList = this.languages;
        PendingIntent pendingintent = this.resolutionIntent;
        List fileIntentList = this.splitFileIntents;
        // i1 holds the languages hash and j1 the moduleNames hash. The fold below uses j1 before
        // i1, so the mixing order stays moduleNames, then languages.
        int i1 = languageList == null ? 0 : languageList.hashCode();
        int j1 = list == null ? 0 : list.hashCode();
        int j2 = pendingintent == null ? 0 : pendingintent.hashCode();
        return (
                (
                        (
                                (
                                        (
                                                (
                                                        (
                                                                (
                                                                        (i ^ 0xf4243) * 1000003 ^ j)
                                                                        * 1000003 ^ k)
                                                                * 1000003 ^
                                                                (int) (l ^ l >>> 32))
                                                        * 1000003 ^
                                                        (int) (total ^ total >>> 32))
                                                * 1000003 ^ j1)
                                        * 1000003 ^
                                        i1)
                                * 1000003 ^ j2)
                        *1000003 ^
                        (fileIntentList != null ? fileIntentList.hashCode() : 0)
        );
    }

    @Override
    public final String toString() {
        // String.valueOf renders null lists or intent as "null". The labels passed for modules and
        // languages read moduleNamesNullable= and languagesNullable=, not the field names, so text
        // searches on the log output must use those labels.
        int i = this.sessionId;
        int j = this.status;
        int k = this.errorCode;
        long l = this.bytesDownloaded;
        long l1 = this.totalBytesToDownload;
        String s = String.valueOf(moduleNames);
        String s1 = String.valueOf(languages);
        String s2 = String.valueOf(resolutionIntent);
        String s3 = String.valueOf(splitFileIntents);
        StringBuilder stringbuilder = androidx.appcompat.widget.e_2.builderOf("SplitInstallSessionState{sessionId=", i, ", status=", j, ", errorCode=");
        stringbuilder.append(k);
        stringbuilder.append(", bytesDownloaded=");
        stringbuilder.append(l);
        stringbuilder.append(", totalBytesToDownload=");
        stringbuilder.append(l1);
        stringbuilder.append(", moduleNamesNullable=");
        KeyPrefixer.appendAll(stringbuilder, s, ", languagesNullable=", s1, ", resolutionIntent=");
        stringbuilder.append(s2);
        stringbuilder.append(", splitFileIntents=");
        stringbuilder.append(s3);
        stringbuilder.append("}");
        return stringbuilder.toString();
    }

}
