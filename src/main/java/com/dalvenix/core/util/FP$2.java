package com.dalvenix.core.util;

final class FP$2 extends FP.Pred {
    FP$2() {
    }
}
