// Stand-in for the obfuscated protobuf marker type that only lets the library itself make a RopeBuilder.
package unnamed;

public final class BuilderAccessTag {
}
