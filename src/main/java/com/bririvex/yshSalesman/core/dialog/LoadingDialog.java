/*
 * A plain waiting dialog that uses progress_bar_dialog as its content and puts a fixed wait
 * message into the view with id tv_textView_grid.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;

public class LoadingDialog extends androidx.appcompat.app.AppCompatDialog {
    //加载提示
    private String waitMessage="请稍后";

    public LoadingDialog(Context context) {
        // Passing theme 0 lets AppCompatDialog take the dialog theme from the context's theme.
        super(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_bar_dialog);
        TextView message=(TextView) findViewById(R.id.tv_textView_grid);
        // The text is skipped if the layout has no view with that id.
        if(message !=null){
            message.setText(waitMessage);
        }
    }
}
