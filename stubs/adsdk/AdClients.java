// Stand-in (stubs/) for the ad SDK's client registry: its ad-manager factory is the stand-in ad server.
package adsdk;

public final class AdClients {
    public static final AdClients instance = new AdClients();
    public final AdServer factory = AdServer.INSTANCE;
}
