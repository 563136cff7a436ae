/*
 * Builds the class list and the banner, starts the first load, and keeps the list in step with the
 * presenter's results. initView wires an empty adapter, fills the banner from three drawables, and
 * starts the pager. It then shows the refresh spinner, starts the class list load and calls
 * appUpData. refreshClassList later stops the spinner and switches the empty view. initOnClicked
 * hands the presenter to the shared click handler, which also serves as the refresh and banner
 * touch listener.
 */
package com.cyvevo.classes.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.widget.IQBRecyclerView;
import com.cyvevo.api.widget.IQBViewPager;
import com.cyvevo.classes.R;
import com.cyvevo.classes.adapter.ClassListAdapter;
import com.cyvevo.classes.adapter.ClassNavigationAdapter;
import com.cyvevo.classes.clicklisten.ClassMainFragmentClick;
import com.cyvevo.classes.presenter.impl.ClassMainPresenterFrg;
import com.cyvevo.classes.ui.IMyClassFragmentUI;
import com.cyvevo.patriarch.been.ClassesListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The "my classes" tab: the banner, and the classes the student joined, each with its teacher,
 * seats taken, and its prepare and join buttons. Pull to refresh reloads them.
 */
public class ClassMainFragment extends BaseFragment<IMyClassFragmentUI, ClassMainPresenterFrg> implements IMyClassFragmentUI {

    /**
     * The banner's pages, in this order; one ImageView is made for each.
     */
    private static final int[] BANNERS = {R.mipmap.class_banner_one, R.mipmap.class_banner_two, R.mipmap.class_banner_three};

    private SwipeRefreshLayout refresh;

    private IQBRecyclerView list;

    private IQBViewPager banner;

    private View empty;

    private ClassListAdapter adapter;

    @Override
    public int bindLayoutId() {
        return R.layout.class_main_fragment;
    }

    @Override
    public ClassMainPresenterFrg createPresenter() {
        return new ClassMainPresenterFrg(getAtyContext());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View view) {
        refresh = view.findViewById(R.id.class_main_refresh);
        list = view.findViewById(R.id.class_main_list);
        banner = view.findViewById(R.id.class_main_banner);
        empty = view.findViewById(R.id.class_main_empty);
        // The adapter starts empty, and rows appear only after refreshClassList receives data.
        // getClassNum reads this same adapter.
        adapter = new ClassListAdapter(new ArrayList<>(), getAtyContext());
        list.setLayoutManager(new LinearLayoutManager(getAtyContext()));
        list.setAdapter(adapter);
        ArrayList<ImageView> pictures = new ArrayList<>();
        for (int picture : BANNERS) {
            ImageView image = new ImageView(getAtyContext());
            // CENTER_CROP fills each banner page by trimming the picture's edges instead of
            // leaving bars.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(picture);
            pictures.add(image);
        }
        banner.setAdapter(new ClassNavigationAdapter(pictures));
        getPresenter().startPager(banner);
        // setRefreshing does not call the refresh listener, so the load is started explicitly on
        // the next line. refreshClassList turns the spinner off again.
        refresh.setRefreshing(true);
        getPresenter().loadClassList();
        getPresenter().appUpData();
    }

    @Override
    public void initOnClicked() {
        ClassMainFragmentClick click = ClassMainFragmentClick.getInstance();
        click.initPresenter(getPresenter());
        // One click object serves both icons, the pull to refresh and banner touches, so it has to
        // tell these sources apart itself.
        getContentView().findViewById(R.id.calendar_icon).setOnClickListener(click);
        getContentView().findViewById(R.id.text_net_icon).setOnClickListener(click);
        refresh.setOnRefreshListener(click);
        banner.setOnTouchListener(click);
    }

    /**
     * Seats taken in the class of the teacher with this audio/video id (0 when no such class).
     */
    @Override
    public int getClassNum(String teacherUid) {
        for (ClassesListEntity entity : adapter.getData()) {
            // The id is compared as text: teacher id 1024 matches "1024" but not " 1024". The
            // first matching row wins.
            if (String.valueOf(entity.getTeaAgoraUid()).equals(teacherUid)) return entity.getNumber();
        }
        return 0;
    }

    @Override
    public void setEnabled(boolean isClick) {
        list.setEnabled(isClick);
    }

    /**
     * The loaded classes; null when the load failed, which keeps the rows shown.
     */
    @Override
    public void refreshClassList(List<ClassesListEntity> classes) {
        refresh.setRefreshing(false);
        if (classes != null) adapter.refresh(classes);
        // The empty view follows what the adapter holds, not the argument. After a failed load the
        // old rows keep it hidden. If no rows were ever loaded, it shows.
        empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
