/*
 * Mutable holder for a numeric response code and a debug message.
 */
package app.billing;

public final class BillingResult {
    public String debugMessage;
    public int responseCode;


}
