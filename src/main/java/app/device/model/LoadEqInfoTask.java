/*
 * Runs one of two jobs, chosen by the constructor used. taskType 1 hands an EqPresenter item's
 * index and preset, plus an extra index, to applyPreset. taskType 0 looks up a stored custom EQ by
 * slot index and device address in Room and reports the result to an EqInfoCallback. payload and
 * callback are kept as Object and cast back in run, so each must match the constructor that set
 * taskType.
 */
package app.device.model;

import androidx.room.Room;

import app.core.DeviceInfoMigration;

import app.presenter.EqPresenter;
import model.EqPreset;

import com.fenritec.audio.datebase.AppDatabase;
import com.fenritec.audio.datebase.entity.EqInfoEntity;
import com.yscoco.lib.util.ContextUtil;

public final class LoadEqInfoTask implements  Runnable{

    public final int taskType;
    public final Object payload;
    public final Object callback;
    public final int index;

    public LoadEqInfoTask(EqPresenter.EqItem item, EqPresenter presenter, int index)
    {
        this.taskType = 1;
        this.payload = item;
        this.callback = presenter;
        this.index = index;
    }

    public LoadEqInfoTask(String deviceTag, int index, EqInfoCallback callback)
    {
        this.taskType = 0;
        this.payload = deviceTag;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Any taskType other than 1 takes the database path.
        switch (taskType) {
            case 1:
                EqPresenter.EqItem item = (EqPresenter.EqItem) this.payload;
                int index = item.index;
                EqPreset preset = item.preset;
                EqPresenter presenter = (EqPresenter) this.callback;
                presenter.applyPreset(index, preset, this.index);
                break;
            default:
                String deviceTag = (String) this.payload;
                EqInfoCallback callback = (EqInfoCallback) this.callback;
                // A fresh database is opened for each run and closed once the query returns. Room
                // rejects queries on the main thread by default, which is one reason this task
                // runs on an executor.
                AppDatabase db = Room.databaseBuilder(ContextUtil.getAppContext(), AppDatabase.class, "app_database")
                        .addMigrations(new DeviceInfoMigration(1, 2)).build();
                EqInfoEntity entity = db.eqInfoDao().findEqInfo(this.index, deviceTag);
                db.close();
                // onFail means no row exists for this slot and address; the callback fires on the
                // executor thread in both cases.
                if (entity != null )
                {
                    callback.onEqLoaded(entity);
                }else
                {
                    callback.onFail();
                }
                break;
        }
    }
}
