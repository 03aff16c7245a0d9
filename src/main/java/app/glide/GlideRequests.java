/*
 * Glide request manager whose d override builds every typed request as a GlideRequest, while its
 * other overrides and the loadUri and loadFile helpers cast inherited results to that type.
 * Options passed to z are converted first, so super.z only ever receives a GlideRequestOptions.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

import q5.q_2;

import t5.g_2;

/**
 * 自定义Glide请求管理器
 * 用于管理Glide请求并提供类型安全的方法
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, q5.l_2 lifecycle,
            q_2 treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> d(
            Class<ResourceType> resourceClass) {
        // Fields p and q fill the Glide and Context parameters of GlideRequest's constructor, and
        // this manager is passed as its RequestManager.
        return new GlideRequest<>(p, this, resourceClass, q);
    }

    @Override
    public GlideRequest<Bitmap> i() {
        return (GlideRequest<Bitmap>) super.i();
    }

    @Override
    public GlideRequest<Drawable> m() {
        return (GlideRequest<Drawable>) super.m();
    }

    /**
     * A ClassCastException follows if super.load returns a builder whose class is not
     * GlideRequest.
     */
    public GlideRequest<Drawable> loadUri(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    public GlideRequest<Drawable> loadFile(File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> t(Integer resourceId) {
        return (GlideRequest<Drawable>) super.t(resourceId);
    }

    @Override
    public GlideRequest<Drawable> u(String string) {
        return (GlideRequest<Drawable>) super.u(string);
    }

    // 非 GlideRequestOptions 的选项先包装成 GlideRequestOptions 再设置
    @Override
    public void z(g_2 toSet) {
        // A null argument also fails instanceof, so null is passed through new
        // GlideRequestOptions().a as well.
        if (!(toSet instanceof GlideRequestOptions)) {
            toSet = new GlideRequestOptions().a(toSet);
        }
        super.z(toSet);
    }
}
