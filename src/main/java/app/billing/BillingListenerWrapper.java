package app.billing;

/**
 * Holds the deferred result passed in; the field is never reassigned.
 */
public final class BillingListenerWrapper implements CompletionListener {
    public final deferred.DeferredResult deferredResult;

    public BillingListenerWrapper(deferred.DeferredResult listener) {
        this.deferredResult = listener;
    }
}
