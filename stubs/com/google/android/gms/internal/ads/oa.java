// Stand-in (stubs/) for the ad SDK's internal mediation adapter creator: there is no mediation here.
package com.google.android.gms.internal.ads;

public final class oa {
}
