package xa;

/**
 * The advertising-id lookup that builds an ads.identifier.AdIdFetcher for its service binding, as
 * app.oaid2.OaidProvider builds an OaidBinderResolver; the fetcher keeps nothing of it.
 */
public class CpuAbi {
}
