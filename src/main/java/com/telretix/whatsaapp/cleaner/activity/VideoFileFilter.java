/*
 * FileFilter that keeps a file when the text after the last dot of its path is exactly "mp4".
 */
package com.telretix.whatsaapp.cleaner.activity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

class VideoFileFilter implements FileFilter {

    final CleanerActivity activity;
    private final List<String> extensions;

    VideoFileFilter(CleanerActivity activity) {
        this.activity = activity;
        // Accepts only the exact lowercase suffix "mp4"; "c.MP4", "c.mkv" and "c.3gp" are
        // rejected.
        extensions = Arrays.asList("mp4");
    }

    @Override
    public boolean accept(File file) {
        String path = file.getPath();
        // "/sdcard/clip.mp4" yields "mp4"; "/sdcard/clip.mp4.bak" yields "bak" and is rejected.
        String extension = path.substring(path.lastIndexOf(".") + 1);
        return extensions.contains(extension);
    }

}
