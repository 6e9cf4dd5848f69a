// Stand-in (stubs/) for the ad SDK's request parcel factory: the request is a bundle.
package adsdk;

import android.content.Context;
import android.os.Bundle;

public final class AdRequestParcels {
    public static final AdRequestParcels instance = new AdRequestParcels();

    public Bundle build(Context context, Bundle info) {
        Bundle request = new Bundle(info);
        request.putString("package", context.getPackageName());
        return request;
    }
}
