package app.billing;

/**
 * Marks a listener that completes a deferred billing result.
 */
public interface CompletionListener {
}
