/*
 * Callbacks that pass a purchase result's name and URL, and a wear URL with a visibility flag.
 */
package com.jaldavia.gift.shop;

public interface IShopView {
    void showPurchaseResult(String svgaName, String svgaUrl);

    void updateState(String wearUrl, boolean visible);
}
