/*
 * Holds typed references to the views of the item detail layout, so callers reach each view
 * through a field instead of calling findViewById. Either inflate overload inflates
 * R.layout.fragment_item_detail and passes the resulting root to bind. If the caller already has
 * an inflated tree, it calls bind directly. bind resolves every id under the root, casts the root
 * to ConstraintLayout and hands all views to the private constructor, which stores them in final
 * fields. Instances come only from these static factories, and no field changes after
 * construction.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.supercharge.shimmerlayout.ShimmerLayout;

import net.milevik.lib.presentation.util.MilevikDraweeImageView;
import net.milevik.lib.presentation.util.shimmer.ShimmerRecyclerView;
import net.milevik.shop.R;

public final class FragmentItemDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is set from the view passed to bind after a
   * cast, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor. bind builds an instance
   * only after every lookup has returned a non-null view, so none of these fields is null on a
   * constructed binding.
   */
  @NonNull
  public final Button btnAddOnlyOne;

  @NonNull
  public final MaterialButton btnAddToCart;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBarcode;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final Button btnBuyXGetYAdd;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnDescription;

  /**
   * Declared as LinearLayout, so the element carrying this id in the layout must be a LinearLayout
   * or a subclass; bind's typed lookup enforces that when it assigns the result.
   */
  @NonNull
  public final LinearLayout btnQuantity;

  @NonNull
  public final LinearLayout btnSearch;

  /**
   * Typed as the Material FloatingActionButton, so the layout element with this id has to be that
   * class or a subclass of it.
   */
  @NonNull
  public final FloatingActionButton btnShare;

  @NonNull
  public final LinearLayout btnShowBranchOffices;

  @NonNull
  public final FrameLayout frameEmarsysAlsoBought;

  @NonNull
  public final FrameLayout frameEmarsysRelated;

  /**
   * Uses a view class from the net.milevik.lib package; bind assigns the found view to this type,
   * so the layout must declare that class for this id.
   */
  @NonNull
  public final MilevikDraweeImageView imgLogo;

  @NonNull
  public final TextView lblAlternatives;

  @NonNull
  public final TextView lblBrand;

  @NonNull
  public final TextView lblBuyXGetY;

  @NonNull
  public final TextView lblBuyXGetYLeyend;

  @NonNull
  public final TextView lblComposition;

  @NonNull
  public final TextView lblConservationCondition;

  @NonNull
  public final TextView lblDistributeur;

  @NonNull
  public final TextView lblItemDescript;

  @NonNull
  public final TextView lblItemMessage;

  @NonNull
  public final TextView lblItemTitle;

  @NonNull
  public final TextView lblMeasureUnit;

  @NonNull
  public final TextView lblOriginCountry;

  @NonNull
  public final TextView lblPresentation;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView lblPriceCompare;

  @NonNull
  public final TextView lblPriceCompareLabel;

  @NonNull
  public final TextView lblQuantity;

  @NonNull
  public final TextView lblRecommendations;

  @NonNull
  public final TextView lblSanitaryRegist;

  @NonNull
  public final TextView lblSku;

  @NonNull
  public final TextView lblStock;

  @NonNull
  public final LinearLayout lyAlsoBought;

  @NonNull
  public final LinearLayout lyAlternatives;

  @NonNull
  public final LinearLayout lyBrand;

  @NonNull
  public final LinearLayout lyButtonsCart;

  @NonNull
  public final LinearLayout lyComposition;

  @NonNull
  public final LinearLayout lyConservationCondition;

  @NonNull
  public final LinearLayout lyDistributeur;

  @NonNull
  public final LinearLayout lyInformation;

  @NonNull
  public final LinearLayout lyOriginCountry;

  @NonNull
  public final LinearLayout lyPresentation;

  @NonNull
  public final LinearLayout lyQuantity;

  @NonNull
  public final LinearLayout lyRecommendations;

  @NonNull
  public final LinearLayout lyRelated;

  @NonNull
  public final LinearLayout lySanitaryRegist;

  @NonNull
  public final LinearLayout lyShimmerQuantity;

  @NonNull
  public final LinearLayout lySku;

  @NonNull
  public final LinearLayout lyStock;

  /**
   * Both lists use ShimmerRecyclerView, not a plain RecyclerView, so callers get that class's own
   * methods without casting.
   */
  @NonNull
  public final ShimmerRecyclerView rvAlternatives;

  @NonNull
  public final ShimmerRecyclerView rvRecommendations;

  /**
   * Three ShimmerLayout containers from the io.supercharge library are bound here; as with every
   * field, the layout element type must match.
   */
  @NonNull
  public final ShimmerLayout shimmerAddCart;

  @NonNull
  public final ShimmerLayout shimmerBuyNow;

  @NonNull
  public final ShimmerLayout shimmerQuantity;

  @NonNull
  public final TextView tltBrand;

  @NonNull
  public final TextView tltComposition;

  @NonNull
  public final TextView tltConservationCondition;

  @NonNull
  public final TextView tltDistributeur;

  @NonNull
  public final TextView tltInformation;

  @NonNull
  public final TextView tltOriginCountry;

  @NonNull
  public final TextView tltPresentation;

  @NonNull
  public final TextView tltSanitaryRegist;

  @NonNull
  public final TextView tltSearch;

  @NonNull
  public final TextView tltSku;

  @NonNull
  public final TextView tltStock;

  /**
   * Private, so the only way to get an instance is bind, which checks each view before calling
   * this. Many parameters share the type TextView or LinearLayout. An argument list with two of
   * them swapped would still compile but wire the wrong views, so the argument order in bind must
   * follow this parameter order exactly.
   */
  private FragmentItemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddOnlyOne,
      @NonNull MaterialButton btnAddToCart, @NonNull ImageView btnBack,
      @NonNull ImageView btnBarcode, @NonNull Button btnBuyNow, @NonNull Button btnBuyXGetYAdd,
      @NonNull ImageView btnClear, @NonNull TextView btnDescription,
      @NonNull LinearLayout btnQuantity, @NonNull LinearLayout btnSearch,
      @NonNull FloatingActionButton btnShare, @NonNull LinearLayout btnShowBranchOffices,
      @NonNull FrameLayout frameEmarsysAlsoBought, @NonNull FrameLayout frameEmarsysRelated,
      @NonNull MilevikDraweeImageView imgLogo, @NonNull TextView lblAlternatives,
      @NonNull TextView lblBrand, @NonNull TextView lblBuyXGetY,
      @NonNull TextView lblBuyXGetYLeyend, @NonNull TextView lblComposition,
      @NonNull TextView lblConservationCondition, @NonNull TextView lblDistributeur,
      @NonNull TextView lblItemDescript, @NonNull TextView lblItemMessage,
      @NonNull TextView lblItemTitle, @NonNull TextView lblMeasureUnit,
      @NonNull TextView lblOriginCountry, @NonNull TextView lblPresentation,
      @NonNull TextView lblPrice, @NonNull TextView lblPriceCompare,
      @NonNull TextView lblPriceCompareLabel, @NonNull TextView lblQuantity,
      @NonNull TextView lblRecommendations, @NonNull TextView lblSanitaryRegist,
      @NonNull TextView lblSku, @NonNull TextView lblStock, @NonNull LinearLayout lyAlsoBought,
      @NonNull LinearLayout lyAlternatives, @NonNull LinearLayout lyBrand,
      @NonNull LinearLayout lyButtonsCart, @NonNull LinearLayout lyComposition,
      @NonNull LinearLayout lyConservationCondition, @NonNull LinearLayout lyDistributeur,
      @NonNull LinearLayout lyInformation, @NonNull LinearLayout lyOriginCountry,
      @NonNull LinearLayout lyPresentation, @NonNull LinearLayout lyQuantity,
      @NonNull LinearLayout lyRecommendations, @NonNull LinearLayout lyRelated,
      @NonNull LinearLayout lySanitaryRegist, @NonNull LinearLayout lyShimmerQuantity,
      @NonNull LinearLayout lySku, @NonNull LinearLayout lyStock,
      @NonNull ShimmerRecyclerView rvAlternatives, @NonNull ShimmerRecyclerView rvRecommendations,
      @NonNull ShimmerLayout shimmerAddCart, @NonNull ShimmerLayout shimmerBuyNow,
      @NonNull ShimmerLayout shimmerQuantity, @NonNull TextView tltBrand,
      @NonNull TextView tltComposition, @NonNull TextView tltConservationCondition,
      @NonNull TextView tltDistributeur, @NonNull TextView tltInformation,
      @NonNull TextView tltOriginCountry, @NonNull TextView tltPresentation,
      @NonNull TextView tltSanitaryRegist, @NonNull TextView tltSearch, @NonNull TextView tltSku,
      @NonNull TextView tltStock) {
    // Plain field assignments with no checks; the non-null guarantee comes from bind, not from
    // this constructor.
    this.rootView = rootView;
    this.btnAddOnlyOne = btnAddOnlyOne;
    this.btnAddToCart = btnAddToCart;
    this.btnBack = btnBack;
    this.btnBarcode = btnBarcode;
    this.btnBuyNow = btnBuyNow;
    this.btnBuyXGetYAdd = btnBuyXGetYAdd;
    this.btnClear = btnClear;
    this.btnDescription = btnDescription;
    this.btnQuantity = btnQuantity;
    this.btnSearch = btnSearch;
    this.btnShare = btnShare;
    this.btnShowBranchOffices = btnShowBranchOffices;
    this.frameEmarsysAlsoBought = frameEmarsysAlsoBought;
    this.frameEmarsysRelated = frameEmarsysRelated;
    this.imgLogo = imgLogo;
    this.lblAlternatives = lblAlternatives;
    this.lblBrand = lblBrand;
    this.lblBuyXGetY = lblBuyXGetY;
    this.lblBuyXGetYLeyend = lblBuyXGetYLeyend;
    this.lblComposition = lblComposition;
    this.lblConservationCondition = lblConservationCondition;
    this.lblDistributeur = lblDistributeur;
    this.lblItemDescript = lblItemDescript;
    this.lblItemMessage = lblItemMessage;
    this.lblItemTitle = lblItemTitle;
    this.lblMeasureUnit = lblMeasureUnit;
    this.lblOriginCountry = lblOriginCountry;
    this.lblPresentation = lblPresentation;
    this.lblPrice = lblPrice;
    this.lblPriceCompare = lblPriceCompare;
    this.lblPriceCompareLabel = lblPriceCompareLabel;
    this.lblQuantity = lblQuantity;
    this.lblRecommendations = lblRecommendations;
    this.lblSanitaryRegist = lblSanitaryRegist;
    this.lblSku = lblSku;
    this.lblStock = lblStock;
    this.lyAlsoBought = lyAlsoBought;
    this.lyAlternatives = lyAlternatives;
    this.lyBrand = lyBrand;
    this.lyButtonsCart = lyButtonsCart;
    this.lyComposition = lyComposition;
    this.lyConservationCondition = lyConservationCondition;
    this.lyDistributeur = lyDistributeur;
    this.lyInformation = lyInformation;
    this.lyOriginCountry = lyOriginCountry;
    this.lyPresentation = lyPresentation;
    this.lyQuantity = lyQuantity;
    this.lyRecommendations = lyRecommendations;
    this.lyRelated = lyRelated;
    this.lySanitaryRegist = lySanitaryRegist;
    this.lyShimmerQuantity = lyShimmerQuantity;
    this.lySku = lySku;
    this.lyStock = lyStock;
    this.rvAlternatives = rvAlternatives;
    this.rvRecommendations = rvRecommendations;
    this.shimmerAddCart = shimmerAddCart;
    this.shimmerBuyNow = shimmerBuyNow;
    this.shimmerQuantity = shimmerQuantity;
    this.tltBrand = tltBrand;
    this.tltComposition = tltComposition;
    this.tltConservationCondition = tltConservationCondition;
    this.tltDistributeur = tltDistributeur;
    this.tltInformation = tltInformation;
    this.tltOriginCountry = tltOriginCountry;
    this.tltPresentation = tltPresentation;
    this.tltSanitaryRegist = tltSanitaryRegist;
    this.tltSearch = tltSearch;
    this.tltSku = tltSku;
    this.tltStock = tltStock;
  }

  /**
   * Returns the stored ConstraintLayout itself, satisfying the ViewBinding contract with a
   * narrower return type. Every call returns the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With a null parent, LayoutInflater does not
   * apply the root element's layout_ attributes against any container, so the caller must supply
   * layout params if it adds the root somewhere later.
   */
  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional unless attachToParent is true: in that case it must be non-null,
   * because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater would return the parent
    // instead of the inflated view, and bind needs the layout's own root. Passing the parent still
    // lets the inflater build layout params from the root element's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_item_detail, parent, false);
    // Attaching is done by hand after inflating, so the root joins the parent with the layout
    // params the inflater built from the parent. The method still returns the binding for the
    // inflated root, not for the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentItemDetailBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one aborts with its resource name.
    int id;
    // The labeled block exits early through break. The return at the end of the block is the only
    // normal exit, so reaching the code after the block always means one lookup found nothing.
    missingId: {
      // id is assigned before each lookup, so when a break leaves the block, id still holds the
      // identifier that failed. That value is what the error message reports.
      id = R.id.btn_add_only_one;
      // findChildViewById is generic, and its type comes from the variable being assigned. A view
      // that has this id but is not a Button fails the implicit cast here with ClassCastException
      // rather than returning null, so only an absent id takes the break path.
      Button btnAddOnlyOne = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOnlyOne == null) {
        break missingId;
      }

      // MaterialButton is stricter than the Button type used for the neighbouring fields; a plain
      // Button in the layout under this id would fail the cast.
      id = R.id.btn_add_to_cart;
      MaterialButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_barcode;
      ImageView btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.btn_buy_now;
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btn_buy_x_get_y_add;
      Button btnBuyXGetYAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyXGetYAdd == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of field name. The order only decides which id is
      // reported when several are absent: if both btn_description and lbl_price were missing, the
      // message would name btn_description, because it is checked first.
      id = R.id.btn_description;
      TextView btnDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnDescription == null) {
        break missingId;
      }

      id = R.id.btn_quantity;
      LinearLayout btnQuantity = ViewBindings.findChildViewById(rootView, id);
      if (btnQuantity == null) {
        break missingId;
      }

      id = R.id.btn_search;
      LinearLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_share;
      FloatingActionButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_show_branch_offices;
      LinearLayout btnShowBranchOffices = ViewBindings.findChildViewById(rootView, id);
      if (btnShowBranchOffices == null) {
        break missingId;
      }

      // FrameLayout containers are looked up like every other view, and a missing one aborts the
      // bind in the same way.
      id = R.id.frame_emarsys_also_bought;
      FrameLayout frameEmarsysAlsoBought = ViewBindings.findChildViewById(rootView, id);
      if (frameEmarsysAlsoBought == null) {
        break missingId;
      }

      id = R.id.frame_emarsys_related;
      FrameLayout frameEmarsysRelated = ViewBindings.findChildViewById(rootView, id);
      if (frameEmarsysRelated == null) {
        break missingId;
      }

      // If no view under the root has img_logo, the break leaves id set to R.id.img_logo, and the
      // code after the block turns that into its resource name for the message.
      id = R.id.img_logo;
      MilevikDraweeImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lbl_alternatives;
      TextView lblAlternatives = ViewBindings.findChildViewById(rootView, id);
      if (lblAlternatives == null) {
        break missingId;
      }

      id = R.id.lbl_brand;
      TextView lblBrand = ViewBindings.findChildViewById(rootView, id);
      if (lblBrand == null) {
        break missingId;
      }

      id = R.id.lbl_buy_x_get_y;
      TextView lblBuyXGetY = ViewBindings.findChildViewById(rootView, id);
      if (lblBuyXGetY == null) {
        break missingId;
      }

      id = R.id.lbl_buy_x_get_y_leyend;
      TextView lblBuyXGetYLeyend = ViewBindings.findChildViewById(rootView, id);
      if (lblBuyXGetYLeyend == null) {
        break missingId;
      }

      id = R.id.lbl_composition;
      TextView lblComposition = ViewBindings.findChildViewById(rootView, id);
      if (lblComposition == null) {
        break missingId;
      }

      id = R.id.lbl_conservation_condition;
      TextView lblConservationCondition = ViewBindings.findChildViewById(rootView, id);
      if (lblConservationCondition == null) {
        break missingId;
      }

      id = R.id.lbl_distributeur;
      TextView lblDistributeur = ViewBindings.findChildViewById(rootView, id);
      if (lblDistributeur == null) {
        break missingId;
      }

      id = R.id.lbl_item_descript;
      TextView lblItemDescript = ViewBindings.findChildViewById(rootView, id);
      if (lblItemDescript == null) {
        break missingId;
      }

      id = R.id.lbl_item_message;
      TextView lblItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblItemMessage == null) {
        break missingId;
      }

      id = R.id.lbl_item_title;
      TextView lblItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblItemTitle == null) {
        break missingId;
      }

      id = R.id.lbl_measure_unit;
      TextView lblMeasureUnit = ViewBindings.findChildViewById(rootView, id);
      if (lblMeasureUnit == null) {
        break missingId;
      }

      id = R.id.lbl_origin_country;
      TextView lblOriginCountry = ViewBindings.findChildViewById(rootView, id);
      if (lblOriginCountry == null) {
        break missingId;
      }

      id = R.id.lbl_presentation;
      TextView lblPresentation = ViewBindings.findChildViewById(rootView, id);
      if (lblPresentation == null) {
        break missingId;
      }

      // Worked case: if the layout lacks lbl_price, every lookup through lbl_presentation
      // succeeds, id becomes R.id.lbl_price, this lookup returns null, and the break skips the
      // remaining lookups and the constructor call. The exception then reads "Missing required
      // view with ID: <package>:id/lbl_price".
      id = R.id.lbl_price;
      TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lbl_price_compare;
      TextView lblPriceCompare = ViewBindings.findChildViewById(rootView, id);
      if (lblPriceCompare == null) {
        break missingId;
      }

      id = R.id.lbl_price_compare_label;
      TextView lblPriceCompareLabel = ViewBindings.findChildViewById(rootView, id);
      if (lblPriceCompareLabel == null) {
        break missingId;
      }

      id = R.id.lbl_quantity;
      TextView lblQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lblQuantity == null) {
        break missingId;
      }

      id = R.id.lbl_recommendations;
      TextView lblRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (lblRecommendations == null) {
        break missingId;
      }

      id = R.id.lbl_sanitary_regist;
      TextView lblSanitaryRegist = ViewBindings.findChildViewById(rootView, id);
      if (lblSanitaryRegist == null) {
        break missingId;
      }

      id = R.id.lbl_sku;
      TextView lblSku = ViewBindings.findChildViewById(rootView, id);
      if (lblSku == null) {
        break missingId;
      }

      id = R.id.lbl_stock;
      TextView lblStock = ViewBindings.findChildViewById(rootView, id);
      if (lblStock == null) {
        break missingId;
      }

      // The ly_ lookups, like all the others, assign to LinearLayout variables, so each of these
      // ids must sit on a LinearLayout or a subclass in the layout.
      id = R.id.ly_also_bought;
      LinearLayout lyAlsoBought = ViewBindings.findChildViewById(rootView, id);
      if (lyAlsoBought == null) {
        break missingId;
      }

      id = R.id.ly_alternatives;
      LinearLayout lyAlternatives = ViewBindings.findChildViewById(rootView, id);
      if (lyAlternatives == null) {
        break missingId;
      }

      id = R.id.ly_brand;
      LinearLayout lyBrand = ViewBindings.findChildViewById(rootView, id);
      if (lyBrand == null) {
        break missingId;
      }

      id = R.id.ly_buttons_cart;
      LinearLayout lyButtonsCart = ViewBindings.findChildViewById(rootView, id);
      if (lyButtonsCart == null) {
        break missingId;
      }

      id = R.id.ly_composition;
      LinearLayout lyComposition = ViewBindings.findChildViewById(rootView, id);
      if (lyComposition == null) {
        break missingId;
      }

      id = R.id.ly_conservation_condition;
      LinearLayout lyConservationCondition = ViewBindings.findChildViewById(rootView, id);
      if (lyConservationCondition == null) {
        break missingId;
      }

      id = R.id.ly_distributeur;
      LinearLayout lyDistributeur = ViewBindings.findChildViewById(rootView, id);
      if (lyDistributeur == null) {
        break missingId;
      }

      id = R.id.ly_information;
      LinearLayout lyInformation = ViewBindings.findChildViewById(rootView, id);
      if (lyInformation == null) {
        break missingId;
      }

      id = R.id.ly_origin_country;
      LinearLayout lyOriginCountry = ViewBindings.findChildViewById(rootView, id);
      if (lyOriginCountry == null) {
        break missingId;
      }

      id = R.id.ly_presentation;
      LinearLayout lyPresentation = ViewBindings.findChildViewById(rootView, id);
      if (lyPresentation == null) {
        break missingId;
      }

      id = R.id.ly_quantity;
      LinearLayout lyQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lyQuantity == null) {
        break missingId;
      }

      id = R.id.ly_recommendations;
      LinearLayout lyRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (lyRecommendations == null) {
        break missingId;
      }

      id = R.id.ly_related;
      LinearLayout lyRelated = ViewBindings.findChildViewById(rootView, id);
      if (lyRelated == null) {
        break missingId;
      }

      id = R.id.ly_sanitary_regist;
      LinearLayout lySanitaryRegist = ViewBindings.findChildViewById(rootView, id);
      if (lySanitaryRegist == null) {
        break missingId;
      }

      // lyShimmerQuantity and shimmerQuantity are separate ids with separate types; each lookup is
      // checked on its own, and neither stands in for the other.
      id = R.id.ly_shimmer_quantity;
      LinearLayout lyShimmerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lyShimmerQuantity == null) {
        break missingId;
      }

      id = R.id.ly_sku;
      LinearLayout lySku = ViewBindings.findChildViewById(rootView, id);
      if (lySku == null) {
        break missingId;
      }

      id = R.id.ly_stock;
      LinearLayout lyStock = ViewBindings.findChildViewById(rootView, id);
      if (lyStock == null) {
        break missingId;
      }

      // A plain RecyclerView under this id would not satisfy the ShimmerRecyclerView type and
      // would fail the cast on assignment.
      id = R.id.rv_alternatives;
      ShimmerRecyclerView rvAlternatives = ViewBindings.findChildViewById(rootView, id);
      if (rvAlternatives == null) {
        break missingId;
      }

      id = R.id.rv_recommendations;
      ShimmerRecyclerView rvRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendations == null) {
        break missingId;
      }

      // The three ShimmerLayout lookups follow the same rule: the found view is cast to
      // ShimmerLayout, and a null result breaks out with this id recorded.
      id = R.id.shimmer_add_cart;
      ShimmerLayout shimmerAddCart = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAddCart == null) {
        break missingId;
      }

      id = R.id.shimmer_buy_now;
      ShimmerLayout shimmerBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBuyNow == null) {
        break missingId;
      }

      id = R.id.shimmer_quantity;
      ShimmerLayout shimmerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (shimmerQuantity == null) {
        break missingId;
      }

      // The tlt_ group is the last run of lookups; a missing view here is reported only if every
      // earlier id was found.
      id = R.id.tlt_brand;
      TextView tltBrand = ViewBindings.findChildViewById(rootView, id);
      if (tltBrand == null) {
        break missingId;
      }

      id = R.id.tlt_composition;
      TextView tltComposition = ViewBindings.findChildViewById(rootView, id);
      if (tltComposition == null) {
        break missingId;
      }

      id = R.id.tlt_conservation_condition;
      TextView tltConservationCondition = ViewBindings.findChildViewById(rootView, id);
      if (tltConservationCondition == null) {
        break missingId;
      }

      id = R.id.tlt_distributeur;
      TextView tltDistributeur = ViewBindings.findChildViewById(rootView, id);
      if (tltDistributeur == null) {
        break missingId;
      }

      id = R.id.tlt_information;
      TextView tltInformation = ViewBindings.findChildViewById(rootView, id);
      if (tltInformation == null) {
        break missingId;
      }

      id = R.id.tlt_origin_country;
      TextView tltOriginCountry = ViewBindings.findChildViewById(rootView, id);
      if (tltOriginCountry == null) {
        break missingId;
      }

      id = R.id.tlt_presentation;
      TextView tltPresentation = ViewBindings.findChildViewById(rootView, id);
      if (tltPresentation == null) {
        break missingId;
      }

      id = R.id.tlt_sanitary_regist;
      TextView tltSanitaryRegist = ViewBindings.findChildViewById(rootView, id);
      if (tltSanitaryRegist == null) {
        break missingId;
      }

      id = R.id.tlt_search;
      TextView tltSearch = ViewBindings.findChildViewById(rootView, id);
      if (tltSearch == null) {
        break missingId;
      }

      id = R.id.tlt_sku;
      TextView tltSku = ViewBindings.findChildViewById(rootView, id);
      if (tltSku == null) {
        break missingId;
      }

      // This is the final lookup; once it succeeds, every local holds a non-null view of its
      // declared type.
      id = R.id.tlt_stock;
      TextView tltStock = ViewBindings.findChildViewById(rootView, id);
      if (tltStock == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all lookups succeed. A root of
      // another class passes every lookup and then fails here with ClassCastException instead of
      // the missing-view message. The arguments must stay in the constructor's parameter order.
      return new FragmentItemDetailBinding((ConstraintLayout) rootView, btnAddOnlyOne, btnAddToCart,
          btnBack, btnBarcode, btnBuyNow, btnBuyXGetYAdd, btnClear, btnDescription, btnQuantity,
          btnSearch, btnShare, btnShowBranchOffices, frameEmarsysAlsoBought, frameEmarsysRelated,
          imgLogo, lblAlternatives, lblBrand, lblBuyXGetY, lblBuyXGetYLeyend, lblComposition,
          lblConservationCondition, lblDistributeur, lblItemDescript, lblItemMessage, lblItemTitle,
          lblMeasureUnit, lblOriginCountry, lblPresentation, lblPrice, lblPriceCompare,
          lblPriceCompareLabel, lblQuantity, lblRecommendations, lblSanitaryRegist, lblSku,
          lblStock, lyAlsoBought, lyAlternatives, lyBrand, lyButtonsCart, lyComposition,
          lyConservationCondition, lyDistributeur, lyInformation, lyOriginCountry, lyPresentation,
          lyQuantity, lyRecommendations, lyRelated, lySanitaryRegist, lyShimmerQuantity, lySku,
          lyStock, rvAlternatives, rvRecommendations, shimmerAddCart, shimmerBuyNow, shimmerQuantity,
          tltBrand, tltComposition, tltConservationCondition, tltDistributeur, tltInformation,
          tltOriginCountry, tltPresentation, tltSanitaryRegist, tltSearch, tltSku, tltStock);
    }
    // Reached only through a break, so id is the first identifier whose lookup returned null.
    // getResourceName gives the package:type/entry form, which names the view more clearly than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException rather than returning null, so the method's
    // NonNull return holds. Callers see a failed bind as an exception naming the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
