/*
 * Shows a list of strings as rows whose RoundImageView Glide fills from the string, and sets that
 * image GONE when the string is empty. A per-row click wrapper forwards taps to the one listener
 * stored by addClickListener, so a listener set after rows are bound still receives their clicks.
 */
package com.example.businessvideotwo.ui.flow;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.businessvideotwo.R;
import com.dralero.common_base.base.RBaseAdapter;
import com.dralero.common_base.base.RViewHolder;
import com.dralero.common_base.view.custom.image.RoundImageView;

import java.util.List;

public class Temp1Adapter extends RBaseAdapter<String> {
    /**
     * Read at click time by every row's wrapper; while it is null, taps are ignored.
     */
    private View.OnClickListener listener;

    public void addClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    private Context mContext;

    public Temp1Adapter(final Context c, int layoutId, List<String> data) {
        super(c, layoutId, data);
        mContext = c;
    }

    @Override
    protected int getViewType(String s, int position) {
        return 0;
    }

    @Override
    protected void fillItem(RViewHolder holder, String s, int position) {
        RoundImageView img = holder.getView(R.id.img);
        // Entries must be non-null because equals is called on them; GONE makes an empty entry's
        // image take no space in the row.
        if (!s.equals("")) {
            img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(s).into(img);
        } else {
            img.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

}
