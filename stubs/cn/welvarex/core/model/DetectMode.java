// Stand-in for the welvarex liveness core SDK DetectMode (not served): whether only the frontal image or one image per motion is returned.
package cn.welvarex.core.model;

public enum DetectMode {
    SINGLE_IMAGE,
    MULTI_IMAGE
}
