/*
 * Keeps its own list of rows, filled by the constructor and by the refresh and add methods, and
 * redraws the whole list after each change. When a footer is set it takes one extra position after
 * the last row: with three items and a footer the count is 4, and position 3 is the footer.
 */
package com.cyvevo.api.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter: each row is inflated from getLayoutId() and bound by both bindData methods (by
 * position, then by item). An optional footer view follows the rows; a tap on a row goes to the
 * item click listener with its position.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    private static final int TYPE_FOOTER = 1;

    private final ArrayList<T> data = new ArrayList<>();

    private View footerView;

    private OnItemClickListener itemClickListener;

    public BaseRecycleAdapter(List<T> data) {
        // The given items are copied into this adapter's own list, so later changes to the
        // caller's list do not reach the adapter; null gives an empty list.
        if (data != null) this.data.addAll(data);
    }

    protected abstract int getLayoutId();

    protected abstract void bindData(BaseViewHolder holder, int position);

    protected abstract void bindData(BaseViewHolder holder, T item);

    public List<T> getData() {
        return data;
    }

    public Object getData(int position) {
        return data.get(position);
    }

    public void refresh(List<T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        // Unlike refresh, this method does not skip null, so items must not be null.
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void addString(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footerView = footer;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position data.size() exists only when a footer is set, so without a footer every row has
        // type 0.
        return position == data.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the single view passed to addFooterView instead of inflating a new one.
        if (viewType == TYPE_FOOTER) return new BaseViewHolder(footerView);
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The footer has no item to bind.
        if (position == data.size()) return;
        bindData(holder, position);
        bindData(holder, data.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the row is tapped, not when it is bound, so it follows
            // rows that have moved since binding.
            if (itemClickListener != null) itemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return data.size() + (footerView == null ? 0 : 1);
    }
}
