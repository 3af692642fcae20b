package com.dalvenix.core.util;

import java.util.Collection;

public class FP {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static class M {
    }

    public abstract static class Eq<A> implements BinaryFunc<Boolean, A, A> {
        public Eq() {
        }
    }

    public abstract static class Pred<A> implements UnaryFunc<Boolean, A> {
        public Pred() {
        }
    }

    public interface BinaryFunc<R, A, B> {
    }

    public interface UnaryFunc<R, A> {
    }

    public static class Tuple<A, B, C> {
    }
}
