/*
 * An event carrying an int cash type, set once at construction and read back through getType.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.cash;

public class CashAction {
    public static class OnCashTypeChange {

        private int type;

        public OnCashTypeChange(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

}
