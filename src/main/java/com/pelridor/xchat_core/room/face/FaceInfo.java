/*
 * Describes one room face: its id and names, image index ranges, timing values and a local
 * directory. getFacePath builds image file paths from the directory, pinyinName and an index, and
 * FaceCoreImpl uses the duration and repeat fields to time the animation.
 */
package com.pelridor.xchat_core.room.face;

import java.io.File;
import java.io.Serializable;

/**
 * 房间表情的配置（图片在本地解压目录中按序号命名）
 */
public class FaceInfo implements Serializable {

    private int id;
    private String name;
    private String pinyinName;
    private int iconImageIndex;
    private int animationIndexStart;
    private int animationIndexEnd;
    /**
     * Milliseconds for one pass of the animation; FaceCoreImpl multiplies it by repeatCount and
     * treats values below 1 as 1.
     */
    private int animationDuration;
    private int repeatCount;
    private int resultIndexStart;
    private int resultIndexEnd;
    private int resultCount;
    /**
     * Added once, after the repeated animation, in FaceCoreImpl's end-time sum.
     */
    private int resultDuration;
    private int displayType;
    private String facePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIconImageIndex() {
        return iconImageIndex;
    }

    public void setIconImageIndex(int iconImageIndex) {
        this.iconImageIndex = iconImageIndex;
    }

    public int getAnimationIndexStart() {
        return animationIndexStart;
    }

    public void setAnimationIndexStart(int animationIndexStart) {
        this.animationIndexStart = animationIndexStart;
    }

    public int getAnimationIndexEnd() {
        return animationIndexEnd;
    }

    public void setAnimationIndexEnd(int animationIndexEnd) {
        this.animationIndexEnd = animationIndexEnd;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public int getResultDuration() {
        return resultDuration;
    }

    public void setResultDuration(int resultDuration) {
        this.resultDuration = resultDuration;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /**
     * Returns the name field; no getter is named getName.
     */
    public String getCNName() {
        return name;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    /**
     * 第 index 张图片的本地路径
     */
    public String getFacePath(int index) {
        // For example, facePath /data/face, pinyinName abc and index 3 give /data/face/abc_3.png
        // when the separator is a slash. Nothing checks that the index is in range or that the
        // file exists.
        return facePath + File.separator + pinyinName + "_" + index + ".png";
    }
}
