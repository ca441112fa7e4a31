/*
 * On click it takes the text after the path's last dot and lowercases it. It asks Android's
 * MimeTypeMap for the matching MIME type, then passes path and type to
 * ImageThumbnailClickListener.view.
 */
package app.media.adapter;

import android.view.View;
import android.webkit.MimeTypeMap;

import app.model.WallPaperItem;

/**
 * Opens the row's document in a viewer for its type, found from the lowercased extension.
 * DocumentNameClickListener does the same for the name.
 */
class DocumentIconClickListener implements View.OnClickListener {
    final DocumentAdapter adapter;
    final WallPaperItem item;

    DocumentIconClickListener(DocumentAdapter documentAdapter, WallPaperItem wallPaperItem) {
        this.adapter = documentAdapter;
        this.item = wallPaperItem;
    }

    @Override
    public void onClick(View view) {
        String path = this.item.getPath();
        // For "/docs/Report.Final.PDF" the last dot gives "pdf"; with no dot at all, lastIndexOf
        // returns -1 and the whole lowercased path is looked up.
        String extension = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        ImageThumbnailClickListener.view(this.adapter.activity, path, type == null ? "*/*" : type);
    }
}
