// Stand-in for the maker's switch-config SDK (com.kwai.sdk.switchconfig): a source opened for reads.
package switchstore;

/**
 * A source of switches opened under a user: the repository the switch manager reads is opened
 * with the storage's context and user on the first source, and the source's store is read back.
 */
public final class SwitchSource {
    public final String sourceType;
    public final String userId;
    public final SwitchConfigStore configStore;

    public SwitchSource(String sourceType, String userId, SwitchStorage storage) {
        this.sourceType = sourceType;
        this.userId = userId;
        SwitchConfigRepository repository = SwitchConfigRepository.Holder.INSTANCE;
        repository.init(storage.context, userId == null || userId.isEmpty() ? null : userId, storage.extra);
        this.configStore = repository.getStore(sourceType);
    }
}
