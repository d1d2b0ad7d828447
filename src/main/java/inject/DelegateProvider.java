/*
 * Forwards get to the wrapped provider on every call and caches nothing, so each call sees
 * whatever the delegate returns at that moment.
 */
package inject;

import providers.ValueProvider;

/**
 * A provider that hands each call on to its delegate.
 */
public final class DelegateProvider implements ValueProvider {
    private final ValueProvider delegate;

    public DelegateProvider(ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return this.delegate.get();
    }
}
