/*
 * Callbacks the home presenter uses to update the screen after banner loads, scroll events and
 * skip requests.
 */
package com.jaldavia.home.home;

import com.jaldavia.service.api.home.bean.RecommendBannerInfo;

import java.util.List;

public interface IHomeView {
    void onScrollChanged(int scrollY);

    void showRecommendBanners(List<RecommendBannerInfo> banners);

    void hideRecommendBanner();

    void handleSkip(int skipType, String url);

}
