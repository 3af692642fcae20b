/*
 * Interface with no members, kept in the IM package.
 */
package com.jaldavia.core.im;

public interface IMKey {
}
