// Stand-in (stubs/) for the ad SDK's AdRequest: its targeting info is an empty bundle.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    public final Bundle info = new Bundle();

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
