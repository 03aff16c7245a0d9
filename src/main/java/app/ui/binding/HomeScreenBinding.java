/*
 * Binds a fixed set of child views from one inflated view tree into final fields, so callers can
 * reach each one without repeating lookups. The static bind method looks up each child by its
 * resource id in a set order. Each next lookup is nested inside the null check of the one before,
 * and only when all 47 are found are they passed, with the root, to the constructor. If any lookup
 * returns null, control drops out of the nesting and an exception names the first id that was
 * missing. The constructor only copies references and checks nothing, so bind is the path that
 * guarantees every field is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorratra.logocreator.design.logo.R;

/**
 * Immutable holder: every field is public and final and is set once in the constructor. A binding
 * therefore always reflects the view tree it was built from, and a newly inflated tree needs a new
 * call to bind rather than an update of this object.
 */
public final class HomeScreenBinding {
    /**
     * Root of the bound tree, kept so callers can attach or return the whole hierarchy. bind casts
     * the view it receives to ConstraintLayout only after all child lookups succeed. A root of
     * another class therefore gets through every lookup and then fails with ClassCastException
     * instead of the missing-view exception.
     */
    public final ConstraintLayout rootView;

    /**
     * Image view found under R.id.addCloseBtn. Like every child field, bind stores it only after
     * checking it is present, so it is non-null whenever the binding came from bind.
     */
    public final AppCompatImageView addCloseBtn;

    /**
     * Linear layout found under R.id.bannerAdLayout. It is typed as LinearLayout, so bind throws
     * ClassCastException if the view carrying this id is of an unrelated class.
     */
    public final LinearLayout bannerAdLayout;

    public final ConstraintLayout bannerLayout;

    /**
     * Guideline is a ConstraintLayout helper view that is never drawn and only gives constraints a
     * position to attach to. Each of the four bottom Guideline fields is a separate required id,
     * and a missing one stops bind just as a missing visible view would.
     */
    public final Guideline bottomGide;

    /**
     * Distinct from bottomGide and bottomGuide: each name maps to its own R.id entry, and a field
     * name here must match the resource entry for the lookup in bind to compile.
     */
    public final Guideline bottomGides;

    public final Guideline bottomGuide;

    public final Guideline bottomGuide3;

    /**
     * Image view found under R.id.closeBtn; its id is separate from addCloseBtn, and both must be
     * present for bind to succeed.
     */
    public final AppCompatImageView closeBtn;

    public final ConstraintLayout constraintLayout;

    /**
     * The three ConstraintLayout fields whose names end in nothing, 4 and 5 are separate ids, and
     * all three are looked up one after another in bind.
     */
    public final ConstraintLayout constraintLayout4;

    public final ConstraintLayout constraintLayout5;

    public final AppCompatImageView creatIcon;

    public final LinearLayout createNewBtn;

    /**
     * Found under its own id, R.id.createNewBtnd, separate from createNewBtn. Both are required,
     * so dropping either from the layout makes bind throw.
     */
    public final LinearLayout createNewBtnd;

    public final ConstraintLayout dataLayout;

    public final ConstraintLayout emptyLayout;

    /**
     * Text view found under R.id.emptyText; it is one of the five TextView fields that bind
     * requires.
     */
    public final TextView emptyText;

    /**
     * Another Guideline, looked up between emptyText and homeBtn. Like the bottom guides, it takes
     * part in constraints only and is never drawn.
     */
    public final Guideline guideTopSearch;

    public final LinearLayout homeBtn;

    /**
     * LottieAnimationView comes from the Lottie library and plays animations from its own
     * animation data. This binding only holds the reference and sets no animation, so what plays
     * depends on the layout attributes or later calls.
     */
    public final LottieAnimationView img;

    /**
     * Two separate Lottie views back loadingData and loadingDataSearch; bind requires both, in
     * that order.
     */
    public final LottieAnimationView loadingData;

    public final LottieAnimationView loadingDataSearch;

    public final LinearLayout logoBtn;

    public final LottieAnimationView lottieAnimationView2;

    public final ConstraintLayout mainLayout;

    /**
     * RecyclerView shows no items until an adapter and layout manager are set, and this binding
     * sets neither. Its four RecyclerView fields arrive exactly as inflated.
     */
    public final RecyclerView mostPopularRV;

    public final LinearLayout myWorkBtn;

    public final RecyclerView normalCatRV;

    public final AppCompatImageView openDrawerBtn;

    public final LottieAnimationView premierImage;

    public final LinearLayout refLay;

    /**
     * Typed as TextView, so any click behaviour has to be attached through View listeners on this
     * reference.
     */
    public final TextView refreshBtn;

    /**
     * Constraint layout found under R.id.responseFailed; it is required like every other child, so
     * it exists even when nothing has failed.
     */
    public final ConstraintLayout responseFailed;

    public final ConstraintLayout searchLayout;

    public final ConstraintLayout searchLayoutData;

    /**
     * Stored as searchLogo, but bind looks it up under R.id.search_logo. Renaming the field does
     * not change the lookup; only the R.id reference in bind does.
     */
    public final AppCompatImageView searchLogo;

    public final RecyclerView searchRV;

    /**
     * The only editable field in this binding. EditText lets callers read and change its text and
     * attach text watchers directly.
     */
    public final EditText searchText;

    /**
     * Found under R.id.serachIcon; the field and the id share this spelling, and the two have to
     * change together for bind to compile.
     */
    public final AppCompatImageView serachIcon;

    public final ConstraintLayout showListLayout;

    public final LinearLayout stickerBtn;

    /**
     * The three numbered text views are separate ids, looked up in numeric order just before
     * textViewUser.
     */
    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    /**
     * Stored as textViewUser, but bind looks it up under R.id.textView_user, so the field name and
     * the resource entry differ.
     */
    public final TextView textViewUser;

    /**
     * The last RecyclerView that bind looks up, just before view2.
     */
    public final RecyclerView thumbnailMainRV;

    /**
     * Kept as a plain View with no cast in bind, so a view of any class carrying R.id.view2
     * satisfies it.
     */
    public final View view2;

    /**
     * Takes every view as a direct argument and checks none of them. A caller that bypasses bind
     * can therefore build a binding with null fields. Arguments are matched only by position, and
     * neighbours often share a type, such as the four Guidelines or the runs of ConstraintLayouts.
     * A swapped pair still compiles and silently binds the wrong views.
     */
    public HomeScreenBinding(ConstraintLayout rootView, AppCompatImageView addCloseBtn,
            LinearLayout bannerAdLayout, ConstraintLayout bannerLayout, Guideline bottomGide,
            Guideline bottomGides, Guideline bottomGuide, Guideline bottomGuide3,
            AppCompatImageView closeBtn, ConstraintLayout constraintLayout,
            ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5,
            AppCompatImageView creatIcon, LinearLayout createNewBtn, LinearLayout createNewBtnd,
            ConstraintLayout dataLayout, ConstraintLayout emptyLayout, TextView emptyText,
            Guideline guideTopSearch, LinearLayout homeBtn, LottieAnimationView img,
            LottieAnimationView loadingData, LottieAnimationView loadingDataSearch,
            LinearLayout logoBtn, LottieAnimationView lottieAnimationView2,
            ConstraintLayout mainLayout, RecyclerView mostPopularRV, LinearLayout myWorkBtn,
            RecyclerView normalCatRV, AppCompatImageView openDrawerBtn,
            LottieAnimationView premierImage, LinearLayout refLay, TextView refreshBtn,
            ConstraintLayout responseFailed, ConstraintLayout searchLayout,
            ConstraintLayout searchLayoutData, AppCompatImageView searchLogo, RecyclerView searchRV,
            EditText searchText, AppCompatImageView serachIcon, ConstraintLayout showListLayout,
            LinearLayout stickerBtn, TextView text1, TextView text2, TextView text3,
            TextView textViewUser, RecyclerView thumbnailMainRV, View view2) {
        // Each field gets the argument of the same name, in declaration order. The assignments
        // have no side effects, so their order only matters for keeping them easy to check against
        // the parameter list.
        this.rootView = rootView;
        this.addCloseBtn = addCloseBtn;
        this.bannerAdLayout = bannerAdLayout;
        this.bannerLayout = bannerLayout;
        this.bottomGide = bottomGide;
        this.bottomGides = bottomGides;
        this.bottomGuide = bottomGuide;
        this.bottomGuide3 = bottomGuide3;
        this.closeBtn = closeBtn;
        this.constraintLayout = constraintLayout;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.creatIcon = creatIcon;
        this.createNewBtn = createNewBtn;
        this.createNewBtnd = createNewBtnd;
        this.dataLayout = dataLayout;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.guideTopSearch = guideTopSearch;
        this.homeBtn = homeBtn;
        this.img = img;
        this.loadingData = loadingData;
        this.loadingDataSearch = loadingDataSearch;
        this.logoBtn = logoBtn;
        this.lottieAnimationView2 = lottieAnimationView2;
        this.mainLayout = mainLayout;
        this.mostPopularRV = mostPopularRV;
        this.myWorkBtn = myWorkBtn;
        this.normalCatRV = normalCatRV;
        this.openDrawerBtn = openDrawerBtn;
        this.premierImage = premierImage;
        this.refLay = refLay;
        this.refreshBtn = refreshBtn;
        this.responseFailed = responseFailed;
        this.searchLayout = searchLayout;
        this.searchLayoutData = searchLayoutData;
        this.searchLogo = searchLogo;
        this.searchRV = searchRV;
        this.searchText = searchText;
        this.serachIcon = serachIcon;
        this.showListLayout = showListLayout;
        this.stickerBtn = stickerBtn;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.textViewUser = textViewUser;
        this.thumbnailMainRV = thumbnailMainRV;
        // The last assignment. The constructor ends without returning or keeping anything beyond
        // these 48 references, and the binding never owns or detaches the views.
        this.view2 = view2;
    }

    /**
     * Precondition: rootView is the non-null root of an inflated tree that contains all 47 ids
     * among its descendants. ViewBindings.findChildViewById searches only the descendants of
     * rootView, not rootView itself, and returns null when rootView is not a ViewGroup. A leaf
     * view passed here therefore fails on the first lookup. Each lookup is a fresh tree search, so
     * bind should be called once per inflated tree and its result kept.
     */
    public static HomeScreenBinding bind(View rootView) {
        // Declared outside the nesting and reassigned before each lookup, so the code after the
        // nesting can still read which lookup was in progress when a check failed.
        int id;
        id = R.id.addCloseBtn;
        // The cast runs before the null check. A missing view casts as null and reaches the check,
        // but a view of the wrong class under this id throws ClassCastException here, before the
        // missing-view path.
        AppCompatImageView addCloseBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        // Each if encloses all later lookups, so the first null skips every remaining one. For
        // example, if bannerLayout is absent, the first two lookups succeed, id is set to
        // R.id.bannerLayout, the third check fails, and the other 44 lookups never run.
        if (addCloseBtn != null) {
            id = R.id.bannerAdLayout;
            LinearLayout bannerAdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerAdLayout != null) {
                id = R.id.bannerLayout;
                ConstraintLayout bannerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (bannerLayout != null) {
                    id = R.id.bottomGide;
                    Guideline bottomGide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (bottomGide != null) {
                        id = R.id.bottomGides;
                        Guideline bottomGides = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        // If two descendants share one id, findChildViewById returns the first one
                        // its search reaches. Which view gets bound then depends on tree order,
                        // not on anything in this method.
                        if (bottomGides != null) {
                            id = R.id.bottomGuide;
                            Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (bottomGuide != null) {
                                id = R.id.bottomGuide3;
                                Guideline bottomGuide3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (bottomGuide3 != null) {
                                    id = R.id.closeBtn;
                                    AppCompatImageView closeBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (closeBtn != null) {
                                        id = R.id.constraintLayout;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (constraintLayout != null) {
                                            id = R.id.constraintLayout4;
                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (constraintLayout4 != null) {
                                                id = R.id.constraintLayout5;
                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (constraintLayout5 != null) {
                                                    id = R.id.creatIcon;
                                                    AppCompatImageView creatIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (creatIcon != null) {
                                                        id = R.id.createNewBtn;
                                                        LinearLayout createNewBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (createNewBtn != null) {
                                                            id = R.id.createNewBtnd;
                                                            LinearLayout createNewBtnd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (createNewBtnd != null) {
                                                                id = R.id.dataLayout;
                                                                ConstraintLayout dataLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                // The lookup order follows field declaration order.
                                                                // Adding a view in the middle means inserting a
                                                                // matching step here and a matching constructor
                                                                // argument at the same position.
                                                                if (dataLayout != null) {
                                                                    id = R.id.emptyLayout;
                                                                    ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (emptyLayout != null) {
                                                                        id = R.id.emptyText;
                                                                        TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (emptyText != null) {
                                                                            id = R.id.guideTopSearch;
                                                                            Guideline guideTopSearch = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                                            if (guideTopSearch != null) {
                                                                                id = R.id.homeBtn;
                                                                                LinearLayout homeBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                // Halfway point: by here 19 lookups have succeeded,
                                                                                // and a failure from this point on still reports
                                                                                // only the single id that failed, never any later
                                                                                // ones that are also missing.
                                                                                if (homeBtn != null) {
                                                                                    id = R.id.img;
                                                                                    LottieAnimationView img = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (img != null) {
                                                                                        id = R.id.loadingData;
                                                                                        LottieAnimationView loadingData = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (loadingData != null) {
                                                                                            id = R.id.loadingDataSearch;
                                                                                            LottieAnimationView loadingDataSearch = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (loadingDataSearch != null) {
                                                                                                id = R.id.logoBtn;
                                                                                                LinearLayout logoBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (logoBtn != null) {
                                                                                                    id = R.id.lottieAnimationView2;
                                                                                                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (lottieAnimationView2 != null) {
                                                                                                        id = R.id.mainLayout;
                                                                                                        ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (mainLayout != null) {
                                                                                                            id = R.id.mostPopularRV;
                                                                                                            RecyclerView mostPopularRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (mostPopularRV != null) {
                                                                                                                id = R.id.myWorkBtn;
                                                                                                                LinearLayout myWorkBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (myWorkBtn != null) {
                                                                                                                    id = R.id.normalCatRV;
                                                                                                                    RecyclerView normalCatRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (normalCatRV != null) {
                                                                                                                        id = R.id.openDrawerBtn;
                                                                                                                        AppCompatImageView openDrawerBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (openDrawerBtn != null) {
                                                                                                                            id = R.id.premierImage;
                                                                                                                            LottieAnimationView premierImage = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (premierImage != null) {
                                                                                                                                id = R.id.refLay;
                                                                                                                                LinearLayout refLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (refLay != null) {
                                                                                                                                    id = R.id.refreshBtn;
                                                                                                                                    TextView refreshBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (refreshBtn != null) {
                                                                                                                                        id = R.id.responseFailed;
                                                                                                                                        ConstraintLayout responseFailed = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (responseFailed != null) {
                                                                                                                                            id = R.id.searchLayout;
                                                                                                                                            ConstraintLayout searchLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (searchLayout != null) {
                                                                                                                                                id = R.id.searchLayoutData;
                                                                                                                                                ConstraintLayout searchLayoutData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (searchLayoutData != null) {
                                                                                                                                                    // The R.id name here is search_logo, while the local
                                                                                                                                                    // and the field are searchLogo. Resource entry names
                                                                                                                                                    // and Java names are tied only by this line.
                                                                                                                                                    id = R.id.search_logo;
                                                                                                                                                    AppCompatImageView searchLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (searchLogo != null) {
                                                                                                                                                        id = R.id.searchRV;
                                                                                                                                                        RecyclerView searchRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (searchRV != null) {
                                                                                                                                                            id = R.id.searchText;
                                                                                                                                                            EditText searchText = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (searchText != null) {
                                                                                                                                                                id = R.id.serachIcon;
                                                                                                                                                                AppCompatImageView serachIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (serachIcon != null) {
                                                                                                                                                                    id = R.id.showListLayout;
                                                                                                                                                                    ConstraintLayout showListLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (showListLayout != null) {
                                                                                                                                                                        id = R.id.stickerBtn;
                                                                                                                                                                        LinearLayout stickerBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (stickerBtn != null) {
                                                                                                                                                                            id = R.id.text1;
                                                                                                                                                                            TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (text1 != null) {
                                                                                                                                                                                id = R.id.text2;
                                                                                                                                                                                TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (text2 != null) {
                                                                                                                                                                                    id = R.id.text3;
                                                                                                                                                                                    TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (text3 != null) {
                                                                                                                                                                                        // Looked up under textView_user and stored in
                                                                                                                                                                                        // textViewUser, so the underscore exists only in the
                                                                                                                                                                                        // resource entry.
                                                                                                                                                                                        id = R.id.textView_user;
                                                                                                                                                                                        TextView textViewUser = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (textViewUser != null) {
                                                                                                                                                                                            id = R.id.thumbnailMainRV;
                                                                                                                                                                                            RecyclerView thumbnailMainRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (thumbnailMainRV != null) {
                                                                                                                                                                                                id = R.id.view2;
                                                                                                                                                                                                // No cast is needed because the field type is View,
                                                                                                                                                                                                // so a missing view is the only way this last lookup
                                                                                                                                                                                                // can fail.
                                                                                                                                                                                                View view2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (view2 != null) {
                                                                                                                                                                                                    // The only successful exit. The root is cast to
                                                                                                                                                                                                    // ConstraintLayout here, after all children are
                                                                                                                                                                                                    // found, and the 47 locals are passed in the
                                                                                                                                                                                                    // constructor's parameter order. The compiler checks
                                                                                                                                                                                                    // only types, so two same-typed locals placed in the
                                                                                                                                                                                                    // wrong slots would still compile.
                                                                                                                                                                                                    return new HomeScreenBinding((ConstraintLayout) rootView, addCloseBtn, bannerAdLayout, bannerLayout, bottomGide, bottomGides, bottomGuide, bottomGuide3, closeBtn, constraintLayout, constraintLayout4, constraintLayout5, creatIcon, createNewBtn, createNewBtnd, dataLayout, emptyLayout, emptyText, guideTopSearch, homeBtn, img, loadingData, loadingDataSearch, logoBtn, lottieAnimationView2, mainLayout, mostPopularRV, myWorkBtn, normalCatRV, openDrawerBtn, premierImage, refLay, refreshBtn, responseFailed, searchLayout, searchLayoutData, searchLogo, searchRV, searchText, serachIcon, showListLayout, stickerBtn, text1, text2, text3, textViewUser, thumbnailMainRV, view2);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent; id holds the first missing one
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the saved id into a full resource name of the form
        // package:type/entry. If emptyText were absent, for example, the message would end in
        // id/emptyText. The exception type is NullPointerException even though nothing was
        // dereferenced, so callers that want to handle a missing view have to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
