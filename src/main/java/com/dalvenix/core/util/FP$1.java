package com.dalvenix.core.util;

final class FP$1 extends FP.Pred {
    FP$1() {
    }
}
