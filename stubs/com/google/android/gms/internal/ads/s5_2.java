// Stand-in (stubs/) for the ad SDK's internal ad manager interface, as the app-open load calls it.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

import adsdk.AppOpenCallbackAdapter;
import adsdk.OrientationInfo;

public interface s5_2 {
    /** Sets the orientation the ad is for. */
    void L2(OrientationInfo orientation) throws RemoteException;

    /** Sets the listener of the app-open load. */
    void M1(AppOpenCallbackAdapter listener) throws RemoteException;

    /** Sends the load request. */
    void I(Bundle request) throws RemoteException;
}
