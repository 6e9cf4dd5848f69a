// Stand-in for the Google mobile ads SDK's internal video format (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

public class VideoFormat {
    public int bitrate;
    public float frameRate;
    public int width;
    public int height;
    public String containerMimeType;
    public String sampleMimeType;
    public String codecs;
}
