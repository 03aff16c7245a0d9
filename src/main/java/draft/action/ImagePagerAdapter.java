/*
 * Supplies the two pages of a fragment pager: SaveWorkScreen at position 0 and DraftScreen at
 * position 1, with a new fragment built on each getItem call.
 */
package draft.action;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;

import app.mywork.fragments.DraftScreen;
import app.mywork.fragments.SaveWorkScreen;

public final class ImagePagerAdapter extends FragmentPagerAdapter {
    public Context context;

    public ImagePagerAdapter(FragmentManager fragmentManager,
                             Lifecycle lifecycle,
                             Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new SaveWorkScreen();
        } else if (position == 1) {
            return new DraftScreen();
        }
        // Any other position falls back to SaveWorkScreen; a getCount of 2 keeps the pager to
        // positions 0 and 1.
        return new SaveWorkScreen();
    }

    @Override
    public int getCount() {
        // Fixed at 2, matching the two screens getItem returns.
        return 2;
    }
}
