package listeners;

public interface TradingListener {
    void onSuccess(trending.TradingModel response);

    void onFailure();
}
