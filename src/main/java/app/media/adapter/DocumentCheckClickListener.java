/*
 * Toggles one document item's checked flag when its check image is tapped and swaps the green on
 * or off drawable to match. It then calls the DocumentActivity's updateCheckIcon, after the flag
 * has changed, so the activity reads the new state.
 */
package app.media.adapter;

import android.view.View;

import app.model.WallPaperItem;

import com.telretix.whatsaapp.cleaner.R;

class DocumentCheckClickListener implements View.OnClickListener {
    final DocumentAdapter adapter;
    final DocumentAdapter.DocumentViewHolder holder;
    final WallPaperItem item;

    DocumentCheckClickListener(DocumentAdapter documentAdapter, WallPaperItem wallPaperItem, DocumentAdapter.DocumentViewHolder documentViewHolder) {
        this.adapter = documentAdapter;
        this.item = wallPaperItem;
        this.holder = documentViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (!this.item.isChecked()) {
            this.item.setChecked(true);
            this.holder.checkImage.setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.ic_check_on_green));
        } else {
            this.item.setChecked(false);
            this.holder.checkImage.setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.ic_check_off_green));
        }
        this.adapter.activity.updateCheckIcon();
    }
}
