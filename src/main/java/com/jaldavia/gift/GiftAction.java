/*
 * Groups small value classes for the gift module; all but OnGiftViewVisible keep values given to
 * their constructor in final fields and expose them through getters.
 */
package com.jaldavia.gift;

public class GiftAction {

    /**
     * svga动画
     */
    public static class OnShopPlaySvga {
        /**
         * Both fields are final, so an instance never changes after construction.
         */
        private final String svgaUrl;
        private final String svgaName;

        /**
         * Argument order is name then URL, the reverse of the field order.
         */
        public OnShopPlaySvga(String svgaName, String svgaUrl) {
            this.svgaName = svgaName;
            this.svgaUrl = svgaUrl;
        }

        public String getSvgaUrl() {
            return svgaUrl;
        }

        public String getSvgaName() {
            return svgaName;
        }
    }

    public static class onClickPurse {
        private final int gold;
        private final int diamond;

        /**
         * Gold comes first, diamond second.
         */
        public onClickPurse(int gold, int diamond) {
            this.gold = gold;
            this.diamond = diamond;
        }

        public int getDiamond() {
            return diamond;
        }

        public int getGold() {
            return gold;
        }
    }

    /**
     * Carries no fields.
     */
    public static class OnGiftViewVisible {
    }

    public static class OnCustomGiftNumber {
        private final String number;

        /**
         * The number is kept as the raw String, not parsed.
         */
        public OnCustomGiftNumber(String number) {
            this.number = number;
        }

        public String getNumber() {
            return number;
        }
    }

    public static class OnShowHeadWear {
        private final String wearUrl;
        private final boolean visible;

        public OnShowHeadWear(String wearUrl, String wearName, boolean visible) {
            this.wearUrl = wearUrl;
            this.visible = visible;
        }

        public String getWearUrl() {
            return wearUrl;
        }

        public boolean isVisible() {
            return visible;
        }
    }
}
