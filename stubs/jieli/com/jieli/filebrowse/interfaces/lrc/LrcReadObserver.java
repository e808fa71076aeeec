// Stand-in for the JieLi RCSP SDK: lyric reading events, as its callback helpers forward them.
package com.jieli.filebrowse.interfaces.lrc;

import android.os.Handler;

public interface LrcReadObserver {

    void onLrcReadStart();

    void onLrcReadFailed(int type);

    void onLrcReadStop(String lrcPath);
}
