/*
 * Shows a centered, wrap-sized loading dialog over a half-dimmed screen. Its content view is
 * installed each time show() runs. The window background is made transparent, so only the rounded
 * layout itself is visible.
 */
package com.dralalix.library.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralalix.library.R;
import com.dralalix.library.utils.DimenUtils;
import com.dralalix.library.view.ViewShapeUtils;

public class LoadingDialog extends AlertDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show() so this layout replaces the one AlertDialog builds while showing,
        // and the findViewById calls below can find its views.
        setContentView(R.layout.layout_loading_view);
        TextView loadingText = findViewById(R.id.loading_text);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.5f;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewShapeUtils.setRoundCorner(findViewById(R.id.loading_layout),
                DimenUtils.dpToPx(10), Color.TRANSPARENT);
        // Changes to lp above take effect only once the attributes are written back here.
        window.setAttributes(lp);
    }
}
