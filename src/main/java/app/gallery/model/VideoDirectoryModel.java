/*
 * Groups video entries under a directory name, with one selection flag for the whole directory.
 * Equality and hash cover the name, the list and the flag. The list is kept as passed, so editing
 * it from outside changes both.
 */
package app.gallery.model;

import java.util.List;
import java.util.Objects;

public final class VideoDirectoryModel {

    public final String directory;

    public final List<VideoInfo> videoList;

    public boolean isSelected;

        public VideoDirectoryModel(String directory, List<VideoInfo> videoList, boolean isSelected) {
            this.directory = directory;
            this.videoList = videoList;
            this.isSelected = isSelected;

        }

    /**
     * Directories built this way start unselected. The flag has no setter, so it changes only by
     * writing the public field.
     */
    public VideoDirectoryModel(String str, List<VideoInfo> list) {
        this(str, list, false);
    }

    public final String getDirectory() {
        return this.directory;
    }

    public final List<VideoInfo> getVideoList() {
        return this.videoList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoDirectoryModel)) {
            return false;
        }
        VideoDirectoryModel videoDirectoryModel = (VideoDirectoryModel) obj;
        if (!Objects.equals(this.directory, videoDirectoryModel.directory)) {
            return false;
        }
        // Compares the lists element by element in order through VideoInfo.equals. That also
        // compares each video's selection flag and added date.
        if (!Objects.equals(this.videoList, videoDirectoryModel.videoList)) {
            return false;
        }
        return this.isSelected == videoDirectoryModel.isSelected;
    }

    /**
     * The directory hash and the list hash are folded with 31, and 1 is added when selected. A
     * null directory or list throws NullPointerException here.
     */
    public int hashCode() {
        int hashCode = ((this.directory.hashCode() * 31) + this.videoList.hashCode()) * 31;
        return (this.isSelected ? 1 : 0) + hashCode;
    }

    public String toString() {
        String str = this.directory;
        List<VideoInfo> list = this.videoList;
        boolean z = this.isSelected;
        return "videoDirectoryModel(directory=" + str + ", videoList=" + list + ", isSelected=" + z + ")";
    }
}
