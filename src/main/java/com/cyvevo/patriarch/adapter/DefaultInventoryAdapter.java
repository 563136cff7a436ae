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

/**
 * Lists classes. A delete tap is passed to the listener with the row's tag as position and the
 * class id.
 */
public class DefaultInventoryAdapter extends BaseRecycleAdapter<ClassesListEntity> {

	private OnDeleteListener deleteListener;

	public DefaultInventoryAdapter(List<ClassesListEntity> data) {
		super(data);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.patriarch_class_default_item;
	}

	@Override
	protected void bindData(BaseViewHolder holder, int position) {
		// The tag is refreshed on every bind, so the position passed on is that of the latest bind.
		holder.getView(R.id.tv_delete).setTag(position);
		// The listener is attached only once per view; the current position is read from the tag.
		if (!holder.getView(R.id.tv_delete).hasOnClickListeners()) {
			holder.getView(R.id.tv_delete).setOnClickListener(view -> {
				if (null != deleteListener) {
					deleteListener.onDelete(view, (Integer) view.getTag(), getData((Integer) view.getTag()).getId());
				}
			});
		}
	}

	@Override
	public ClassesListEntity getData(int position) {
		return getData().get(position);
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void bindData(BaseViewHolder holder, ClassesListEntity entity) {
		((IQBTextView) holder.getView(R.id.patriarch_class_title_tv)).setText(entity.getTeacher().getNickname());
		// An empty last-class time shows "--". Otherwise it must parse as a long timestamp, or
		// parseLong throws.
		if (TextUtils.isEmpty(entity.getTeacher().getLastClassAt())) {
			((IQBTextView) holder.getView(R.id.patriarch_class_time_tv)).setText("--");
		} else {
			((IQBTextView) holder.getView(R.id.patriarch_class_time_tv)).setText(ConvertUtils.timeStamp2Date(Long.parseLong(entity.getTeacher().getLastClassAt()), null));
		}
	}

	public interface OnDeleteListener {
		void onDelete(View v, int position, String id);
	}

	public void setDeleteListener(OnDeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}
}
