/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.jaldavia.service.api.gift.bean;

import java.io.Serializable;

public class GiftKnspackPresentBean implements Serializable {

}
