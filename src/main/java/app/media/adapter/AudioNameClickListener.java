/*
 * Adds nothing to its parent, so a click opens the row's file exactly as the thumbnail listener
 * does.
 */
package app.media.adapter;

import app.model.WallPaperItem;

class AudioNameClickListener extends AudioThumbnailClickListener {
    AudioNameClickListener(AudioAdapter audioAdapter, WallPaperItem wallPaperItem) {
        super(audioAdapter, wallPaperItem);
    }
}
