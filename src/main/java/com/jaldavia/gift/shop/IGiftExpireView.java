/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.jaldavia.gift.shop;

public interface IGiftExpireView {
}
