/*
 * Pairs a list of file records with an int position, as a value object. The list is stored as
 * passed, not copied. Nothing ties index to the list size, so it may be negative or past the end.
 */
package app.gallery.model;

import com.base.architecture.io.datalayer.room_db.entity.FileRecord;

import java.util.List;
import java.util.Objects;

public final class PhotoViewPagerModel {

    public final List<FileRecord> list;
    public final int index;

        public PhotoViewPagerModel(List<FileRecord> imagesList, int index) {
            this.list = imagesList;
            this.index = index;

        }

    public final int getIndex() {
        return this.index;
    }

    public final List<FileRecord> getList() {
        return this.list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoViewPagerModel)) {
            return false;
        }
        PhotoViewPagerModel photoViewPagerModel = (PhotoViewPagerModel) obj;
        if (!Objects.equals(this.list, photoViewPagerModel.list)) {
            return false;
        }
        return this.index == photoViewPagerModel.index;
    }

    /**
     * For a list hash of 7 and an index of 2, the result is 7*31+2 = 219.
     */
    public int hashCode() {
        return (this.list.hashCode() * 31) + this.index;
    }

    public String toString() {
        List<FileRecord> list = this.list;
        int i = this.index;
        return "photoViewPagerModel(list=" + list + ", index=" + i + ")";
    }
}
