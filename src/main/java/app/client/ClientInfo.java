package app.client;

/**
 * The IdsSupplier id lookup that builds an app.ids.IdsSupplierFetcher for its service binding, as
 * app.oaid2.OaidProvider builds an OaidBinderResolver; the fetcher keeps nothing of it.
 */
public class ClientInfo {
}
