/*
 * File filter that accepts a path only if the text following its last dot is one of the same five
 * lowercase image extensions.
 */
package com.telretix.whatsaapp.cleaner.activity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

class PhotoFileFilter implements FileFilter {

    final CleanerActivity activity;
    private final List<String> extensions;

    PhotoFileFilter(CleanerActivity activity) {
        this.activity = activity;
        extensions = Arrays.asList("jpeg", "jpg", "png", "bmp", "gif");
    }

    @Override
    public boolean accept(File file) {
        String path = file.getPath();
        // For "a.b/photo.png", lastIndexOf finds the dot before "png", so the file is accepted.
        String extension = path.substring(path.lastIndexOf(".") + 1);
        return extensions.contains(extension);
    }

}
