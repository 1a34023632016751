// Stand-in for the ManPlus ad SDK (com.mmc.man), an ad network that can't be had here:
// a full-screen ad page; the stand-in shows nothing and reports success.
package com.mmc.man.view;

import android.content.Context;
import android.os.Handler;

import com.mmc.man.AdListener;
import com.mmc.man.data.AdData;

public class AdManPage {
    private AdData data;
    private AdListener listener;

    public AdManPage(Context context) {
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

    public void onDestroy() {
        listener = null;
    }
}
