/*
 * Lists classes in the senate layout, showing each row's teacher nickname and last-class time, and
 * sends delete taps to an OnDeleteListener with a position and a class id. The base adapter
 * receives null data from the protected constructor.
 */
package com.cyvevo.patriarch.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.api.adapter.BaseViewHolder;
import com.cyvevo.api.utils.ConvertUtils;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.patriarch.R;
import com.cyvevo.patriarch.been.ClassesListEntity;

public class SenateInventoryAdapter extends BaseRecycleAdapter<ClassesListEntity> {

	private OnDeleteListener deleteListener;

	@Override
	protected int getLayoutId() {
		return R.layout.patriarch_class_senate_item;
	}

	@Override
	protected void bindData(BaseViewHolder holder, int position) {
		// The tag is rewritten on every bind, while the listener is attached only once per view.
		// The position passed on is therefore read from the tag at click time.
		holder.getView(R.id.tv_delete).setTag(position);
		if (!holder.getView(R.id.tv_delete).hasOnClickListeners()) {
			holder.getView(R.id.tv_delete).setOnClickListener(view -> {
				if (null != deleteListener) {
					deleteListener.onDelete(view, (Integer) view.getTag(), getData(position).getId());
				}
			});
		}
	}

	@Override
	public ClassesListEntity getData(int position) {
		return getData().get(position);
	}

	/**
	 * lastClassAt must be a numeric string, because Long.parseLong throws on empty or non-numeric
	 * text.
	 */
	@SuppressLint("SetTextI18n")
	@Override
	protected void bindData(BaseViewHolder holder, ClassesListEntity entity) {
		((IQBTextView) holder.getView(R.id.patriarch_class_title_tv)).setText(entity.getTeacher().getNickname());
		((IQBTextView) holder.getView(R.id.patriarch_class_time_tv)).setText(ConvertUtils.timeStamp2Date(Long.parseLong(entity.getTeacher().getLastClassAt()), null));
	}

	protected SenateInventoryAdapter() {
		super(null);
	}

	public interface OnDeleteListener {
		void onDelete(View v, int position, String id);
	}
}
