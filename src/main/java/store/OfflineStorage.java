package store;

import database.DatabaseProvider;

/**
 * The web container's storage of offline package infos: its databases.
 */
public class OfflineStorage {
    public final DatabaseProvider database = new DatabaseProvider();
}
