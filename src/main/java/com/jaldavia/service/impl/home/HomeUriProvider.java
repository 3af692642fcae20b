/*
 * Builds full endpoint URLs for the moment, comment and topic features by appending fixed paths to
 * the base web URL inherited from UriProvider. Each method rebuilds its string on every call
 * rather than caching it, and all of them go through getBaseUrl, so the host used for this feature
 * is chosen in one place. Managers such as MomentMgr call these getters when they send their
 * requests.
 */
package com.jaldavia.service.impl.home;

import com.pelridor.xchat_core.UriProvider;

/**
 * <p> Uri 提供者</p>
 */
public class HomeUriProvider extends UriProvider {

    public static String getChildComments() {
        return getBaseUrl().concat("/dynamic/circle/getChildComments");
    }

    public static String getDynamicComments() {
        return getBaseUrl().concat("/dynamic/circle/getDynamicComments");
    }

    public static String removeComment() {
        return getBaseUrl().concat("/dynamic/circle/removeComment");
    }

    /**
     * The server path ends in praiseOrCancel, without the word Comment that the method name
     * carries.
     */
    public static String praiseOrCancelComment() {
        return getBaseUrl().concat("/dynamic/circle/praiseOrCancel");
    }

    public static String reviewComment() {
        return getBaseUrl().concat("/dynamic/circle/reviewComment");
    }

    public static String reviewDynamics() {
        return getBaseUrl().concat("/dynamic/circle/reviewDynamics");
    }

    /**
     * The IP location lookup sits under the topic path, unlike the other moment endpoints under
     * circle.
     */
    public static String getIpLocation() {
        return getBaseUrl().concat("/dynamic/topic/getIpLocation");
    }

    public static String getDynamicInfo() {
        return getBaseUrl().concat("/dynamic/circle/getDynamicInfo");
    }

    public static String getDynamicByUid() {
        return getBaseUrl().concat("/dynamic/circle/getDynamicByUid");
    }

    public static String removeDynamicCircle() {
        return getBaseUrl().concat("/dynamic/circle/removeDynamicCircle");
    }

    public static String praiseOrCancelDynamic() {
        return getBaseUrl().concat("/dynamic/circle/praiseOrCancelDynamic");
    }

    /**
     * The moment feed uses the bare list path under circle.
     */
    public static String listDynamicCircle() {
        return getBaseUrl().concat("/dynamic/circle/list");
    }

    public static String listMessageRecord() {
        return getBaseUrl().concat("/dynamic/circle/listMessageRecord");
    }

    public static String releaseDynamics() {
        return getBaseUrl().concat("/dynamic/circle/releaseDynamics");
    }

    public static String getTopics() {
        return getBaseUrl().concat("/dynamic/topic/getTopics");
    }


    /**
     * getTopicDetail and topicDetail are separate endpoints with different paths under topic, so
     * they must not be swapped.
     */
    public static String getTopicDetail() {
        return getBaseUrl().concat("/dynamic/topic/getTopicDetail");
    }

    public static String topicDetail() {
        return getBaseUrl().concat("/dynamic/topic/topicDetail");
    }


    public static String supportPk() {
        return getBaseUrl().concat("/dynamic/topic/supportPk");
    }


    /**
     * Every URL in this class is built from this value, so changing it moves all the endpoints
     * here to another host at once.
     */
    private static String getBaseUrl() {
        return JAVA_WEB_URL;
    }



}
