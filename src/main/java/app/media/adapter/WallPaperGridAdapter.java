/*
 * Backs a grid of image files with a list of WallPaperItem objects, and recycles cell views
 * through a ViewHolder stored in each view's tag. Unlike the video grid, pictures are loaded from
 * disk by the ImageLoader passed in, not from a stored bitmap. Empty paths get a placeholder, the
 * check icon follows the item's flag, and each bind installs listeners for the current item.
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
import com.telretix.whatsaapp.cleaner.activity.WallPaperActivity;

import app.model.WallPaperItem;

import java.util.ArrayList;

public class WallPaperGridAdapter extends BaseAdapter {
    WallPaperActivity activity;
    ImageLoader imageLoader;
    LayoutInflater inflater;
    ArrayList<WallPaperItem> items = new ArrayList<WallPaperItem>();

    public WallPaperGridAdapter(Activity activity2, ArrayList<WallPaperItem> arrayList, ImageLoader imageLoader2) {
        this.imageLoader = imageLoader2;
        // The caller's list is held directly, so the grid reads its current contents.
        this.items = arrayList;
        // Requires a WallPaperActivity; any other Activity type fails this cast.
        this.activity = (WallPaperActivity) activity2;
        this.inflater = LayoutInflater.from(activity2);
    }

    public int getCount() {
        return this.items.size();
    }

    public WallPaperItem getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A holder is inflated and attached only when there is no view to recycle; recycled views
        // carry their holder in the tag.
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_grid_profile, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        WallPaperItem item = this.items.get(i);
        if (!item.getPath().equalsIgnoreCase("")) {
            this.imageLoader.displayImage("file://" + item.getPath(), viewHolder.thumbnail);
        } else {
            viewHolder.thumbnail.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ab_background_textured_example));
        }
        if (item.isChecked()) {
            viewHolder.checkBox.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_check_on_green));
        } else {
            viewHolder.checkBox.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_check_off_white));
        }
        // New listeners on each bind keep a recycled cell from acting on the item it showed
        // before.
        viewHolder.checkBox.setOnClickListener(new WallPaperCheckListener(this, item, viewHolder));
        viewHolder.thumbnail.setOnClickListener(new WallPaperPlayClickListener(this, item));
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
