/*
 * Subclass of Glide's RequestBuilder whose overrides each call the superclass method of the same
 * name and cast the result to GlideRequest, so chained calls keep this type. GlideRequests creates
 * these builders in its d override. copyRequest is the one added method, exposing super.d under
 * its own name. Each cast succeeds only when the superclass returns an object whose runtime class
 * is GlideRequest; otherwise that call throws ClassCastException.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import b5.g_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import d5.j_2;

import java.io.File;

import k5.n_2;

/**
 * 自定义Glide请求类
 * 用于提供类型安全的Glide请求
 * @param <TranscodeType> 转码类型
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Forwards all four arguments unchanged; GlideRequests.d passes itself as requestManager and
     * the requested resource class as transcodeClass.
     */
    public GlideRequest(Glide glide,
            RequestManager requestManager, Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Java lets an override narrow its return type, which is what allows every method here to
     * declare GlideRequest instead of the superclass's declared type.
     */
    @Override
    public GlideRequest<TranscodeType> p0(t5.f_2<TranscodeType> targetListener) {
        return (GlideRequest<TranscodeType>) super.p0(targetListener);
    }

    @Override
    public GlideRequest<TranscodeType> a(t5.a_2<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.a(requestOptions);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> g(Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.g(resourceClass);
    }

    @Override
    public GlideRequest<TranscodeType> h(j_2 strategy) {
        return (GlideRequest<TranscodeType>) super.h(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> j(n_2 downsampleStrategy) {
        return (GlideRequest<TranscodeType>) super.j(downsampleStrategy);
    }
    
    @Override
    public GlideRequest<TranscodeType> U() {
        return (GlideRequest<TranscodeType>) super.U();
    }

    @Override
    public GlideRequest<TranscodeType> V() {
        return (GlideRequest<TranscodeType>) super.V();
    }

    @Override
    public GlideRequest<TranscodeType> W() {
        return (GlideRequest<TranscodeType>) super.W();
    }

    @Override
    public GlideRequest<TranscodeType> X() {
        return (GlideRequest<TranscodeType>) super.X();
    }

    @Override
    public GlideRequest<TranscodeType> a0(int width, int height) {
        return (GlideRequest<TranscodeType>) super.a0(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> b0(Priority priority) {
        return (GlideRequest<TranscodeType>) super.b0(priority);
    }

    /**
     * Y is declared on the method and shared by both parameters, so the compiler rejects a value
     * whose type does not match the option's type argument.
     */
    @Override
    public <Y> GlideRequest<TranscodeType> g0(g_2<Y> option, Y value) {
        return (GlideRequest<TranscodeType>) super.g0(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> h0(b5.f_2 key) {
        return (GlideRequest<TranscodeType>) super.h0(key);
    }

    @Override
    public GlideRequest<TranscodeType> i0(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.i0(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> j0(boolean dead) {
        return (GlideRequest<TranscodeType>) super.j0(dead);
    }

    @Override
    public GlideRequest<TranscodeType> k0(b5.l_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.k0(transformation);
    }

    @Override
    public GlideRequest<TranscodeType> K0(
            TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.K0(transitionOptions);
    }

    @Override
    public GlideRequest<TranscodeType> o0(boolean useAnimationPool) {
        return (GlideRequest<TranscodeType>) super.o0(useAnimationPool);
    }

    /**
     * D0 through H0 each take a different model type (Uri, File, Integer resource id, any Object,
     * String) and pass it unchanged to the superclass method of the same name.
     */
    @Override
    public GlideRequest<TranscodeType> D0(Uri uri) {
        return (GlideRequest<TranscodeType>) super.D0(uri);
    }

    @Override
    public GlideRequest<TranscodeType> E0(File file) {
        return (GlideRequest<TranscodeType>) super.E0(file);
    }

    @Override
    public GlideRequest<TranscodeType> F0(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.F0(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> G0(Object model) {
        return (GlideRequest<TranscodeType>) super.G0(model);
    }

    @Override
    public GlideRequest<TranscodeType> H0(String string) {
        return (GlideRequest<TranscodeType>) super.H0(string);
    }

    @Override
    public GlideRequest<TranscodeType> C0(t5.f_2<TranscodeType> targetListener) {
        return (GlideRequest<TranscodeType>) super.C0(targetListener);
    }

    /**
     * Declared as a new method, not an override, so d keeps its inherited signature while
     * copyRequest returns the same result cast to GlideRequest.
     */
    public GlideRequest<TranscodeType> copyRequest() {
        return (GlideRequest<TranscodeType>) super.d();
    }
}
