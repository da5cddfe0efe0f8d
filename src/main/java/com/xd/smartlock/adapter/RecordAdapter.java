/*
 * Shows each RecordBean as one line of text in the platform's simple list item and reports taps
 * through an optional listener. The list is held by reference, so callers change it and then call
 * the RecyclerView notify methods.
 */
package com.xd.smartlock.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xd.smartlock.model.RecordBean;

import java.util.List;

/** 历史记录列表：时间、密码、发送方式 */
public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<RecordBean> listData;
    private OnRecyclerViewItemClickListener listener;

    public RecordAdapter(List<RecordBean> listData) {
        this.listData = listData;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // The position is read when the click happens, not when the holder is made, because
        // holders are reused for other rows; it can be NO_POSITION while a change is pending.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The inflated view is itself a TextView, so the cast holds; fields are joined by four
        // spaces, e.g. "t1", "12345678", "短信" shows "t1    12345678    短信".
        RecordBean bean = listData.get(position);
        ((TextView) holder.itemView).setText(bean.crtime + "    " + bean.passwd + "    " + bean.sharetype);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
