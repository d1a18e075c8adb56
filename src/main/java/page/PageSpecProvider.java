package page;

/**
 * A screen that names its log page and page params.
 */
public interface PageSpecProvider {
    String getPage2();

    String getPageParams();
}
