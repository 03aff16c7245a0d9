/*
 * Modal dialog that edits a text string together with a TextStyle's colour, typeface, gravity and
 * bold, italic, underline and strike-through flags, and reports the outcome through
 * ResultListener. The constructor only copies values out of the TextStyle; onCreate builds the
 * views, applies the style to the input field and fills the fonts array. The positive button with
 * non-empty text builds a new TextStyle carrying every flag, calls onResult with action 1 and
 * dismisses; with empty text it shakes the field instead. Back calls onResult with action 3
 * without dismissing, and the negative button dismisses without calling the listener.
 */
package com.dorratra.logocreator.design.logo.Sticker.views.sticker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dorratra.logocreator.design.logo.R;

import java.io.IOException;

import sticker.TextStyle;

import utils.NetworkUtils;

public class SmartInputDialog extends Dialog {

    /**
     * Static, so it is shared by every dialog; both buttons set it to true.
     */
    public static boolean confirmed = true;
    public final String title;
    public final String assetPath;
    public final String initialText;
    public final String positiveText;
    public final String negativeText;
    /**
     * Stays empty when assetPath is null or listing the asset folder fails, and the default fonts
     * are used in that case.
     */
    public String[] assetFontNames = {};
    public EditText inputField;
    public int textColor;
    public int fontCount = 0;
    public int selectedFontIndex = -1;
    /**
     * Two entries, both the same resource; they are appended after any asset fonts.
     */
    public final int[] defaultFontIds = {R.font.user_samsungsharpsans, R.font.user_samsungsharpsans};
    public Typeface[] fonts = {};
    public Typeface typeface;
    public ResultListener resultListener;
    public TextView positiveButton;
    public TextView negativeButton;
    public boolean bold;
    public boolean italic;
    public boolean underlined;
    public boolean strikeThrough;
    public int gravity;

    /**
     * Views do not exist yet, so nothing here may touch inputField or the buttons; those are
     * created in onCreate.
     */
    @SuppressLint("ResourceType")
    public SmartInputDialog(Context context, TextStyle defaults, String title, String positiveText, String negativeText, ResultListener resultListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);

        this.assetPath = defaults.getFontPath();
        this.initialText = defaults.getText();
        this.textColor = defaults.getTextColor();
        this.typeface = defaults.getTypeface();
        this.gravity = defaults.getGravity();

        // Each flag is read here and written back on confirm through its own TextStyle property.
        this.bold = defaults.isBold();
        this.italic = defaults.isItalic();
        this.underlined = defaults.isUnderline();
        this.strikeThrough = defaults.isStrikeThrough();
        this.title = title;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.resultListener = resultListener;


    }

    /**
     * Same as showDialog: uses the system OK and Cancel strings as button labels.
     */
    @SuppressLint("ResourceType")
    public static void show(Context context, TextStyle defaults, String title, ResultListener resultListener) {
        showWithButtons(context, defaults, title, context.getString(android.R.string.ok), context.getString(android.R.string.cancel), resultListener);
    }

    @SuppressLint("ResourceType")
    public static void showDialog(Context context, TextStyle defaults, String title, ResultListener resultListener) {
        showWithButtons(context, defaults, title, context.getString(android.R.string.ok), context.getString(android.R.string.cancel), resultListener);
    }

    /**
     * Passing a null negativeText hides the second button when the dialog is created.
     */
    public static void showWithButtons(Context context, TextStyle defaults, String title, String positiveText, String negativeText, ResultListener resultListener) {
        SmartInputDialog smartInputDialog = new SmartInputDialog(context, defaults, title, positiveText, negativeText, resultListener);
        smartInputDialog.show();
    }

    /**
     * Needs positiveButton and negativeButton already looked up, so it can only run after
     * findViewById in onCreate.
     */
    public final void setButtonsEnabled() {
        positiveButton.setEnabled(true);
        negativeButton.setEnabled(true);
    }

    /**
     * Maps the two flags to a Typeface style; for example bold true and italic false gives BOLD,
     * and both true gives BOLD_ITALIC.
     */
    public int getTextStyle() {
        return (bold && italic) ? Typeface.BOLD_ITALIC
                : bold ? Typeface.BOLD
                : italic ? Typeface.ITALIC
                : Typeface.NORMAL;
    }

    /**
     * Moves the view vertically only; CycleInterpolator(3) swings it between -20 and +20 pixels
     * three times within 500 ms and ends back at 0.
     */
    public TranslateAnimation createShakeAnimation() {
        TranslateAnimation shake = new TranslateAnimation(0, 0, 0, 20);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(3));
        return shake;
    }


    /**
     * Requires inputField, so it is called from onCreate after the lookup.
     */
    public void applyGravity() {
        inputField.setGravity(gravity);
    }

    /**
     * Does not call super, so back never dismisses the dialog; the listener gets action 3 with
     * text, colour and typeface, and the bold, italic, underline, strike-through and gravity
     * values are not passed on.
     */
    @Override
    public void onBackPressed() {
        if(resultListener!=null) {
            resultListener.onResult(3,new TextStyle(inputField.getText().toString(), textColor, typeface));

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_alert_smartinput);
        TextView title = findViewById(R.id.txtTitle_user);
        title.setText(this.title);
        inputField = findViewById(R.id.smartInput);
        inputField.setTextColor(textColor);
        // White text gets a black background so it stays readable; every other colour gets white.
        if (textColor == Color.WHITE) {
            inputField.setBackgroundColor(Color.BLACK);
        } else {
            inputField.setBackgroundColor(Color.WHITE);

        }
        inputField.setTypeface(typeface);
        // A null initialText leaves the field empty so only the hint shows.
        if (initialText != null) {
            inputField.setText(initialText);
        }
        positiveButton = findViewById(R.id.btnAction1_user);
        negativeButton = findViewById(R.id.btnAction2_user);
        setButtonsEnabled();
        positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            confirmed=true;
                // Empty input keeps the dialog open and shakes the field instead of reporting a
                // result.
                if (inputField.getText().length() > 0) {
                    if (resultListener != null) {
                        // A fresh TextStyle is built, and every flag and the gravity are copied
                        // onto it, because the constructor takes only text, colour and typeface.
                        TextStyle style = new TextStyle(inputField.getText().toString(), textColor, typeface);
                        style.setBold(bold);
                        style.setItalic(italic);
                        style.setUnderline(underlined);
                        style.setStrikeThrough(strikeThrough);
                        style.setGravity(gravity);
                        resultListener.onResult(1, style);
                    }
                    dismiss();
                } else {
                    inputField.startAnimation(createShakeAnimation());
                }
            }
        });
        // With a null label the button is hidden and has no click handler.
        if (negativeText != null) {
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmed=true;
                    // Sets the shared state to true only while NetworkUtils.stateSet is false.
                    if (!NetworkUtils.stateSet) {
                        NetworkUtils.state.setValue(Boolean.TRUE);
                    }

                    dismiss();
                }
            });
        } else {
            negativeButton.setVisibility(View.GONE);
        }
        applyGravity();
        // Asset fonts come first and the defaults follow; for example three files in the folder
        // give totalFonts 5, indices 0 to 2 from assets and 3 to 4 from defaultFontIds[0] and [1].
        if (assetPath != null) {
            try {
                assetFontNames = getContext().getAssets().list(assetPath);
                int totalFonts = assetFontNames.length + defaultFontIds.length ;
                fonts = new Typeface[totalFonts];
                for (int i = 0; i < totalFonts; ++i) {
                    if (i < assetFontNames.length) {
                        fonts[i] = Typeface.createFromAsset(getContext().getAssets(), assetPath + "/" + assetFontNames[i]);
                    } else {
                        fonts[i] = ResourcesCompat.getFont(getContext(), defaultFontIds[i - assetFontNames.length]);
                    }
                }

            } catch (IOException e) {
                // On a listing failure the exception text replaces the field's content, and
                // assetFontNames keeps its earlier value.
                inputField.setText(e.toString());
            }
        }
        // Also runs when the asset folder exists but holds no files, so fonts then holds only the
        // two defaults.
        if (assetFontNames.length == 0) {
            fonts = new Typeface[defaultFontIds.length];
            for (int i = 0; i < defaultFontIds.length; ++i) {
                fonts[i] = ResourcesCompat.getFont(getContext(), defaultFontIds[i]);
            }
        }

        inputField.setHint("Start typing here...");
        // Bold and italic both apply the same combined style from getTextStyle, so when both are
        // set the second call gives the same result as the first.
        if (bold) {
            inputField.setTypeface(typeface, getTextStyle());
        }
        if (italic) {
            inputField.setTypeface(typeface, getTextStyle());
        }
        if (underlined) {
            // XOR toggles the flag, so underline is turned on only if the field did not already
            // have it; the strike-through line below works the same way.
            inputField.setPaintFlags(inputField.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
        }

        if (strikeThrough) {
            inputField.setPaintFlags(inputField.getPaintFlags() ^ Paint.STRIKE_THRU_TEXT_FLAG);
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
            }
        });

        // Touches outside and the back key do not cancel; back reaches only onBackPressed's
        // listener call.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            // Dropping the background drawable removes the default dialog frame; the width then
            // spans the screen and the height wraps the content.
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Action 1 is a confirmed edit with the full style; action 3 comes from the back key.
     */
    public interface ResultListener {
        void onResult(int action, TextStyle result);
    }
}
