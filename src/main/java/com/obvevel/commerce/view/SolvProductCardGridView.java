/*
 * Builds a product card for grids and lists. The constructor inflates a fixed outer layout and
 * binds its badge, picture, detail-container and checkbox views once. applyCardType then inflates
 * one of three detail layouts for a card-size string, swaps it into one of the two detail
 * containers, and repoints the public view fields at the new views. The setters fill, show or hide
 * either those fields or the fixed binding views; detail setters do nothing while the fields are
 * null, so they take effect only after applyCardType. badgeView1 serves both the offer countdown
 * and the out-of-stock label, so the setter called last decides what it shows.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.BadgeItemBinding;
import com.obvevel.commerce.ui.CheckedChangeListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SwitchingClickListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ViewClickDispatcher;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;
import com.obvevel.commerce.ui.sets.fragment.FragmentClickListener;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.utils.adapters.ColorAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts only as a host: the inflated ConstraintLayout is its single child, and all sizing and
 * constraint work below happens inside that child.
 */
public final class SolvProductCardGridView extends LinearLayout {
    /**
     * Only stored and returned by the accessors below; it stays null until a caller sets one.
     */
    @Nullable
    public OnGridCardClickListener onGridCardClickListener;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned once by the constructor, which throws instead of returning if any required child is
     * absent, so getBinding sees a non-null value after construction.
     */
    @Nullable
    public BadgeItemBinding binding;

    /**
     * This and the detail fields below are reassigned by every setProductDetailsLayoutBinding call
     * to views of the newly inflated layout. They stay null until applyCardType first runs, which
     * is why each setter that uses them checks for null first.
     */
    @Nullable
    public MaterialTextView brandNameView;
    @Nullable
    public MaterialTextView productNameView;
    @Nullable
    public MaterialTextView sellingPriceView;
    @Nullable
    public MaterialTextView sellerNameView;
    @Nullable
    public MaterialTextView setNameView;
    @Nullable
    public AppCompatTextView mrpPriceView;
    @Nullable
    public MaterialTextView moqView;
    @Nullable
    public MaterialTextView leftProductCountView;
    @Nullable
    public MaterialTextView marginView;
    @Nullable
    public MaterialButton addToCartButton;
    @Nullable
    public SolvHorizontalProgressBar productCounterBar;
    @Nullable
    public RecyclerView colorListView;
    /**
     * Passes 0 as the default style attribute.
     */
    public SolvProductCardGridView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflated without attaching and then added explicitly, so the inflated root becomes this
        // layout's only child.
        View view = LayoutInflater.from(this.getContext())
                .inflate(R.layout.layout_product_card_grid, this, false);

        this.addView(view);
        // missingId is advanced just before each lookup. If a lookup returns null, control falls
        // out of the nested ifs with missingId still naming that first missing view, and the
        // exception below reports it.
        int missingId = R.id.badgeCampaignOffer;
        SolvBadgeView campaignBadge = (SolvBadgeView) ViewBindings.findChildViewById(view, R.id.badgeCampaignOffer);
        if (campaignBadge != null) {
            missingId = R.id.badgeOffer;
            SolvBadgeView offerBadge = (SolvBadgeView) ViewBindings.findChildViewById(view, R.id.badgeOffer);
            if (offerBadge != null) {
                // The inflated root itself is cast to ConstraintLayout and passed to the binding
                // constructor twice.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                missingId = R.id.constProductPic;
                ConstraintLayout productPicLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constProductPic);
                if (productPicLayout != null) {
                    missingId = R.id.imgProductPic;
                    AppCompatImageView productPicView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgProductPic);
                    if (productPicView != null) {
                        missingId = R.id.llListLeftProductDetail;
                        LinearLayout leftDetailLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llListLeftProductDetail);
                        if (leftDetailLayout != null) {
                            missingId = R.id.llProductDetails;
                            LinearLayout productDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llProductDetails);
                            if (productDetailsLayout != null) {
                                missingId = R.id.selectCheckBox;
                                AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.selectCheckBox);
                                if (checkBox != null) {
                                    this.binding = new BadgeItemBinding(rootLayout, campaignBadge, offerBadge, rootLayout, productPicLayout, productPicView, leftDetailLayout, productDetailsLayout, checkBox);
                                    // The root's click handler is attached only after binding is
                                    // assigned, because getBinding just returns the field and
                                    // would give null before this point.
                                    this.getBinding().getRoot().setOnClickListener(new FragmentClickListener(this, 12));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its full resource name for the message;
        // reaching here means construction fails.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Makes the count view visible before formatting the count into the
     * only_product_count_with_left string resource. setStockProgress passes the decimal text of
     * the raw count.
     */
    private final void setLeftProductCount(String stockCount) {
        this.setLeftCountVisible(true);
        TextView leftCountView = this.leftProductCountView;
        if (leftCountView != null) {
            leftCountView.setText(this.getContext().getResources().getString(R.string.only_product_count_with_left, stockCount));
        }
    }

    /**
     * Each branch inflates a different detail layout with no parent and checks every required
     * child in the same fail-fast way as the constructor. It then repoints all twelve view fields,
     * empties both detail containers, and adds the new layout to one container while hiding the
     * other. On a successful call, views from an earlier call are removed, and the fields refer
     * only to the new layout.
     */
    private final void setProductDetailsLayoutBinding(CardSize cardSize) {
        int missingId;

        String resourceName;
        if (cardSize == CardSize.MEDIUM) {
            // With a null parent the root's XML layout attributes are not applied, and addView
            // below gives it the container's default params.
            View view = LayoutInflater.from(this.getContext())
                    .inflate(R.layout.layout_product_grid_data_center_align, null, false);
            missingId = R.id.btnAddToCart;
            MaterialButton addToCart = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnAddToCart);
            if (addToCart != null) {
                missingId = R.id.productCounter;
                SolvHorizontalProgressBar counterBar = (SolvHorizontalProgressBar)ViewBindings.findChildViewById(view, R.id.productCounter);
                if (counterBar != null) {
                    missingId = R.id.rcvColor;
                    RecyclerView colorList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rcvColor);
                    if (colorList != null) {
                        missingId = R.id.txtBrandName;
                        MaterialTextView brandName = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtBrandName);
                        if (brandName != null) {
                            missingId = R.id.txtLeftProductCount;
                            MaterialTextView leftCount = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtLeftProductCount);
                            if (leftCount != null) {
                                missingId = R.id.txtMOQ;
                                MaterialTextView moq = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtMOQ);
                                if (moq != null) {
                                    missingId = R.id.txtMargin;
                                    MaterialTextView margin = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtMargin);
                                    if (margin != null) {
                                        missingId = R.id.txtMrpPrice;
                                        AppCompatTextView mrpPrice = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.txtMrpPrice);
                                        if (mrpPrice != null) {
                                            missingId = R.id.txtProductName;
                                            MaterialTextView productName = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtProductName);
                                            if (productName != null) {
                                                missingId = R.id.txtSellerName;
                                                MaterialTextView sellerName = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtSellerName);
                                                if (sellerName != null) {
                                                    missingId = R.id.txtSellingPrice;
                                                    MaterialTextView sellingPrice = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtSellingPrice);
                                                    if (sellingPrice != null) {
                                                        missingId = R.id.txtSetName;
                                                        MaterialTextView setName = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtSetName);
                                                        if (setName != null) {
                                                            ConstraintLayout detailsLayout = (ConstraintLayout)view;
                                                            this.brandNameView = brandName;
                                                            this.productNameView = productName;
                                                            this.sellingPriceView = sellingPrice;
                                                            this.marginView = margin;
                                                            this.moqView = moq;
                                                            this.mrpPriceView = mrpPrice;
                                                            this.sellerNameView = sellerName;
                                                            this.colorListView = colorList;
                                                            this.setNameView = setName;
                                                            this.addToCartButton = addToCart;
                                                            this.productCounterBar = counterBar;
                                                            this.leftProductCountView = leftCount;
                                                            // Of the three branches, only this one and the
                                                            // MEDIUM_TILE one attach a click handler to the new
                                                            // add-to-cart button.
                                                            this.addToCartButton.setOnClickListener(new ViewClickDispatcher(this, 17));
                                                            // linearLayout1 is hidden and linearLayout2 shown
                                                            // before both are emptied, so the previous details
                                                            // layout is dropped whichever container held it.
                                                            ViewUtils2.hide(this.getBinding().linearLayout1);
                                                            this.getBinding().linearLayout2.setVisibility(View.VISIBLE);
                                                            this.getBinding().linearLayout1.removeAllViews();
                                                            this.getBinding().linearLayout2.removeAllViews();
                                                            this.getBinding().linearLayout2.addView(detailsLayout);
                                                            // A bias of 0.5 centres the picture for this stacked
                                                            // layout.
                                                            this.setProductPicBias(this.getBinding(), false);
                                                            return;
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

            // Reached only when a required child of the centre-aligned layout is missing; the
            // message names it.
            resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (cardSize == CardSize.MEDIUM_TILE) {
            View view = LayoutInflater.from(this.getContext())
                    .inflate(R.layout.layout_product_linear_data_left_align, null, false);
            missingId = R.id.btnAddToCart;
            MaterialButton addToCart = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnAddToCart);
            if (addToCart != null) {
                // The barrier and the flow are looked up only to confirm they exist; neither is
                // kept in a field.
                missingId = R.id.priceBarrier;
                if ((Barrier)ViewBindings.findChildViewById(view, R.id.priceBarrier) != null) {
                    missingId = R.id.priceFlow;
                    if ((Flow)ViewBindings.findChildViewById(view, R.id.priceFlow) != null) {
                        missingId = R.id.productCounter;
                        SolvHorizontalProgressBar counterBar = (SolvHorizontalProgressBar)ViewBindings.findChildViewById(view, R.id.productCounter);
                        if (counterBar != null) {
                            missingId = R.id.rcvColor;
                            RecyclerView colorList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rcvColor);
                            if (colorList != null) {
                                missingId = R.id.txtBrandName;
                                MaterialTextView brandName = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtBrandName);
                                if (brandName != null) {
                                    missingId = R.id.txtLeftProductCount;
                                    MaterialTextView leftCount = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtLeftProductCount);
                                    if (leftCount != null) {
                                        missingId = R.id.txtMOQ;
                                        MaterialTextView moq = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtMOQ);
                                        if (moq != null) {
                                            missingId = R.id.txtMargin;
                                            MaterialTextView margin = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtMargin);
                                            if (margin != null) {
                                                missingId = R.id.txtMrpPrice;
                                                AppCompatTextView mrpPrice = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.txtMrpPrice);
                                                if (mrpPrice != null) {
                                                    missingId = R.id.txtProductName;
                                                    MaterialTextView productName = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtProductName);
                                                    if (productName != null) {
                                                        missingId = R.id.txtSellerName;
                                                        MaterialTextView sellerName = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtSellerName);
                                                        if (sellerName != null) {
                                                            missingId = R.id.txtSellingPrice;
                                                            MaterialTextView sellingPrice = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtSellingPrice);
                                                            if (sellingPrice != null) {
                                                                missingId = R.id.txtSetName;
                                                                MaterialTextView setName = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtSetName);
                                                                if (setName != null) {
                                                                    ConstraintLayout detailsLayout = (ConstraintLayout)view;
                                                                    this.brandNameView = brandName;
                                                                    this.productNameView = productName;
                                                                    this.sellingPriceView = sellingPrice;
                                                                    this.marginView = margin;
                                                                    this.moqView = moq;
                                                                    this.mrpPriceView = mrpPrice;
                                                                    this.sellerNameView = sellerName;

                                                                    this.addToCartButton = addToCart;
                                                                    this.colorListView = colorList;
                                                                    this.setNameView = setName;
                                                                    this.productCounterBar = counterBar;
                                                                    this.leftProductCountView = leftCount;
                                                                    // The mirror image of the other two branches: this
                                                                    // layout goes into linearLayout1, and linearLayout2
                                                                    // is hidden and emptied.
                                                                    this.addToCartButton.setOnClickListener(new SwitchingClickListener(this, 29));
                                                                    this.getBinding().linearLayout1.setVisibility(View.VISIBLE);
                                                                    ViewUtils2.hide(this.getBinding().linearLayout2);
                                                                    this.getBinding().linearLayout2.removeAllViews();
                                                                    this.getBinding().linearLayout1.removeAllViews();
                                                                    this.getBinding().linearLayout1.addView(detailsLayout);
                                                                    // A bias of 0 pins the picture to the start edge,
                                                                    // beside the side-by-side details.
                                                                    this.setProductPicBias(this.getBinding(), true);
                                                                    return;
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

            resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // Reached for SMALL and EXTRA_SMALL. It fills the same twelve fields but attaches no
            // click handler to the add-to-cart button.
            View view = LayoutInflater.from(this.getContext())
                    .inflate(R.layout.layout_product_grid_data_left_align, null, false);
            missingId = R.id.btnAddToCart;
            MaterialButton addToCart = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnAddToCart);
            if (addToCart != null) {
                missingId = R.id.productCounter;
                SolvHorizontalProgressBar counterBar = (SolvHorizontalProgressBar)ViewBindings.findChildViewById(view, R.id.productCounter);
                if (counterBar != null) {
                    missingId = R.id.rcvColor;
                    RecyclerView colorList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rcvColor);
                    if (colorList != null) {
                        missingId = R.id.txtBrandName;
                        MaterialTextView brandName = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtBrandName);
                        if (brandName != null) {
                            missingId = R.id.txtLeftProductCount;
                            MaterialTextView leftCount = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtLeftProductCount);
                            if (leftCount != null) {
                                missingId = R.id.txtMOQ;
                                MaterialTextView moq = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtMOQ);
                                if (moq != null) {
                                    missingId = R.id.txtMargin;
                                    MaterialTextView margin = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtMargin);
                                    if (margin != null) {
                                        missingId = R.id.txtMrpPrice;
                                        AppCompatTextView mrpPrice = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.txtMrpPrice);
                                        if (mrpPrice != null) {
                                            missingId = R.id.txtProductName;
                                            MaterialTextView productName = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtProductName);
                                            if (productName != null) {
                                                missingId = R.id.txtSellerName;
                                                MaterialTextView sellerName = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtSellerName);
                                                if (sellerName != null) {
                                                    missingId = R.id.txtSellingPrice;
                                                    MaterialTextView sellingPrice = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtSellingPrice);
                                                    if (sellingPrice != null) {
                                                        missingId = R.id.txtSetName;
                                                        MaterialTextView setName = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.txtSetName);
                                                        if (setName != null) {
                                                            ConstraintLayout lyt = (ConstraintLayout)view;
                                                            this.brandNameView = brandName;
                                                            this.productNameView = productName;
                                                            this.sellingPriceView = sellingPrice;
                                                            this.moqView = moq;
                                                            this.mrpPriceView = mrpPrice;
                                                            this.sellerNameView = sellerName;
                                                            this.colorListView = colorList;
                                                            this.setNameView = setName;
                                                            this.productCounterBar = counterBar;
                                                            this.leftProductCountView = leftCount;
                                                            this.addToCartButton = addToCart;
                                                            this.marginView = margin;
                                                            ViewUtils2.hide(this.getBinding().linearLayout1);
                                                            this.getBinding().linearLayout2.setVisibility(View.VISIBLE);
                                                            this.getBinding().linearLayout1.removeAllViews();
                                                            this.getBinding().linearLayout2.removeAllViews();
                                                            this.getBinding().linearLayout2.addView(lyt);
                                                            this.setProductPicBias(this.getBinding(), false);
                                                            return;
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

            resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /** The name most card adapters call applyCardType by. */
    public final void bindCardData(@NotNull String cardType, boolean fixImageWidth) {
        applyCardType(cardType, fixImageWidth);
    }

    /** Shows or hides the selling and MRP prices. */
    public final void setPriceVisible(boolean visible) {
        // Selling price and MRP are switched together. Unlike applyCardVisibility, this leaves the
        // add-to-cart and stock views untouched.
        if (this.sellingPriceView != null) {
            this.sellingPriceView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        this.setMrpVisible(visible);
    }

    /**
     * Forwards to applyCardVisibility with the same arguments in the same order.
     */
    public final void setPriceVisible(boolean visible, @NotNull String cardType) {
        applyCardVisibility(visible, cardType);
    }

    /**
     * Must run before the detail setters, because setProductDetailsLayoutBinding is what fills the
     * detail view fields. It first maps the string to a CardSize to choose the layout. It then
     * sizes container2's width and container1's height through a second chain of checks on the
     * original string.
     */
    public final void applyCardType(@NotNull String cardType, boolean fixImageWidth) {
        // Unknown card types fall back to the medium tile layout
        CardSize cardSize = CardSize.MEDIUM;
        // Tries MEDIUM, then SMALL, then EXTRA_SMALL, keeping the first whose card type string f.g
        // accepts together with cardType.
        if (!ch.qos.logback.core.net.ssl.f.g(cardType, cardSize.getCardType())) {
            cardSize = CardSize.SMALL;
            if (!ch.qos.logback.core.net.ssl.f.g(cardType, cardSize.getCardType())) {
                cardSize = CardSize.EXTRA_SMALL;
                if (!ch.qos.logback.core.net.ssl.f.g(cardType, cardSize.getCardType())) {
                    cardSize = CardSize.MEDIUM_TILE;
                }
            }
        }

        this.setProductDetailsLayoutBinding(cardSize);
        // Both params objects are changed in place and written back below; container2's params are
        // reapplied even when no branch changed them.
        ViewGroup.LayoutParams picLayoutParams = this.getBinding().container2.getLayoutParams();
        ViewGroup.LayoutParams cardLayoutParams = this.getBinding().container1.getLayoutParams();
        // EXTRA_SMALL sets a 150 dp width only when fixImageWidth is true and a fixed 270 dp card
        // height, and hides MOQ, add-to-cart, colours and seller. At density 2.0 that height is
        // 540 px.
        if (this.isExtraSmall(cardType)) {
            if (fixImageWidth) {
                picLayoutParams.width = this.dpToPx(this.getContext(), 150);
            }
            this.setMoqVisible(false);
            this.setAddToCartVisible(false);
            this.setColorListVisible(false);
            this.setSellerVisible(false);
            cardLayoutParams.height = this.dpToPx(this.getContext(), 270);
            this.getBinding().container1.setLayoutParams(cardLayoutParams);
        } else if (ch.qos.logback.core.net.ssl.f.g(cardType, CardSize.SMALL.getCardType())) {
            if (fixImageWidth) {
                picLayoutParams.width = this.dpToPx(this.getContext(), 150);
            }
            this.setMoqVisible(false);
            this.setAddToCartVisible(false);
            cardLayoutParams.height = this.dpToPx(this.getContext(), 320);
            this.getBinding().container1.setLayoutParams(cardLayoutParams);
        } else if (this.isMedium(cardType)) {
            picLayoutParams.width = this.dpToPx(this.getContext(), 175);
            this.setAddToCartVisible(true);
            cardLayoutParams.height = this.dpToPx(this.getContext(), 375);
            this.getBinding().container1.setLayoutParams(cardLayoutParams);
        } else if (this.isMediumTile(cardType)) {
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies container1's current constraints, so applyTo changes only the one
            // bottom connection added here.
            constraintSet.clone(this.getBinding().container1);
            constraintSet.connect(this.getBinding().container2.getId(), ConstraintSet.BOTTOM, this.getBinding().linearLayout1.getId(), ConstraintSet.BOTTOM);
            constraintSet.applyTo(this.getBinding().container1);
            picLayoutParams.width = this.dpToPx(this.getContext(), 160);
            this.setAddToCartVisible(true);
            this.getBinding().container1.setLayoutParams(cardLayoutParams);
        }

        this.getBinding().container2.setLayoutParams(picLayoutParams);
    }

    /**
     * The single boolean drives selling price, MRP and both stock views. Add-to-cart follows the
     * card type alone and is shown only for MEDIUM or MEDIUM_TILE.
     */
    public final void applyCardVisibility(boolean mrpVisible, @NotNull String cardType) {
        View priceView = this.sellingPriceView;
        if (priceView != null) {
            priceView.setVisibility(mrpVisible ? View.VISIBLE : View.GONE);
        }

        this.setMrpVisible(mrpVisible);
        boolean addToCartVisible = this.isMedium(cardType) || this.isMediumTile(cardType);
        this.setAddToCartVisible(addToCartVisible);
        this.setStockVisibility(mrpVisible);
    }

    /**
     * Alias of setCheckBoxListenerEnabled.
     */
    public final void setCheckListenerEnabled(boolean supply) {
        setCheckBoxListenerEnabled(supply);
    }

    /**
     * False removes the listener, so later setChecked calls change the box without any callback.
     * True installs a new listener instance on every call.
     */
    public final void setCheckBoxListenerEnabled(boolean supply) {
        this.getBinding().checkBox.setOnCheckedChangeListener(supply ? new CheckedChangeListener(this, 1) : null);
    }

    /**
     * applyDimension with COMPLEX_UNIT_DIP multiplies dp by the display density, and the cast
     * truncates. For example, 175 dp at density 1.5 gives 262.5, stored as 262.
     */
    public final int dpToPx(Context context, int dp) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dp, r.getDisplayMetrics());
    }

    /**
     * A null count hides both the count text and the progress bar. Otherwise both are shown, and
     * the bar animates to the new value.
     */
    public final void setStockProgress(@Nullable Integer stockCount) {
        if (stockCount != null) {
            this.setProgressVisible(true);
            // The count is scaled against 500 using float division, then multiplied by 100: 125
            // gives 0.25 * 100 = 25, and 50 gives 10.
            float percentage = (float)stockCount.intValue() / 500 * 100;
            SolvHorizontalProgressBar progressBar = this.productCounterBar;
            if (progressBar != null) {
                // The animation starts from getProgress(), so repeated updates move on from the
                // last value rather than restarting at zero; it lasts 200 ms.
                SolvHorizontalProgressBar.ProgressAnimation anim = new SolvHorizontalProgressBar.ProgressAnimation(progressBar, progressBar.getProgress(), (int)percentage);
                anim.setDuration(200L);
                progressBar.startAnimation(anim);
            }

            // The text uses the raw count, not the percentage, so 125 is shown as 125.
            this.setLeftProductCount(String.valueOf(stockCount.intValue()));
        } else {
            this.setLeftCountVisible(false);
            this.setProgressVisible(false);
        }
    }

    /**
     * Rewrites only the horizontal bias of constProductPic inside container1. A bias of 0 places
     * it at the start, and 0.5 centres it between its horizontal constraints.
     */
    public final void setProductPicBias(BadgeItemBinding itemBinding, boolean isHorizontal) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(itemBinding.container1);
        if (isHorizontal) {
            constraintSet.setHorizontalBias(R.id.constProductPic, 0.0F);
        } else {
            constraintSet.setHorizontalBias(R.id.constProductPic, 0.5F);
        }

        constraintSet.applyTo(itemBinding.container1);
    }

    /**
     * Annotated for API 24 because Configuration.getLocales, used below, exists only from that
     * level.
     */
    @RequiresApi(
            api = 24
    )
    public final void setMoq(@Nullable String moq, @Nullable String unit) {
        // A null or empty MOQ hides the MOQ view and leaves its old text in place.
        boolean isMoqValid = moq != null && moq.length() != 0;
        if (isMoqValid) {
            this.setMoqVisible(true);
            // A null or empty unit falls back to the only_pcs string resource.
            String displayUnit = unit;
            if (unit != null) {
                boolean hasUnit = unit.length() > 0;
                if (!hasUnit) {
                    displayUnit = this.getContext().getString(R.string.only_pcs);
                }
            } else {
                displayUnit = this.getContext().getString(R.string.only_pcs);
            }

            // Only the first locale in the configuration's list is consulted, and only its
            // language code.
            Locale locale = this.getContext().getResources().getConfiguration().getLocales().get(0);
            String language = locale != null ? locale.getLanguage() : null;
            if (ch.qos.logback.core.net.ssl.f.g(language, "en")) {
                // English units are pluralised unless the MOQ is exactly one
                Integer moqValue;
                // toIntOrNull parses the whole string, so "1" and "01" count as one. " 1" and
                // "1.0" parse to null and stay plural.
                boolean isSingleMoq = moq != null && (moqValue = kotlin.text.StringsKt.toIntOrNull(moq)) != null && moqValue.intValue() == 1;
                if (!isSingleMoq) {
                    // A unit already ending in s or S is left as it is. The inner test repeats
                    // this check, so the second argument passed there is always "s".
                    if (!kotlin.text.StringsKt.endsWith(displayUnit, "s", true)) {
                        displayUnit = androidx.activity.result.c.e(displayUnit, kotlin.text.StringsKt.endsWith(displayUnit, "s", true) ? "" : "s");
                    }
                }
            }

            TextView moqTextView = this.moqView;
            if (moqTextView != null) {
                // Formatted through moq_with_unit, with the MOQ first and the unit second.
                moqTextView.setText(this.getContext().getString(R.string.moq_with_unit, moq, displayUnit));
            }
        } else {
            this.setMoqVisible(false);
        }
    }

    /**
     * Uses the same numbers as applyCardType's dp widths, passed unconverted: 150 for EXTRA_SMALL
     * or SMALL, 175 for MEDIUM, 160 for MEDIUM_TILE, and 0 for any other string. Height is this
     * view's current getHeight(), which is 0 before the first layout pass.
     */
    public final void loadProductImage(@Nullable String imageUrl, @NotNull String cardType) {
        int width = this.isExtraSmall(cardType) || ch.qos.logback.core.net.ssl.f.g(cardType, CardSize.SMALL.getCardType()) ? 150 : (this.isMedium(cardType) ? 175 : (this.isMediumTile(cardType) ? 160 : 0));
        ImageView productImage = this.getBinding().icon;
        ImageLoaderUtils.loadImageWithSize(productImage, imageUrl, width, this.getHeight(), R.drawable.ic_category_placeholder);
    }

    public final void setSoldBy(@Nullable String soldByText, @NotNull String cardType) {
        // A null or empty name hides the seller view without clearing its text.
        if (!(soldByText != null && soldByText.length() != 0)) {
            this.setSellerVisible(false);
        } else {
            TextView sellerView;
            // Only MEDIUM_TILE wraps the name in the sold_by_colon string resource; other sizes
            // show it as given.
            if (ch.qos.logback.core.net.ssl.f.g(cardType, CardSize.MEDIUM_TILE.getCardType())) {
                sellerView = this.sellerNameView;
                if (sellerView != null) {
                    sellerView.setText(this.getContext().getString(R.string.sold_by_colon, soldByText));
                }
            } else {
                sellerView = this.sellerNameView;
                if (sellerView != null) {
                    sellerView.setText(soldByText);
                }
            }

            // EXTRA_SMALL keeps the seller hidden even when text is set, matching applyCardType,
            // which hides it for that size.
            this.setSellerVisible(!this.isExtraSmall(cardType));
        }
    }

    /**
     * Three cases end with the colour list hidden: a null list, an empty list, or EXTRA_SMALL.
     * Otherwise a new ColorAdapter over both lists replaces any earlier adapter. This EXTRA_SMALL
     * check uses equals directly rather than isExtraSmall.
     */
    public final void setColors(@Nullable ArrayList<String> colorList, @NotNull String cardType, @Nullable List<ColorWithCode> colors) {
        Unit result;
        if (colorList != null) {
            if (!colorList.isEmpty() && !cardType.equals(CardSize.EXTRA_SMALL.getCardType())) {
                this.setColorListVisible(true);
                ColorAdapter colorAdapter = new ColorAdapter(colorList, colors);
                RecyclerView colorRecycler = this.colorListView;
                if (colorRecycler != null) {
                    colorRecycler.setAdapter(colorAdapter);
                }
            } else {
                this.setColorListVisible(false);
            }

            // result only records whether the list was non-null. A null list leaves it null, so
            // the check below hides the colour view.
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result == null) {
            this.setColorListVisible(false);
        }

    }

    /**
     * Shows or hides the progress bar and the count text together without touching their contents.
     */
    public final void setStockVisibility(boolean stockVisible) {
        this.setProgressVisible(stockVisible);
        this.setLeftCountVisible(stockVisible);
    }

    /**
     * Passing null to setBackground removes any background on container1, not only the border.
     */
    public final void setBorderVisible(boolean isVisible) {
        ConstraintLayout cardLayout = this.getBinding().container1;
        Drawable background;
        if (isVisible) {
            background = ContextCompat.getDrawable(this.getContext(), R.drawable.background_grey_border_rectangle);
        } else {
            background = null;
        }

        cardLayout.setBackground(background);
    }

    /**
     * A null, zero or negative time hides badgeView1; otherwise the badge shows a countdown.
     * badgeView1 also carries the out-of-stock label, so this call and setOutOfStock override each
     * other depending on order.
     */
    public final void setOfferValue(@Nullable Long offerTimerInMillis) {
        if (offerTimerInMillis != null && offerTimerInMillis.longValue() > 0L) {
            this.setBadgeVisible(true);
            this.getBinding().badgeView1.showCountdown(offerTimerInMillis);
        } else {
            this.setBadgeVisible(false);
        }

    }

    /**
     * Makes the same two calls as setStockVisibility, in the opposite order.
     */
    public final void setQuantityVisible(boolean visible) {
        this.setLeftCountVisible(visible);
        this.setProgressVisible(visible);
    }

    /**
     * Unlike the other text setters, an empty brand blanks the text but leaves the view visible,
     * so it keeps its space.
     */
    public final void setBrandName(@Nullable String brandName) {
        if (!(brandName != null && brandName.length() != 0)) {
            TextView brandView = this.brandNameView;
            if (brandView != null) {
                brandView.setText("");
            }
        } else {
            TextView brandView = this.brandNameView;
            if (brandView != null) {
                brandView.setText(brandName);
            }
        }

    }

    /**
     * An empty value hides the margin view. Otherwise the view is shown and the text is formatted
     * through margin_with_symbol.
     */
    public final void setMargin(@Nullable String marginText) {
        if (!(marginText != null && marginText.length() != 0)) {
            View marginLabel = this.marginView;
            if (marginLabel != null) {
                marginLabel.setVisibility(GONE);
            }
        } else {
            View marginLabel = this.marginView;
            if (marginLabel != null) {
                marginLabel.setVisibility(VISIBLE);
            }

            TextView marginTextView = this.marginView;
            if (marginTextView != null) {
                marginTextView.setText(this.getContext().getString(R.string.margin_with_symbol, marginText));
            }
        }

    }

    /**
     * Takes a SpannableString so spans set by the caller stay in the text; null or empty hides the
     * view and keeps its old text.
     */
    public final void setMrpPrice(@Nullable SpannableString mrpPrice) {
        boolean isValid = mrpPrice != null && mrpPrice.length() != 0;
        if (isValid) {
            this.setMrpVisible(true);
            TextView mrpView = this.mrpPriceView;
            if (mrpView != null) {
                mrpView.setText(mrpPrice);
            }
        } else {
            this.setMrpVisible(false);
        }

    }

    /**
     * An empty name hides the view; the text is set only when the view is also made visible.
     */
    public final void setProductName(@Nullable String productName) {
        if (!(productName != null && productName.length() != 0)) {
            View nameView = this.productNameView;
            if (nameView != null) {
                nameView.setVisibility(GONE);
            }
        } else {
            View nameView = this.productNameView;
            if (nameView != null) {
                nameView.setVisibility(VISIBLE);
            }

            TextView nameTextView = this.productNameView;
            if (nameTextView != null) {
                nameTextView.setText(productName);
            }
        }

    }

    /**
     * Visibility is set before the text; an empty name hides the view and keeps its previous text.
     */
    public final void setSetName(@Nullable String setName) {
        if (!(setName != null && setName.length() != 0)) {
            this.setSetNameVisible(false);
        } else {
            this.setSetNameVisible(true);
            TextView setNameTextView = this.setNameView;
            if (setNameTextView != null) {
                setNameTextView.setText(setName);
            }
        }

    }

    /**
     * Tag text uses badgeView2's price-text mode; an empty tag hides the badge through
     * ViewUtils2.hide.
     */
    public final void setTagText(@Nullable String tagText) {
        boolean isTag = tagText != null && tagText.length() != 0;
        if (isTag) {
            this.getBinding().badgeView2.setVisibility(View.VISIBLE);
            this.getBinding().badgeView2.showPriceText(tagText);
        } else {
            ViewUtils2.hide(this.getBinding().badgeView2);
        }

    }

    /**
     * Reuses badgeView1 with the out_of_stock_label string. False hides the badge outright, which
     * also hides any countdown on it.
     */
    public final void setOutOfStock(boolean isOutOfStock) {
        if (isOutOfStock) {
            this.getBinding().badgeView1.setVisibility(View.VISIBLE);
            this.getBinding().badgeView1.showPlainText(this.getContext().getString(R.string.out_of_stock_label));
        } else {
            this.getBinding().badgeView1.setVisibility(View.GONE);
        }

    }
    /**
     * Switches the whole out-of-stock look in one call: the button's clickable flag, enabled flag
     * and alpha, badgeView2, the out-of-stock badge, the stock views and the picture. Leaving the
     * state always shows badgeView2 and hides badgeView1, which overwrites tag and offer
     * visibility set earlier.
     */
    public final void setOutOfStockState(boolean isOutOfStock) {
        // 0.5 halves the button's opacity when out of stock; 1.0 restores full opacity.
        float alphaValue = isOutOfStock ? 0.5F : 1.0F;
        View button;
        if (isOutOfStock) {
            button = this.addToCartButton;
            if (button != null) {
                button.setClickable(false);
            }

            button = this.addToCartButton;
            if (button != null) {
                button.setEnabled(false);
            }

            this.getBinding().badgeView2.setVisibility(View.GONE);
            this.setOutOfStock(true);
            // Hides both the progress bar and the count text, whatever setStockProgress showed.
            this.setStockVisibility(false);
            button = this.addToCartButton;
            if (button != null) {
                button.setAlpha(alphaValue);
            }
        } else {
            button = this.addToCartButton;
            if (button != null) {
                button.setClickable(true);
            }

            button = this.addToCartButton;
            if (button != null) {
                button.setEnabled(true);
            }

            this.getBinding().badgeView2.setVisibility(View.VISIBLE);
            this.setOutOfStock(false);
            this.setStockVisibility(true);
            button = this.addToCartButton;
            if (button != null) {
                button.setAlpha(alphaValue);
            }
        }

        ImageView productImage = this.getBinding().icon;
        if (isOutOfStock) {
            // Saturation 0 turns the picture grey, and an image alpha of 128 out of 255 draws it
            // at about half opacity. The else branch clears the filter and restores 255.
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0.0F);
            productImage.setColorFilter(new ColorMatrixColorFilter(matrix));
            productImage.setImageAlpha(128);
        } else {
            productImage.setColorFilter(null);
            productImage.setImageAlpha(255);
        }

    }

    /**
     * Returns the field as it is; it is non-null only once the constructor has completed.
     */
    private final BadgeItemBinding getBinding() {
        return this.binding;
    }

    /**
     * Works right after construction because the checkbox comes from the binding. If a listener is
     * installed and the state changes, it is notified.
     */
    public final void setChecked(boolean isChecked) {
        this.getBinding().checkBox.setChecked(isChecked);
    }

    public final void setSellerVisible(boolean visible) {
        View sellerView = this.sellerNameView;
        if (sellerView != null) {
            sellerView.setVisibility(visible ? VISIBLE : GONE);
        }

    }

    public final void setSetNameVisible(boolean visible) {
        View setNameLabel = this.setNameView;
        if (setNameLabel != null) {
            setNameLabel.setVisibility(visible ? VISIBLE : GONE);
        }

    }

    /**
     * INVISIBLE keeps the seller view's space in the layout, unlike setSellerVisible, which uses
     * GONE.
     */
    public final void setSellerVisibleOrInvisible(boolean visible) {
        View sellerView = this.sellerNameView;
        if (sellerView != null) {
            sellerView.setVisibility(visible ? VISIBLE : INVISIBLE);
        }

    }

    /**
     * These three helpers delegate to f.g with the matching CardSize string; SMALL has no helper
     * and is checked inline.
     */
    public final boolean isExtraSmall(@NotNull String cardType) {
        return ch.qos.logback.core.net.ssl.f.g(cardType, CardSize.EXTRA_SMALL.getCardType());
    }

    public final boolean isMedium(@NotNull String cardType) {
        return ch.qos.logback.core.net.ssl.f.g(cardType, CardSize.MEDIUM.getCardType());
    }

    public final boolean isMediumTile(@NotNull String cardType) {
        return ch.qos.logback.core.net.ssl.f.g(cardType, CardSize.MEDIUM_TILE.getCardType());
    }

    @Nullable
    public final OnGridCardClickListener getOnGridCardClickListener() {
        return this.onGridCardClickListener;
    }

    /**
     * GONE removes the button from layout; this does not change its enabled or clickable state.
     */
    public final void setAddToCartVisible(boolean visible) {
        View button = this.addToCartButton;
        if (button != null) {
            button.setVisibility(visible ? VISIBLE : GONE);
        }

    }

    /**
     * Changes only the enabled flag; clickability and alpha are set by setOutOfStockState.
     */
    public final void setActionsEnabled(boolean enabled) {
        if (this.addToCartButton != null) {
            this.addToCartButton.setEnabled(enabled);
        }
    }

    /**
     * Acts on the same badge as setOfferValue and setOutOfStock, so it can hide either of their
     * contents.
     */
    public final void setBadgeVisible(boolean visible) {
        this.getBinding().badgeView1.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setLeftCountVisible(boolean visible) {
        View leftCountView = this.leftProductCountView;
        if (leftCountView != null) {
            leftCountView.setVisibility(visible ? VISIBLE : GONE);
        }

    }

    public final void setMoqVisible(boolean visible) {
        View moqLabel = this.moqView;
        if (moqLabel != null) {
            moqLabel.setVisibility(visible ? VISIBLE : GONE);
        }

    }

    public final void setOnGridCardClickListener(@Nullable OnGridCardClickListener listener) {
        this.onGridCardClickListener = listener;
    }

    /**
     * Sets only the text; visibility is controlled by setPriceVisible or applyCardVisibility.
     */
    public final void setSellingPrice(@NotNull String price) {
        TextView priceView = this.sellingPriceView;
        if (priceView != null) {
            priceView.setText(price);
        }
    }
    public final void setMrpVisible(boolean visible) {
        View mrpView = this.mrpPriceView;
        if (mrpView != null) {
            mrpView.setVisibility(visible ? VISIBLE : GONE);
        }
    }
    public final void setProgressVisible(boolean visible) {
        View progressBar = this.productCounterBar;
        if (progressBar != null) {
            progressBar.setVisibility(visible ? VISIBLE : GONE);
        }
    }
    public final void setColorListVisible(boolean visible) {
        View colorRecycler = this.colorListView;
        if (colorRecycler != null) {
            colorRecycler.setVisibility(visible ? VISIBLE : GONE);
        }
    }
    /**
     * Unlike the detail setters, this uses a binding view and works right after construction.
     */
    public final void setCheckBoxVisible(boolean visible) {
        this.getBinding().checkBox.setVisibility(visible ? VISIBLE : GONE);
    }
    /**
     * Each constant carries the lowercase string that callers pass as cardType. applyCardType and
     * the helpers check against these strings, not against the constants.
     */
    public enum CardSize {
        EXTRA_SMALL("extrasmall"),
        SMALL("small"),
        MEDIUM("medium"),
        MEDIUM_TILE("mediumtile");

        @NotNull
        private final String cardType;

        private CardSize(String cardType) {
            this.cardType = cardType;
        }


        @NotNull
        public final String getCardType() {
            return this.cardType;
        }
    }

    /**
     * Stored through setOnGridCardClickListener; onSelectionChanged is the only callback that
     * takes an argument, a boolean.
     */
    public interface OnGridCardClickListener {
        void onCardClicked();

        void onAddToCartClicked();

        void onSelectionChanged(boolean isChecked);
    }
}
