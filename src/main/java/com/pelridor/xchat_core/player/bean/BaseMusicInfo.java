/*
 * Holds one song's metadata as a Realm object: ids, local and remote locations, lyric link, names,
 * album and artist data, duration, size, year, quality, cover, and two flags for player-list
 * membership and deletion. Each public getter and setter delegates to a realmGet$/realmSet$ pair.
 * On a plain instance that pair reads and writes the private fields directly. Realm's proxy
 * subclass overrides the pair, so the same public calls reach the database once the object is
 * managed. Artist names are the only field the class converts: they are stored as a JSON string
 * and exposed as a list through JsonParser.
 */
package com.pelridor.xchat_core.player.bean;

import com.pelridor.xchat_framework.util.util.json.JsonParser;
import com.pelridor.xchat_framework.util.util.valid.BlankUtil;

import io.realm.RealmObject;
import io.realm.com_pelridor_xchat_core_player_bean_BaseMusicInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

/**
 * Implementing the generated proxy interface ties this class to the accessor names Realm expects,
 * so renaming a realmGet$/realmSet$ method breaks that contract.
 */
public class BaseMusicInfo extends RealmObject
        implements com_pelridor_xchat_core_player_bean_BaseMusicInfoRealmProxyInterface {
    private long id;
    private String songId;
    private String localUri;
    private String remoteUri;
    private String lyricUrl;
    private String songName;
    private String artistIndex;
    /**
     * Stored and returned as a raw string; unlike artist names, no list conversion is offered for
     * it here.
     */
    private String artistIdsJson;
    /**
     * JSON array text of artist names, written by setArtistName or setArtistNamesJson and parsed
     * back by getArtistNames.
     */
    private String artistNamesJson;
    private String albumId;
    private String albumName;
    private String albumIndex;
    private long duration;
    private long fileSize;
    private String year;
    private String quality;
    private String songAlbumCover;
    /**
     * The accessor pair keeps the full field name (realmGet$isInPlayerList), while the public API
     * drops the prefix as isInPlayerList()/setInPlayerList.
     */
    private boolean isInPlayerList;
    private boolean deleted;

    /**
     * When Realm instantiates its proxy subclass, this check is true and the proxy is bound to its
     * object context; for a plain new BaseMusicInfo() it is false and nothing happens.
     */
    public BaseMusicInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters read through realmGet$ rather than the field, so a managed proxy's override serves
     * stored values instead of this instance's unused fields.
     */
    public String getAlbumId() {
        return realmGet$albumId();
    }

    public String getAlbumIndex() {
        return realmGet$albumIndex();
    }

    public String getAlbumName() {
        return realmGet$albumName();
    }

    public String getArtistIdsJson() {
        return realmGet$artistIdsJson();
    }

    public String getArtistIndex() {
        return realmGet$artistIndex();
    }

    /**
     * Returns null when no JSON is stored; otherwise the string is parsed into strings, e.g. a
     * stored ["A","B"] yields a two-element list. The list is rebuilt on every call, so changing
     * it does not change the stored value.
     */
    public List<String> getArtistNames() {
        List<String> artistNames = null;
        if (realmGet$artistNamesJson() != null) {
            artistNames = JsonParser.toList(realmGet$artistNamesJson(), String.class);
        }
        return artistNames;
    }

    public String getArtistNamesJson() {
        return realmGet$artistNamesJson();
    }

    public long getDuration() {
        return realmGet$duration();
    }

    public long getFileSize() {
        return realmGet$fileSize();
    }

    public long getId() {
        return realmGet$id();
    }

    public String getLocalUri() {
        return realmGet$localUri();
    }

    public String getLyricUrl() {
        return realmGet$lyricUrl();
    }

    public String getQuality() {
        return realmGet$quality();
    }

    public String getRemoteUri() {
        return realmGet$remoteUri();
    }

    public String getSongAlbumCover() {
        return realmGet$songAlbumCover();
    }

    public String getSongId() {
        return realmGet$songId();
    }

    public String getSongName() {
        return realmGet$songName();
    }

    public String getYear() {
        return realmGet$year();
    }

    public boolean isDeleted() {
        return realmGet$deleted();
    }

    public boolean isInPlayerList() {
        return realmGet$isInPlayerList();
    }

    public void setAlbumId(String mAlbumId) {
        realmSet$albumId(mAlbumId);
    }

    public void setAlbumIndex(String mAlbumIndex) {
        realmSet$albumIndex(mAlbumIndex);
    }

    public void setAlbumName(String mAlbumName) {
        realmSet$albumName(mAlbumName);
    }

    public void setArtistIdsJson(String mArtistIds) {
        realmSet$artistIdsJson(mArtistIds);
    }

    public void setArtistIndex(String mArtistIndex) {
        realmSet$artistIndex(mArtistIndex);
    }

    /**
     * When BlankUtil reports the list blank, the stored JSON is left as it was, so this setter
     * can't clear artist names; setArtistNamesJson(null) does that.
     */
    public void setArtistName(List<String> mArtistName) {
        if (!BlankUtil.isBlank(mArtistName)) {
            realmSet$artistNamesJson(JsonParser.toJson(mArtistName));
        }
    }

    /**
     * Stores the string unchecked; getArtistNames later expects it to be a JSON array.
     */
    public void setArtistNamesJson(String mArtistName) {
        realmSet$artistNamesJson(mArtistName);
    }

    public void setDeleted(boolean deleted) {
        realmSet$deleted(deleted);
    }

    public void setDuration(long mDuration) {
        realmSet$duration(mDuration);
    }

    public void setFileSize(long mFileSize) {
        realmSet$fileSize(mFileSize);
    }

    public void setId(long mId) {
        realmSet$id(mId);
    }

    public void setInPlayerList(boolean inPlayerList) {
        realmSet$isInPlayerList(inPlayerList);
    }

    public void setLocalUri(String mLocalUri) {
        realmSet$localUri(mLocalUri);
    }

    public void setLyricUrl(String mLyricUrl) {
        realmSet$lyricUrl(mLyricUrl);
    }

    public void setQuality(String mQuality) {
        realmSet$quality(mQuality);
    }

    public void setRemoteUri(String mRemoteUri) {
        realmSet$remoteUri(mRemoteUri);
    }

    public void setSongAlbumCover(String mSongAlbumCover) {
        realmSet$songAlbumCover(mSongAlbumCover);
    }

    public void setSongId(String mSongId) {
        realmSet$songId(mSongId);
    }

    public void setSongName(String mSongName) {
        realmSet$songName(mSongName);
    }

    public void setYear(String year) {
        realmSet$year(year);
    }

    /**
     * These accessors are the single path to the fields; on a managed object Realm overrides them,
     * so logic placed here runs only on unmanaged instances.
     */
    @Override
    public String realmGet$albumId() {
        return albumId;
    }

    @Override
    public String realmGet$albumIndex() {
        return albumIndex;
    }

    @Override
    public String realmGet$albumName() {
        return albumName;
    }

    @Override
    public String realmGet$artistIdsJson() {
        return artistIdsJson;
    }

    @Override
    public String realmGet$artistIndex() {
        return artistIndex;
    }

    @Override
    public String realmGet$artistNamesJson() {
        return artistNamesJson;
    }

    @Override
    public boolean realmGet$deleted() {
        return deleted;
    }

    @Override
    public long realmGet$duration() {
        return duration;
    }

    @Override
    public long realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isInPlayerList() {
        return isInPlayerList;
    }

    @Override
    public String realmGet$localUri() {
        return localUri;
    }

    @Override
    public String realmGet$lyricUrl() {
        return lyricUrl;
    }

    @Override
    public String realmGet$quality() {
        return quality;
    }

    @Override
    public String realmGet$remoteUri() {
        return remoteUri;
    }

    @Override
    public String realmGet$songAlbumCover() {
        return songAlbumCover;
    }

    @Override
    public String realmGet$songId() {
        return songId;
    }

    @Override
    public String realmGet$songName() {
        return songName;
    }

    @Override
    public String realmGet$year() {
        return year;
    }

    /**
     * Plain field writes. On a managed proxy, Realm's override normally requires an open write
     * transaction instead.
     */
    public void realmSet$albumId(String albumId) {
        this.albumId = albumId;
    }

    public void realmSet$albumIndex(String albumIndex) {
        this.albumIndex = albumIndex;
    }

    public void realmSet$albumName(String albumName) {
        this.albumName = albumName;
    }

    public void realmSet$artistIdsJson(String artistIdsJson) {
        this.artistIdsJson = artistIdsJson;
    }

    public void realmSet$artistIndex(String artistIndex) {
        this.artistIndex = artistIndex;
    }

    public void realmSet$artistNamesJson(String artistNamesJson) {
        this.artistNamesJson = artistNamesJson;
    }

    public void realmSet$deleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void realmSet$duration(long duration) {
        this.duration = duration;
    }

    public void realmSet$fileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public void realmSet$isInPlayerList(boolean isInPlayerList) {
        this.isInPlayerList = isInPlayerList;
    }

    public void realmSet$localUri(String localUri) {
        this.localUri = localUri;
    }

    public void realmSet$lyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public void realmSet$quality(String quality) {
        this.quality = quality;
    }

    public void realmSet$remoteUri(String remoteUri) {
        this.remoteUri = remoteUri;
    }

    public void realmSet$songAlbumCover(String songAlbumCover) {
        this.songAlbumCover = songAlbumCover;
    }

    public void realmSet$songId(String songId) {
        this.songId = songId;
    }

    public void realmSet$songName(String songName) {
        this.songName = songName;
    }

    public void realmSet$year(String year) {
        this.year = year;
    }
}
