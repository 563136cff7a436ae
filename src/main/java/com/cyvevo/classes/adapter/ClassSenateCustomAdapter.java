/*
 * Adapter for schedule entries using the custom_list_senate_item layout. Both bindData overloads
 * are empty, so each row shows the layout as inflated and no entry data is written to it. It keeps
 * the activity passed to its constructor.
 */
package com.cyvevo.classes.adapter;

import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.api.adapter.BaseViewHolder;
import com.cyvevo.classes.R;
import com.cyvevo.classes.been.CustomTableEntity;
import com.cyvevo.classes.view.activity.ClassCustomActivity;

import java.util.List;

public class ClassSenateCustomAdapter extends BaseRecycleAdapter<CustomTableEntity.ScheduleBean> {

    private ClassCustomActivity classCustomActivity;

    public ClassSenateCustomAdapter(ClassCustomActivity ctx, List<CustomTableEntity.ScheduleBean> beens) {
        super(beens);
        classCustomActivity = ctx;
    }

    @Override
    public Object getData(int position) {
        // Returns the entry at position as an Object; an out-of-range position throws
        // IndexOutOfBoundsException.
        return getData().get(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_list_senate_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindData(BaseViewHolder holder, CustomTableEntity.ScheduleBean bean) {

    }

}
