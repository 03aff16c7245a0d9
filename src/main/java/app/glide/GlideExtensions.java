package app.glide;

import android.content.Context;

import androidx.fragment.app.j_2;

import com.bumptech.glide.Glide;

/**
 * Glide扩展类
 * 用于提供GlideRequests实例的工具方法
 */
public final class GlideExtensions {

    /**
     * 获取GlideRequests实例
     * 
     * @param context 上下文
     * @return GlideRequests实例
     */
    public static GlideRequests with(Context context) {
        // The cast holds only when Glide builds GlideRequests as its request manager; otherwise
        // this throws ClassCastException.
        return (GlideRequests) Glide.with(context);
    }

    /**
     * 获取GlideRequests实例
     * 
     * @param fragment Fragment实例
     * @return GlideRequests实例
     */
    public static GlideRequests with(j_2 fragment) {
        // Same cast rule as the Context overload.
        return (GlideRequests) Glide.with(fragment);
    }
}
