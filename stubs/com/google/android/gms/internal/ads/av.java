// Stand-in for the Google mobile ads SDK's internal protobuf ByteString (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

public class av {
    public static final av b = new av(new byte[0]);

    private final byte[] bytes;

    public av(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
