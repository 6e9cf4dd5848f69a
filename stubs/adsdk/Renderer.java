// Stand-in for the Google mobile ads SDK's internal renderer (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

public interface Renderer {
    void render(RenderState state);
}
