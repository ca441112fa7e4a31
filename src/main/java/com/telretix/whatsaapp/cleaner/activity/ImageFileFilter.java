/*
 * File filter that accepts a path when the text after its last dot exactly matches one of five
 * lowercase image extensions, gif included.
 */
package com.telretix.whatsaapp.cleaner.activity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

class ImageFileFilter implements FileFilter {

    final CleanerActivity activity;
    private final List<String> extensions;

    ImageFileFilter(CleanerActivity activity) {
        this.activity = activity;
        extensions = Arrays.asList("jpeg", "jpg", "png", "bmp", "gif");
    }

    @Override
    public boolean accept(File file) {
        String path = file.getPath();
        // "IMG.JPG" yields "JPG", which is not in the list because matching is case-sensitive.
        String extension = path.substring(path.lastIndexOf(".") + 1);
        return extensions.contains(extension);
    }
}
