/*
 * Reuses every field and accessor of GiftKnspackAttiredAllRvBean unchanged and adds nothing of its
 * own.
 */
package com.jaldavia.service.api.gift.bean;

public class TaillightBean extends GiftKnspackAttiredAllRvBean{

}
