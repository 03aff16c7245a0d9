/*
 * Shows a preview of a saved image. The path arrives in the "path" intent extra, and Glide loads
 * it into the image view of the view binding.
 */
package com.dorratra.logocreator.design.logo.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dorratra.logocreator.design.logo.R;

import app.ui.binding.SavingBinding;

public final class SaveingScreen extends AppCompatActivity {

    public SavingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_saveing_screen);
        this.binding = SavingBinding.inflate(this.getLayoutInflater());
        // The binding's root replaces the layout set two lines above, so the views Glide loads
        // into are the ones on screen.
        this.setContentView(this.binding.getRoot());
        String path = this.getIntent().getStringExtra("path");
        Glide.with(this).load(path).into(this.binding.image);
    }
}
