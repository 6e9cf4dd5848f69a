/*
 * Holds fixed billing results as static constants, each built once at class load by result from a
 * response code and a debug message. Code -2 goes with unsupported-feature messages, -1 with a
 * lost connection, -3 with a timeout, and 0 with an empty message.
 */
package app.billing;

/**
 * The fixed billing results that the buy flow reports.
 */
public final class r_2 {
    public static final BillingResult g = result(-2, "Client does not support extra params.");
    public static final BillingResult h = result(-2, "Client does not support offer_id_token.");
    public static final BillingResult l = result(0, "");
    public static final BillingResult m = result(-1, "Service connection is disconnected.");
    public static final BillingResult n = result(-3, "Timeout communicating with service.");
    public static final BillingResult o = result(-2, "Client does not support subscriptions.");
    public static final BillingResult p = result(-2, "Client does not support multi-item purchases.");

    /**
     * Sets the fields of a new BillingResult directly, so each constant is one instance shared by
     * every reader.
     */
    private static BillingResult result(int code, String message) {
        BillingResult result = new BillingResult();
        result.responseCode = code;
        result.debugMessage = message;
        return result;
    }
}
