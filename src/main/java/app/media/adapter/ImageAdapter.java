/*
 * Fills a grid with image thumbnails from the WallPaperItem list passed in, for an ImagesActivity,
 * loading each file with the Universal Image Loader instance supplied by the caller. Each cell
 * shows the image or a placeholder, and a check mark that mirrors the item's flag. The check
 * listener toggles that flag and calls updateCheckImage on the activity, and the thumbnail gets a
 * listener bound to the item the cell currently shows.
 */
package app.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telretix.whatsaapp.cleaner.R;
import com.telretix.whatsaapp.cleaner.activity.ImagesActivity;

import app.model.WallPaperItem;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {
    ImagesActivity activity;
    ImageLoader imageLoader;
    LayoutInflater inflater;
    ArrayList<WallPaperItem> items = new ArrayList<>();

    class ImageViewHolder {
        ImageView checkImage;
        ImageView thumbnail;

        ImageViewHolder(View view) {
            this.thumbnail = view.findViewById(R.id.imageview);
            this.checkImage = view.findViewById(R.id.image_check);
        }
    }

    /**
     * Throws ClassCastException unless the activity is an ImagesActivity; the loader is used as it
     * is given.
     */
    public ImageAdapter(Activity activity, ArrayList<WallPaperItem> arrayList, ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        this.items = arrayList;
        this.activity = (ImagesActivity) activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    public WallPaperItem getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup arg2) {
        ImageViewHolder holder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_grid_profile, null);
            holder = new ImageViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }
        WallPaperItem wallPaperItem = this.items.get(index);
        // Only a non-empty path is handed to the loader; an empty path gets the placeholder.
        if (!wallPaperItem.getPath().equalsIgnoreCase("")) {
            try {
                this.imageLoader.displayImage("file://" + wallPaperItem.getPath(), holder.thumbnail);
            } catch (OutOfMemoryError e) {
                // An OutOfMemoryError raised while starting the load leaves the placeholder in the
                // cell, so the grid keeps drawing.
                holder.thumbnail.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ab_background_textured_example));
            }
        } else {
            holder.thumbnail.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ab_background_textured_example));
        }
        if (wallPaperItem.isChecked()) {
            holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_check_on_green));
        } else {
            holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_check_off_white));
        }
        // New listeners on every bind keep a recycled cell acting on the item it currently shows.
        holder.checkImage.setOnClickListener(new ImageCheckClickListener(this, wallPaperItem, holder));
        holder.thumbnail.setOnClickListener(new ImageThumbnailClickListener(this, wallPaperItem));
        return view;
    }
}
