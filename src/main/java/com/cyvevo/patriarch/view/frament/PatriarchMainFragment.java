/*
 * Main screen that shows either the user's classes or class records in one RecyclerView, swapping
 * adapters between the two. A shared IQBPatriarchClick singleton receives the add, refresh, tab,
 * item-click and delete events and is handed the presenter, so user actions reach
 * PatriarchMainPresenterImpl. An EndLessOnScrollListener on the list also holds the presenter, and
 * resetPagination resets it. onActivityResult parses a scanned or gallery-decoded class code as
 * JSON into ClassCodeEntity and joins that room. Setup order matters: initData builds the
 * adapters, initView creates the layout manager, and initOnClicked needs both.
 */
package com.cyvevo.patriarch.view.frament;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.json.JsonConverter;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.google.gson.JsonSyntaxException;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBLinearLayout;
import com.cyvevo.api.widget.IQBSlideRecyclerView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.patriarch.R;
import com.cyvevo.patriarch.R2;
import com.cyvevo.patriarch.adapter.DefaultInventoryAdapter;
import com.cyvevo.patriarch.adapter.DefaultRecordAdapter;
import com.cyvevo.patriarch.been.ClassCodeEntity;
import com.cyvevo.patriarch.been.ClassRecordEntity;
import com.cyvevo.patriarch.been.ClassesListEntity;
import com.cyvevo.patriarch.clicklisten.EndLessOnScrollListener;
import com.cyvevo.patriarch.clicklisten.IQBPatriarchClick;
import com.cyvevo.patriarch.contract.PatriarchMainView;
import com.cyvevo.patriarch.presenter.impl.PatriarchMainPresenterImpl;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/patriarch/iqb/fragment/main")
public class PatriarchMainFragment extends BaseFragment<PatriarchMainView, PatriarchMainPresenterImpl> implements PatriarchMainView {

    @BindView(R2.id.teacher_manage_tv)
    IQBTextView teacherManageTv;
    @BindView(R2.id.class_record_tv)
    IQBTextView classRecordTv;
    @BindView(R2.id.patriarch_add_img)
    IQBImageView patriarchAddImg;
    @BindView(R2.id.patriarch_list_rc)
    IQBSlideRecyclerView patriarchListRc;
    @BindView(R2.id.class_main_refresh)
    SwipeRefreshLayout classMainRefresh;
    @BindView(R2.id.patriarch_content_layout)
    IQBLinearLayout patriarchContentLayout;

    // 当前的模式
    private boolean teacherMode = true;

    /**
     * Created in initView; initOnClicked passes it to scrollListener, so initView must run before
     * initOnClicked.
     */
    private LinearLayoutManager layoutManager;
    private EndLessOnScrollListener scrollListener;

    // 缓存的班级码
    private ClassCodeEntity cache;

    //Adapter
    private DefaultInventoryAdapter inventoryAdapter;
    /**
     * Shares patriarchListRc with inventoryAdapter; showRecordList and refreshClassList each
     * attach their own adapter.
     */
    private DefaultRecordAdapter recordAdapter;

    // 没有数据的时候,显示的布局
    private View emptyView;


    @Override
    public int bindLayoutId() {
        return R.layout.patriarch_main_fragment;
    }

    @Override
    protected void initData() {
        // Starts empty; the class list is filled later through refreshClassList.
        inventoryAdapter = new DefaultInventoryAdapter(new ArrayList<>());
        inventoryAdapter.setDeleteListener(IQBPatriarchClick.getInstance());
        recordAdapter = new DefaultRecordAdapter(new ArrayList<>(), this);
        // Runs after both adapters exist, so a result from this load has an adapter to fill.
        getPresenter().loadMyClasses();
    }

    @Override
    public void initOnClicked() {
        // 2. 监听对应的操作
        IQBPatriarchClick.getInstance().setPresenter(getPresenter());
        patriarchAddImg.setOnClickListener(IQBPatriarchClick.getInstance());
        classMainRefresh.setOnRefreshListener(IQBPatriarchClick.getInstance());
        recordAdapter.setItemClickListener(IQBPatriarchClick.getInstance());
        // Relies on layoutManager from initView; if initView had not run yet, the listener would
        // get null.
        scrollListener = new EndLessOnScrollListener(layoutManager)
                .setPresenter(getPresenter());
        patriarchListRc.addOnScrollListener(scrollListener);
        teacherManageTv.setOnClickListener(IQBPatriarchClick.getInstance());
        classRecordTv.setOnClickListener(IQBPatriarchClick.getInstance());
    }

    @Override
    public void initView(View view) {

        layoutManager = new LinearLayoutManager(getAtyContext());
        patriarchListRc.setLayoutManager(layoutManager);
        patriarchListRc.setAdapter(inventoryAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or pick has nothing to handle; the scanner may still send data with it,
        // e.g. when the camera permission is refused.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        IntentResult extraResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // When extraResult.getContents() is non-null, this branch handles it. Otherwise the data is
        // taken as the "respond" extra from CustomizeCaptureActivity.
        try {
            if (extraResult.getContents() != null) {
                // While cache still holds a code whose room id matches the new one, nothing is
                // joined; otherwise the parsed code replaces it.
                if (cache != null) {
                    if (cache.getRoomId().equals(JsonConverter.getInstance().fromJson(extraResult.getContents(), ClassCodeEntity.class).getRoomId())) {
                        return;
                    } else {
                        cache = JsonConverter.getInstance().fromJson(extraResult.getContents(), ClassCodeEntity.class);
                    }
                } else {
                    cache = JsonConverter.getInstance().fromJson(extraResult.getContents(), ClassCodeEntity.class);
                }
                // A room code is JSON for ClassCodeEntity carrying a room id and pwd; other text is
                // dropped below.
                getPresenter().joinRoom(cache.getRoomId(), cache.getPwd());
                // Cleared after each join, so the next result is parsed afresh.
                cache = null;
                return;
            }
            // 相册图片的识别结果
            if (cache != null) {
                // Same room-id check as the scanner branch, applied to the text decoded from the
                // gallery image.
                if (cache.getRoomId().equals(JsonConverter.getInstance().fromJson(data.getStringExtra("respond"), ClassCodeEntity.class).getRoomId())) {
                    return;
                } else {
                    cache = JsonConverter.getInstance().fromJson(data.getStringExtra("respond"), ClassCodeEntity.class);
                }
            } else {
                cache = JsonConverter.getInstance().fromJson(data.getStringExtra("respond"), ClassCodeEntity.class);
            }
            getPresenter().joinRoom(cache.getRoomId(), cache.getPwd());
            cache = null;
        } catch (JsonSyntaxException e) {
            // The code is not a room code, so there is no room to join.
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void refreshClassList(List<ClassesListEntity> entityList) {

        showContent();

        // The view fields are null after unbind, so a result arriving once the view is gone
        // updates nothing.
        if (classMainRefresh == null || patriarchListRc == null) {
            return;
        }
        classMainRefresh.setRefreshing(false);
        inventoryAdapter.refresh(entityList);
        // Re-attaches the class adapter in case showRecordList had put recordAdapter in its place.
        patriarchListRc.setAdapter(inventoryAdapter);
        inventoryAdapter.notifyDataSetChanged();
    }


    @Override
    public PatriarchMainPresenterImpl createPresenter() {
        return new PatriarchMainPresenterImpl(getAtyContext());
    }

    public void resetPagination() {
        scrollListener.reset();
    }

    public boolean getTeacherMode() {
        return teacherMode;
    }

    @SuppressLint("InflateParams")
    public void showEmpty(int drawableRes, String emptyText) {

        if (classMainRefresh == null || patriarchListRc == null) {
            return;
        }
        // 重置刷新状态
        classMainRefresh.setRefreshing(false);

        // The empty layout is inflated and added once; later calls reuse it and only change the
        // icon and text.
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.patriarch_no_content, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            patriarchContentLayout.addView(emptyView, layoutParams);
            patriarchContentLayout.setGravity(Gravity.CENTER);
        }

        IQBImageView icon = emptyView.findViewById(R.id.patriarch_no_content_icon);
        IQBTextView tv = emptyView.findViewById(R.id.patriarch_no_content_tv);

        icon.setImageDrawable(getResources().getDrawable(drawableRes));
        tv.setText(emptyText);

        // Shows the content layout that holds the empty view and hides the list; showContent
        // reverses this.
        patriarchContentLayout.setVisibility(View.VISIBLE);
        patriarchListRc.setVisibility(View.GONE);
    }

    private void showContent() {

        if (patriarchContentLayout == null) {
            return;
        }
        if (patriarchListRc == null) {
            return;
        }
        patriarchContentLayout.setVisibility(View.GONE);
        patriarchListRc.setVisibility(View.VISIBLE);
    }


    /**
     * The two headers swap colours, so the active tab always takes patriarch_teacher_title_tv.
     */
    public void setTeacherMode(boolean teacherMode) {
        this.teacherMode = teacherMode;
        if (teacherMode) {
            teacherManageTv.setTextColor(getResources().getColor(R.color.patriarch_teacher_title_tv));
            classRecordTv.setTextColor(getResources().getColor(R.color.patriarch_class_title_tv));
        } else {
            teacherManageTv.setTextColor(getResources().getColor(R.color.patriarch_class_title_tv));
            classRecordTv.setTextColor(getResources().getColor(R.color.patriarch_teacher_title_tv));
        }
    }

    public void showRecordList(List<ClassRecordEntity.SetBean> list) {
        showContent();
        if (classMainRefresh == null || patriarchListRc == null) {
            return;
        }
        classMainRefresh.setRefreshing(false);
        // Swaps recordAdapter in place of the class list before giving it the new records.
        patriarchListRc.setAdapter(recordAdapter);
        recordAdapter.refresh(list);
    }

    /**
     * Adds a further page below the current records; unlike showRecordList it neither checks the
     * views nor attaches an adapter, so recordAdapter must already be showing.
     */
    public void appendRecords(List<ClassRecordEntity.SetBean> list) {
        showContent();
        recordAdapter.addData(list);
    }

    /**
     * position indexes recordAdapter; the record travels as the "DATA" extra that
     * PatriarchDetailsActivity reads.
     */
    public void openDetails(int position) {
        Postcard postcard = ARouter.getInstance().build("/patriarch/iqb/activity/details");
        postcard.withSerializable("DATA", (ClassRecordEntity.SetBean) recordAdapter.getData(position));
        postcard.navigation();
        // Only outside teacher mode does opening a record mark it read and redraw that one row.
        if (!teacherMode) {
            ((ClassRecordEntity.SetBean) recordAdapter.getData(position)).setRead(true);
            recordAdapter.notifyItemChanged(position);
        }
    }


}
