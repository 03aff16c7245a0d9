package listeners;

public interface TemplatesListener {
    void onSuccess(model.LogoCategory response);

    void onFailure();
}
