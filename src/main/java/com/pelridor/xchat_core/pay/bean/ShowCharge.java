/*
 * Holds an int type and a nested Data object. ShowCharge itself offers only getters, so it has no
 * way in code to change either field.
 */
package com.pelridor.xchat_core.pay.bean;

import java.io.Serializable;

public class ShowCharge implements Serializable {

    private int type;
    private Data data;

    public Data getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public static class Data implements Serializable {

        /**
         * All four fields are boxed, so any of them is null until set. A caller that unboxes, as
         * in if (getShwo()), throws NullPointerException on an unset value unless it checks for
         * null first.
         */
        private Boolean shwo;
        private Integer day;

        private Integer purseNumber;
        /**
         * Unlike the other three fields, totalNumber has a getter but no setter here.
         */
        private Integer totalNumber;

        public Integer getDay() {
            return day;
        }

        public Integer getPurseNumber() {
            return purseNumber;
        }

        public Boolean getShwo() {
            return shwo;
        }

        public Integer getTotalNumber() {
            return totalNumber;
        }

        public void setDay(Integer day) {
            this.day = day;
        }

        public void setPurseNumber(Integer purseNumber) {
            this.purseNumber = purseNumber;
        }

        public void setShwo(Boolean shwo) {
            this.shwo = shwo;
        }

    }
}
