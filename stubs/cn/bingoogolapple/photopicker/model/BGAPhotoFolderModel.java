// Stand-in for BGAPhotoPicker (not served in a fitting build): only the members this app calls.
package cn.bingoogolapple.photopicker.model;

import java.util.ArrayList;

/** One album: its name, cover and photo paths. */
public class BGAPhotoFolderModel {

    private final String name;
    private final String coverPath;
    private final ArrayList<String> photos = new ArrayList<>();

    public BGAPhotoFolderModel(String name, String coverPath) {
        this.name = name;
        this.coverPath = coverPath;
    }

    public String getName() {
        return name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void addLastPhoto(String photoPath) {
        photos.add(photoPath);
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }
}
