package com.cyvevo.api.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cyvevo.api.R;

/**
 * A dialog to pick a date: a title, the date picker, cancel and confirm. Each date the user turns
 * to, and on confirm the date the picker shows, is reported to the date listener (month from 1);
 * either button calls its listener and closes the dialog.
 */
public class ListPickDialog extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    private ListPickDialog(Context context) {
        super(context, R.style.ProgressDialogStyle);
        setContentView(R.layout.dialog_list_pick);
    }

    /**
     * T is the type of the items a list would offer; the date picker offers none.
     */
    public static class Builder<T> {

        private final Context context;
        private String title;
        private OnDateSelectedListener dateListener;
        private View.OnClickListener cancelClick;
        private View.OnClickListener countersignClick;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> initTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder<T> onDateSelectedListener(OnDateSelectedListener listener) {
            dateListener = listener;
            return this;
        }

        public Builder<T> initCancelClick(View.OnClickListener listener) {
            cancelClick = listener;
            return this;
        }

        public Builder<T> initCountersignClick(View.OnClickListener listener) {
            countersignClick = listener;
            return this;
        }

        public ListPickDialog create() {
            ListPickDialog dialog = new ListPickDialog(context);
            ((TextView) dialog.findViewById(R.id.list_pick_title_tv)).setText(title);
            DatePicker picker = dialog.findViewById(R.id.list_pick_date_picker);
            picker.setOnDateChangedListener((view, year, month, day) -> {
                if (dateListener != null) dateListener.onDateSelected(year, month + 1, day);
            });
            dialog.findViewById(R.id.list_pick_cancel_tv).setOnClickListener(v -> {
                if (cancelClick != null) cancelClick.onClick(v);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.list_pick_countersign_tv).setOnClickListener(v -> {
                if (dateListener != null) {
                    dateListener.onDateSelected(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
                }
                if (countersignClick != null) countersignClick.onClick(v);
                dialog.dismiss();
            });
            return dialog;
        }
    }
}
