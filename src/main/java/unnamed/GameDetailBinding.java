/*
 * Holds typed references to the views of the activity_game_detail layout, so callers can reach
 * them without doing their own lookups. The inflate overloads create the view tree from that
 * layout and pass its root to bind. bind looks up 26 child views by ID in a fixed order and
 * constructs a binding only once every one of them is found; otherwise it throws a
 * NullPointerException that names the first absent ID. The root itself must be a
 * CoordinatorLayout, and getRoot returns it. Every field is final, so a binding never changes
 * after construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tellerel.core.activities.kezi.ui.utils.RadiuImageView;
import com.tellerel.core.uis.AnimDownloadProgressButton;
import com.calnerix.appb.R;

/**
 * View binding for the {@code activity_game_detail} layout.
 */
public final class GameDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
     * CoordinatorLayout, so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Found under R.id.appbar, the first ID bind checks, so a layout lacking every required view
     * reports appbar.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Found under R.id.bq; the field name adds a Layout suffix that the ID does not have.
     */
    @NonNull
    public final LinearLayout bqLayout;

    /**
     * bq1Text, bq2Text and bq3Text come from R.id.bq1, R.id.bq2 and R.id.bq3, checked in that
     * order right after the bq container.
     */
    @NonNull
    public final TextView bq1Text;

    @NonNull
    public final TextView bq2Text;

    @NonNull
    public final TextView bq3Text;

    /**
     * Found under R.id.close, so search the layout for close and not closeLayout when renaming or
     * moving this view.
     */
    @NonNull
    public final LinearLayout closeLayout;

    /**
     * Found under R.id.closeImg, checked right after the close container.
     */
    @NonNull
    public final ImageView closeImg;

    @NonNull
    public final TextView desc;

    /**
     * Snake-case IDs such as djq_img, game_name, goto_voucher, icon_img and num_djq map to
     * camel-case fields, while IDs like desc, score and topbg keep their exact spelling.
     */
    @NonNull
    public final ImageView djqImg;

    /**
     * Typed as AnimDownloadProgressButton, so the view under R.id.download must be that class or a
     * subclass; otherwise the implicit cast in bind throws a ClassCastException.
     */
    @NonNull
    public final AnimDownloadProgressButton download;

    /**
     * Found under R.id.download1, a separate ID from download, so changing one view does not
     * affect the other.
     */
    @NonNull
    public final TextView download1;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final RelativeLayout gotoVoucher;

    /**
     * Typed as RadiuImageView, so the view under R.id.icon_img is subject to the same cast rule as
     * download.
     */
    @NonNull
    public final RadiuImageView iconImg;

    @NonNull
    public final TextView numDjq;

    @NonNull
    public final TextView score;

    /**
     * Found under R.id.tabs; bind only stores this reference and does not connect it to any other
     * view.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout topbg;

    /**
     * Found under R.id.tvTitle, a camel-case ID that matches the field name exactly.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txtDetail;

    @NonNull
    public final TextView txtDjq;

    @NonNull
    public final TextView txtVip;

    /**
     * Found under R.id.viewpagers, with the plural spelling kept in both the ID and the field.
     */
    @NonNull
    public final ViewPager viewpagers;

    @NonNull
    public final ImageView vipImg;

    /**
     * Found under R.id.vip_price, the last ID bind checks, so it is reported only when every
     * earlier view exists.
     */
    @NonNull
    public final RelativeLayout vipPrice;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument against null; it stores references and does no lookups.
     */
    private GameDetailBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull LinearLayout bqLayout,
            @NonNull TextView bq1Text,
            @NonNull TextView bq2Text,
            @NonNull TextView bq3Text,
            @NonNull LinearLayout closeLayout,
            @NonNull ImageView closeImg,
            @NonNull TextView desc,
            @NonNull ImageView djqImg,
            @NonNull AnimDownloadProgressButton download,
            @NonNull TextView download1,
            @NonNull TextView gameName,
            @NonNull RelativeLayout gotoVoucher,
            @NonNull RadiuImageView iconImg,
            @NonNull TextView numDjq,
            @NonNull TextView score,
            @NonNull TabLayout tabs,
            @NonNull Toolbar toolbar,
            @NonNull LinearLayout topbg,
            @NonNull TextView tvTitle,
            @NonNull TextView txtDetail,
            @NonNull TextView txtDjq,
            @NonNull TextView txtVip,
            @NonNull ViewPager viewpagers,
            @NonNull ImageView vipImg,
            @NonNull RelativeLayout vipPrice
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bqLayout = bqLayout;
        this.bq1Text = bq1Text;
        this.bq2Text = bq2Text;
        this.bq3Text = bq3Text;
        this.closeLayout = closeLayout;
        this.closeImg = closeImg;
        this.desc = desc;
        this.djqImg = djqImg;
        this.download = download;
        this.download1 = download1;
        this.gameName = gameName;
        this.gotoVoucher = gotoVoucher;
        this.iconImg = iconImg;
        this.numDjq = numDjq;
        this.score = score;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.topbg = topbg;
        this.tvTitle = tvTitle;
        this.txtDetail = txtDetail;
        this.txtDjq = txtDjq;
        this.txtVip = txtVip;
        this.viewpagers = viewpagers;
        this.vipImg = vipImg;
        this.vipPrice = vipPrice;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout and returns the
     * same root that bind received.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent and without attaching, so layout attributes on the XML root are
     * not resolved against any container.
     */
    @NonNull
    public static GameDetailBinding inflate(@NonNull LayoutInflater inf) {
        return inflate(inf, null, false);
    }

    /**
     * The parent is passed to the inflater so the root gets layout parameters suited to it, but
     * the tree is always inflated detached; when attachToParent is true, parent is dereferenced,
     * so callers passing true must supply a non-null parent.
     */
    @NonNull
    public static GameDetailBinding inflate(@NonNull LayoutInflater inf, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inf.inflate(R.layout.activity_game_detail, parent, false);
        // Attaching here instead of through the inflater's attach flag keeps root as the layout
        // root in both cases, because inflating with that flag set would return the parent
        // instead.
        if (attachToParent) {
            parent.addView(root);
        }

        // The lookups happen only after attaching, so a tree missing a required ID throws here
        // even though it may already have been added to parent.
        return bind(root);
    }

    /**
     * Takes an already inflated tree of this layout; rootView must be the CoordinatorLayout root
     * itself and not one of its children, because children are found by searching below it.
     */
    @NonNull
    public static GameDetailBinding bind(@NonNull View rootView) {
        // id always holds the ID about to be looked up, so when a lookup returns null and control
        // falls out of the nested ifs, id names exactly that view.
        int id = R.id.appbar;
        AppBarLayout appBar = rootView.findViewById(R.id.appbar);
        if (appBar != null) {
            // Each step updates id before its lookup and nests the next step inside the non-null
            // branch, so a single null result skips every later lookup.
            id = R.id.bq;
            LinearLayout bqLayout = rootView.findViewById(R.id.bq);
            if (bqLayout != null) {
                id = R.id.bq1;
                TextView bq1Text = rootView.findViewById(R.id.bq1);
                if (bq1Text != null) {
                    id = R.id.bq2;
                    TextView bq2Text = rootView.findViewById(R.id.bq2);
                    if (bq2Text != null) {
                        id = R.id.bq3;
                        TextView bq3Text = rootView.findViewById(R.id.bq3);
                        if (bq3Text != null) {
                            id = R.id.close;
                            LinearLayout closeLayout = rootView.findViewById(R.id.close);
                            if (closeLayout != null) {
                                id = R.id.closeImg;
                                ImageView closeImg = rootView.findViewById(R.id.closeImg);
                                if (closeImg != null) {
                                    id = R.id.desc;
                                    TextView desc = rootView.findViewById(R.id.desc);
                                    if (desc != null) {
                                        id = R.id.djq_img;
                                        ImageView djqImg = rootView.findViewById(R.id.djq_img);
                                        if (djqImg != null) {
                                            id = R.id.download;
                                            // The assignment casts implicitly to
                                            // AnimDownloadProgressButton, so a view of another
                                            // class under this ID throws a ClassCastException
                                            // instead of the missing-view error.
                                            AnimDownloadProgressButton download = rootView.findViewById(R.id.download);
                                            if (download != null) {
                                                id = R.id.download1;
                                                TextView download1 = rootView.findViewById(R.id.download1);
                                                if (download1 != null) {
                                                    id = R.id.game_name;
                                                    TextView gameName = rootView.findViewById(R.id.game_name);
                                                    if (gameName != null) {
                                                        id = R.id.goto_voucher;
                                                        RelativeLayout gotoVoucher = rootView.findViewById(R.id.goto_voucher);
                                                        if (gotoVoucher != null) {
                                                            id = R.id.icon_img;
                                                            // The same implicit cast applies here, to
                                                            // RadiuImageView.
                                                            RadiuImageView iconImg = rootView.findViewById(R.id.icon_img);
                                                            if (iconImg != null) {
                                                                id = R.id.num_djq;
                                                                TextView numDjq = rootView.findViewById(R.id.num_djq);
                                                                if (numDjq != null) {
                                                                    id = R.id.score;
                                                                    TextView score = rootView.findViewById(R.id.score);
                                                                    if (score != null) {
                                                                        id = R.id.tabs;
                                                                        TabLayout tabs = rootView.findViewById(R.id.tabs);
                                                                        if (tabs != null) {
                                                                            id = R.id.toolbar;
                                                                            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                                                                            if (toolbar != null) {
                                                                                id = R.id.topbg;
                                                                                LinearLayout topbg = rootView.findViewById(R.id.topbg);
                                                                                if (topbg != null) {
                                                                                    id = R.id.tvTitle;
                                                                                    TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                                                                                    if (tvTitle != null) {
                                                                                        id = R.id.txt_detail;
                                                                                        TextView txtDetail = rootView.findViewById(R.id.txt_detail);
                                                                                        if (txtDetail != null) {
                                                                                            id = R.id.txt_djq;
                                                                                            TextView txtDjq = rootView.findViewById(R.id.txt_djq);
                                                                                            if (txtDjq != null) {
                                                                                                id = R.id.txt_vip;
                                                                                                TextView txtVip = rootView.findViewById(R.id.txt_vip);
                                                                                                if (txtVip != null) {
                                                                                                    id = R.id.viewpagers;
                                                                                                    ViewPager viewpagers = rootView.findViewById(R.id.viewpagers);
                                                                                                    if (viewpagers != null) {
                                                                                                        id = R.id.vip_img;
                                                                                                        ImageView vipImg = rootView.findViewById(R.id.vip_img);
                                                                                                        if (vipImg != null) {
                                                                                                            id = R.id.vip_price;
                                                                                                            RelativeLayout vipPrice = rootView.findViewById(R.id.vip_price);
                                                                                                            // Reaching this branch means all 26 lookups
                                                                                                            // succeeded; the argument order must match the
                                                                                                            // constructor's parameter list exactly, because many
                                                                                                            // of the parameters share the TextView type and a
                                                                                                            // swap would still compile.
                                                                                                            if (vipPrice != null) {
                                                                                                                // The root is cast rather than looked up, so it
                                                                                                                // needs no ID of its own.
                                                                                                                return new GameDetailBinding(
                                                                                                                        (CoordinatorLayout) rootView,
                                                                                                                        appBar,
                                                                                                                        bqLayout,
                                                                                                                        bq1Text,
                                                                                                                        bq2Text,
                                                                                                                        bq3Text,
                                                                                                                        closeLayout,
                                                                                                                        closeImg,
                                                                                                                        desc,
                                                                                                                        djqImg,
                                                                                                                        download,
                                                                                                                        download1,
                                                                                                                        gameName,
                                                                                                                        gotoVoucher,
                                                                                                                        iconImg,
                                                                                                                        numDjq,
                                                                                                                        score,
                                                                                                                        tabs,
                                                                                                                        toolbar,
                                                                                                                        topbg,
                                                                                                                        tvTitle,
                                                                                                                        txtDetail,
                                                                                                                        txtDjq,
                                                                                                                        txtVip,
                                                                                                                        viewpagers,
                                                                                                                        vipImg,
                                                                                                                        vipPrice
                                                                                                                );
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

        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full package:type/entry name, so a missing vip_price is reported by name rather than
        // as a bare number.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers of bind and inflate never receive
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
