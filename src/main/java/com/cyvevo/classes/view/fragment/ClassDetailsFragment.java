/*
 * Pages through the album's pictures and reports which of them are chosen. The constructor keeps
 * the caller's map. initView builds the pager from the map's keys and opens it at the given path.
 * getSelect reads the chosen flags from that same map each time it is asked.
 */
package com.cyvevo.classes.view.fragment;

import android.view.View;

import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.widget.IQBViewPager;
import com.cyvevo.classes.R;
import com.cyvevo.classes.adapter.ClassDetailsAdapter;
import com.cyvevo.classes.clicklisten.ClassDetailsClick;
import com.cyvevo.classes.presenter.impl.ClassDetailsPresenterFrg;
import com.cyvevo.classes.ui.IClassDetailsFragmentUI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One album picture full size, the album's others a swipe away; back returns to the album with the
 * same pictures chosen.
 */
public class ClassDetailsFragment extends BaseFragment<IClassDetailsFragmentUI, ClassDetailsPresenterFrg>
        implements IClassDetailsFragmentUI {

    /**
     * Held as given, not copied, so choices made elsewhere on this map show up in getSelect.
     */
    private final Map<String, Boolean> pictures;

    private final String path;

    /**
     * @param pictures the album's pictures, each true when chosen
     * @param path     the picture to show
     */
    public ClassDetailsFragment(Map<String, Boolean> pictures, String path) {
        this.pictures = pictures;
        this.path = path;
    }

    @Override
    public int bindLayoutId() {
        return R.layout.class_details_fragment;
    }

    @Override
    public ClassDetailsPresenterFrg createPresenter() {
        return new ClassDetailsPresenterFrg(getAtyContext());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View view) {
        // Page order is the map's key iteration order, so which picture sits on which page depends
        // on the Map implementation the caller passed.
        ArrayList<String> paths = new ArrayList<>(pictures.keySet());
        IQBViewPager pager = view.findViewById(R.id.class_details_pager);
        pager.setAdapter(new ClassDetailsAdapter(paths));
        // indexOf returns -1 when path is not a key, and Math.max turns that into the first page.
        // A path at index 2 opens page 2.
        pager.setCurrentItem(Math.max(0, paths.indexOf(path)));
    }

    @Override
    public void initOnClicked() {
        ClassDetailsClick.getInstance().initPresenter(getPresenter());
        getContentView().findViewById(R.id.back_img).setOnClickListener(ClassDetailsClick.getInstance());
    }

    @Override
    public List getSelect() {
        List<String> chosen = new ArrayList<>();
        // Chosen paths come back in the map's iteration order. An empty map, or one with no true
        // values, gives an empty list.
        for (Map.Entry<String, Boolean> picture : pictures.entrySet()) {
            if (picture.getValue()) chosen.add(picture.getKey());
        }
        return chosen;
    }
}
