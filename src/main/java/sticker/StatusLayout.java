/*
 * A RelativeLayout that stacks a complete view, an error view and a loading view, and animates
 * between them according to a LoadState. setStatus is the entry point: from IDLE it slides the new
 * view in, between two active states it swaps the old view for the new one, and a move to IDLE
 * slides the current view out. hideView resets status to IDLE only when its animation ends. A
 * COMPLETE status with hideOnComplete set posts hideRunnable to run one second later.
 */
package sticker;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.dorratra.logocreator.design.logo.R;

public class StatusLayout extends RelativeLayout {

  public LoadState status;

  public View completeView;
  public View errorView;
  public View loadingView;

  public Animation showAnimation;
  public Animation hideAnimation;

  public boolean hideOnComplete;

  public LayoutInflater inflater;

  public Handler handler;

  public StatusLayout(Context context, int completeViewLayout, int errorViewLayout, int loadingViewLayout) {
    super(context);
    initViews(context, null, completeViewLayout, errorViewLayout, loadingViewLayout);
  }


  public final void initViews(Context context, AttributeSet attrs, int completeIdIn, int errorIdIn, int loadIdIn){
    this.status = LoadState.IDLE;
    hideOnComplete = true;

    showAnimation = AnimationUtils.loadAnimation(context, R.anim.user_sv_slide_in);
    hideAnimation = AnimationUtils.loadAnimation(context, R.anim.user_sv_slide_out);

    inflater = LayoutInflater.from(context);

    handler = new Handler();

    TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.StatusLayout);
    int completeId =  styled.getResourceId(0, 0);
    int errorId = styled.getResourceId(2, 0);
    int loadingId = styled.getResourceId(3, 0);
    hideOnComplete = styled.getBoolean(1, true);

    // A completeIdIn of 0 selects the three ids read from attributes; otherwise all three passed
    // ids are used. The shown constructor passes null attrs.
    if(completeIdIn == 0) {
        completeView = inflater.inflate(completeId, null);
        errorView = inflater.inflate(errorId, null);
        loadingView = inflater.inflate(loadingId, null);
    } else {
        completeView = inflater.inflate(completeIdIn, null);
        errorView = inflater.inflate(errorIdIn, null);
        loadingView = inflater.inflate(loadIdIn, null);
    }

    completeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    errorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    addView(completeView);
    addView(errorView);
    addView(loadingView);

    // All three views start INVISIBLE, which matches the IDLE status set above.
    completeView.setVisibility(View.INVISIBLE);
    errorView.setVisibility(View.INVISIBLE);
    loadingView.setVisibility(View.INVISIBLE);

    styled.recycle();
  }


  public final void showView(View toShow) {
    if (toShow != null) {
      toShow.setVisibility(View.VISIBLE);
      toShow.startAnimation(showAnimation);
    }
  }


  public void hideView(final View toHide) {
    if (toHide != null) {
      toHide.startAnimation(hideAnimation);
      // hideAnimation is a single instance shared with switchViews, so its listener is cleared in
      // onAnimationEnd. Status becomes IDLE only when the slide-out ends.
      hideAnimation.setAnimationListener(new EmptyAnimationListener() {
        @Override public void onAnimationEnd(Animation animation) {
          status = LoadState.IDLE;
          toHide.setVisibility(View.INVISIBLE);
          hideAnimation.setAnimationListener(null);
        }
      });
    }
  }

  public Runnable hideRunnable = new Runnable() {
      @Override
      public void run() {
        hideView(getViewForStatus(status));
        handler.removeCallbacks(this);
      }
  };

  public View getViewForStatus(LoadState status){

    View toShow = null;

      // IDLE maps to no view, so showView and hideView receive null and do nothing.
      if(status == LoadState.IDLE)
          return null;

     else if(status == LoadState.COMPLETE)
          toShow = this.completeView;

      else if(status == LoadState.ERROR)
          toShow = this.errorView;

      else if(status == LoadState.LOADING)
          toShow = this.loadingView;

      return toShow;
  }

  /**
   * Unlike hideView, this sets the view to GONE at once, with no animation, and leaves status
   * unchanged.
   */
  public void hideCurrentView(){
      if(getViewForStatus(status) != null)
        getViewForStatus(status).setVisibility(View.GONE);
  }

  public final void switchViews(final View oldView, final View newView) {
    // The old view is made visible before its slide-out so the animation can be seen. The new view
    // appears only when that slide-out ends.
    clearAnimation();
    oldView.setVisibility(View.VISIBLE);
    oldView.startAnimation(hideAnimation);
    hideAnimation.setAnimationListener(new EmptyAnimationListener() {
      @Override public void onAnimationEnd(Animation animation) {
        hideAnimation.setAnimationListener(null);
        oldView.setVisibility(View.INVISIBLE);
        newView.setVisibility(View.VISIBLE);
        newView.startAnimation(showAnimation);
      }
    });
  }




  public LoadState getStatus() {
    return status;
  }

  public void setHideOnComplete(boolean pIn){
    hideOnComplete = pIn;
  }

  public void setStatus(LoadState status) {
    // For example, LOADING then ERROR: from IDLE the loading view slides in. Then, with status
    // LOADING, loadingView slides out, errorView slides in and status becomes ERROR.
    if (this.status == LoadState.IDLE) {
      this.status = status;
      showView(getViewForStatus(status));
    } else { // there is an active view being displayed
      final View oldView = getViewForStatus(this.status);
      if (status != LoadState.IDLE) {
        switchViews(oldView, getViewForStatus(status));
        this.status = status;
      } else {
        // Status is not changed here; it becomes IDLE in hideView's animation callback.
        hideView(oldView);
      }
    }
    // Any pending auto-hide is cleared, so an earlier COMPLETE cannot hide a view shown within the
    // following second.
    handler.removeCallbacksAndMessages(null);
    if (status == LoadState.COMPLETE && hideOnComplete) {
      // For example, setStatus(COMPLETE) shows completeView and, with hideOnComplete on, hides it
      // 1000 ms later.
      handler.postDelayed(hideRunnable, 1000);
    }
  }
}
