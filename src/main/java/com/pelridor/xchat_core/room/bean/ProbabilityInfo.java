/*
 * Holds a named entry with an integer probability and a selection flag, as a plain mutable object
 * whose getters return each field and whose setters replace it with no checks.
 */
package com.pelridor.xchat_core.room.bean;

public class ProbabilityInfo {
    private String name;
    private int probability;
    /**
     * Starts false, so a new entry is unselected until setSelected(true) is called.
     */
    private boolean selected = false;

    public String getName() {
        return name;
    }

    public int getProbability() {
        return probability;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProbability(int probability) {
        this.probability = probability;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "ProbabilityInfo{" +
                "name='" + name + '\'' +
                ", probability=" + probability +
                ", selected=" + selected +
                '}';
    }
}
