package com.netease.nim.uikit.session.module;

/**
 * 相册图片的实体类
 */
public class AlbumPhotoInfo {
}
