// Stand-in for the welvarex liveness core SDK FrameData (not served): one NV21 camera frame.
package cn.welvarex.core.data;

public class FrameData {
    private final byte[] data;
    private final int width;
    private final int height;

    public FrameData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
