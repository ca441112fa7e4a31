/*
 * File filter that accepts a path when everything after its last dot exactly equals one of five
 * lowercase picture extensions.
 */
package com.telretix.whatsaapp.cleaner.activity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

class PictureFileFilter implements FileFilter {

    final CleanerActivity activity;
    private final List<String> extensions;

    PictureFileFilter(CleanerActivity activity) {
        this.activity = activity;
        extensions = Arrays.asList("jpeg", "jpg", "png", "bmp", "gif");
    }

    @Override
    public boolean accept(File file) {
        String path = file.getPath();
        // A name ending in "jpeg" or "jpg" passes, but "pic.jpe" yields "jpe" and fails.
        String extension = path.substring(path.lastIndexOf(".") + 1);
        return extensions.contains(extension);
    }
}
