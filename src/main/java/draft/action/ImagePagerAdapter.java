package draft.action;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.b0_2;
import androidx.lifecycle.Lifecycle;

import app.mywork.fragments.DraftScreen;
import app.mywork.fragments.SaveWorkScreen;

public final class ImagePagerAdapter extends b0_2 {
    public Context context;

    public ImagePagerAdapter(FragmentManager fragmentManager,
                             Lifecycle lifecycle,
                             Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment p(int position) {
        // Position 0 and every position other than 1 yield SaveWorkScreen, and position 1 yields
        // DraftScreen.
        if (position == 0) {
            return new SaveWorkScreen();
        } else if (position == 1) {
            return new DraftScreen();
        }
        return new SaveWorkScreen();
    }

    @Override
    public int d() {
        // Fixed at 2, matching the two screens p returns.
        return 2;
    }
}
