/*
 * Binds class entries to rows that show the teacher's nickname and last-class time, each row with
 * a delete button. The position overload of bindData wires the delete button, and the entity
 * overload fills the text. A click reports the view, position and entity id to the listener
 * registered through setListener; while no listener is set, clicks do nothing.
 */
package com.cyvevo.patriarch.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.api.adapter.BaseViewHolder;
import com.cyvevo.api.utils.ConvertUtils;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.patriarch.R;
import com.cyvevo.patriarch.been.ClassesListEntity;

import java.util.List;

public class InventoryAdapter extends BaseRecycleAdapter<ClassesListEntity> {

    /**
     * Read at click time, so it can be set or replaced after rows are already bound.
     */
    private OnDeleteClickListener listener;

    public InventoryAdapter(List<ClassesListEntity> datas){
        super(datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.patriarch_class_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        // The tag is refreshed on every bind so that a recycled row reports the position it shows
        // now, not the one it was created for.
        holder.getView(R.id.tv_delete).setTag(position);
        // The click handler is attached only once per view, which avoids creating a new lambda on
        // each rebind.
        if(!holder.getView(R.id.tv_delete).hasOnClickListeners()){
            // the listener is set once per view; the current position is read from the tag
            holder.getView(R.id.tv_delete).setOnClickListener(v -> {
                if(listener != null)
                    listener.onDeleteClick(v,(Integer) v.getTag(),getData((Integer) v.getTag()).getId());
            });
        }
    }

    @Override
    public ClassesListEntity getData(int position) {
        return getData().get(position);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(BaseViewHolder holder, ClassesListEntity data) {
        ((IQBTextView)holder.getView(R.id.patriarch_class_title_tv)).setText(data.getTeacher().getNickname());
        // An empty last-class time shows "--", as in DefaultInventoryAdapter.
        if (TextUtils.isEmpty(data.getTeacher().getLastClassAt())) {
            ((IQBTextView)holder.getView(R.id.patriarch_class_time_tv)).setText("--");
        } else {
            ((IQBTextView)holder.getView(R.id.patriarch_class_time_tv)).setText(ConvertUtils.timeStamp2Date(Long.parseLong(data.getTeacher().getLastClassAt()),null));
        }
    }

    /**
     * Receives the clicked view, the row position and the id of the entity at that position.
     */
    public interface OnDeleteClickListener{
        void onDeleteClick(View view, int position, String id);
    }

    public void setListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }
}
