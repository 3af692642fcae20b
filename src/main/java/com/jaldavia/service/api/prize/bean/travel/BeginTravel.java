/*
 * Holds a list of TravelRecord items together with an int named number. The fields are plain, with
 * getters and setters and no checks, so the list may be null.
 */
package com.jaldavia.service.api.prize.bean.travel;

import com.dalvenix.core.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class BeginTravel {

    private List<TravelRecord> items;
    private int number;

    public List<TravelRecord> getItems() {
        return items;
    }

    public int getNumber() {
        return number;
    }

    public void setItems(List<TravelRecord> items) {
        this.items = items;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
