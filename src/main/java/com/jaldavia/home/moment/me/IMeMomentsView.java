/*
 * View contract for a user's own moments: refreshMoment takes a list position, removeMoment a
 * moment id.
 */
package com.jaldavia.home.moment.me;

import com.jaldavia.home.moment.IBaseView;

import java.util.List;

public interface IMeMomentsView extends IBaseView {

    void showMomentList(List moments);

    void refreshMoment(int index);

    void removeMoment(int dynamicId);

}
