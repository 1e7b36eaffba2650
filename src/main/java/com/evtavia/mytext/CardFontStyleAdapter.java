/*
 * Backs a list of font samples. Each row shows labels[position] drawn in the typeface loaded from
 * the asset path fonts_add/ plus fontFiles[position]. The row count comes from fontFiles, and rows
 * reuse a holder kept in the view's tag.
 */
package com.evtavia.mytext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtavia.greetingcard.R;

public class CardFontStyleAdapter extends BaseAdapter {
    private Context context;
    private String[] labels;
    private String[] fontFiles;

    static class RecordHolder {
        TextView txt_font;
        Typeface type;
    }

    /**
     * labels must be at least as long as fontFiles. getCount uses fontFiles, so a
     * shorter array throws when getView indexes it.
     */
    public CardFontStyleAdapter(Context context, String[] fontFiles, String[] labels) {
        this.context = context;
        this.fontFiles = fontFiles;
        this.labels = labels;
    }

    public int getCount() {
        return this.fontFiles.length;
    }

    /**
     * Returns null here, and getItemId returns 0 for every row, so lookups by item or id carry no
     * data and the position is the only key.
     */
    public Object getItem(int arg0) {
        return null;
    }

    public long getItemId(int arg0) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        RecordHolder holder;
        // A holder is inflated and tagged only for a new row. A recycled view already carries its
        // holder, which saves repeated findViewById calls.
        if (view == null) {
            view = ((Activity) this.context).getLayoutInflater().inflate(R.layout.listitem_fontstyle, viewGroup, false);
            holder = new RecordHolder();
            holder.txt_font = view.findViewById(R.id.img_grid_item);
            view.setTag(holder);
        } else {
            holder = (RecordHolder) view.getTag();
        }
        // The typeface is created from assets on every bind, whether the row is new or recycled.
        holder.txt_font.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts_add/" + this.fontFiles[position]));
        holder.txt_font.setText(this.labels[position]);
        return view;
    }
}
