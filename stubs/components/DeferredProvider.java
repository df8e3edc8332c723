// Stand-in for Firebase's OptionalProvider.
package components;

import inject.Provider;
import inject.ProviderHandler;

public final class DeferredProvider {
    public static final Provider EMPTY = () -> null;

    public Provider delegate = EMPTY;
    /** Told once when the provider is set. */
    public ProviderHandler handler;

    public DeferredProvider(ProviderHandler handler) {
        this.handler = handler;
    }
}
