// Stand-in for the Google mobile ads SDK's internal ByteString output stream (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

import com.google.android.gms.internal.ads.av;

import java.io.ByteArrayOutputStream;

public class ByteStringOutputStream extends ByteArrayOutputStream {
    public ByteStringOutputStream(int size) {
        super(size);
    }

    public av toByteString() {
        return new av(toByteArray());
    }
}
