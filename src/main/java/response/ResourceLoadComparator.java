package response;

/**
 * Answer of KwaiConsumeApiService.likePhoto and offlineLikePhoto; its callers read no member of it.
 */
public class ResourceLoadComparator {
}
