/*
 * Serializable pair of public name and code strings, accessed directly as fields.
 */
package com.pelridor.xchat_core.user.bean;

import java.io.Serializable;

public class CountryNameCode implements Serializable{

    private static final long serialVersionUID = -7095313701518015744L;
    public String name;
    public String code;
}
