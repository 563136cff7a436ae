/*
 * Adapter for class records in the senate layout. Both bind overloads are empty, so rows show only
 * what the layout defines. getData returns the item at a position as an Object.
 */
package com.cyvevo.patriarch.adapter;

import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.api.adapter.BaseViewHolder;
import com.cyvevo.patriarch.R;
import com.cyvevo.patriarch.been.ClassRecordEntity;

public class SenateRecordAdapter extends BaseRecycleAdapter<ClassRecordEntity.SetBean> {

	@Override
	protected void bindData(BaseViewHolder holder, int position) {
	}

	@Override
	protected void bindData(BaseViewHolder holder, ClassRecordEntity.SetBean classRecordEntity) {
	}

	@Override
	public Object getData(int position) {
		return getData().get(position);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.patriarch_class_senate_record;
	}

	protected SenateRecordAdapter() {
		super(null);
	}
}
