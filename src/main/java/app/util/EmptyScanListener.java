/*
 * Scan-completion callback that ignores the scanned path and resulting URI.
 */
package app.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public void onScanCompleted(String str, Uri uri) {
    }
}
