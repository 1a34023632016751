// Stand-in for the ManPlus ad SDK (com.mmc.man), an ad network that can't be had here:
// a plain placeholder view that "loads" at once and reports success through the listener.
package com.mmc.man.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import com.mmc.man.AdListener;
import com.mmc.man.data.AdData;

public class AdManView extends TextView {
    private AdData data;
    private AdListener listener;

    public AdManView(Context context) {
        super(context);
        setText("AD");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setData(AdData data, AdListener listener) {
        this.data = data;
        this.listener = listener;
    }

    public void request(Handler handler) {
        handler.post(() -> {
            if (listener != null) listener.onAdSuccessCode(data.section, "ad", null, "0", null);
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }
}
