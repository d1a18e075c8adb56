package ebml;

/**
 * Marks a reader of EBML elements (the type {@link EbmlReader} stands under).
 */
public interface ProtoParseException {
}
