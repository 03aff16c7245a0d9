/*
 * Lists font files by path and sets each row's text typeface from a file with the same name in a
 * logomakerfonts folder under the app's files directory. onBindViewHolder applies that typeface
 * and gives the row at selectedPosition white text on a round background, and every other row
 * black text on gray. It also installs a click handler that stores the tapped row in
 * selectedPosition. If the file at the listed path exists, the handler passes the path and
 * position to the FontListener; otherwise it shows a throttled toast. Each tap and each addFont
 * call rebinds the whole list.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;

import listeners.FontListener;
import app.draft.DraftImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    private final AppCompatActivity activity;
    Context context;
    private FontListener listener;
    private List<String> fontPaths;
    /**
     * The value -1 leaves every row unhighlighted until the first tap.
     */
    int selectedPosition = -1;

    public FontAdapter(AppCompatActivity activity, Context context, FontListener listener, ArrayList<String> fontPaths) {
        this.activity = activity;
        this.context = context;
        this.listener = listener;
        this.fontPaths = fontPaths;
    }


    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.user_recycleritemtextfonts, parent, false));
    }


    /**
     * Appends to the same list object passed to the constructor, so the caller's list grows too.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addFont(String path) {
        fontPaths.add(path);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        // Only the file name of the listed path is used, so a path ending in Sans.ttf is previewed
        // from filesDir/logomakerfonts/Sans.ttf.
        File f = new File(fontPaths.get(position));
        String fontName = f.getName();
        String fontPathLocal = activity.getFilesDir() + File.separator + "logomakerfonts" + File.separator + fontName;
        Log.d("TAG", "onSelectFontsRecyclerff: "+fontPathLocal);
        try {
            Typeface fontLocal = Typeface.createFromFile(new File(fontPathLocal));
            holder.nameText.setTypeface(fontLocal);
        } catch (Exception ignored) {
            // A local file that fails to load as a typeface is deleted. The delete returns false
            // when no file was there, and the log records which case occurred.
            boolean deleted = new File(fontPathLocal).delete();
            Log.d("TAG", "delete_font : " + deleted);
        }
        try {
            // The colors are set before the typeface is loaded again, so a load failure here still
            // leaves the highlight correct.
            if(selectedPosition==position){
                holder.constraintLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_main_round_font));
                holder.nameText.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else {
                holder.nameText.setTextColor(Color.parseColor("#000000"));
                holder.constraintLayout.setBackground(context.getResources().getDrawable(R.drawable.font_gray_shade));
            }
            Typeface fontLocal=Typeface.createFromFile(fontPathLocal);
            holder.nameText.setTypeface(fontLocal);
        } catch (Exception ignored) {
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                SplashScreen.sessionCount++;
                // Stores 0 first, so a tap without an adapter position highlights the first row.
                // The later get(-1) then throws and is swallowed, so the listener is not called.
                selectedPosition = 0;
                if(holder.getAdapterPosition() != RecyclerView.NO_POSITION){
                    selectedPosition = holder.getAdapterPosition();
                }
                try {
                    if (listener != null) {
                        File fontFile = new File(fontPaths.get(holder.getAdapterPosition()));
                        // Existence is checked on the listed path, not on the local copy used for
                        // the preview.
                        if (fontFile.exists())
                            listener.onFontSelected(fontPaths.get(selectedPosition), selectedPosition);
                        else
                            DraftImageUtils.showThrottledToast(context,"Font not downloaded!");
                    }
                } catch (Exception ignored) {
                }
                // Rebinds every row, whether or not the font was delivered, so the highlight moves
                // to the tapped row.
                notifyDataSetChanged();

            }
        });

    }


    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        if (fontPaths != null && fontPaths.size() > 0) {
            return fontPaths.size();
        }
        return 0;
    }


    class FontViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView nameText;
        ConstraintLayout constraintLayout;


        @SuppressLint("NotifyDataSetChanged")
        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            nameText = itemView.findViewById(R.id.tvRecyclerItemFont_user);
            constraintLayout=itemView.findViewById(R.id.llMainRecyclerFontLayout);
        }
    }
}
