/*
 * Groups image entries under a directory name, with one selection flag for the whole directory.
 * Equality and hash cover the name, the list and the flag. The list is kept as passed, so editing
 * it from outside changes both.
 */
package app.gallery.model;

import java.util.List;
import java.util.Objects;

public final class PhotoDirectoryModel {

    public final String directory;

    public final List<ImageInfo> photoList;

    public boolean isSelected;

        public PhotoDirectoryModel(String directory, List<ImageInfo> imagesList, boolean isSelected) {
            this.directory = directory;
            this.photoList = imagesList;
            this.isSelected = isSelected;

        }

    /**
     * Directories built this way start unselected. The flag has no setter, so it changes only by
     * writing the public field.
     */
    public PhotoDirectoryModel(String str, List<ImageInfo> list) {
        this(str, list, false);
    }

    public final String getDirectory() {
        return this.directory;
    }

    public final List<ImageInfo> getPhotoList() {
        return this.photoList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoDirectoryModel)) {
            return false;
        }
        PhotoDirectoryModel photoDirectoryModel = (PhotoDirectoryModel) obj;
        if (!Objects.equals(this.directory, photoDirectoryModel.directory)) {
            return false;
        }
        // Compares the lists element by element in order through ImageInfo.equals. That also
        // compares each image's selection flag and added date.
        if (!Objects.equals(this.photoList, photoDirectoryModel.photoList)) {
            return false;
        }
        return this.isSelected == photoDirectoryModel.isSelected;
    }

    /**
     * The directory hash and the list hash are folded with 31, and 1 is added when selected. A
     * null directory or list throws NullPointerException here.
     */
    public int hashCode() {
        int hashCode = ((this.directory.hashCode() * 31) + this.photoList.hashCode()) * 31;
        return (this.isSelected ? 1 : 0) + hashCode;
    }

    public String toString() {
        String str = this.directory;
        List<ImageInfo> list = this.photoList;
        boolean z = this.isSelected;
        return "photoDirectoryModel(directory=" + str + ", photoList=" + list + ", isSeleted=" + z + ")";
    }
}
