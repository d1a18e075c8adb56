package modules;

/**
 * A module told about the application's start stages.
 */
public interface AppModule {
    void onApplicationPostAttachContext();

    void onApplicationPreCreate();

    void onApplicationPostCreate();
}
