/*
 * Routes the patriarch main screen's clicks, pull-to-refresh, item taps and delete requests to one
 * shared main presenter. The add button opens a popup whose two entries call back into the same
 * onClick: one starts a ZXing QR scan, and the other opens a dialog that passes a room id and
 * password to the presenter. The tab labels switch the view's teacher mode and then refresh.
 * setPresenter must run before any callback, because every handler goes through getPresenter.
 */
package com.cyvevo.patriarch.clicklisten;

import com.google.zxing.integration.android.IntentIntegrator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyvevo.api.R;
import com.cyvevo.api.adapter.BaseRecycleAdapter;
import com.cyvevo.patriarch.adapter.DefaultInventoryAdapter;
import com.cyvevo.patriarch.presenter.impl.PatriarchMainPresenterImpl;
import com.cyvevo.patriarch.view.activity.CustomizeCaptureActivity;
import com.cyvevo.patriarch.view.wight.AddTeacherDialog;
import com.cyvevo.patriarch.view.wight.ConfirmDialog;

public class IQBPatriarchClick extends PresenterClickListener<PatriarchMainPresenterImpl>
        implements SwipeRefreshLayout.OnRefreshListener,
        DefaultInventoryAdapter.OnDeleteListener,
        BaseRecycleAdapter.OnItemClickListener {


    private static IQBPatriarchClick instance;

    /**
     * The instance is created lazily under the class lock, and every caller shares it. All
     * callbacks use whichever presenter was set last.
     */
    public static synchronized IQBPatriarchClick getInstance() {
        if (instance == null) {
            instance = new IQBPatriarchClick();
        }
        return instance;
    }

    @Override
    public void onClick(View v) {
        // Matches on view id. The popup's two entries reach this method too, because
        // showAddTeacherPopup registers this object as their listener.
        if (v.getId() == com.cyvevo.patriarch.R.id.patriarch_add_img) {
            showAddTeacherPopup(v);
        } else if (v.getId() == com.cyvevo.patriarch.R.id.teacher_manage_tv) {
            // refresh reads this flag to choose between the class list and the schedule.
            getPresenter().getView().setTeacherMode(true);
            // refresh, not a plain load: the other tab's paging must not carry over.
            getPresenter().refresh();
        } else if (v.getId() == com.cyvevo.patriarch.R.id.class_record_tv) {
            getPresenter().getView().setTeacherMode(false);
            getPresenter().refresh();
        } else if (v.getId() == com.cyvevo.patriarch.R.id.add_teacher_pop_qb) {//扫描二维码
            // Closes the chooser popup before starting the scan. popupWindow holds the most
            // recently shown popup.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // The view's context must be an Activity. The scan result comes back through that
            // Activity's onActivityResult.
            IntentIntegrator integrator = new  IntentIntegrator((Activity) v.getContext());
            //设置扫描的条形码的格式
            integrator.setDesiredBarcodeFormats( new String[]{"QR_CODE"});
            integrator.setPrompt("对准二维码，即可自动扫描");
            // Uses camera 0 with a beep and a locked orientation, and no barcode image is kept
            // with the result.
            integrator.setCameraId(0);
            integrator.setBeepEnabled(true);
            integrator.setOrientationLocked(true);
            integrator.setBarcodeImageEnabled(false);
            integrator.setCaptureActivity(CustomizeCaptureActivity.class);
            integrator.initiateScan();

        } else if (v.getId() == com.cyvevo.patriarch.R.id.add_teacher_pop_hand) {

            if (popupWindow != null) {
                popupWindow.dismiss();
            }

            // On confirm, the room id and password go to joinRoom, which ignores taps that come
            // too close together.
            AddTeacherDialog addTeacherDialog = new AddTeacherDialog(v.getContext());
            addTeacherDialog.setOnConfirmListener((roomId, pwd) -> {
                getPresenter().joinRoom(roomId, pwd);
            });
        }
    }

    @Override
    public void onItemClick(int position) {
        // The adapter position is passed to the view unchanged.
        getPresenter().getView().openDetails(position);
    }

    @Override
    public void onRefresh() {
        getPresenter().refresh();
    }

    /**
     * Replaced on each call to showAddTeacherPopup and read when a popup entry is clicked.
     */
    private PopupWindow popupWindow;

    @SuppressLint("RtlHardcoded")
    private void showAddTeacherPopup(View view) {

        View convertView =
                ((Activity) view.getContext()).getLayoutInflater()
                        .inflate(com.cyvevo.patriarch.R.layout.patriarch_add_techer_select, null);

        // The fourth argument makes the popup focusable, so it takes touches and back presses. Its
        // width and height come from dimension resources.
        popupWindow = new PopupWindow(convertView,
                view.getContext().getResources().getDimensionPixelSize(R.dimen.x394),
                view.getContext().getResources().getDimensionPixelSize(R.dimen.y280), true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background drawable is set alongside setOutsideTouchable so that touching
        // outside dismisses the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true); // 设置popupwindow可点击

        // Anchored to the window's top-right corner and offset downward by the y114 dimension.
        popupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0,
                view.getContext().getResources().getDimensionPixelSize(R.dimen.y114));

        // Both entries use this object as their listener, so their clicks are handled by the id
        // checks in onClick.
        convertView.findViewById(com.cyvevo.patriarch.R.id.add_teacher_pop_qb).setOnClickListener(this);
        convertView.findViewById(com.cyvevo.patriarch.R.id.add_teacher_pop_hand).setOnClickListener(this);
    }

    /**
     * Only the room id reaches the presenter, and only after the dialog is confirmed. A successful
     * delete reloads the class list.
     */
    @Override
    public void onDelete(View v, int position, String rid) {

        // 弹出确认框，确认后删除教室
        new ConfirmDialog(getPresenter().getContext()).setOnConfirmListener(() -> getPresenter().deleteClass(rid));

    }
}
