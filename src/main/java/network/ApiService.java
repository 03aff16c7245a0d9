package network;

import java.util.Map;

import app.model.UserShapeList;
import model.BackgroundResponse;
import model.LogoCategory;
import models.LogoCategoryList;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import trending.TradingModel;

public interface ApiService {

    @GET("api/logos.json")
    Call<LogoCategoryList> getLogos(@QueryMap Map<String, String> params);

    @GET("api/templates.json")
    Call<LogoCategory> getTemplates(@QueryMap Map<String, String> params);

    @GET("api/trending.json")
    Call<TradingModel> getTrading(@QueryMap Map<String, String> params);

    @GET("api/backgrounds.json")
    Call<BackgroundResponse> getBackgrounds(@QueryMap Map<String, String> params);

    @GET("api/UserShapeModels.json")
    Call<UserShapeList> getUserShapes(@QueryMap Map<String, String> params);
}
