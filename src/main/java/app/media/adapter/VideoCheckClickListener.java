/*
 * Toggles one video item's checked flag when its check image in the VideoGridAdapter grid is
 * tapped, and sets the holder's checkBox to the green on or white off drawable. It then calls
 * updateCheckImage on the adapter's activity, after the flag has changed, so the activity sees the
 * new state.
 */
package app.media.adapter;

import android.view.View;

import app.model.VideoItem;

import com.telretix.whatsaapp.cleaner.R;

class  VideoCheckClickListener implements View.OnClickListener
{
    final VideoGridAdapter adapter;
    final VideoGridAdapter.ViewHolder holder;
    final VideoItem item;

    VideoCheckClickListener(VideoGridAdapter videoGridAdapter, VideoItem videoItem, VideoGridAdapter.ViewHolder videoViewHolder)
    {
        this.adapter = videoGridAdapter;
        this.item = videoItem;
        this.holder = videoViewHolder;
    }
    @Override
    public void onClick(View view)
    {
        if (!item.isChecked())
        {
            this.item.setChecked(true);
            this.holder.checkBox.setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.ic_check_on_green));
        }
        else
        {
            this.item.setChecked(false);
            this.holder.checkBox.setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.ic_check_off_white));
        }
        this.adapter.activity.updateCheckImage();
    }
}
