// Stand-in for an obfuscated Google Mobile Ads SDK piece: the Binder stub side of a signal callback.
package unnamed;

public abstract class SignalCallbackStub {
}
