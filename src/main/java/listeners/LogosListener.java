package listeners;

public interface LogosListener {
    void onSuccess(models.LogoCategoryList response);

    void onFailure();
}
