/*
 * Groups a list of file records under one heading, and takes its equality and hash from the
 * heading and the list. The list passed in is stored as is, so later changes made through the
 * caller's reference show up here and change equals and hashCode.
 */
package app.gallery.model;

import com.base.architecture.io.datalayer.room_db.entity.FileRecord;

import java.util.List;
import java.util.Objects;

public final class ImageModelVault {

    public final HeadingModel heading;

    public final List<FileRecord> imageList;

        public ImageModelVault(HeadingModel heading, List<FileRecord> imageList) {
            this.heading = heading;
            this.imageList = imageList;

        }

    public final HeadingModel getHeading() {
        return this.heading;
    }

    public final List<FileRecord> getImageList() {
        return this.imageList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageModelVault)) {
            return false;
        }
        ImageModelVault imageModelVault = (ImageModelVault) obj;
        if (!Objects.equals(this.heading, imageModelVault.heading)) {
            return false;
        }
        // List equality compares elements pairwise in order, so the same records in a different
        // order are not equal.
        return Objects.equals(this.imageList, imageModelVault.imageList);
    }

    public int hashCode() {
        return (this.heading.hashCode() * 31) + this.imageList.hashCode();
    }

    public String toString() {
        HeadingModel headingModel = this.heading;
        List<FileRecord> list = this.imageList;
        return "imageModelVault(heading=" + headingModel + ", imageList=" + list + ")";
    }
}
