/*
 * Fills a grid with GIF entries from the VideoItem list passed in, for a GifActivity, using the
 * video grid row layout. Each cell shows the item's stored thumbnail bitmap, or a placeholder when
 * the path is empty, plus a check mark. A check tap toggles the item and calls the activity's
 * updateCheckImage. A thumbnail tap hands the path to an external viewer.
 */
package app.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telretix.whatsaapp.cleaner.R;
import com.telretix.whatsaapp.cleaner.activity.GifActivity;

import app.model.VideoItem;

import java.util.ArrayList;

public class GifAdapter extends BaseAdapter {
    GifActivity activity;
    LayoutInflater inflater;
    ArrayList<VideoItem> items = new ArrayList<>();

    class GifViewHolder {
        ImageView checkImage;
        ImageView thumbnail;

        GifViewHolder(View view) {
            this.thumbnail = view.findViewById(R.id.imageview);
            this.checkImage = view.findViewById(R.id.image_check);
        }
    }

    /**
     * Throws ClassCastException unless the activity is a GifActivity.
     */
    public GifAdapter(Activity activity, ArrayList<VideoItem> arrayList) {
        this.items = arrayList;
        this.activity = (GifActivity) activity;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public VideoItem getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup arg2) {
        GifViewHolder holder;
        // A recycled cell reuses the holder in its tag; only a new cell is inflated.
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_grid_video, null);
            holder = new GifViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (GifViewHolder) view.getTag();
        }
        // Both views are tagged again on every bind, so a recycled cell carries its current
        // position and not an old one.
        holder.thumbnail.setTag(Integer.valueOf(index));
        holder.checkImage.setTag(Integer.valueOf(index));
        VideoItem videoItem = this.items.get(index);
        // An empty path gets the placeholder drawable. Otherwise the bitmap the item already holds
        // is shown, so no image is decoded here.
        if (videoItem.getPath().equalsIgnoreCase("")) {
            holder.thumbnail.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ab_background_textured_example));
        } else {
            holder.thumbnail.setImageBitmap(videoItem.getThumbnail());
        }
        // The off state uses the white drawable, and both states are set because recycled cells
        // keep their old image.
        if (videoItem.isChecked()) {
            holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_check_on_green));
        } else {
            holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_check_off_white));
        }
        holder.checkImage.setOnClickListener(new GifCheckClickListener(this, videoItem, holder));
        holder.thumbnail.setOnClickListener(new GifPlayClickListener(this, videoItem));
        return view;
    }
}
