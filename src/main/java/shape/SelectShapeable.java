package shape;

/**
 * A view whose background comes from a ShapeDelegate.
 */
public interface SelectShapeable {
    ShapeDelegate getSelectShapeDelegate();
}
