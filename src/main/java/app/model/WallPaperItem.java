/*
 * Describes one file shown in the picture grid: its path, title, size, boxed timestamp and
 * selection flag, sorted newest first.
 */
package app.model;

import java.io.Serializable;

public class WallPaperItem implements Serializable, Comparable<WallPaperItem> {
    boolean checked = false;
    String path = "";
    long size = 0;
    /**
     * The timestamp is boxed, so setting it to null makes compareTo throw NullPointerException
     * when it unboxes.
     */
    Long timestamp = 0L;
    String title = "";

    // Newest first
    @Override
    public int compareTo(WallPaperItem wallPaperItem) {
        // Uses the other timestamp minus this one, e.g. other at 500 and this at 200 gives 300, so
        // this sorts after the newer item.
        return (int) (((double) wallPaperItem.getTimestamp().longValue()) - ((double) this.timestamp.longValue()));
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public void setSize(long j) {
        this.size = j;
    }

    public void setTimestamp(Long l) {
        this.timestamp = l;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setChecked(boolean z) {
        this.checked = z;
    }

    public String getTitle() {
        return this.title;
    }

    public void setPath(String str) {
        this.path = str;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isChecked() {
        return this.checked;
    }
}
