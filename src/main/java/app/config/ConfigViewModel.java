/*
 * Holds one LiveData per configuration set and fills each lazily from ConfigRepository. A load
 * method must run before its getter, since the fields stay null until then and the getters return
 * them as they are.
 */
package app.config;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.BackgroundResponse;
import model.LogoCategory;
import models.LogoCategoryList;
import app.model.UserShapeList;

public class ConfigViewModel extends ViewModel {

    public MutableLiveData<BackgroundResponse> backgrounds;
    public MutableLiveData<LogoCategoryList> logos;
    public MutableLiveData<UserShapeList> userShapes;
    public MutableLiveData<LogoCategory> templates;

    public LiveData<BackgroundResponse> getBackgrounds() { return backgrounds; }
    public LiveData<LogoCategoryList> getLogos() { return logos; }
    public LiveData<LogoCategory> getTemplates() { return templates; }

    public void loadBackgrounds(Context context) {
        // The null guard makes each fetch run at most once per ViewModel, which survives
        // configuration changes; a fetch that ended with a null value is not retried, because the
        // LiveData field itself is no longer null.
        if (backgrounds != null) return;
        backgrounds = ConfigRepository.getInstance().fetchBackgrounds(context);
    }
    public void loadLogos(Context context) {
        if (logos != null) return;
        logos = ConfigRepository.getInstance().fetchLogos(context);
    }
    public void loadUserShapes(Context context) {
        if (userShapes != null) return;
        userShapes = ConfigRepository.getInstance().fetchUserShapes(context);
    }
    public void loadTemplates(Context context) {
        if (templates != null) return;
        templates = ConfigRepository.getInstance().fetchTemplates(context);
    }
}
