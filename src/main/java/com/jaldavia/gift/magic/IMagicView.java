/*
 * View contract for the magic dialog; it declares no methods.
 */
package com.jaldavia.gift.magic;

public interface IMagicView {

}
