/*
 * Pairs a dress-up image URL with an int type code and a readable type name, each exposed through
 * plain getters and setters.
 */
package com.pelridor.xchat_core.user.bean;

public class MyEquipmentDressUpBean {
    private String dressUpUrl;
    private int type;
    private String dressUpTypeName;

    public String getDressUpTypeName() {
        return dressUpTypeName;
    }

    public String getDressUpUrl() {
        return dressUpUrl;
    }

    public int getType() {
        return type;
    }

    public void setDressUpTypeName(String dressUpTypeName) {
        this.dressUpTypeName = dressUpTypeName;
    }

    public void setDressUpUrl(String dressUpUrl) {
        this.dressUpUrl = dressUpUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Both strings are wrapped in quotes, so a null field prints with quotes, for example
     * dressUpUrl='null'.
     */
    @Override
    public String toString() {
        return "MyEquipmentDressUpBean{" +
                "dressUpUrl='" + dressUpUrl + '\'' +
                ", type=" + type +
                ", dressUpTypeName='" + dressUpTypeName + '\'' +
                '}';
    }
}
