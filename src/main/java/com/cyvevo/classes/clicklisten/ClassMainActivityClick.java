/*
 * Drives the bottom tab bar of the main activity through one shared instance. When a radio tab is
 * checked, all three tab icons are repainted with only the checked tab's icon in its selected
 * image. The activity's fragment container is then replaced. The class tab gets a new
 * ClassMainFragment each time. The parent and user tabs get fragments that ARouter resolves from
 * route paths. The class tab also switches on the touch shortcut in ClassMainFragmentClick, and
 * the other two switch it off. initPresenter subscribes to the FRAGMENT_MANAGER bus so that
 * fragmentMap is emptied on each post.
 */
package com.cyvevo.classes.clicklisten;

import com.alibaba.android.arouter.launcher.ARouter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.livedata.registry.BusRegistry;

import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.classes.R;
import com.cyvevo.classes.presenter.impl.ClassMainPresenterAct;
import com.cyvevo.classes.view.fragment.ClassMainFragment;

import java.util.HashMap;
import java.util.Map;

import app.livedata.observer.StateObserver;

public class ClassMainActivityClick extends BaseOnClick<ClassMainPresenterAct>
        implements RadioGroup.OnCheckedChangeListener{

    private static ClassMainActivityClick mClassMainActivityClick ;
    /**
     * Fragments keyed by name. Its contents are dropped each time the FRAGMENT_MANAGER bus posts.
     */
    private Map<String, BaseFragment> fragmentMap = new HashMap<>();
    private ClassMainActivityClick(){}

    /**
     * Lazily creates the single shared handler. The synchronized modifier keeps two first calls at
     * the same time from building two instances.
     */
    public static synchronized ClassMainActivityClick getInstance() {
        if (mClassMainActivityClick == null){
            mClassMainActivityClick = new ClassMainActivityClick();
        }
        return mClassMainActivityClick;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The three branches differ only in which icon uses its selected image and which fragment
        // is installed. A checkedId matching none of them changes nothing.
        if(checkedId == R.id.my_class_bt){
            Drawable classIcon = getPresenter().getContext().getResources().getDrawable(R.mipmap.tab_my_classroom_selected);
            Drawable parentIcon = getPresenter().getContext().getResources().getDrawable(R.mipmap.tab_parent_normal);
            Drawable meIcon = getPresenter().getContext().getResources().getDrawable(R.mipmap.tab_me_normal);
            // All three icons take the class icon's minimum size as their bounds, so the tabs line
            // up at one size. setCompoundDrawables draws only drawables whose bounds are already
            // set.
            classIcon.setBounds(0,0,classIcon.getMinimumWidth(),classIcon.getMinimumHeight());
            parentIcon.setBounds(0,0,classIcon.getMinimumWidth(),classIcon.getMinimumHeight());
            meIcon.setBounds(0,0,classIcon.getMinimumWidth(),classIcon.getMinimumHeight());
            RadioButton classTab = group.findViewById(R.id.my_class_bt);
            // The icon goes in the top slot. The left, right and bottom slots get null.
            classTab.setCompoundDrawables(null,classIcon,null,null);

            RadioButton parentTab = group.findViewById(R.id.my_patriarch_bt);
            parentTab.setCompoundDrawables(null,parentIcon,null,null);

            RadioButton meTab = group.findViewById(R.id.my_user_bt);
            meTab.setCompoundDrawables(null,meIcon,null,null);
                // A new ClassMainFragment is built on every selection of this tab, not reused.
                ClassMainFragment classMainFragment = new ClassMainFragment();
                new FragmentBridgeImpl((BaseActivity)getPresenter().getContext())
                        .init(classMainFragment,
                                ((BaseActivity) getPresenter().getContext()).initFragmentId()).replace();
                // Turns on ClassMainFragmentClick's touch shortcut while the class tab is showing.
                ClassMainFragmentClick.getInstance().setIsClick(true);

        }else if(checkedId == R.id.my_patriarch_bt){
            Drawable classIcon = getPresenter().getContext().getResources().getDrawable(R.mipmap.tab_my_class_icon);
            Drawable parentIcon = getPresenter().getContext().getResources().getDrawable(R.mipmap.tab_parent_selected);
            Drawable meIcon = getPresenter().getContext().getResources().getDrawable(R.mipmap.tab_me_normal);
            classIcon.setBounds(0,0,classIcon.getMinimumWidth(),classIcon.getMinimumHeight());
            parentIcon.setBounds(0,0,classIcon.getMinimumWidth(),classIcon.getMinimumHeight());
            meIcon.setBounds(0,0,classIcon.getMinimumWidth(),classIcon.getMinimumHeight());
            RadioButton classTab = group.findViewById(R.id.my_class_bt);
            classTab.setCompoundDrawables(null,classIcon,null,null);

            RadioButton parentTab = group.findViewById(R.id.my_patriarch_bt);
            parentTab.setCompoundDrawables(null,parentIcon,null,null);

            RadioButton meTab = group.findViewById(R.id.my_user_bt);
            meTab.setCompoundDrawables(null,meIcon,null,null);

            // ARouter resolves the fragment from its route path. The Object that navigation()
            // returns is cast to BaseFragment, so the route must map to a BaseFragment subclass.
            BaseFragment classPatriarchFragment =  (BaseFragment) ARouter.getInstance().build("/patriarch/iqb/fragment/main").navigation();
            new FragmentBridgeImpl((BaseActivity)getPresenter().getContext())
                    .init(classPatriarchFragment,((BaseActivity) getPresenter().getContext()).initFragmentId())
                    .replace();
            // Turns off the touch shortcut in ClassMainFragmentClick, so its onTouch returns early
            // while this tab shows.
            ClassMainFragmentClick.getInstance().setIsClick(false);
        }else if(checkedId == R.id.my_user_bt){

            Drawable classIcon = getPresenter().getContext().getResources().getDrawable(R.mipmap.tab_my_class_icon);
            Drawable parentIcon = getPresenter().getContext().getResources().getDrawable(R.mipmap.tab_parent_normal);
            // Only the personal tab's icon takes its selected image here. The class and parent
            // tabs get their normal images.
            Drawable meIcon = getPresenter().getContext().getResources().getDrawable(R.mipmap.tab_icon_personal_selected);
            classIcon.setBounds(0,0,classIcon.getMinimumWidth(),classIcon.getMinimumHeight());
            parentIcon.setBounds(0,0,classIcon.getMinimumWidth(),classIcon.getMinimumHeight());
            meIcon.setBounds(0,0,classIcon.getMinimumWidth(),classIcon.getMinimumHeight());
            RadioButton classTab = group.findViewById(R.id.my_class_bt);
            classTab.setCompoundDrawables(null,classIcon,null,null);

            RadioButton parentTab = group.findViewById(R.id.my_patriarch_bt);
            parentTab.setCompoundDrawables(null,parentIcon,null,null);

            RadioButton meTab = group.findViewById(R.id.my_user_bt);
            meTab.setCompoundDrawables(null,meIcon,null,null);

            // Same ARouter pattern as the parent tab, but on the user route.
            BaseFragment classUserFragment =  (BaseFragment) ARouter.getInstance().build("/user/iqb/fragment/main").navigation();
            new FragmentBridgeImpl((BaseActivity)getPresenter().getContext())
                    .init(classUserFragment,((BaseActivity) getPresenter().getContext()).initFragmentId())
                    .replace();
            // Turns off the touch shortcut while the user tab is active.
            ClassMainFragmentClick.getInstance().setIsClick(false);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void initPresenter(ClassMainPresenterAct presenter) {
        // super.initPresenter runs before the subscription, which reads
        // getPresenter().getContext(). Each call to initPresenter registers one more observer on
        // the bus.
        super.initPresenter(presenter);
        // clear cached fragments whenever the fragment manager event fires
        BusRegistry.getInstance().getBus("FRAGMENT_MANAGER").observe(getPresenter().getContext(),
              new StateObserver<Object>() {
                  @Override
                  public void onChange(Object value) {
                      fragmentMap.clear();
                  }
              });
    }





}
