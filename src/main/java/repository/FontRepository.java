package repository;

import android.graphics.Color;

import java.util.ArrayList;

import gradient.GradientShaderFactory;

/** The editor's tool data; a shape's gradient index points into getGradients(). */
public class FontRepository {

    public static FontRepository instance;
    public final ArrayList<GradientShaderFactory> gradients = new ArrayList<>();

    public static FontRepository getInstance() {
        if (instance == null) {
            instance = new FontRepository();
        }
        return instance;
    }

    public FontRepository() {
        int[][] pairs = {{0xFFFF512F, 0xFFDD2476}, {0xFF2193B0, 0xFF6DD5ED}, {0xFF11998E, 0xFF38EF7D},
                {0xFFF7971E, 0xFFFFD200}, {0xFF8E2DE2, 0xFF4A00E0}, {0xFF000000, Color.GRAY}};
        for (int[] pair : pairs) {
            gradients.add(new GradientShaderFactory(45d, pair, null));
        }
    }

    public ArrayList<GradientShaderFactory> getGradients() {
        return gradients;
    }
}
