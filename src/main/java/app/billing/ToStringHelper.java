/*
 * Concatenates srv, srvCode, clt and retcode in that order, so a, 1, b, 2 gives a1b2.
 */
package app.billing;

public final class ToStringHelper {
    public static String buildMessage(int capacity, String srv, int srvCode, String clt, int retcode) {
       // capacity only presizes the buffer, and a smaller value still grows as needed.
       return new StringBuilder(capacity).append(srv).append(srvCode).append(clt).append(retcode).toString();
    }
}
