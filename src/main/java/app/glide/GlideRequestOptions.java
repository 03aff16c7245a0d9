/*
 * Options class extending g_2 whose overrides each call the superclass method of the same name and
 * cast the result back to GlideRequestOptions, so a chain of calls keeps this type. It adds no
 * fields and no logic of its own. GlideRequests.z creates one with new GlideRequestOptions() and
 * merges other options into it through a. Because the class is final, the instanceof test in z
 * matches exactly this class, and every cast here depends on the superclass returning an instance
 * of it.
 */
package app.glide;

import android.graphics.Bitmap;

import b5.l_2;

import com.bumptech.glide.Priority;

import d5.j_2;

import k5.n_2;

import t5.g_2;

/**
 * 自定义Glide请求选项类
 * 重写各选项方法以返回本类类型
 */
public final class GlideRequestOptions extends g_2 {
    @Override
    public GlideRequestOptions W() {
        return (GlideRequestOptions) super.W();
    }
    
    @Override
    public GlideRequestOptions X() {
        return (GlideRequestOptions) super.X();
    }
    
    @Override
    public GlideRequestOptions a0(int width, int height) {
        return (GlideRequestOptions) super.a0(width, height);
    }
    
    @Override
    public GlideRequestOptions b0(Priority priority) {
        return (GlideRequestOptions) super.b0(priority);
    }
    
    /**
     * Y is declared on the method, pairing the option with a value of matching type, as in
     * GlideRequest.g0.
     */
    @Override
    public <Y> GlideRequestOptions g0(b5.g_2<Y> option, Y value) {
        return (GlideRequestOptions) super.g0(option, value);
    }
    
    @Override
    public GlideRequestOptions h0(b5.f_2 key) {
        return (GlideRequestOptions) super.h0(key);
    }
    
    @Override
    public GlideRequestOptions i0(float sizeMultiplier) {
        return (GlideRequestOptions) super.i0(sizeMultiplier);
    }
    
    @Override
    public GlideRequestOptions j0(boolean b) {
        return (GlideRequestOptions) super.j0(b);
    }
    
    @Override
    public GlideRequestOptions k0(l_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.k0(transformation);
    }
    
    @Override
    public GlideRequestOptions o0(boolean b) {
        return (GlideRequestOptions) super.o0(b);
    }
    
    /**
     * GlideRequests.z calls this on a fresh instance with the options it received, and passes on
     * the returned object, not the argument.
     */
    @Override
    public GlideRequestOptions a(t5.a_2<?> other) {
        return (GlideRequestOptions) super.a(other);
    }
    
    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }
    
    /**
     * Object.clone keeps the runtime class, so if the chain of super.clone calls ends there the
     * cast to this final class holds.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }
    
    @Override
    public GlideRequestOptions g(Class<?> decodeClass) {
        return (GlideRequestOptions) super.g(decodeClass);
    }
    
    @Override
    public GlideRequestOptions h(j_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.h(diskCacheStrategy);
    }
    
    @Override
    public GlideRequestOptions j(n_2 downsampleStrategy) {
        return (GlideRequestOptions) super.j(downsampleStrategy);
    }
    
    @Override
    public GlideRequestOptions U() {
        return (GlideRequestOptions) super.U();
    }
    
    @Override
    public GlideRequestOptions V() {
        return (GlideRequestOptions) super.V();
    }
}
