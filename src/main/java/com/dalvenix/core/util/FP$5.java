package com.dalvenix.core.util;

final class FP$5 extends FP.Eq {
    FP$5() {
    }
}
