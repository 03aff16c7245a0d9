package repository;

import com.dorratra.logocreator.design.logo.R;

import java.util.ArrayList;

import gradient.GradientShaderFactory;
import tools.LogoItem;

/** The editor's fixed tool rows and gradient swatches, built once and shared by the panels. */
public class FontRepository {

    private static FontRepository instance;
    private final ArrayList<GradientShaderFactory> gradients = new ArrayList<>();
    private final ArrayList<LogoItem> textUtilItems = new ArrayList<>();
    private final ArrayList<LogoItem> userTextItems = new ArrayList<>();

    public static FontRepository getInstance() {
        if (instance == null) instance = new FontRepository();
        return instance;
    }

    private FontRepository() {
        int[][] pairs = {{0xFFFF512F, 0xFFDD2476}, {0xFF2193B0, 0xFF6DD5ED}, {0xFF11998E, 0xFF38EF7D},
                {0xFFFC4A1A, 0xFFF7B733}, {0xFF8E2DE2, 0xFF4A00E0}, {0xFF000000, 0xFF434343},
                {0xFFF953C6, 0xFFB91D73}, {0xFF0F2027, 0xFF2C5364}};
        double angle = 0;
        for (int[] pair : pairs) {
            gradients.add(new GradientShaderFactory(angle, pair, new float[]{0f, 1f}));
            angle += 45;
        }
        String[] text = {"Edit", "edit", "Font", "font", "Color", "color", "Background", "background",
                "Gradient", "gradient", "Size", "size", "Opacity", "opacity", "Rotate", "rotate",
                "Spacing", "spacing", "Curve", "curve", "Shadow", "shadow", "Style", "style"};
        for (int i = 0; i < text.length; i += 2)
            textUtilItems.add(new LogoItem(text[i], text[i + 1], R.drawable.icon_tool));
        String[] user = {"Logos", "logos", "Color", "color", "Gradient", "gradient", "Size", "size",
                "Opacity", "opacity", "Rotate", "rotate", "Horizontal", "horizontal", "Vertical", "vertical"};
        for (int i = 0; i < user.length; i += 2)
            userTextItems.add(new LogoItem(user[i], user[i + 1], R.drawable.icon_tool));
    }

    public ArrayList<GradientShaderFactory> getGradients() {
        return gradients;
    }

    public ArrayList<LogoItem> getTextUtilItems() {
        return textUtilItems;
    }

    public ArrayList<LogoItem> getUserTextItems() {
        return userTextItems;
    }
}
