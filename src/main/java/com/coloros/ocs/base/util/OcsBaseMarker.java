/*
 * Empty public class with no fields, methods or behavior.
 */
package com.coloros.ocs.base.util;

public class OcsBaseMarker {
}
