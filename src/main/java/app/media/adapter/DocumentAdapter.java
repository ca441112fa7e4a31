/*
 * Fills a list with document rows from the WallPaperItem list passed in, for a DocumentActivity.
 * Each row shows the title, a check mark kept in step with the item's checked flag, and an icon
 * chosen from the title's file extension. Taps on the check mark go to a listener that toggles the
 * flag and calls the activity's updateCheckIcon. The icon and the name get their own listeners,
 * bound to the item the row shows at that moment.
 */
package app.media.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telretix.whatsaapp.cleaner.R;
import com.telretix.whatsaapp.cleaner.activity.DocumentActivity;

import app.model.WallPaperItem;

import java.util.ArrayList;

public class DocumentAdapter extends BaseAdapter {
    DocumentActivity activity;
    LayoutInflater inflater;
    ArrayList<WallPaperItem> items = new ArrayList<>();

    class DocumentViewHolder {
        ImageView checkImage;
        ImageView icon;
        TextView nameView;

        DocumentViewHolder(View view) {
            this.icon = view.findViewById(R.id.imageview);
            this.checkImage = view.findViewById(R.id.image_check);
            this.nameView = view.findViewById(R.id.textView_name);
        }
    }

    /**
     * Throws ClassCastException unless the activity is a DocumentActivity.
     */
    public DocumentAdapter(Activity activity, ArrayList<WallPaperItem> arrayList) {
        this.items = arrayList;
        this.activity = (DocumentActivity) activity;
        this.inflater = LayoutInflater.from(this.activity);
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
        DocumentViewHolder holder;
        // Only fresh rows are inflated and searched for their views; a recycled row gives back the
        // holder stored in its tag.
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_list_document, null);
            holder = new DocumentViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (DocumentViewHolder) view.getTag();
        }
        final WallPaperItem item = this.items.get(index);
        holder.nameView.setText(item.getTitle());
        if (item.isChecked()) {
            holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_check_on_green));
        } else {
            holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_check_off_green));
        }
        // A new listener on every bind keeps a recycled row tied to the item it currently shows.
        holder.checkImage.setOnClickListener(new DocumentCheckClickListener(this, item, holder));
        // The extension runs from the last dot to the end, so "Report.Final.PDF" gives ".PDF". A
        // title with no dot makes lastIndexOf return -1, and substring(-1) throws
        // StringIndexOutOfBoundsException.
        String extension = item.getTitle().substring(item.getTitle().lastIndexOf("."));
        Log.e("extension", "" + extension);
        // Lowercasing lets ".PDF" match the ".pdf" case.
        extension = extension.toLowerCase();
        // The codes only link the switch to the icon chain below. The codes for .doc and .docx
        // share one icon, as do those for .xls and .xlsx, and -1 stays for any extension not
        // listed.
        int fileType = -1;
        switch (extension) {
            case ".doc":
                fileType = 1;
                break;
            case ".pdf":
                fileType = 0;
                break;
            case ".txt":
                fileType = 3;
                break;
            case ".xls":
                fileType = 4;
                break;
            case ".docx":
                fileType = 2;
                break;
            case ".xlsx":
                fileType = 5;
                break;
            default:
                break;
        }
        // pick the icon for the file type, a generic document icon otherwise
        if (fileType == 0) {
            holder.icon.setImageResource(R.drawable.ic_pdf_file);
        } else if (fileType == 1 || fileType == 2) {
            holder.icon.setImageResource(R.drawable.ic_doc_file);
        } else if (fileType == 3) {
            holder.icon.setImageResource(R.drawable.ic_txt_file);
        } else if (fileType == 4 || fileType == 5) {
            holder.icon.setImageResource(R.drawable.ic_xls_file);
        } else {
            holder.icon.setImageResource(R.drawable.ic_document);
        }
        holder.icon.setOnClickListener(new DocumentIconClickListener(this, item));
        holder.nameView.setOnClickListener(new DocumentNameClickListener(this, item));
        return view;
    }
}
