/*
 * Drives the patriarch main screen in two modes chosen by the view's teacher flag: a class list
 * loaded in one request, or paged class records. refresh clears paging and reloads the current
 * mode. loadPage, called from the scroll listener, requests later record pages. The shared
 * loadingMore flag tells the record response whether to append or replace. Deleting or joining a
 * class reloads the class list on success.
 */
package com.cyvevo.patriarch.presenter.impl;

import android.content.Context;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.api.utils.UtilFastClick;
import com.cyvevo.patriarch.R;
import com.cyvevo.patriarch.been.ClassRecordEntity;
import com.cyvevo.patriarch.been.ClassesListEntity;
import com.cyvevo.patriarch.model.ClassModel;
import com.cyvevo.patriarch.presenter.PatriarchMainPresenter;
import com.cyvevo.patriarch.view.frament.PatriarchMainFragment;

import java.util.List;

public class PatriarchMainPresenterImpl
        extends BasePresenter<ClassModel, PatriarchMainFragment>
        implements PatriarchMainPresenter {

    /**
     * Read when the record response arrives, so it reflects whichever of refresh or loadPage ran
     * last.
     */
    private boolean loadingMore = false;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public PatriarchMainPresenterImpl(Context context) {
        super(context);
    }

    public void loadSchedule() {
        getModel().getClassRecords(getView().bindLifecycle(),
                new HttpRxObserver<HttpResponseBean<ClassRecordEntity>>("getSchedule", getView()) {
                    @Override
                    protected void onFail(Exception e) {
                        // Any failure, including one during load-more, swaps the list for the
                        // empty-record state.
                        getView().showEmpty(R.mipmap.parent_recorad_empty_bg, "暂无上课记录");
                    }

                    @Override
                    protected void onSuccess(HttpResponseBean<ClassRecordEntity> bean) {
                        // Stops whenever isHTTPFailed returns true for the flag and message. The
                        // payload is read only otherwise.
                        if (isHTTPFailed(bean.isS(), bean.getM())) {
                            return;
                        }

                        // On the append path an empty set adds nothing, and the empty state is not
                        // shown.
                        if (loadingMore) {
                            //加载更多
                            getView().appendRecords(bean.getD().getSet());
                        } else {
                            //是否有数据
                            if (bean.getD().getSet().size() == 0) {
                                // Only a first-page response with zero records shows the empty
                                // state.
                                getView().showEmpty(R.mipmap.parent_recorad_empty_bg, "暂无上课记录");
                            } else {
                                //首次加载
                                getView().showRecordList(bean.getD().getSet());
                            }
                        }
                    }
                });
    }

    /**
     * Clears loadingMore and the view's paging before setting page 1, so the response replaces the
     * list instead of appending to it.
     */
    public void refresh() {
        loadingMore = false;
        getView().resetPagination();
        getModel().setPage(1);
        if (getView().getTeacherMode()){
            loadMyClasses();
        }else {
            loadSchedule();
        }

    }


    public void loadMyClasses() {
        // The class list has no append path, so a successful response always replaces the whole
        // list.
        getModel().getMyClasses(getView().bindLifecycle(),
                new HttpRxObserver<HttpResponseBean<List<ClassesListEntity>>>("getMyClasses", getView()) {

                    @Override
                    protected void onFail(Exception e) {
                        getView().showEmpty(R.mipmap.classroom_empty_picture, "老师正在焦急的等你加入教室，快快点击右上角“+”号，寻找教室");
                    }

                    @Override
                    protected void onSuccess(HttpResponseBean<List<ClassesListEntity>> bean) {
                        if (isHTTPFailed(bean.isS(), bean.getM())) {
                            return;
                        }

                        // With an empty list, the classroom empty state is shown instead of the
                        // list.
                        if (bean.getD().size() == 0) {
                            //是否有数据
                            getView().showEmpty(R.mipmap.classroom_empty_picture, "老师正在焦急的等你加入教室，快快点击右上角“+”号，寻找教室");

                        } else {
                            //首次加载
                            getView().refreshClassList(bean.getD());
                        }
                    }
                });
    }

    /**
     * 绑定model
     */
    @Override
    public ClassModel bindModel() {
        return new ClassModel(getContext());
    }

    public void deleteClass(String rid) {
        getModel().deleteClass(rid, getView().bindLifecycle(),
                new HttpRxObserver<HttpResponseBean>("deleteClass", getView()) {
                    @Override
                    protected void onSuccess(HttpResponseBean bean) {
                        if (isHTTPFailed(bean.isS(), bean.getM())) {
                            return;
                        }
                        // Reloads the class list after a successful delete, so the removed room
                        // disappears.
                        loadMyClasses();
                    }


                    @Override
                    protected void onFail(Exception e) {
                        // Only the toast is shown on failure, and the list stays unchanged.
                        ToastUtils.showShort("删除教室失败，请检查网络！");
                    }
                });
    }

    /**
     * Sets a 1000 ms click delay first, then does nothing when UtilFastClick.isClickAllowed() returns
     * false. A successful response reloads the class list.
     */
    public void joinRoom(String roomId, String pwd) {
        // The delay is set on every call, just before checking whether this tap is allowed.
        UtilFastClick.setMinClickDelayTime(1000);
        if (!UtilFastClick.isClickAllowed()) {
            return;
        }
        getModel().joinRoom(roomId, pwd, getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean>("deleteClass", getView()) {

            @Override
            protected void onSuccess(HttpResponseBean bean) {
                if (isHTTPFailed(bean.isS(), bean.getM())) {
                    return;
                }
                loadMyClasses();
            }

            @Override
            protected void onFail(Exception e) {

            }
        });
    }

    /**
     * Example: the listener's first increment passes 1, so the model asks for page 2, following
     * refresh's page 1. In teacher mode the call does nothing.
     */
    public void loadPage(int page) {

        if (!getView().getTeacherMode()) {
            loadingMore = true;
            getModel().setPage(page + 1);

            if (!getView().getTeacherMode()) {
                loadSchedule();
            }
        }

    }
}
