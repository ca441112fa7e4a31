/*
 * File filter that accepts a path only when the text after its last dot exactly matches one of a
 * fixed list of audio extensions.
 */
package com.telretix.whatsaapp.cleaner.activity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

class AudioFileFilter implements FileFilter {

    final CleanerActivity activity;
    private final List<String> extensions;

    AudioFileFilter(CleanerActivity activity) {
        this.activity = activity;
        extensions = Arrays.asList("aac", "m4a", "amr", "wav", "opus");
    }

    @Override
    public boolean accept(File file) {
        String path = file.getPath();
        // With no dot, lastIndexOf gives -1 and the whole path is compared; matching is
        // case-sensitive, so "a.M4A" fails.
        String extension = path.substring(path.lastIndexOf(".") + 1);
        return extensions.contains(extension);
    }

}
