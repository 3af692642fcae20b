/*
 * Groups travel prize lists into three tiers, One, Ten and Twenty, each in its own field, along
 * with a gold amount and a number. Each setter stores the given list reference rather than a copy.
 * A caller that later edits that list therefore changes what the matching getter returns.
 */
package com.jaldavia.service.api.prize.bean.travel;

import com.dalvenix.core.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class TravelGifts {

    private int goldNum;
    private int number;
    /**
     * The three lists are independent and any of them may be null. Nothing keeps their sizes or
     * contents in step.
     */
    private List<TravelPrizeItem> prizeItemsOne;
    private List<TravelPrizeItem> prizeItemsTen;
    private List<TravelPrizeItem> prizeItemsTwenty;

    public int getGoldNum() {
        return goldNum;
    }

    public int getNumber() {
        return number;
    }

    public List<TravelPrizeItem> getPrizeItemsOne() {
        return prizeItemsOne;
    }

    public List<TravelPrizeItem> getPrizeItemsTen() {
        return prizeItemsTen;
    }

    public List<TravelPrizeItem> getPrizeItemsTwenty() {
        return prizeItemsTwenty;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPrizeItemsOne(List<TravelPrizeItem> prizeItemsOne) {
        this.prizeItemsOne = prizeItemsOne;
    }

    public void setPrizeItemsTen(List<TravelPrizeItem> prizeItemsTen) {
        this.prizeItemsTen = prizeItemsTen;
    }

    public void setPrizeItemsTwenty(List<TravelPrizeItem> prizeItemsTwenty) {
        this.prizeItemsTwenty = prizeItemsTwenty;
    }
}
