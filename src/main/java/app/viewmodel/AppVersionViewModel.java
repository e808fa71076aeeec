/*
 * Holds the latest app version data, which AppVersionCallback posts after a successful request.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenritec.audio.network.data.AppVersionBean;

public class AppVersionViewModel extends ViewModel {
    public final MutableLiveData<AppVersionBean.AppVersion> appVersion = new MutableLiveData<>();
}
