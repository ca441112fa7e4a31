/*
 * Feeds a list with audio rows built from the WallPaperItem list passed in, which is kept by
 * reference and read on every call, for an AudioActivity. getView inflates or reuses a row, shows
 * the item's title and checked state, and attaches new listeners for the check mark, the thumbnail
 * and the name. The check listener flips the item's checked flag, swaps the drawable, and then
 * calls back into the activity so it can refresh its own check icon.
 */
package app.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telretix.whatsaapp.cleaner.R;
import com.telretix.whatsaapp.cleaner.activity.AudioActivity;

import app.model.WallPaperItem;

import java.util.ArrayList;

public class AudioAdapter extends BaseAdapter {
    LayoutInflater inflater;
    AudioActivity activity;
    ArrayList<WallPaperItem> items=new ArrayList<>();

    class AudioViewHolder {
        ImageView checkImage;
        ImageView thumbnail;
        TextView nameView;

        AudioViewHolder(View view) {
            this.thumbnail = view.findViewById(R.id.imageview);
            this.checkImage = view.findViewById(R.id.image_check);
            this.nameView = view.findViewById(R.id.textView_name);
        }
    }

    /**
     * The activity must be an AudioActivity, or the cast throws ClassCastException.
     */
    public AudioAdapter(Activity activity, ArrayList<WallPaperItem> arrayList) {
        this.items = arrayList;
        this.activity = (AudioActivity) activity;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public WallPaperItem getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup arg2) {
        AudioViewHolder holder;
        // A null view means no recycled row is available, so one is inflated and its holder is
        // stored as the tag; a recycled row returns that holder and skips the findViewById
        // lookups.
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_list_audio, null);
            holder = new AudioViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (AudioViewHolder) view.getTag();
        }
        final WallPaperItem item = this.items.get(index);
        holder.nameView.setText(item.getTitle());
        // Both states are set on every bind because a recycled row may still show the check mark
        // of the item it showed before.
        if (item.isChecked()) {
            holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_check_on_green));
        } else {
            holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_check_off_green));
        }
        // Listeners are made on every bind so that a recycled row acts on the item it now shows,
        // not on the one it was first built for.
        holder.checkImage.setOnClickListener(new AudioCheckClickListener(this, item, holder));
        holder.thumbnail.setOnClickListener(new AudioThumbnailClickListener(this, item));
        holder.nameView.setOnClickListener(new AudioNameClickListener(this, item));
        return view;
    }
}
