package hosts;

/**
 * Each annotation names the key its field maps to. toString prints unset fields as null.
 */
public class WebDomains {
    @ed.c_2("commonWebDomain")
    public String commonWebDomain;
    @ed.c_2("createWebDomain")
    public String createWebDomain;
    @ed.c_2("incentiveWebDomain")
    public String incentiveWebDomain;
    @ed.c_2("increaseWebDomain")
    public String increaseWebDomain;
    @ed.c_2("liveWebDomain")
    public String liveWebDomain;
    @ed.c_2("shareWebDomain")
    public String shareWebDomain;
    @ed.c_2("walletWebDomain")
    public String walletWebDomain;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Output order differs from the field order and starts with liveWebDomain.
        builder.append("WebDomains{liveWebDomain='");
        builder.append(this.liveWebDomain);
        builder.append('\'');
        builder.append(", createWebDomain='");
        builder.append(this.createWebDomain);
        builder.append('\'');
        builder.append(", walletWebDomain='");
        builder.append(this.walletWebDomain);
        builder.append('\'');
        builder.append(", shareWebDomain='");
        builder.append(this.shareWebDomain);
        builder.append('\'');
        builder.append(", incentiveWebDomain='");
        builder.append(this.incentiveWebDomain);
        builder.append('\'');
        builder.append(", commonWebDomain='");
        builder.append(this.commonWebDomain);
        builder.append('\'');
        builder.append(", socialWebDomain='");
        builder.append(this.increaseWebDomain);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
