/*
 * Holds one video's path, size, timestamp, selection flag and an in-memory thumbnail bitmap, and
 * sorts newest first by timestamp. The path starts empty, which the grid adapter treats as having
 * no thumbnail.
 */
package app.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class VideoItem implements Serializable, Comparable<VideoItem> {
    boolean checked = false;
    Bitmap thumbnail;
    String path = "";
    long size = 0;
    long timestamp = 0;

    // Newest first
    @Override
    public int compareTo(VideoItem vitem) {
        // Returns the other timestamp minus this one: with this at 100 and the other at 300 the
        // result is 200, so this sorts after the newer item. The double-to-int cast clamps gaps
        // beyond int range but keeps their sign.
        return (int) (((double) vitem.getTimestamp()) - ((double) this.timestamp));
    }

    public Bitmap getThumbnail() {
        return this.thumbnail;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    public void setThumbnail(Bitmap bitmap) {
        this.thumbnail = bitmap;
    }

    public void setPath(String str) {
        this.path = str;
    }

    public void setChecked(boolean z) {
        this.checked = z;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setSize(long j) {
        this.size = j;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isChecked() {
        return this.checked;
    }
}
