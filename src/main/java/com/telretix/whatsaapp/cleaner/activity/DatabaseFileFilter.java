/*
 * FileFilter that accepts a file when the text after the last dot of its path equals an entry of
 * Folders.cryptSuffix, compared case-sensitively.
 */
package com.telretix.whatsaapp.cleaner.activity;

import app.util.Folders;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

class DatabaseFileFilter implements FileFilter {

    final CleanerActivity activity;
    private final List<String> extensions;

    DatabaseFileFilter(CleanerActivity activity) {
        this.activity = activity;
        // Only text after the last dot is compared, so Folders.cryptSuffix matches only if stored
        // without a leading dot and containing no dot.
        extensions = Arrays.asList(Folders.cryptSuffix);
    }

    @Override
    public boolean accept(File file) {
        String path = file.getPath();
        // For "/a/b.c.d" the compared text is "d"; a path with no dot is compared whole, since
        // lastIndexOf returns -1.
        String extension = path.substring(path.lastIndexOf(".") + 1);
        return extensions.contains(extension);
    }

}
