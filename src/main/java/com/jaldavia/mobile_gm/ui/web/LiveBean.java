/*
 * Serializable holder for the name and ID number parsed from a page's face-check JSON and carried
 * inside the OnShowFaceAuth event.
 */
package com.jaldavia.mobile_gm.ui.web;

import java.io.Serializable;

public class LiveBean implements Serializable {

    private String idCarNumber;
    private String name;

    public String getIdCarNumber() {
        return idCarNumber;
    }

    public void setIdCarNumber(String idCarNumber) {
        this.idCarNumber = idCarNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
