package callback;

import com.fenritec.audio.data.CommonEqInfo;
import com.fenritec.audio.datebase.entity.EqInfoEntity;

import app.device.model.EqModelImpl;
import device.EqDeviceHelper;
import model.EqPreset;

/**
 * BT earbuds report their custom EQ: the custom preset at index is shown from its kept name and
 * bands, or with the flat bands when none are kept.
 */
public final class EqInfoCallback implements app.device.model.EqInfoCallback {
    public final EqModelImpl model;
    public final int index;

    public EqInfoCallback(EqModelImpl model, int index) {
        this.model = model;
        this.index = index;
    }

    @Override
    public void onEqLoaded(EqInfoEntity entity) {
        float[] gains = new float[entity.gains.size()];
        for (int i = 0; i < gains.length; i++) gains[i] = entity.gains.get(i);
        notify(entity.eqName, gains);
    }

    @Override
    public void onFail() {
        notify(null, EqDeviceHelper.DEFAULT_GAINS);
    }

    private void notify(String name, float[] gains) {
        CommonEqInfo info = new CommonEqInfo();
        info.setIndex(index);
        info.setEqPreset(EqPreset.fromIndex(index));
        info.setFreq(EqDeviceHelper.FREQS);
        info.setGain(gains);
        info.setEqName(name);
        model.notifyEqInfo(info);
    }
}
