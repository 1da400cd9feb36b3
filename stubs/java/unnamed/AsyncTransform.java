// Stand-in for an obfuscated Google Mobile Ads SDK piece: an asynchronous function, turning a value into a pending result.
package unnamed;

public interface AsyncTransform {
    PendingResult apply(Object obj) throws Exception;
}
