/*
 * Lists four value shapes; VECTOR and PACKED_VECTOR pass true to the constructor.
 */
package unnamed;

public enum ValueShape {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    private ValueShape(boolean isList) {
    }
}
