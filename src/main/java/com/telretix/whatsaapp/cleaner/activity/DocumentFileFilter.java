/*
 * File filter that accepts a path whose text after the last dot is exactly one of six document
 * extensions; case and full spelling both matter.
 */
package com.telretix.whatsaapp.cleaner.activity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

class DocumentFileFilter implements FileFilter {

    final CleanerActivity activity;
    private final List<String> extensions;

    DocumentFileFilter(CleanerActivity activity) {
        this.activity = activity;
        extensions = Arrays.asList("pdf", "txt", "doc", "docx", "xlsx", "xls");
    }

    @Override
    public boolean accept(File file) {
        String path = file.getPath();
        // For "notes.docx" this yields "docx", which is listed; "notes.DOCX" yields "DOCX", which
        // is rejected.
        String extension = path.substring(path.lastIndexOf(".") + 1);
        return extensions.contains(extension);
    }

}
