package com.coloros.ocs.base.util;

/**
 * Empty final class with no fields, methods or behavior.
 */
public final class OcsUtilsHolder {
}
