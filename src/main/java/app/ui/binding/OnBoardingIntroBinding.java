/*
 * Holds typed references to the views of the on-boarding intro layout,
 * R.layout.activity_on_boarding_intro_screens: a root ConstraintLayout, five dot images, a
 * guideline, a ViewPager, a LinearLayout and two TextViews. inflate builds the view tree,
 * optionally adds it to a parent and hands the root to bind. bind looks each child up by ID and
 * calls the constructor only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the missing ID. All fields are final, so a binding keeps the same
 * views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.dorratra.logocreator.design.logo.R;

public final class OnBoardingIntroBinding
{
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  public final ConstraintLayout rootView;
  
  public final AppCompatImageView dot1;
  
  public final AppCompatImageView dot2;
  
  public final AppCompatImageView dot3;
  
  public final AppCompatImageView dot4;
  
  public final AppCompatImageView dot5;
  
  public final Guideline guideline3;
  
  public final ViewPager introViewPager;
  
  public final LinearLayout linearLayout;
  
  public final TextView nextBtn;
  
  public final TextView skipBtn;
  
  public OnBoardingIntroBinding(ConstraintLayout rootView, AppCompatImageView dot1, AppCompatImageView dot2, AppCompatImageView dot3, AppCompatImageView dot4, AppCompatImageView dot5, Guideline guideline3, ViewPager introViewPager, LinearLayout linearLayout, TextView nextBtn, TextView skipBtn)
  {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.guideline3 = guideline3;
    this.introViewPager = introViewPager;
    this.linearLayout = linearLayout;
    this.nextBtn = nextBtn;
    this.skipBtn = skipBtn;
  }
  
  /**
   * Lookups run in field order, and id is reassigned before each one. When a lookup returns null, id
   * still holds that ID, so the message names only the first missing view.
   */
  public static OnBoardingIntroBinding bind(View root)
  {
    int id = R.id.dot1;
    // findChildViewById has a generic return type that is cast to the declared type here, so a
    // view with this ID but of another class fails with ClassCastException instead of the
    // missing-view message.
    AppCompatImageView dot1 = ViewBindings.findChildViewById(root, id);
    if (dot1 != null)
    {
      id = R.id.dot2;
      AppCompatImageView dot2 = ViewBindings.findChildViewById(root, id);
      if (dot2 != null)
      {
        id = R.id.dot3;
        AppCompatImageView dot3 = ViewBindings.findChildViewById(root, id);
        if (dot3 != null)
        {
          id = R.id.dot4;
          AppCompatImageView dot4 = ViewBindings.findChildViewById(root, id);
          if (dot4 != null)
          {
            id = R.id.dot5;
            AppCompatImageView dot5 = ViewBindings.findChildViewById(root, id);
            if (dot5 != null)
            {
              id = R.id.guideline3;
              Guideline guideline3 = ViewBindings.findChildViewById(root, id);
              if (guideline3 != null)
              {
                id = R.id.introViewPager;
                ViewPager introViewPager = ViewBindings.findChildViewById(root, id);
                if (introViewPager != null)
                {
                  id = R.id.linearLayout;
                  LinearLayout linearLayout = ViewBindings.findChildViewById(root, id);
                  if (linearLayout != null)
                  {
                    // The resource ID is next while the field is nextBtn, so a missing view here
                    // is reported under the resource name next.
                    id = R.id.next;
                    TextView nextBtn = ViewBindings.findChildViewById(root, id);
                    if (nextBtn != null)
                    {
                      id = R.id.skipBtn;
                      TextView skipBtn = ViewBindings.findChildViewById(root, id);
                      if (skipBtn != null) {
                        // The root cast runs only after all ten lookups succeed; a root that is
                        // not a ConstraintLayout then throws ClassCastException.
                        return new OnBoardingIntroBinding((ConstraintLayout)root, dot1, dot2, dot3, dot4, dot5, guideline3, introViewPager, linearLayout, nextBtn, skipBtn);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
  
  public static OnBoardingIntroBinding inflate(LayoutInflater inflater)
  {
    // A null parent leaves the inflater nothing to build layout params from, so the root's own
    // layout attributes from XML are not applied at inflation.
    return inflate(inflater, null, false);
  }
  
  public static OnBoardingIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // attach is always false here, so inflate returns the layout's root rather than the parent and
    // bind receives the right view; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_on_boarding_intro_screens, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
  
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
