/*
 * Declares a single String constant, TAG, usable as a log tag by implementing types.
 */
package com.jaldavia.service.api.prize;

public interface IBaseCtrl {
    String TAG = "PrizeCtrl";
}
