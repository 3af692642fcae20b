// Stand-in for the welvarex liveness core SDK DetectResult (not served): the outcome of checking one frame.
package cn.welvarex.core.model;

public enum DetectResult {
    OK(0, "检测通过"),
    NEXT(1, "进入下一个动作"),
    SDK_INIT_ERROR(1001, "SDK初始化失败"),
    NO_FACE(1002, "未检测到人脸"),
    MORE_THAN_ONE_FACE(1003, "检测到多张人脸"),
    LARGE_EYE_SPACING(1004, "请离远一点"),
    SMALL_EYE_SPACING(1005, "请靠近一点"),
    PART_OF_FACE(1006, "请将完整的人脸置于框内"),
    BACKGROUND_TOO_DARK(1007, "光线太暗"),
    BACKGROUND_TOO_BRIGHT(1008, "光线太亮"),
    CLIP_IMAGE_BLUR(1009, "图像模糊"),
    FACING_THE_SCREEN_ERROR(1010, "请正对屏幕"),
    BLINK_FACING_THE_SCREEN_ERROR(1011, "请正对屏幕并睁开眼睛"),
    BLINK_ERROR(1012, "眨眼检测失败"),
    OPEN_MOUTH_ERROR(1013, "张嘴检测失败"),
    NOD_HEAD_ERROR(1014, "点头检测失败"),
    SHAKE_HEAD_ERROR(1015, "摇头检测失败");

    private final int code;
    private final String message;

    DetectResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
