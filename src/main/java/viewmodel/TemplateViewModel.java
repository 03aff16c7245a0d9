package viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Keeps the template the user picked on the list screen. The editor is started with the same id
 * (extra unique_id) and fetches that template's layout itself.
 */
public class TemplateViewModel extends ViewModel {
    private final MutableLiveData<String> selectedTemplate = new MutableLiveData<>();

    public void selectTemplate(String templateId, Context context) {
        selectedTemplate.setValue(templateId);
    }
}
