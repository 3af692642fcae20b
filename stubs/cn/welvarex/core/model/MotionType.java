// Stand-in for the welvarex liveness core SDK MotionType (not served): the motions a liveness check asks for; tip and value are set by the caller.
package cn.welvarex.core.model;

public enum MotionType {
    NO_POSE(-1, "no_pose", "正对屏幕"),
    BLINK(0, "blink", "眨眨眼"),
    NOD_HEAD(1, "nod_head", "点点头"),
    OPEN_MOUTH(2, "open_mouth", "张张嘴"),
    SHAKE_HEAD(3, "shake_head", "摇摇头");

    private int value;
    private final String label;
    private String tip;

    MotionType(int value, String label, String tip) {
        this.value = value;
        this.label = label;
        this.tip = tip;
    }

    public int getValue() {
        return value;
    }

    public MotionType setValue(int value) {
        this.value = value;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public String getTip() {
        return tip;
    }

    public MotionType setTip(String tip) {
        this.tip = tip;
        return this;
    }
}
