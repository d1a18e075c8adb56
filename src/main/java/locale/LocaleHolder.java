package locale;

/**
 * Owner of the app's locale manager; KvKeys.LOCALE_MANAGER makes a LocaleManager for it.
 */
public final class LocaleHolder {
    public static final LocaleHolder INSTANCE = new LocaleHolder();

    private LocaleHolder() {
    }
}
