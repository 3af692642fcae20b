package com.dalvenix.core.util;

final class FP$3 extends FP.Pred {
    FP$3() {
    }
}
