/*
 * Shows schedule entries as rows of custom_list_default_item. Each row gets the teacher name, the
 * student name, the check-in value, an hour-and-minute time and the teacher's avatar. The list
 * goes to the base adapter, and the entity-typed bindData fills each row; the position-typed
 * overload is empty.
 */
package com.cyvevo.classes.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.api.adapter.BaseViewHolder;
import com.cyvevo.api.utils.ConvertUtils;
import com.cyvevo.api.widget.IQBRoundImageView;
import com.cyvevo.classes.R;
import com.cyvevo.classes.been.CustomTableEntity;
import com.cyvevo.classes.view.activity.ClassCustomActivity;

import java.util.List;

public class ClassDefaultCustomAdapter extends BaseRecycleAdapter<CustomTableEntity.ScheduleBean> {

    /**
     * The activity is kept only as Glide's context, which ties image loads to its lifecycle.
     */
    private ClassCustomActivity classCustomActivity;

    public ClassDefaultCustomAdapter(ClassCustomActivity ctx, List<CustomTableEntity.ScheduleBean> beens) {
        super(beens);
        classCustomActivity = ctx;
    }

    @Override
    public Object getData(int position) {
        return getData().get(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_list_default_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindData(BaseViewHolder holder, CustomTableEntity.ScheduleBean bean) {
        ((TextView) holder.getView(R.id.custom_list_item_title_tv)).setText(bean.getTeacherNickname());
        ((TextView) holder.getView(R.id.student_name_tv)).setText(bean.getStudentNickname());
        ((TextView) holder.getView(R.id.student_num_tv)).setText(bean.getCheckIn() + "");
        // getScheduleTime must hold a numeric string, or Long.parseLong throws
        // NumberFormatException. Passing null as the format leaves the pattern to ConvertUtils.
        String time = ConvertUtils.timeStamp2Date(Long.parseLong(bean.getScheduleTime()), null);
        // Keep only the HH:mm part of the time
        time = time.split(" ")[1].substring(0, 5);
        ((TextView) holder.getView(R.id.student_time_tv)).setText(time);
        // getTeacherIcon holds a relative path, so it is appended to the server address stored in
        // SPHelper.
        Glide.with(classCustomActivity)
                .load(SPHelper.getServerAddress() + bean.getTeacherIcon())
                .into((IQBRoundImageView) holder.getView(R.id.teacher_icon_img));
    }
}
