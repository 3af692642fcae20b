/*
 * Calls the presenter uses to drive the fresh feed: replace the whole list, add one moment, remove
 * one, or refresh one by position.
 */
package com.jaldavia.home.home.meet.fresh;

import com.jaldavia.service.api.home.bean.MomentBean;

import java.util.List;

public interface IFreshView {
    void showMoments(List<MomentBean> moments);

    void addMoment(MomentBean moment);

    void removeMoment(int id);

    /**
     * Both the presenter and the fragment treat count as an item position.
     */
    void updateMoment(int count);
}
