/*
 * Provides null-safe emptiness checks for char sequences and collections. It also declares unary
 * and binary function types, with abstract predicate and equality bases and five static instances
 * of them.
 */
package com.dalvenix.core.util;

import java.util.Collection;

public class FP {
    public static boolean isEmpty(CharSequence s) {
        // Both null and a length of zero count as empty.
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    // anonymous predicates (FP$1..3) and equalities (FP$4, FP$5) created by FP
    static final Pred<Object> PRED_1 = new Pred<Object>() {
    };
    static final Pred<Object> PRED_2 = new Pred<Object>() {
    };
    static final Pred<Object> PRED_3 = new Pred<Object>() {
    };
    static final Eq<Object> EQ_1 = new Eq<Object>() {
    };
    static final Eq<Object> EQ_2 = new Eq<Object>() {
    };

    public static class M {
    }

    /**
     * Eq is a BinaryFunc that returns Boolean over two values of one type, and Pred is a UnaryFunc
     * that returns Boolean.
     */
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
