/*
 * Groups a list of video file records under one heading, and takes its equality and hash from the
 * heading and the list. The list passed in is stored as is, so later changes made through the
 * caller's reference change equals and hashCode.
 */
package app.gallery.model;

import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo;

import java.util.List;
import java.util.Objects;

public final class VideoModelVault {

    public final HeadingModel heading;

    public final List<FileRecordInfo> videoList;

        public VideoModelVault(HeadingModel heading, List<FileRecordInfo> videoList) {
            this.heading = heading;
            this.videoList = videoList;

        }

    public final HeadingModel getHeading() {
        return this.heading;
    }

    public final List<FileRecordInfo> getVideoList() {
        return this.videoList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoModelVault)) {
            return false;
        }
        VideoModelVault videoModelVault = (VideoModelVault) obj;
        if (!Objects.equals(this.heading, videoModelVault.heading)) {
            return false;
        }
        // List equality compares elements pairwise in order, so the same records in a different
        // order are not equal.
        return Objects.equals(this.videoList, videoModelVault.videoList);
    }

    public int hashCode() {
        // A null heading or list throws NullPointerException here, although equals accepts nulls.
        return (this.heading.hashCode() * 31) + this.videoList.hashCode();
    }

    public String toString() {
        HeadingModel headingModel = this.heading;
        List<FileRecordInfo> list = this.videoList;
        return "videoModelVault(heading=" + headingModel + ", videoList=" + list + ")";
    }
}
