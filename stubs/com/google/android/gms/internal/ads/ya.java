// Stand-in for the Google mobile ads SDK's internal remote ad listener (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import aderror.AdErrorInfo;

public interface ya {
    void J(AdErrorInfo error) throws RemoteException;
}
