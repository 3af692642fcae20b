package com.dalvenix.core.util;

final class FP$4 extends FP.Eq {
    FP$4() {
    }
}
