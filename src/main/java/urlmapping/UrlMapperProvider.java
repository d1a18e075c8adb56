package urlmapping;

/**
 * Holds the app's url mapper, if one is set; with none, urls open as the pages give them.
 */
public class UrlMapperProvider {
    private volatile UrlMapper mMapper;

    public UrlMapper getMapper() {
        return mMapper;
    }

    public void setMapper(UrlMapper mapper) {
        mMapper = mapper;
    }

    public static final class Holder {
        public static final UrlMapperProvider INSTANCE = new UrlMapperProvider();
    }
}
