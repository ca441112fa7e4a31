/*
 * Backs a grid of video thumbnails with a list of VideoItem objects, and recycles cell views
 * through a ViewHolder kept in each view's tag. Each bind shows the item's stored bitmap, or a
 * placeholder when its path is empty. It then draws the check icon from the item's checked flag
 * and installs new click listeners tied to that item and holder.
 */
package app.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telretix.whatsaapp.cleaner.R;
import com.telretix.whatsaapp.cleaner.activity.VideoActivity;

import app.model.VideoItem;

import java.util.ArrayList;

public class VideoGridAdapter extends BaseAdapter {
    VideoActivity activity;
    LayoutInflater inflater;
    ArrayList<VideoItem> items = new ArrayList<VideoItem>();

    public VideoGridAdapter(Activity activity2, ArrayList<VideoItem> arrayList) {
        // Keeps the caller's list itself rather than a copy, so getCount and getItem read that
        // list's current contents.
        this.items = arrayList;
        // The activity must be a VideoActivity; any other Activity makes this cast throw
        // ClassCastException.
        this.activity = (VideoActivity) activity2;
        this.inflater = LayoutInflater.from(this.activity);
    }

    public int getCount() {
        return this.items.size();
    }

    public VideoItem getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        // A null view means there is nothing to recycle, so a fresh view is inflated and its
        // holder stored; otherwise the stored holder is reused and the findViewById lookups are
        // skipped.
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_grid_video, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.thumbnail.setTag(Integer.valueOf(i));
        viewHolder.checkBox.setTag(Integer.valueOf(i));
        VideoItem item = this.items.get(i);
        if (!item.getPath().equalsIgnoreCase("")) {
            viewHolder.thumbnail.setImageBitmap(item.getThumbnail());
        } else {
            viewHolder.thumbnail.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ab_background_textured_example));
        }
        if (item.isChecked()) {
            viewHolder.checkBox.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_check_on_green));
        } else {
            viewHolder.checkBox.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_check_off_white));
        }
        // Listeners are replaced on every bind because a recycled view may last have shown a
        // different item.
        viewHolder.checkBox.setOnClickListener(new VideoCheckClickListener(this, item, viewHolder));
        viewHolder.thumbnail.setOnClickListener(new VideoPlayClickListener(this, item));
        return view;
    }

    class ViewHolder {
        ImageView checkBox;
        ImageView thumbnail;

        ViewHolder(View view) {
            this.thumbnail = view.findViewById(R.id.imageview);
            this.checkBox = view.findViewById(R.id.image_check);
        }
    }
}
