/*
 * Initializing this class calls AffineJNI.getPbkey, which loads the native library; the returned
 * string is discarded.
 */
package cn.welvarex.liveness.util;

import cn.welvarex.liveness.transformation.AffineJNI;

/**
 * @subject 类加载时调用本地库的类
 *
 */
public class TransformInit {
    static {
        AffineJNI.getPbkey();
    }

    static class Holder {
    }

}
