/*
 * Receives LoadEqInfoTask's lookup: the stored entry, or onFail when none matches.
 */
package app.device.model;

import com.fenritec.audio.datebase.entity.EqInfoEntity;

public interface EqInfoCallback {
    public void onEqLoaded(EqInfoEntity eqInfoEntity);
    public void onFail();
}
