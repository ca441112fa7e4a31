/*
 * Adds nothing to its parent, so a click on the name resolves the MIME type and opens the document
 * exactly as the icon listener does.
 */
package app.media.adapter;

import app.model.WallPaperItem;

class DocumentNameClickListener extends DocumentIconClickListener {
    DocumentNameClickListener(DocumentAdapter documentAdapter, WallPaperItem wallPaperItem) {
        super(documentAdapter, wallPaperItem);
    }
}
