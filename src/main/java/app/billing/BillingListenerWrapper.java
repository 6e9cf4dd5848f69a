/*
 * Wraps a CompletableDeferred as a CompletionListener, keeping the deferred passed to the
 * constructor in a public final field.
 */
package app.billing;

public final class BillingListenerWrapper implements CompletionListener {
    public final kotlinx.coroutines.CompletableDeferred deferredResult;

    public BillingListenerWrapper(kotlinx.coroutines.CompletableDeferred listener) {
        this.deferredResult = listener;
    }
}
