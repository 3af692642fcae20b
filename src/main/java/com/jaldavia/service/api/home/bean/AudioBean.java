/*
 * Serializable holder for one audio item: a url string, a local File and an int duration, all set
 * and read through plain accessors, with toString printing all three.
 */
package com.jaldavia.service.api.home.bean;

import java.io.File;
import java.io.Serializable;

public class AudioBean implements Serializable {

    private String url;
    /**
     * java.io.File is Serializable, so this field is serialized as its path, not as the file's
     * bytes.
     */
    private File origin;
    private int duration;

    public int getDuration() {
        return duration;
    }

    public File getOrigin() {
        return origin;
    }

    public String getUrl() {
        return url;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOrigin(File origin) {
        this.origin = origin;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "AudioBean{" +
                "url='" + url + '\'' +
                ", origin=" + origin +
                ", duration=" + duration +
                '}';
    }
}
