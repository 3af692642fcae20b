/*
 * Groups the result and signal messages for the home screen, rooms, moments, topics, comments and
 * uploads as static nested classes of one holder. Each class is built once through its
 * constructor, which copies the arguments into fields, and is read through getters that return
 * those same references. Fields are set only in constructors and no class has a setter. Classes
 * with no fields carry meaning by their type alone. Success and Failed classes usually come in
 * pairs, and lists, beans and strings are kept by reference with no null or range checks.
 */
package com.jaldavia.service.api.home;

import com.jaldavia.service.api.home.bean.AudioBean;
import com.jaldavia.service.api.home.bean.BroadcastHis;
import com.jaldavia.service.api.home.bean.CommentBean;
import com.jaldavia.service.api.home.bean.HallBannerInfo;
import com.jaldavia.service.api.home.bean.HallRoomBean;
import com.jaldavia.service.api.home.bean.HomeRecommendInfo;
import com.jaldavia.service.api.home.bean.HomeRecommendMatchBean;
import com.jaldavia.service.api.home.bean.HomeTalkInfo;
import com.jaldavia.service.api.home.bean.LobbyChatInfo;
import com.jaldavia.service.api.home.bean.MessageBean;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.service.api.home.bean.NewUserData;
import com.jaldavia.service.api.home.bean.RecommendBannerInfo;
import com.jaldavia.service.api.home.bean.TopicBean;
import com.jaldavia.service.api.room.bean.OpenRoom;
import com.jaldavia.service.api.room.bean.RoomTag;
import com.jaldavia.service.api.room.bean.RoomType;
import com.pelridor.xchat_core.find.AlertInfo;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.List;

/**
 * Acts only as a namespace: it has no members of its own, and because every nested class is
 * static, each event can be created without any HomeEvent instance.
 */
public class HomeEvent {


    /**
     * Holds one int exactly as passed; nothing checks its range, so zero or negative values reach
     * getSquareTime unchanged.
     */
    public static class OnSquareTimeChange{

        private final int squareTime;

        public OnSquareTimeChange(int squareTime) {
            this.squareTime = squareTime;
        }

        public int getSquareTime() {
            return squareTime;
        }
    }

    /**
     * Same shape as OnSquareTimeChange but for a price; the int is stored unchecked and is not
     * converted to any currency or unit.
     */
    public static class OnGetSquareTopPrice {

        private final int topPrice;

        public OnGetSquareTopPrice(int topPrice) {
            this.topPrice = topPrice;
        }

        public int getTopPrice() {
            return topPrice;
        }
    }

    /**
     * Keeps the bean by reference; a null argument is stored without complaint and later returned
     * by getRecommendMatch, so readers should guard against it.
     */
    public static class OnGetRecommendMatchSuccess{
        private final HomeRecommendMatchBean recommendMatch;

        public OnGetRecommendMatchSuccess(HomeRecommendMatchBean recommendMatch) {
            this.recommendMatch = recommendMatch;
        }

        public HomeRecommendMatchBean getRecommendMatch() {
            return recommendMatch;
        }
    }


    /**
     * The list is kept by reference rather than copied, so later changes the sender makes to it
     * show up through getBanners.
     */
    public static class OnGetRecommendBannerSuccess{
        private final List<RecommendBannerInfo> banners;

        public OnGetRecommendBannerSuccess(List<RecommendBannerInfo> banners) {
            this.banners = banners;
        }

        public List<RecommendBannerInfo> getBanners() {
            return banners;
        }
    }
    /**
     * Carries no data; the failure is told only by the class itself, as the counterpart of
     * OnGetRecommendBannerSuccess.
     */
    public static class OnGetRecommendBannerFailed{}


    public static class OnQueryInRoomSuccess{
        private final String roomCode;

        private final long roomId;

        /**
         * Arguments come in the order roomId then roomCode, the reverse of the field order above;
         * since one is a long and the other a String, swapping them fails to compile rather than
         * mixing values.
         */
        public OnQueryInRoomSuccess(long roomId, String roomCode) {
            this.roomId = roomId;
            this.roomCode = roomCode;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public long getRoomId() {
            return roomId;
        }
    }

    /**
     * Holds one HallRoomBean with the same shape as OnGetRandomRecommendSuccess, so only the class
     * type tells the two apart.
     */
    public static class OnRandomRoomAndPopShouChong{

        private final HallRoomBean room;

        public OnRandomRoomAndPopShouChong(HallRoomBean room) {
            this.room = room;
        }

        public HallRoomBean getRoom() {
            return room;
        }
    }



    public static class OnGetRandomRecommendSuccess{
        private final HallRoomBean room;

        public OnGetRandomRecommendSuccess(HallRoomBean room) {
            this.room = room;
        }

        public HallRoomBean getRoom() {
            return room;
        }
    }


    public static class OnGetOnlineUsersSuccess{
        /**
         * The element type is the nested RecommendRoomsBean of HallBannerInfo, not the
         * HallRoomBean used by most room events here.
         */
        private final List<HallBannerInfo.RecommendRoomsBean> recommendRooms;

        public OnGetOnlineUsersSuccess(List<HallBannerInfo.RecommendRoomsBean> recommendRooms) {
            this.recommendRooms = recommendRooms;
        }

        public List<HallBannerInfo.RecommendRoomsBean> getRecommendRooms() {
            return recommendRooms;
        }
    }

    /**
     * No payload: a receiver learns only that the deletion finished, not which records were
     * removed.
     */
    public static class OnDeleteFootSuccess{}


    public static class OnGetRecommendSuccess{
        private final List<HallRoomBean> rooms;

        public OnGetRecommendSuccess(List<HallRoomBean> rooms, int limited) {
            this.rooms = rooms;
        }

        public List<HallRoomBean> getRooms() {
            return rooms;
        }
    }



    /**
     * Keeps the OpenRoom reference given to the constructor, with no copy and no null check.
     */
    public static class OpenRoomSuccess{
        private final OpenRoom openRoom;

        public OpenRoomSuccess(OpenRoom openRoom) {

            this.openRoom = openRoom;
        }

        public OpenRoom getOpenRoom() {
            return openRoom;
        }
    }



    /**
     * Despite the name, this event carries RoomTag entries, while QueryGetRoomTypeSuccess below
     * carries RoomType entries.
     */
    public static class QueryGetRoomTypeByTagSuccess{
        private final List<RoomTag> roomTags;

        public QueryGetRoomTypeByTagSuccess(List<RoomTag> roomTags) {
            this.roomTags = roomTags;
        }

        public List<RoomTag> getRoomTags() {
            return roomTags;
        }
    }


    public static class QueryGetRoomTypeSuccess{
        private final List<RoomType> roomTypes;

        public QueryGetRoomTypeSuccess(List<RoomType> roomTypes) {
            this.roomTypes = roomTypes;
        }

        public List<RoomType> getRoomTypes() {
            return roomTypes;
        }
    }


    /**
     * Empty failure signal paired with OnGetMicRoomSuccess; the list of mic rooms exists only on
     * the success side.
     */
    public static class OnGetMicRoomFailed{}

    public static class OnGetMicRoomSuccess{
        private final List<HallRoomBean> micRooms;

        public OnGetMicRoomSuccess(List<HallRoomBean> micRooms) {
            this.micRooms = micRooms;
        }

        public List<HallRoomBean> getMicRooms() {
            return micRooms;
        }
    }

    /**
     * Wraps a single HallRoomBean rather than the list that most other room events carry.
     */
    public static class OnHallRoomUpdate{
        private final HallRoomBean hallRoom;

        public OnHallRoomUpdate(HallRoomBean hallRoom) {
            this.hallRoom = hallRoom;
        }

        public HallRoomBean getHallRoom() {
            return hallRoom;
        }
    }


    /**
     * Carries one NewUserData, while OnGetNewUserSuccess carries a list of the same type.
     */
    public static class OnNewUserDataUpdate {

        private final NewUserData newUserData;

        public OnNewUserDataUpdate(NewUserData newUserData) {
            this.newUserData = newUserData;
        }

        public NewUserData getNewUserData() {
            return newUserData;
        }
    }

    /**
     * Carries one MomentBean, while OnGetFreshDataSuccess below carries a list of the same type.
     */
    public static class OnFreshDataUpdate {

        private final MomentBean moment;

        public OnFreshDataUpdate(MomentBean moment) {
            this.moment = moment;
        }

        public MomentBean getMoment() {
            return moment;
        }
    }


    /**
     * No fields, so it signals by its type alone.
     */
    public static class OnRefreshFinish {

    }



    public static class OnGetFreshDataSuccess {
        private final List<MomentBean> moments;

        public OnGetFreshDataSuccess(List<MomentBean> moments) {
            this.moments = moments;
        }

        public List<MomentBean> getMoments() {
            return moments;
        }
    }


    public static class OnGetNewUserSuccess {
        private final List<NewUserData> newUsers;

        public OnGetNewUserSuccess(List<NewUserData> newUsers) {
            this.newUsers = newUsers;
        }

        public List<NewUserData> getNewUsers() {
            return newUsers;
        }
    }


    /**
     * Another empty signal, with neither fields nor constructor parameters.
     */
    public static class OnShowHeadSuccess {

    }

    /**
     * Empty failure paired with OnGetHomeTabInfoSuccess, which holds the TabInfo list.
     */
    public static class OnGetHomeTabInfoFailed{

    }

    public static class OnGetHomeTabInfoSuccess{
        private final List<TabInfo> tabs;

        public OnGetHomeTabInfoSuccess(List<TabInfo> tabs) {
            this.tabs = tabs;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }
    }

    /**
     * Empty failure paired with OnGetHomeActiveSuccess and its AlertInfo list.
     */
    public static class OnGetHomeActiveFailed{

    }

    public static class OnGetHomeHotRoomFailed{

        public OnGetHomeHotRoomFailed(int tagId) {
        }
    }

    public static class OnGetHomeActiveSuccess{
        private final List<AlertInfo> alerts;

        public OnGetHomeActiveSuccess(List<AlertInfo> alerts) {
            this.alerts = alerts;
        }

        public List<AlertInfo> getAlerts() {
            return alerts;
        }
    }

    /**
     * Pairs the room list with the tagId it belongs to; it is the only room-list event here that
     * also keeps a tag value.
     */
    public static class OnGetHomeHotRoomSuccess{
        private final List<HallRoomBean> hotRooms;
        private final int tagId;

        public OnGetHomeHotRoomSuccess(List<HallRoomBean> hotRooms, int tagId) {
            this.hotRooms = hotRooms;
            this.tagId = tagId;
        }

        public List<HallRoomBean> getHotRooms() {
            return hotRooms;
        }

        public int getTagId() {
            return tagId;
        }
    }

    /**
     * Holds the whole HallBannerInfo object; HallBannerInfo is also the outer type of the
     * RecommendRoomsBean elements in OnGetOnlineUsersSuccess.
     */
    public static class OnGetBannerSuccess{
        private final HallBannerInfo bannerInfo;

        public OnGetBannerSuccess(HallBannerInfo bannerInfo) {
            this.bannerInfo = bannerInfo;
        }

        public HallBannerInfo getBannerInfo() {
            return bannerInfo;
        }
    }


    /**
     * Empty failure paired with OnGetHomeAttentionSuccess.
     */
    public static class OnGetHomeAttentionFailed {

    }


    public static class OnGetHomeAttentionSuccess {
        private final List<HallRoomBean> attentionRooms;

        public OnGetHomeAttentionSuccess(List<HallRoomBean> attentionRooms) {
            this.attentionRooms = attentionRooms;
        }

        public List<HallRoomBean> getAttentionRooms() {
            return attentionRooms;
        }
    }


    /**
     * Empty failure paired with OnGetHomeFootSuccess.
     */
    public static class OnGetHomeFootFailed {

    }

    public static class OnGetHomeFootSuccess {
        private final List<HallRoomBean> footRooms;

        public OnGetHomeFootSuccess(List<HallRoomBean> footRooms) {
            this.footRooms = footRooms;
        }

        public List<HallRoomBean> getFootRooms() {
            return footRooms;
        }
    }


    /**
     * Elements are HomeRecommendInfo, a different type from the HallRoomBean lists carried by the
     * hot, attention and foot events.
     */
    public static class OnGetHomeRecommendSuccess {
        private final List<HomeRecommendInfo> recommends;

        public OnGetHomeRecommendSuccess(List<HomeRecommendInfo> recommends) {
            this.recommends = recommends;
        }

        public List<HomeRecommendInfo> getRecommends() {
            return recommends;
        }
    }


    public static class OnLobbyChatInfoSuccess {
        private final LobbyChatInfo chatInfo;

        public OnLobbyChatInfoSuccess(LobbyChatInfo chatInfo) {
            this.chatInfo = chatInfo;
        }

        public LobbyChatInfo getChatInfo() {
            return chatInfo;
        }
    }

    /**
     * Holds one HomeTalkInfo, the same type that IHomeMgr.addDanmaku accepts.
     */
    public static class OnShowDanmakuInfo {
        private final HomeTalkInfo talkInfo;

        public OnShowDanmakuInfo(HomeTalkInfo talkInfo) {
            this.talkInfo = talkInfo;
        }

        public HomeTalkInfo getTalkInfo() {
            return talkInfo;
        }
    }

    /**
     * Holds one BroadcastHis object as given, not a list.
     */
    public static class OnBroadcastHisMsg {
        private final BroadcastHis broadcastHis;

        public OnBroadcastHisMsg(BroadcastHis broadcastHis){
            this.broadcastHis = broadcastHis;
        }

        public BroadcastHis getBroadcastHis(){
            return broadcastHis;
        }
    }

    /**
     * The int type is stored unchecked; IHomeMgr.showStimulateDialog also takes an int type,
     * though nothing here links the two.
     */
    public static class OnShowStimulateDialog {
        private final int type;

        public OnShowStimulateDialog(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnTopicListSuccess {

        private final List<TopicBean> topics;

        public OnTopicListSuccess(List<TopicBean> topics) {
            this.topics = topics;
        }

        public List<TopicBean> getTopics() {
            return topics;
        }
    }

    /**
     * This failure carries a message string, unlike the empty failure classes above; null is
     * stored as is.
     */
    public static class OnTopicListFailed {

        private final String errorMessage;

        public OnTopicListFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * The constructor takes type before moments, the reverse of the field order; type is kept
     * unchecked next to the list.
     */
    public static class OnMomentSuccess {

        private final List<MomentBean> moments;
        private final int type;

        public OnMomentSuccess(int type, List<MomentBean> moments) {
            this.type = type;
            this.moments = moments;
        }

        public List<MomentBean> getMoments() {
            return moments;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Location arrives as a plain String with no parsing or format check.
     */
    public static class OnRequestLocationSuccess {

        private final String location;

        public OnRequestLocationSuccess(String location) {
            this.location = location;
        }

        public String getLocation() {
            return location;
        }
    }

    /**
     * Holds the chosen TopicBean, the same payload type as OnTopicDetailSuccess.
     */
    public static class OnChooseTopicResult {

        private final TopicBean topic;

        public OnChooseTopicResult(TopicBean topic) {
            this.topic = topic;
        }

        public TopicBean getTopic() {
            return topic;
        }
    }

    public static class OnPublishMomentSuccess {

        public OnPublishMomentSuccess(String response) {
        }
    }

    /**
     * Keeps the error text exactly as given; no default is applied for null.
     */
    public static class OnPublishMomentFailed {

        private final String errorMessage;

        public OnPublishMomentFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class OnPublishScopeSuccess {

    }

    public static class OnRequestListFailed {

        private final int type;

        public OnRequestListFailed(int type, String message) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnUploadFileSuccess {


        public OnUploadFileSuccess(String url) {
        }
    }

    /**
     * Each upload kind has its own class holding one URL string, so receivers tell photo, video
     * and audio results apart by class, not by a media field.
     */
    public static class OnUploadPhotoSuccess {

        private final String photoUrl;

        public OnUploadPhotoSuccess(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }
    }

    public static class OnUploadVideoSuccess {

        private final String videoUrl;

        public OnUploadVideoSuccess(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }

    public static class OnUploadAudioSuccess {

        private final String audioUrl;

        public OnUploadAudioSuccess(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getAudioUrl() {
            return audioUrl;
        }
    }

    /**
     * Among the upload events, only audio has a failure class carrying an error message.
     */
    public static class OnUploadAudioFailed {

        private final String errorMessage;

        public OnUploadAudioFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * Empty failure, unlike OnRequestListFailed, which keeps a type.
     */
    public static class OnMomentFailed {

    }

    /**
     * Holds the chosen AudioBean by reference.
     */
    public static class OnChooseAudioResult {

        private final AudioBean audio;

        public OnChooseAudioResult(AudioBean audio) {
            this.audio = audio;
        }

        public AudioBean getAudio() {
            return audio;
        }
    }

    /**
     * OnAddFollowSuccess, OnRemoveFollowSuccess and OnAddOrRemoveMomentLikeSuccess share one
     * shape: a momentType int, the MomentBean and a position int, taken in that order and stored
     * without checks.
     */
    public static class OnAddFollowSuccess {

        private final int momentType;
        private final MomentBean moment;
        private final int position;

        /**
         * position may be any int, including a negative one or one past the end of a list; nothing
         * here validates it.
         */
        public OnAddFollowSuccess(int momentType, MomentBean moment, int position) {
            this.momentType = momentType;
            this.moment = moment;
            this.position = position;
        }

        public MomentBean getMoment() {
            return moment;
        }

        public int getPosition() {
            return position;
        }

        public int getMomentType() {
            return momentType;
        }
    }

    public static class OnAddFollowFailed {


        public OnAddFollowFailed(int momentType, String reason) {
        }
    }

    public static class OnRemoveFollowSuccess {

        private final int momentType;
        private final MomentBean moment;
        private final int position;

        public OnRemoveFollowSuccess(int momentType, MomentBean moment, int position) {
            this.momentType = momentType;
            this.moment = moment;
            this.position = position;
        }

        public MomentBean getMoment() {
            return moment;
        }

        public int getPosition() {
            return position;
        }

        public int getMomentType() {
            return momentType;
        }
    }

    public static class OnRemoveFollowFailed {


        public OnRemoveFollowFailed(int momentType, String reason) {
        }
    }

    public static class OnTopicPartakeFailed {

        private final String errorMessage;

        public OnTopicPartakeFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class OnTopicPartakeSuccess {

        private final long topicId;

        public OnTopicPartakeSuccess(long topicId) {
            this.topicId = topicId;
        }

        public long getTopicId() {
            return topicId;
        }
    }

    public static class OnTopicDetailSuccess {

        private final TopicBean topic;

        public OnTopicDetailSuccess(TopicBean topic) {
            this.topic = topic;
        }

        public TopicBean getTopic() {
            return topic;
        }
    }

    public static class OnTopicDetailFailed {

        private final String errorMessage;

        public OnTopicDetailFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class OnTopicDetailMomentSuccess {

        private final List<MomentBean> moments;

        public OnTopicDetailMomentSuccess(List<MomentBean> moments) {
            this.moments = moments;
        }

        public List<MomentBean> getMoments() {
            return moments;
        }
    }

    public static class OnTopicDetailMomentFailed {


        public OnTopicDetailMomentFailed(String message) {

        }
    }

    public static class OnAddOrRemoveMomentLikeSuccess {

        private final int momentType;
        private final MomentBean moment;
        private final int position;

        public OnAddOrRemoveMomentLikeSuccess(int momentType, MomentBean moment, int position) {
            this.momentType = momentType;
            this.moment = moment;
            this.position = position;
        }

        public MomentBean getMoment() {
            return moment;
        }

        public int getPosition() {
            return position;
        }

        public int getMomentType() {
            return momentType;
        }
    }

    public static class OnAddOrRemoveMomentLikeFailed {


        public OnAddOrRemoveMomentLikeFailed(int momentType, String reason) {
        }
    }

    /**
     * All three constructor arguments are ints, so swapping them at a call site still compiles;
     * the order is momentType, position, then dynamicId.
     */
    public static class OnMomentDeleteSuccess {

        private final int momentType;
        private final int position;
        private final int dynamicId;

        public OnMomentDeleteSuccess(int momentType, int position, int dynamicId) {
            this.momentType = momentType;
            this.position = position;
            this.dynamicId = dynamicId;
        }

        public int getDynamicId() {
            return dynamicId;
        }

        public int getPosition() {
            return position;
        }

        public int getMomentType() {
            return momentType;
        }
    }

    public static class OnMomentDeleteFailed {

        private final int momentType;

        public OnMomentDeleteFailed(int momentType, String errorMessage) {
            this.momentType = momentType;
        }

        public int getMomentType() {
            return momentType;
        }
    }

    /**
     * The success event holds the MomentBean; the matching failure below holds only a message.
     */
    public static class OnMomentDetailSuccess {

        private final MomentBean moment;

        public OnMomentDetailSuccess(MomentBean moment) {
            this.moment = moment;
        }

        public MomentBean getMoment() {
            return moment;
        }
    }

    public static class OnMomentDetailFailed {

        private final String errorMessage;

        public OnMomentDetailFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * Holds one message string; no MomentBean or id is kept, so a receiver cannot tell from this
     * event which moment was removed.
     */
    public static class OnMomentDeleted {

        private final String message;

        public OnMomentDeleted(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * The comment list is kept by reference; an empty list and null are both stored as given.
     */
    public static class OnRequestCommentListSuccess {

        private final List<CommentBean> comments;

        public OnRequestCommentListSuccess(List<CommentBean> comments) {
            this.comments = comments;
        }

        public List<CommentBean> getComments() {
            return comments;
        }
    }

    public static class OnRequestCommentListFailed {

        private final String errorMessage;

        public OnRequestCommentListFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class OnSubmitCommentSuccess {


        public OnSubmitCommentSuccess(int momentId, String content) {

        }
    }

    public static class OnSubmitCommentFailed {

        private final String errorMessage;

        public OnSubmitCommentFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class OnAddOrRemoveCommentLikeFailed {

        private final String errorMessage;

        public OnAddOrRemoveCommentLikeFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * Pairs a CommentBean with an unchecked int position.
     */
    public static class OnAddOrRemoveCommentLikeSuccess {

        private final CommentBean comment;
        private final int position;

        public OnAddOrRemoveCommentLikeSuccess(CommentBean comment, int position) {
            this.comment = comment;
            this.position = position;
        }

        public CommentBean getComment() {
            return comment;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class OnDeleteCommentFailed {

        private final String errorMessage;

        public OnDeleteCommentFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * Keeps only the position int, with no CommentBean or id.
     */
    public static class OnDeleteCommentSuccess {

        private final int position;

        public OnDeleteCommentSuccess(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Failure counterpart of OnRequestLocationSuccess, carrying an error string.
     */
    public static class OnRequestLocationFailed {

        private final String errorMessage;

        public OnRequestLocationFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class OnReplyCommentSuccess {

        private final int commentId;

        /**
         * getCommentId returns the second constructor argument; both leading parameters are ints,
         * so swapping them at a call site still compiles.
         */
        public OnReplyCommentSuccess(int dynamicId, int commentId, String message) {
            this.commentId = commentId;
        }

        public int getCommentId() {
            return commentId;
        }
    }

    public static class OnReplyCommentFailed {

        private final String errorMessage;

        public OnReplyCommentFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * Empty, and paired by name with OnStopReceiveEvent below; neither carries a flag.
     */
    public static class OnStartReceiveEvent {

    }

    public static class OnStopReceiveEvent {

    }

    public static class OnRequestMeMomentSuccess {

        private final List<MomentBean> moments;
        /**
         * cursor may be null or empty; it is returned exactly as the constructor received it.
         */
        private String cursor;

        public OnRequestMeMomentSuccess(List<MomentBean> moments, String cursor) {
            this.moments = moments;
            this.cursor = cursor;
        }

        public String getCursor() {
            return cursor;
        }

        public List<MomentBean> getMoments() {
            return moments;
        }
    }

    public static class OnRequestMeMomentFailed {


        public OnRequestMeMomentFailed(String message) {
        }
    }

    /**
     * Elements are MessageBean, and the list is kept by reference.
     */
    public static class OnRequestMessageSuccess {

        private final List<MessageBean> messages;

        public OnRequestMessageSuccess(List<MessageBean> messages) {
            this.messages = messages;
        }

        public List<MessageBean> getMessages() {
            return messages;
        }
    }

    public static class OnRequestMessageFailed {


        public OnRequestMessageFailed(String message) {
        }
    }
}
