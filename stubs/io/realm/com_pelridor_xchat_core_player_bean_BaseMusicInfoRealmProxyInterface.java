// Stand-in for the interface realm-annotations-processor generates for BaseMusicInfo (Realm cannot run here): the accessors the bean implements.
package io.realm;

public interface com_pelridor_xchat_core_player_bean_BaseMusicInfoRealmProxyInterface {
    String realmGet$albumId();
    String realmGet$albumIndex();
    String realmGet$albumName();
    String realmGet$artistIdsJson();
    String realmGet$artistIndex();
    String realmGet$artistNamesJson();
    boolean realmGet$deleted();
    long realmGet$duration();
    long realmGet$fileSize();
    long realmGet$id();
    boolean realmGet$isInPlayerList();
    String realmGet$localUri();
    String realmGet$lyricUrl();
    String realmGet$quality();
    String realmGet$remoteUri();
    String realmGet$songAlbumCover();
    String realmGet$songId();
    String realmGet$songName();
    String realmGet$year();
    void realmSet$albumId(String albumId);
    void realmSet$albumIndex(String albumIndex);
    void realmSet$albumName(String albumName);
    void realmSet$artistIdsJson(String artistIdsJson);
    void realmSet$artistIndex(String artistIndex);
    void realmSet$artistNamesJson(String artistNamesJson);
    void realmSet$deleted(boolean deleted);
    void realmSet$duration(long duration);
    void realmSet$fileSize(long fileSize);
    void realmSet$id(long id);
    void realmSet$isInPlayerList(boolean isInPlayerList);
    void realmSet$localUri(String localUri);
    void realmSet$lyricUrl(String lyricUrl);
    void realmSet$quality(String quality);
    void realmSet$remoteUri(String remoteUri);
    void realmSet$songAlbumCover(String songAlbumCover);
    void realmSet$songId(String songId);
    void realmSet$songName(String songName);
    void realmSet$year(String year);
}
