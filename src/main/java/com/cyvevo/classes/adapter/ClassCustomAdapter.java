/*
 * Binds each schedule entry to one row of a list inside ClassCustomActivity. The row shows the
 * teacher's and student's nicknames, the check-in value, a clock time cut from the schedule
 * timestamp, and the teacher's icon loaded with Glide. Only the entity overload of bindData fills
 * the row; the position overload does nothing.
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

public class ClassCustomAdapter extends BaseRecycleAdapter<CustomTableEntity.ScheduleBean> {

    /**
     * Glide uses this activity as its load context, which ties icon loads to the activity's
     * lifecycle.
     */
    private ClassCustomActivity classCustomActivity;

    public ClassCustomAdapter(ClassCustomActivity classCustomActivity, List datas){
        super(datas);
        this.classCustomActivity = classCustomActivity;
    }

    @Override
    public Object getData(int position) {
        return getData().get(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_list_item;
    }

    /**
     * Left empty; all row content is set by the entity overload below.
     */
    @Override
    protected void bindData(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindData(BaseViewHolder holder, CustomTableEntity.ScheduleBean data) {
        ((TextView)holder.getView(R.id.custom_list_item_title_tv)).setText(data.getTeacherNickname());
        ((TextView)holder.getView(R.id.student_name_tv)).setText(data.getStudentNickname());
        ((TextView)holder.getView(R.id.student_num_tv)).setText(""+data.getCheckIn());
        // show only the HH:mm part of the schedule time
        ((TextView)holder.getView(R.id.student_time_tv)).setText(ConvertUtils.timeStamp2Date(Long.parseLong(data.getScheduleTime()),null).split(" ")[1].substring(0,5));
        // The icon URL is the stored server address with the icon path appended.
        Glide.with(classCustomActivity).load(SPHelper.getServerAddress() + data.getTeacherIcon()).into((IQBRoundImageView)holder.getView(R.id.teacher_icon_img));
    }
}
