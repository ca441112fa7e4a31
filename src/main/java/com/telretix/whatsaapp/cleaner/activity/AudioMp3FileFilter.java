/*
 * Same extension test as the five-type audio filter with mp3 added: a path passes only if the text
 * after its last dot is one of six lowercase extensions.
 */
package com.telretix.whatsaapp.cleaner.activity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

class AudioMp3FileFilter implements FileFilter {

    final CleanerActivity activity;
    private final List<String> extensions;

    AudioMp3FileFilter(CleanerActivity activity) {
        this.activity = activity;
        extensions = Arrays.asList("aac", "m4a", "amr", "mp3", "wav", "opus");
    }

    @Override
    public boolean accept(File file) {
        String path = file.getPath();
        // For "song.mp3", lastIndexOf gives 4, so substring(5) yields "mp3" and the file is
        // accepted.
        String extension = path.substring(path.lastIndexOf(".") + 1);
        return extensions.contains(extension);
    }

}
