/*
 * Binds each string to a row's RoundImageView, loading it with Glide or hiding the view with GONE
 * when the string is empty. The handler attached to each row reads the listener field only when
 * tapped, so a listener passed to addListener later still reaches rows already bound, and taps are
 * dropped while it is null.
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

public class Temp2Adapter extends RBaseAdapter<String> {
    private Context mContext;
    private View.OnClickListener listener;

    public Temp2Adapter(final Context c, int layoutId, List<String> data) {
        super(c, layoutId, data);
        mContext = c;
    }
    public void addListener(View.OnClickListener listener){
        this.listener=listener;
    }

    @Override
    protected int getViewType(String s, int position) {
        return 0;
    }

    @Override
    protected void fillItem(RViewHolder holder, String s, int position) {
        RoundImageView img = holder.getView(R.id.img);
        // Calling equals on s means the list must hold no null entries.
        if (!s.equals("")) {
            img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(s).into(img);
        } else {
            img.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onClick(v);
                }
            }
        });
    }

}
