/*
 * Supplies rows for a picker list, each showing the drawable whose resource id sits at
 * colors[position], decoded to a bitmap. Despite the name, colors holds resource ids, not colour
 * values.
 */
package com.evtavia.mytext;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evtavia.greetingcard.R;

public class ColorAdpater extends BaseAdapter {
    Context context;
    int[] colors;

    public ColorAdpater(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    public int getCount() {
        return this.colors.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so the bitmap is
        // decoded again for each row shown.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.spinner2, parent, false);
        ((ImageView) itemView.findViewById(R.id.imageview123)).setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), colors[position]));
        return itemView;
    }
}
