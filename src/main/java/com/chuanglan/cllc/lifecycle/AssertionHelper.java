/*
 * Asks for this class's desired assertion status when the outer class and its nested Holder class
 * are each initialized, and discards the result each time.
 */
package com.chuanglan.cllc.lifecycle;

/**
 * describe :断言辅助
 */

public class AssertionHelper {

    // 类加载时查询断言状态
    static {
        AssertionHelper.class.desiredAssertionStatus();
    }

    static class Holder {

        static {
            AssertionHelper.class.desiredAssertionStatus();
        }
    }
}
