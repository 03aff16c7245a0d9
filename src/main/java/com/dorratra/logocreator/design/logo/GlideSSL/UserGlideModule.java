/*
 * Glide module subclass that leaves a to its superclass and, in b, passes registry.r a b_2.a_2
 * factory built on a new a0_2, with g_2 as the model class and InputStream as the data class.
 */
package com.dorratra.logocreator.design.logo.GlideSSL;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.integration.okhttp3.b_2;
import com.bumptech.glide.j_2;

import h5.g_2;

import java.io.InputStream;

import r5.a_2;

import ze.a0_2;

public class UserGlideModule extends a_2 {
    public UserGlideModule() {
    }

    @Override
    public void a(@NonNull Context context, @NonNull d_2 builder) {
        super.a(context, builder);
    }

    @Override
    public void b(@NonNull Context context, @NonNull c_2 glide, @NonNull j_2 registry) {
        Class modelClass = g_2.class;
        Class dataClass = InputStream.class;
        // A new a0_2 instance is built on each call to b.
        a0_2 client = new a0_2();
        b_2.a_2 factory = new b_2.a_2(client);
        registry.r(modelClass, dataClass, factory);
    }
}
