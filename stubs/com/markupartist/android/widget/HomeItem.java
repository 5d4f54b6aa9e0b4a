// Stand-in for the action bar widget library that the app was built with (not served by any
// registry): the bar's home item, a button that starts the Intent it was given.
package com.markupartist.android.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

public class HomeItem extends Button {
    private Intent intent;

    public HomeItem(Context context) {
        super(context);
        setText("Home");
        setOnClickListener(v -> {
            if (intent != null) {
                getContext().startActivity(intent);
            }
        });
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
