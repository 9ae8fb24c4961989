package com.dralalix.twittadownloader.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalix.twittadownloader.R;

/**
 * Bottom-anchored AlertDialog with a title and four option rows, built through PhotoMenuBuilder.
 * It inflates the same layout resource and view ids as FileMenuDialog. The builder holds the
 * title, a click listener for each option and the two cancel flags. Calling show() first runs
 * createDialog, which builds and wires the view, and then shows the dialog and restyles its
 * window. Settings must be made before show, because they are copied into views only during that
 * call. Calling show again inflates a fresh view and replaces the stored one.
 */
public class PhotoMenuDialog extends AlertDialog {
    public PhotoMenuDialog(Context context) {
        super(context);
    }

    /**
     * The setters only store values and return this for chaining; nothing reaches the views until
     * show().
     */
    public static class PhotoMenuBuilder {

        private String title;
        View view;

        private TextView titleView;
        private LinearLayout optionOne;
        private LinearLayout optionTwo;
        private LinearLayout optionThree;
        private LinearLayout optionFour;

        private View.OnClickListener optionTwoListener;
        private View.OnClickListener optionOneListener;
        private View.OnClickListener optionFourListener;
        private View.OnClickListener optionThreeListener;

        /**
         * Both flags start false, so a dialog built without setting them ignores the back key and
         * outside taps.
         */
        private boolean cancelable;
        private boolean canceledOnTouchOutside;
        private Context context;
        LayoutInflater inflater;

        public PhotoMenuBuilder(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        private PhotoMenuDialog createDialog() {
            PhotoMenuDialog dialog = new PhotoMenuDialog(this.context);
            // A fresh view is inflated on each call and kept in the field, for show() to place in
            // the window.
            this.view = this.inflater.inflate(R.layout.fileeditor_filemenu_dialogview, null);
            this.titleView = this.view.findViewById(R.id.fullscreen_media_controls_title);
            this.optionTwo = this.view.findViewById(R.id.fileeditor_filemenu_option2);
            this.optionOne = this.view.findViewById(R.id.fileeditor_filemenu_option1);
            this.optionThree = this.view.findViewById(R.id.fileeditor_filemenu_option3);
            this.optionFour = this.view.findViewById(R.id.fileeditor_filemenu_option4);
            // Unset listeners are null, which leaves those options with no click handler. The
            // dialog stays open after a tap unless a listener dismisses it.
            this.optionOne.setOnClickListener(this.optionOneListener);
            this.optionTwo.setOnClickListener(this.optionTwoListener);
            this.optionThree.setOnClickListener(this.optionThreeListener);
            this.optionFour.setOnClickListener(this.optionFourListener);

            // A null title is treated like an empty one and shows as blank text.
            if (!TextUtils.isEmpty(this.title)) {
                this.titleView.setText(this.title);
            } else {
                this.titleView.setText("");
            }
            dialog.setCancelable(this.cancelable);
            dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
            return dialog;
        }

        public PhotoMenuDialog.PhotoMenuBuilder setCancelable(boolean canceled) {
            this.cancelable = canceled;
            return this;
        }

        public PhotoMenuDialog.PhotoMenuBuilder setCanceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return this;
        }

        public PhotoMenuDialog.PhotoMenuBuilder setOptionOneListener(View.OnClickListener listener) {
            this.optionOneListener = listener;
            return this;
        }

        public PhotoMenuDialog.PhotoMenuBuilder setOptionThreeListener(View.OnClickListener listener) {
            this.optionThreeListener = listener;
            return this;
        }

        public PhotoMenuDialog.PhotoMenuBuilder setOptionTwoListener(View.OnClickListener listener) {
            this.optionTwoListener = listener;
            return this;
        }

        public PhotoMenuDialog.PhotoMenuBuilder setOptionFourListener(View.OnClickListener listener) {
            this.optionFourListener = listener;
            return this;
        }

        public PhotoMenuDialog.PhotoMenuBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PhotoMenuDialog show() {
            PhotoMenuDialog photoMenuDialog = createDialog();
            // Shown first because AlertDialog sets up its content on first show, so the window
            // changes below must follow it.
            photoMenuDialog.show();
            Window window = photoMenuDialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The window fills the screen width, wraps its content in height and sits at the
            // bottom.
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
            // Puts the inflated menu view directly in the window, replacing the AlertDialog's
            // default content.
            window.setContentView(this.view);
            window.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.background_white));
            return photoMenuDialog;
        }
    }
}
