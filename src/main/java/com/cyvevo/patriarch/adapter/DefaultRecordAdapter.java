/*
 * Binds class-record rows. Each row shows the teacher's nickname with a fixed suffix, the comment
 * time, a rounded teacher icon loaded with Glide, and a status label. Resources and the Glide
 * context come from the PatriarchMainFragment passed in, so that fragment must have a context
 * whenever rows are bound. All binding happens in the entity overload; the position overload does
 * nothing.
 */
package com.cyvevo.patriarch.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.api.adapter.BaseViewHolder;
import com.cyvevo.api.utils.ConvertUtils;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.patriarch.R;
import com.cyvevo.patriarch.been.ClassRecordEntity;
import com.cyvevo.patriarch.view.frament.PatriarchMainFragment;

import java.util.List;

public class DefaultRecordAdapter extends BaseRecycleAdapter<ClassRecordEntity.SetBean> {

	private PatriarchMainFragment fragment;

	public DefaultRecordAdapter(List<ClassRecordEntity.SetBean> data, PatriarchMainFragment patriarchMainFragment) {
		super(data);
		fragment = patriarchMainFragment;
	}

	@Override
	protected void bindData(BaseViewHolder holder, int position) {

	}

	@Override
	protected void bindData(BaseViewHolder holder, ClassRecordEntity.SetBean entity) {
		((IQBTextView) holder.getView(R.id.patriarch_class_record_intro)).setText(entity.getTeacher().getNickname() + "的小班课");
		((IQBTextView) holder.getView(R.id.patriarch_class_record_time)).setText(ConvertUtils.timeStamp2Date(entity.getCommentTime(), null));
		((IQBRoundImageView) holder.getView(R.id.patriarch_class_record_icon)).setmBorderRadius((int) fragment.getAtyContext().getResources().getDimension(R.dimen.x50));
		// The icon path is appended to the server address, so getIcon must be a relative path.
		Glide.with(fragment.getAtyContext())
				.load(SPHelper.getServerAddress() + entity.getTeacher().getIcon())
				.into((IQBRoundImageView) holder.getView(R.id.patriarch_class_record_icon));

		// The read flag picks the label and background first; the check below may then replace
		// both.
		if (entity.isRead()) {
			holder.getView(R.id.student_num_tv).setBackgroundResource(R.drawable.read_btn_select_shape);
			((IQBTextView) holder.getView(R.id.student_num_tv)).setText("已阅陪练单");
		} else {
			holder.getView(R.id.student_num_tv).setBackgroundResource(R.drawable.login_btn_prepare_shape);
			((IQBTextView) holder.getView(R.id.student_num_tv)).setText("查看陪练单");
		}
		// An empty comment overrides the read or unread styling set just above, so a row with no
		// report shows the disabled shape and label whatever isRead returns.
		if (TextUtils.isEmpty(entity.getComment())) {//没有报告
			holder.getView(R.id.student_num_tv).setBackgroundResource(R.drawable.login_btn_disable_shape);
			((IQBTextView) holder.getView(R.id.student_num_tv)).setText("暂无陪练单");
		}
	}

	/**
	 * Returns the item as Object rather than as SetBean, so callers must cast it.
	 */
	@Override
	public Object getData(int position) {
		return getData().get(position);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.patriarch_class_default_record;
	}

}
