/*
 * Renders the home feed's widget list, one row per HomeModel, and picks each row's layout from its
 * widgetType or component type and from whether it is valid for validStates. A row with a dataUri
 * binds as a loading placeholder, records its position in index and asks homeDataSource to load
 * it; the host later calls refreshItem with that index to rebind it. Taps inside rows leave
 * through onDataClick, onCategoryClick and the listener fields, and range chips store their tag in
 * currentFilter before calling sectionListener. The banner row's Timer lives on the adapter, and
 * the owner must cancel it.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.textview.MaterialTextView
import com.microsoft.appcenter.utils.HandlerUtils
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.bestoffer.BestOfferCampaign
import com.obvevel.commerce.api.model.dynamiccampaign.DynamicCampaignData
import com.obvevel.commerce.api.model.favouritecategory.Category
import com.obvevel.commerce.api.model.home.CategorySearchData
import com.obvevel.commerce.api.model.home.HomeCategoryData
import com.obvevel.commerce.api.model.home.HomeCityData
import com.obvevel.commerce.api.model.home.HomeData
import com.obvevel.commerce.api.model.home.HomeModel
import com.obvevel.commerce.api.model.home.HomeSellerData
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.HomeSectionLayoutBinding
import com.obvevel.commerce.databinding.ItemBannerWidgetBinding
import com.obvevel.commerce.databinding.ItemChipBinding
import com.obvevel.commerce.databinding.ItemHomeBannerBinding
import com.obvevel.commerce.databinding.ItemHomeCategoryBinding
import com.obvevel.commerce.databinding.ItemHomeFeaturedBrandsBinding
import com.obvevel.commerce.databinding.ItemHomePaylaterBannerBinding
import com.obvevel.commerce.databinding.ItemHomeRecommendedProductsBinding
import com.obvevel.commerce.databinding.ItemHomeRecommendedSellerListBinding
import com.obvevel.commerce.databinding.ItemHomeSuggestedSellerListBinding
import com.obvevel.commerce.databinding.ItemHomeTopSellerListBinding
import com.obvevel.commerce.databinding.ItemHomeTrendingCategoriesBinding
import com.obvevel.commerce.databinding.LayoutMyFavaroriteCategoryBinding
import com.obvevel.commerce.databinding.MoqRangeLayoutBinding
import com.obvevel.commerce.databinding.PriceRangeLayoutBinding
import com.obvevel.commerce.databinding.RepeatPreviousOrderLayoutBinding
import com.obvevel.commerce.databinding.SearchChipsLayoutBinding
import com.obvevel.commerce.ui.dashboard.home.HomeItemType
import com.obvevel.commerce.ui.dashboard.home.listeners.HomeItemListener
import com.obvevel.commerce.ui.dashboard.home.viewholders.RecyclerSectionViewHolder
import com.obvevel.commerce.ui.dashboard.home.viewholders.SearchChipsViewHolder
import com.obvevel.commerce.ui.favouritecategory.adapter.FavouriteCategoryAdapter
import com.obvevel.commerce.ui.plp.listeners.SearchResultListener
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.PageIndicatorDecoration
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.setOnClickListenerForGroup
import com.obvevel.commerce.view.SolvProductCardGridView
import com.obvevel.commerce.view.SolvRecyclerView
import timber.log.Timber
import java.util.Objects
import java.util.Timer
import java.util.TimerTask

/**
 * items is read by position on every bind and is not copied, so the list must not change size
 * without a notify. sourceScreen is handed back to the host as the id in getWidgetComponent; the
 * home screen passes the session category id.
 */
class HomeAdapter(
    var items: List<HomeModel>,
    val onDataClick: (HomeModel, HomeData) -> Unit,
    val homeDataSource: HomeItemListener,
    val onCategoryClick: (HomeModel, Category) -> Unit, val sourceScreen: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One timer per adapter. Each banner bind cancels the previous timer before starting a new
     * one, and the owner cancels the last one.
     */
    var autoScrollTimer: Timer? = null

    /** A range chip's tag is "range" or "range=childCategory": two parts carry the child at index 1. */
    val singleColumn = 1
    val doubleColumn = 2
    /**
     * Shared by the pay-later banner, the seller list footer, the reorder footer and the range
     * chips. Chips set currentFilter first, so the listener can tell which chip was tapped.
     */
    var sectionListener: OnSectionClickListener? = null
    /**
     * Asked to open the favourite category picker, with the current selection from the edit group
     * or an empty list from the add tile.
     */
    var categoriesListener: OnCategoriesChangedListener? = null
    /**
     * Receives item taps, see-all taps and search chip actions from all rows; a null listener
     * drops them.
     */
    var actionListener: HomeActionListener? = null
    /**
     * User states that decide which rows show and which entries of each row count as valid. Change
     * it through setValidStates so the rows rebind.
     */
    @JvmField
    var validStates: HashSet<String> = HashSet()
    /**
     * Tag of the last tapped range chip, in the range=childCategory form.
     */
    var currentFilter: String = ""
    /**
     * The business category the feed is shown for, set by the hosting screen.
     */
    var selectedCategory: String = ""
    val firstViewType = 1
    val secondViewType = 2
    /**
     * Limit passed to bindChips for popular search rows; recentSearchLimit plays the same part for
     * recent searches.
     */
    val popularSearchLimit: Int by lazy { 10 }
    val recentSearchLimit: Int by lazy { 10 }

    interface OnSectionClickListener {
        fun onAction()
    }

    interface OnCategoriesChangedListener {
        fun onCategoriesChanged(categories: List<Category>)
    }

    /**
     * The item's class follows the action type: SearchResultData for PRODUCT and
     * COMPLEX_SELLER_PRODUCT, HomeSellerData for seller cards, HomeCityData for CITY,
     * HomeCategoryData for CATEGORY, and DynamicCampaignData or BestOfferCampaign for the two
     * campaign types.
     */
    interface HomeActionListener {
        fun onItemClick(type: HomeActionType, item: Any)

        fun onViewAllClick(type: HomeActionType, model: HomeModel? = null, title: String? = null)

        fun onClearAll(type: HomeActionType, items: List<*>?)

        fun onSearchItemClick(type: HomeActionType, item: Any, list: List<Any>?)
    }

    enum class HomeActionType {
        PRODUCT,
        BEST_OFFER_ON_SOLVE,
        COMPLEX_SELLER_PRODUCT,
        CITY,
        SIMPLE_SELLER,
        COMPLEX_SELLER_CARD,
        DYNAMIC_CAMPAIGN,
        CATEGORY,
        CATEGORY_SEARCH,
        DELETE_RECENT_SEARCH,
        ITEM_CLICK_RECENT_SEARCH,
        ITEM_CLICK_POPULAR_SEARCH
    }

    /**
     * Maps a position to the view type that onCreateViewHolder switches on. Rows that fail isValid
     * become ITEM_EMPTY_LAYOUT, and type names with no branch fall back to the plain empty layout
     * id.
     */
    override fun getItemViewType(position: Int): Int {
        if (items.isEmpty()) return R.layout.item_empty_layout
        // Items without valid data are shown as empty, except the favourite category widget
        if (!items[position].isValid(validStates) &&
            items[position].widgetType != HomeItemType.ITEM_FAVOURITE_CATEGORY.type
        ) {
            return HomeItemType.ITEM_EMPTY_LAYOUT.typeValue
        }
        // widgetType wins when set, otherwise the component type's name is used; the host picks
        // its loader in the same order.
        val itemType = if (items[position].widgetType.isNullOrEmpty()) {
            items[position].componentTypeObj?.name
        } else {
            items[position].widgetType
        }
        return when (itemType) {
            HomeItemType.ITEM_CATEGORY_FEED.type -> HomeItemType.ITEM_CATEGORY_FEED.typeValue
            HomeItemType.ITEM_TRENDING_CATEGORY.type -> HomeItemType.ITEM_TRENDING_CATEGORY.typeValue
            HomeItemType.ITEM_SELLER_LIST.type -> HomeItemType.ITEM_SELLER_LIST.typeValue
            HomeItemType.ITEM_SELLER_CAROUSEL.type -> HomeItemType.ITEM_SELLER_CAROUSEL.typeValue
            HomeItemType.ITEM_SELLER_GRID.type -> HomeItemType.ITEM_SELLER_GRID.typeValue
            HomeItemType.ITEM_BANNER.type -> HomeItemType.ITEM_BANNER.typeValue
            HomeItemType.ITEM_FEATURED_BRANDS.type -> HomeItemType.ITEM_FEATURED_BRANDS.typeValue
            HomeItemType.ITEM_PAY_LATER.type -> HomeItemType.ITEM_PAY_LATER.typeValue
            HomeItemType.ITEM_RECOMMENDATIONS.type -> HomeItemType.ITEM_RECOMMENDATIONS.typeValue
            HomeItemType.ITEM_FAVOURITE_CATEGORY.type -> HomeItemType.ITEM_FAVOURITE_CATEGORY.typeValue
            HomeItemType.ITEM_REORDER_CART.type -> HomeItemType.ITEM_REORDER_CART.typeValue
            HomeItemType.ITEM_BANNER_WIDGET.type -> HomeItemType.ITEM_BANNER_WIDGET.typeValue
            HomeItemType.ITEM_BEST_OFFER.type -> HomeItemType.ITEM_BEST_OFFER.typeValue
            HomeItemType.ITEM_SHOP_BY_PRICE.type -> HomeItemType.ITEM_SHOP_BY_PRICE.typeValue
            HomeItemType.ITEM_SHOP_BY_MOQ.type -> HomeItemType.ITEM_SHOP_BY_MOQ.typeValue
            HomeItemType.ITEM_PRODUCT_SMALL.type -> HomeItemType.ITEM_PRODUCT_SMALL.typeValue
            HomeItemType.ITEM_PRODUCT_EXTRASMALL.type -> HomeItemType.ITEM_PRODUCT_EXTRASMALL.typeValue
            HomeItemType.ITEM_COMPLEX_SELLER.type -> HomeItemType.ITEM_COMPLEX_SELLER.typeValue
            HomeItemType.ITEM_CITY.type -> HomeItemType.ITEM_CITY.typeValue
            HomeItemType.ITEM_CAMPAIGN.type -> HomeItemType.ITEM_CAMPAIGN.typeValue
            HomeItemType.ITEM_CATEGORY.type -> HomeItemType.ITEM_CATEGORY.typeValue
            HomeItemType.ITEM_RECENT_SEARCH.type -> HomeItemType.ITEM_RECENT_SEARCH.typeValue
            HomeItemType.ITEM_CATEGORY_SEARCH.type -> HomeItemType.ITEM_CATEGORY_SEARCH.typeValue
            HomeItemType.ITEM_POPULAR_SEARCH.type -> HomeItemType.ITEM_POPULAR_SEARCH.typeValue
            else -> R.layout.item_empty_layout
        }
    }

    /**
     * Builds each row's binding by hand. Required child views are looked up one by one, and
     * missingId always holds the id being looked up, so the NullPointerException names the first
     * one missing. Some children are only checked for presence and not kept. Section and search
     * types share generic holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // item_home_category needs its view-all button, category list and shimmer, checked in
            // that order.
            HomeItemType.ITEM_CATEGORY_FEED.typeValue -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_category, parent, false)
                var missingId = R.id.btnViewAllCategories
                val btnViewAllCategories =
                    ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnViewAllCategories)
                if (btnViewAllCategories != null) {
                    missingId = R.id.recyclerViewCategories
                    val recyclerViewCategories =
                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewCategories)
                    if (recyclerViewCategories != null) {
                        missingId = R.id.shimmerFrameLayout
                        val shimmerFrameLayout =
                            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmerFrameLayout)
                        if (shimmerFrameLayout != null) {
                            val binding = ItemHomeCategoryBinding(
                                view as ConstraintLayout,
                                btnViewAllCategories,
                                recyclerViewCategories,
                                shimmerFrameLayout
                            )
                            return CategoryFeedViewHolder(binding)
                        }
                    }
                }
                // Reached when any lookup above fails; getResourceName turns missingId into its
                // resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // The banner layout's root must itself be the RecyclerView. It is passed as both
            // firstList and secondList, so the two names refer to one view.
            HomeItemType.ITEM_BANNER.typeValue -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner, parent, false)
                Objects.requireNonNull(view, "rootView")
                val recyclerView = view as RecyclerView
                val binding = ItemHomeBannerBinding(recyclerView, recyclerView)
                return BannerViewHolder(binding)
            }

            // The seller list layout needs imgSeeAll, its list, description, title and txtSeeAll;
            // imgSeeAll is only checked, not kept.
            HomeItemType.ITEM_SELLER_LIST.typeValue -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_suggested_seller_list, parent, false)
                var missingId = R.id.imgSeeAll
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgSeeAll) != null) {
                    missingId = R.id.recyclerViewSellerList
                    val recyclerView =
                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewSellerList)
                    if (recyclerView != null) {
                        missingId = R.id.textSellerDescription
                        val description =
                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textSellerDescription)
                        if (description != null) {
                            missingId = R.id.textSellerTitle
                            val titleText =
                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textSellerTitle)
                            if (titleText != null) {
                                missingId = R.id.txtSeeAll
                                val footerText =
                                    ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSeeAll)
                                if (footerText != null) {
                                    val binding = ItemHomeSuggestedSellerListBinding(
                                        view as ConstraintLayout,
                                        recyclerView,
                                        description,
                                        titleText,
                                        footerText
                                    )
                                    return SellerListViewHolder(binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // The seller grid needs its list, description and title under a MaterialCardView root.
            HomeItemType.ITEM_SELLER_GRID.typeValue -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_recommended_seller_list, parent, false)
                var missingId = R.id.recyclerViewRecommendedSellerList
                val recyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewRecommendedSellerList)
                if (recyclerView != null) {
                    missingId = R.id.textRecommendedSellerDescription
                    val description = ViewBindings.findChildViewById<AppCompatTextView>(
                        view,
                        R.id.textRecommendedSellerDescription
                    )
                    if (description != null) {
                        missingId = R.id.textRecommendedSellerTitle
                        val titleText = ViewBindings.findChildViewById<AppCompatTextView>(
                            view,
                            R.id.textRecommendedSellerTitle
                        )
                        if (titleText != null) {
                            val binding = ItemHomeRecommendedSellerListBinding(
                                view as MaterialCardView,
                                recyclerView,
                                description,
                                titleText
                            )
                            return SellerGridViewHolder(
                                binding
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // The top seller carousel needs the same three views as the grid, under its own ids.
            HomeItemType.ITEM_SELLER_CAROUSEL.typeValue -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_top_seller_list, parent, false)
                var missingId = R.id.recyclerViewTopSellers
                val recyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewTopSellers)
                if (recyclerView != null) {
                    missingId = R.id.textTopSellerDescription
                    val description =
                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textTopSellerDescription)
                    if (description != null) {
                        missingId = R.id.textTopSellerTitle
                        val titleText =
                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textTopSellerTitle)
                        if (titleText != null) {
                            val binding = ItemHomeTopSellerListBinding(
                                view as MaterialCardView,
                                recyclerView,
                                description,
                                titleText
                            )
                            return TopSellerViewHolder(
                                binding
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Featured brands need the list, description and label under a ConstraintLayout root.
            HomeItemType.ITEM_FEATURED_BRANDS.typeValue -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_home_featured_brands,
                    parent, false
                )
                var missingId = R.id.recyclerViewFeaturedBrands
                val recyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewFeaturedBrands)
                if (recyclerView != null) {
                    missingId = R.id.textFeaturedBrandDesc
                    val subtitleText =
                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textFeaturedBrandDesc)
                    if (subtitleText != null) {
                        missingId = R.id.textFeaturedBrandLabel
                        val titleText =
                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textFeaturedBrandLabel)
                        if (titleText != null) {
                            val binding = ItemHomeFeaturedBrandsBinding(
                                view as ConstraintLayout,
                                recyclerView,
                                subtitleText,
                                titleText
                            )
                            return FeaturedBrandsViewHolder(
                                binding
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // The pay-later row holds only its banner image, and a missing image throws at once.
            HomeItemType.ITEM_PAY_LATER.typeValue -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_home_paylater_banner, parent, false)
                val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.bannerImage)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.bannerImage)
                    )
                val binding = ItemHomePaylaterBannerBinding(view as ConstraintLayout, image)
                return PayLaterViewHolder(binding)
            }

            // Recommendations need the list, the title and a view-all button, which is only
            // checked for presence.
            HomeItemType.ITEM_RECOMMENDATIONS.typeValue -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_recommended_products, parent, false)
                var missingId = R.id.recyclerViewRecommendedProd
                val recyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewRecommendedProd)
                if (recyclerView != null) {
                    missingId = R.id.textProductRecommendations
                    val titleText =
                        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textProductRecommendations)
                    if (titleText != null) {
                        missingId = R.id.textViewAllProdRecommendation
                        if (ViewBindings.findChildViewById<MaterialButton>(
                                view,
                                R.id.textViewAllProdRecommendation
                            ) != null
                        ) {
                            val binding = ItemHomeRecommendedProductsBinding(
                                view as ConstraintLayout,
                                recyclerView,
                                titleText
                            )
                            return RecommendationsViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Trending categories need the list, description and label under a card root.
            HomeItemType.ITEM_TRENDING_CATEGORY.typeValue -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_trending_categories, parent, false)
                var missingId = R.id.recyclerViewTrendingCategories
                val recyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewTrendingCategories)
                if (recyclerView != null) {
                    missingId = R.id.textTrendingCategoryDescription
                    val description = ViewBindings.findChildViewById<AppCompatTextView>(
                        view,
                        R.id.textTrendingCategoryDescription
                    )
                    if (description != null) {
                        missingId = R.id.textTrendingCategoryLabel
                        val titleText =
                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textTrendingCategoryLabel)
                        if (titleText != null) {
                            val binding = ItemHomeTrendingCategoriesBinding(
                                view as MaterialCardView,
                                recyclerView,
                                description,
                                titleText
                            )
                            return TrendingCategoryViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // The favourite row checks six views but keeps only the edit group and the list; the
            // image, edit text, subtitle and title are checked for presence only.
            HomeItemType.ITEM_FAVOURITE_CATEGORY.typeValue -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.layout_my_favarorite_category, parent, false)
                var missingId = R.id.grpEdit
                val grpEdit = ViewBindings.findChildViewById<Group>(view, R.id.grpEdit)
                if (grpEdit != null) {
                    missingId = R.id.imgEdit
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgEdit) != null) {
                        missingId = R.id.rcvMyFavoriteList
                        val recyclerView =
                            ViewBindings.findChildViewById<SolvRecyclerView>(view, R.id.rcvMyFavoriteList)
                        if (recyclerView != null) {
                            missingId = R.id.txtEdit
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtEdit) != null) {
                                missingId = R.id.txtSubTitle
                                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSubTitle) != null) {
                                    missingId = R.id.txtTitle
                                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtTitle) != null) {
                                        val binding = LayoutMyFavaroriteCategoryBinding(
                                            view as ConstraintLayout,
                                            grpEdit,
                                            recyclerView
                                        )
                                        return FavouriteCategoryViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // The repeat-order row needs imgSeeAll (checked only), its list, footer, subtitle and
            // title.
            HomeItemType.ITEM_REORDER_CART.typeValue -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.repeat_previous_order_layout, parent, false)
                var missingId = R.id.imgSeeAll
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgSeeAll) != null) {
                    missingId = R.id.rcvRepeatOrderList
                    val recyclerView =
                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvRepeatOrderList)
                    if (recyclerView != null) {
                        missingId = R.id.txtSeeAll
                        val footerText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSeeAll)
                        if (footerText != null) {
                            missingId = R.id.txtSubTitle
                            val subtitleText =
                                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSubTitle)
                            if (subtitleText != null) {
                                missingId = R.id.txtTitle
                                val titleText =
                                    ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtTitle)
                                if (titleText != null) {
                                    val binding = RepeatPreviousOrderLayoutBinding(
                                        view as ConstraintLayout,
                                        recyclerView,
                                        footerText,
                                        subtitleText,
                                        titleText
                                    )
                                    return ReorderCartViewHolder(binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Best offers use the shared section holder.
            HomeItemType.ITEM_BEST_OFFER.typeValue -> {
                val binding = HomeSectionLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
                return RecyclerSectionViewHolder(binding.root)
            }

            // Price and MOQ range rows each need a chip group and a title in their own layout.
            HomeItemType.ITEM_SHOP_BY_PRICE.typeValue -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.price_range_layout, parent, false)
                var missingId = R.id.chipGroupRange
                val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chipGroupRange)
                if (chipGroup != null) {
                    missingId = R.id.txtTitle
                    val titleText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtTitle)
                    if (titleText != null) {
                        val binding = PriceRangeLayoutBinding(view as ConstraintLayout, chipGroup, titleText)
                        return ShopByPriceViewHolder(binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            HomeItemType.ITEM_SHOP_BY_MOQ.typeValue -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.moq_range_layout, parent, false)
                var missingId = R.id.chipGroupRange
                val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chipGroupRange)
                if (chipGroup != null) {
                    missingId = R.id.txtTitle
                    val titleText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtTitle)
                    if (titleText != null) {
                        val binding = MoqRangeLayoutBinding(view as ConstraintLayout, chipGroup, titleText)
                        return ShopByMoqViewHolder(binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // The banner widget needs the carousel card, the image, the shimmer image (checked
            // only) and the shimmer layout.
            HomeItemType.ITEM_BANNER_WIDGET.typeValue -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_banner_widget, parent, false)
                var missingId = R.id.carouselWidgetLayout
                val carouselWidgetLayout =
                    ViewBindings.findChildViewById<MaterialCardView>(view, R.id.carouselWidgetLayout)
                if (carouselWidgetLayout != null) {
                    missingId = R.id.imageBanner
                    val imageView = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imageBanner)
                    if (imageView != null) {
                        missingId = R.id.imgShimmer
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgShimmer) != null) {
                            missingId = R.id.shimmerFrameLayout
                            val shimmerLayout =
                                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmerFrameLayout)
                            if (shimmerLayout != null) {
                                val binding = ItemBannerWidgetBinding(
                                    view as MaterialCardView,
                                    carouselWidgetLayout,
                                    imageView,
                                    shimmerLayout
                                )
                                return BannerWidgetViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }


            // These section types all use one generic holder; their bind methods differ in the
            // adapter they install.
            HomeItemType.ITEM_PRODUCT_SMALL.typeValue,
            HomeItemType.ITEM_PRODUCT_EXTRASMALL.typeValue,
            HomeItemType.ITEM_COMPLEX_SELLER.typeValue,
            HomeItemType.ITEM_CITY.typeValue,
            HomeItemType.ITEM_CAMPAIGN.typeValue,
            HomeItemType.ITEM_CATEGORY.typeValue -> {
                val binding = HomeSectionLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
                return RecyclerSectionViewHolder(binding.root)
            }

            // The search chip types share one holder, and each bind method sets which parts show.
            HomeItemType.ITEM_RECENT_SEARCH.typeValue,
            HomeItemType.ITEM_CATEGORY_SEARCH.typeValue,
            HomeItemType.ITEM_POPULAR_SEARCH.typeValue
            -> {
                val binding = SearchChipsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
                return SearchChipsViewHolder(binding.root)
            }

            else -> {
                // Any view type not matched above gets a bare empty row.
                val emptyView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_empty_layout, parent, false)
                Objects.requireNonNull(emptyView, "rootView")
                return EmptyViewHolder(emptyView)
            }
        }

    }

    /**
     * Inline rows (empty dataUri) show a header and a HomeCategoryAdapter, or hide the content
     * when the list is empty. Rows with a dataUri store their position in index, ask the host to
     * fill the URL and load it, and show a shimmer adapter until refreshItem rebinds them. The
     * binders below repeat this inline or loading split.
     */
    fun bindCategoryWidget(
        data: HomeModel,
        recyclerSectionViewHolder: RecyclerSectionViewHolder,
        position: Int
    ) {
        if (data.dataUri.isNullOrEmpty()) {
            if (data.categoryDataList.isEmpty()) {
                recyclerSectionViewHolder.setContentVisible(false)
                return
            }
            recyclerSectionViewHolder.setHeader(data.widgetTitle, data.widgetSubTitle, true)
            // isWidgetHide's result is passed as the visible flag, so a true result shows the
            // content.
            recyclerSectionViewHolder.setContentVisible(data.isWidgetHide(data.categoryDataList.size))
            recyclerSectionViewHolder.bindListeners()
            recyclerSectionViewHolder.clearContent()

            val categoryAdapter = HomeCategoryAdapter(data)
            categoryAdapter.listener = object : HomeCategoryAdapter.OnCategoryClickListener {
                override fun onCategoryClick(categoryData: HomeCategoryData) {
                    actionListener?.onItemClick(HomeActionType.CATEGORY, categoryData)
                }
            }
            recyclerSectionViewHolder.setRecyclerAdapter(categoryAdapter)
            recyclerSectionViewHolder.bindRecyclerItems(
                data.componentViewObj?.type,
                data.componentViewObj?.scrollBar,
                (data.componentViewObj?.matrix?.toInt()) ?: 0
            )
            categoryAdapter.showShimmer = false
            categoryAdapter.notifyDataSetChanged()
            // See-all asks the host for the category list. A click handler that reads
            // clickListener2 when tapped, as ViewClickDispatcher type 1 does, sees this assignment
            // even though it comes after bindListeners.
            recyclerSectionViewHolder.clickListener2 = object :
                RecyclerSectionViewHolder.SectionClickListener {
                override fun onAction() {
                    actionListener?.onViewAllClick(HomeActionType.CATEGORY, data, data.widgetTitle)
                }
            }
        } else {
            // refreshItem uses index to find this row later; the section binders use the bind
            // position for it.
            data.index = position
            homeDataSource.getWidgetComponent(sourceScreen, data)
            val categoryAdapter = HomeCategoryAdapter(data)
            recyclerSectionViewHolder.setRecyclerAdapter(categoryAdapter)
            categoryAdapter.showShimmer = true
            categoryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * City rows follow the category pattern but show any non-empty list. City tiles take matrix as
     * their column count with a default of 1, while the section layout gets 0 when matrix is
     * missing.
     */
    fun bindCityWidget(
        data: HomeModel,
        recyclerSectionViewHolder: RecyclerSectionViewHolder,
        position: Int
    ) {
        if (data.dataUri.isNullOrEmpty()) {
            if (data.cityDataList.isEmpty()) {
                recyclerSectionViewHolder.setContentVisible(false)
                return
            }

            recyclerSectionViewHolder.setHeader(data.widgetTitle, data.widgetSubTitle, true)
            recyclerSectionViewHolder.setContentVisible(true)
            recyclerSectionViewHolder.clearContent()

            val cityAdapter = CityAdapter(
                data.cityDataList,
                data.componentViewObj?.matrix?.toInt() ?: 1
            )
            cityAdapter.listener = object : CityAdapter.OnCityClickListener {
                override fun onCityClick(item: HomeCityData) {
                    actionListener?.onItemClick(HomeActionType.CITY, item)
                }
            }
            recyclerSectionViewHolder.setRecyclerAdapter(cityAdapter)
            recyclerSectionViewHolder.bindRecyclerItems(
                data.componentViewObj?.type,
                data.componentViewObj?.scrollBar,
                (data.componentViewObj?.matrix?.toInt()) ?: 0
            )
            cityAdapter.showShimmer = false
            cityAdapter.notifyDataSetChanged()
        } else {
            data.index = position
            homeDataSource.getWidgetComponent(sourceScreen, data)
            val cityAdapter = CityAdapter(emptyList(), data.componentViewObj?.matrix?.toInt() ?: 1)
            recyclerSectionViewHolder.setRecyclerAdapter(cityAdapter)
            cityAdapter.showShimmer = true
            cityAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Seller rows always lay out as a vertical list, whatever the component view says. Only
     * sellers with enough products are kept. minThumbnail is passed to SellerAdapter and also
     * decides whether the see-all group shows; tapping see-all hides the group and redraws the
     * list.
     */
    fun bindComplexSellerWidget(
        data: HomeModel,
        recyclerSectionViewHolder: RecyclerSectionViewHolder,
        position: Int
    ) {
        if (data.dataUri.isNullOrEmpty()) {
            if (data.complexSellerDataList.isEmpty()) {
                recyclerSectionViewHolder.setContentVisible(false)
                return
            }

            // Only sellers with more than two products are shown
            val visibleSellers = ArrayList<HomeSellerData>()
            for (sellerData in data.complexSellerDataList) {
                if ((sellerData.products?.size ?: 0) > 2) {
                    visibleSellers.add(sellerData)
                }
            }

            recyclerSectionViewHolder.setHeader(data.widgetTitle, data.widgetSubTitle, false)
            // Content shows only when at least one seller passed the filter.
            recyclerSectionViewHolder.setContentVisible(visibleSellers.isNotEmpty())
            recyclerSectionViewHolder.bindListeners()
            recyclerSectionViewHolder.clearContent()
            // "See all" appears only when there are more visible sellers than minThumbnail. With a
            // minThumbnail of 3, 3 sellers hide it and 4 show it; with none, every seller shows.
            if ((data.minThumbnail.toIntOrNull() ?: visibleSellers.size) >= visibleSellers.size) {
                recyclerSectionViewHolder.binding.seeAllGroup.visibility = View.GONE
            } else {
                recyclerSectionViewHolder.binding.seeAllGroup.visibility = View.VISIBLE
            }
            data.maxThumbnail.toInt()
            // Without a minThumbnail every visible seller counts, matching the see-all rule above.
            val minThumbnail = data.minThumbnail.toIntOrNull() ?: visibleSellers.size
            val sellerAdapter = SellerAdapter(
                visibleSellers,
                minThumbnail,
                SolvProductCardGridView.CardSize.EXTRA_SMALL.cardType,
                data.componentViewObj?.isBorder == true,
                data.componentViewObj?.isStockCountBar == true
            )
            recyclerSectionViewHolder.setEnabledFlag(false)
            sellerAdapter.listener = object : SellerAdapter.SellerClickListener {
                override fun onSellerClick(sellerData: HomeSellerData) {
                    actionListener?.onItemClick(HomeActionType.COMPLEX_SELLER_CARD, sellerData)
                }

                override fun onProductClick(product: SearchResultData) {
                    actionListener?.onItemClick(HomeActionType.COMPLEX_SELLER_PRODUCT, product)
                }
            }
            // The layout type and orientation are fixed here; only matrix comes from the row.
            recyclerSectionViewHolder.bindRecyclerItems(
                SolvRecyclerView.LayoutType.LIST.value,
                SolvRecyclerView.Orientation.VERTICAL.value,
                (data.componentViewObj?.matrix?.toInt()) ?: 0
            )
            recyclerSectionViewHolder.setRecyclerAdapter(sellerAdapter)
            sellerAdapter.showShimmer = false
            sellerAdapter.notifyDataSetChanged()
            // See-all here hides the group and redraws the list in place, without calling the
            // host.
            recyclerSectionViewHolder.clickListener2 = object :
                RecyclerSectionViewHolder.SectionClickListener {
                override fun onAction() {
                    recyclerSectionViewHolder.binding.seeAllGroup.visibility = View.GONE
                    sellerAdapter.notifyDataSetChanged()
                }
            }
        } else {
            data.index = position
            homeDataSource.getWidgetComponent(sourceScreen, data)
            data.maxThumbnail.toInt()
            // While loading, a missing minThumbnail becomes 0, since the seller list is still
            // empty.
            val minThumbnail = data.minThumbnail.toIntOrNull() ?: 0
            val sellerAdapter = SellerAdapter(
                emptyList<HomeSellerData>(),
                minThumbnail,
                SolvProductCardGridView.CardSize.EXTRA_SMALL.cardType,
                data.componentViewObj?.isBorder == true,
                data.componentViewObj?.isStockCountBar == true
            )

            recyclerSectionViewHolder.setEnabledFlag(false)
            recyclerSectionViewHolder.setRecyclerAdapter(sellerAdapter)
            sellerAdapter.showShimmer = true
            sellerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The holder cast means only section holders may reach here. The see-all tap hands the whole
     * row to the host, which copies its campaign list into the listing screen.
     */
    fun bindCampaignWidget(
        holder: RecyclerView.ViewHolder,
        data: HomeModel,
        position: Int
    ) {
        val campaignHolder = holder as RecyclerSectionViewHolder
        if (data.dataUri.isNullOrEmpty()) {
            if (data.dynamicCampaignList.isEmpty()) {
                campaignHolder.setContentVisible(false)
                return
            }

            campaignHolder.setHeader(data.widgetTitle, data.widgetSubTitle, true)
            val minThumbnail = data.minThumbnail.toIntOrNull() ?: 0
            // Content shows only when there are at least minThumbnail campaigns. A minThumbnail of
            // 4 with 3 campaigns hides it, and 4 or more shows it; with none, it shows.
            campaignHolder.setContentVisible(minThumbnail <= data.dynamicCampaignList.size)

            val campaignAdapter = DynamicCampaignAdapter(data)
            campaignHolder.setRecyclerAdapter(campaignAdapter)
            campaignHolder.bindRecyclerItems(
                data.componentViewObj?.type,
                data.componentViewObj?.scrollBar,
                (data.componentViewObj?.matrix?.toInt()) ?: 0
            )
            campaignAdapter.showShimmer = false
            campaignAdapter.notifyDataSetChanged()
            campaignAdapter.listener = object : DynamicCampaignAdapter.OnCampaignClickListener {
                override fun onCampaignClick(campaign: DynamicCampaignData) {
                    actionListener?.onItemClick(HomeActionType.DYNAMIC_CAMPAIGN, campaign)
                }
            }
            campaignHolder.bindListeners()
            campaignHolder.clickListener2 = object :
                RecyclerSectionViewHolder.SectionClickListener {
                override fun onAction() {
                    actionListener?.onViewAllClick(HomeActionType.DYNAMIC_CAMPAIGN, data)
                }
            }
        } else {
            // While loading, the row shows a BestOfferAdapter in its loading state.
            data.index = position
            homeDataSource.getWidgetComponent(sourceScreen, data)
            val bestOfferAdapter = BestOfferAdapter(data)
            campaignHolder.setRecyclerAdapter(bestOfferAdapter)
            bestOfferAdapter.setLoading(true)
        }
    }

    /**
     * Inline rows show the title, the trending_up icon and up to popularSearchLimit chips, with no
     * action text; a tap reports ITEM_CLICK_POPULAR_SEARCH with the whole list. Rows with a
     * dataUri show the empty state and load.
     */
    fun bindPopularSearchWidget(
        data: HomeModel,
        searchChipsViewHolder: SearchChipsViewHolder,
        position: Int
    ) {
        if (data.dataUri.isNullOrEmpty()) {
            if (data.popularSearchDataList.isEmpty()) {
                searchChipsViewHolder.setContainerVisible(false)
                return
            }

            val title = data.widgetTitle ?: ""
            val titleText = searchChipsViewHolder.binding.titleText
            titleText.visibility = View.VISIBLE
            titleText.text = title
            searchChipsViewHolder.setContainerVisible(true)
            searchChipsViewHolder.setActionText("", false)
            searchChipsViewHolder.setEmptyState(false)
            val imageView = searchChipsViewHolder.binding.imageView
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.trending_up_24px)
            searchChipsViewHolder.bindChips(
                data.popularSearchDataList, popularSearchLimit,
                false, R.drawable.trending_up_24px
            )
            searchChipsViewHolder.chipClickListener = object :
                SearchChipsViewHolder.OnChipClickListener {
                override fun onChipClick(item: Any) {
                    actionListener?.onSearchItemClick(
                        HomeActionType.ITEM_CLICK_POPULAR_SEARCH,
                        item,
                        data.popularSearchDataList
                    )
                }
            }
        } else {
            data.index = position
            searchChipsViewHolder.setEmptyState(true)
            homeDataSource.getWidgetComponent(sourceScreen, data)
        }
    }

    /**
     * Copies the products into a new list and takes the card style from the component type suffix,
     * such as SMALL from PRODUCT_SMALL. Inline rows get DP8 spacing, a tap listener and a see-all
     * action. Loading rows get DP4 spacing and an empty adapter in its loading state. Add and
     * checkbox events are ignored.
     */
    fun bindProductWidget(
        data: HomeModel,
        recyclerSectionViewHolder: RecyclerSectionViewHolder,
        position: Int
    ) {
        if (data.dataUri.isNullOrEmpty()) {
            if (data.productList.isEmpty()) {
                recyclerSectionViewHolder.setContentVisible(false)
                return
            }

            recyclerSectionViewHolder.setHeader(data.widgetTitle, data.widgetSubTitle, true)
            recyclerSectionViewHolder.setContentVisible(data.isWidgetHide(data.productList.size))
            recyclerSectionViewHolder.bindListeners()

            // A copy, so the adapter never holds the row's own list.
            val productList = arrayListOf<SearchResultData>().apply {
                addAll(data.productList)
            }
            val maxThumbnail = data.maxThumbnail.toInt()
            // The style suffix comes from the component type name, not from widgetType.
            val productResultView = extractTypeSuffix(data.componentTypeObj?.name ?: "")

            val productAdapter = HomeWidgetProductCardAdapter(
                productList,
                maxThumbnail,
                productResultView,
                data.componentViewObj?.isBorder == true,
                data.componentViewObj?.isStockCountBar == true
            )
            productAdapter.listener = object : SearchResultListener {
                override fun onListItemClick(item: SearchResultData, position: Int) {
                    actionListener?.onItemClick(HomeActionType.PRODUCT, item)
                }

                override fun onAddClick(item: SearchResultData, position: Int) {
                }

                override fun onCheckBoxCheckListener(position: Int, item: SearchResultData?) {
                }
            }
            recyclerSectionViewHolder.setRecyclerAdapter(productAdapter)
            recyclerSectionViewHolder.bindRecyclerItems(
                data.componentViewObj?.type,
                data.componentViewObj?.scrollBar,
                (data.componentViewObj?.matrix?.toInt()) ?: 0
            )
            recyclerSectionViewHolder.setEnabledFlag(true)
            val spacingM = recyclerSectionViewHolder.itemView.context.resources.getDimension(
                R.dimen.DP8
            ).toInt()
            // When spacingDecoration is absent, the spacing stays as it was.
            recyclerSectionViewHolder.binding.bestOfferList.spacingDecoration?.spacing = spacingM
            productAdapter.loading = false
            productAdapter.notifyDataSetChanged()
            recyclerSectionViewHolder.clickListener2 = object :
                RecyclerSectionViewHolder.SectionClickListener {
                override fun onAction() {
                    actionListener?.onViewAllClick(HomeActionType.PRODUCT, data, data.widgetTitle)
                }
            }
        } else {
            data.index = position
            homeDataSource.getWidgetComponent(sourceScreen, data)
            // Empty list with loading on, shown until refreshItem rebinds the row.
            val productList = arrayListOf<SearchResultData>()
            val maxThumbnail = data.maxThumbnail.toInt()
            val productResultView = extractTypeSuffix(data.componentTypeObj?.name ?: "")
            val productAdapter = HomeWidgetProductCardAdapter(
                productList,
                maxThumbnail,
                productResultView,
                data.componentViewObj?.isBorder == true,
                data.componentViewObj?.isStockCountBar == true
            )
            recyclerSectionViewHolder.setRecyclerAdapter(productAdapter)
            val spacingSmall = recyclerSectionViewHolder.itemView.context.resources.getDimension(
                R.dimen.DP4
            ).toInt()
            recyclerSectionViewHolder.binding.bestOfferList.spacingDecoration?.spacing = spacingSmall
            productAdapter.loading = true
            productAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Like the popular search row, but with the access_time icon, a clear-all action and deletable
     * chips. Deleting a chip reports DELETE_RECENT_SEARCH through onSearchItemClick, clear-all
     * reports the same type through onClearAll with the whole list, and a tap reports
     * ITEM_CLICK_RECENT_SEARCH.
     */
    fun bindRecentSearchWidget(
        data: HomeModel,
        searchChipsViewHolder: SearchChipsViewHolder,
        position: Int
    ) {
        if (data.dataUri.isNullOrEmpty()) {
            if (data.recentSearchDataList.isEmpty()) {
                searchChipsViewHolder.setContainerVisible(false)
                return
            }

            val title = data.widgetTitle ?: ""
            val titleText = searchChipsViewHolder.binding.titleText
            titleText.visibility = View.VISIBLE
            titleText.text = title
            searchChipsViewHolder.setContainerVisible(true)
            searchChipsViewHolder.setActionText(
                searchChipsViewHolder.itemView.context.resources.getString(R.string.clear_all),
                true
            )
            searchChipsViewHolder.setEmptyState(false)
            val imageView = searchChipsViewHolder.binding.imageView
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.access_time_24px)
            searchChipsViewHolder.bindChips(
                data.recentSearchDataList, recentSearchLimit, true,
                R.drawable.access_time_24px
            )
            searchChipsViewHolder.deleteListener = object :
                SearchChipsViewHolder.OnChipDeleteListener {
                override fun onChipDelete(item: Any) {
                    actionListener?.onSearchItemClick(
                        HomeActionType.DELETE_RECENT_SEARCH,
                        item,
                        data.recentSearchDataList
                    )
                }
            }
            searchChipsViewHolder.moreListener = object :
                SearchChipsViewHolder.OnMoreClickListener {
                override fun onMore() {
                    actionListener?.onClearAll(
                        HomeActionType.DELETE_RECENT_SEARCH,
                        data.recentSearchDataList
                    )
                }
            }
            searchChipsViewHolder.chipClickListener = object :
                SearchChipsViewHolder.OnChipClickListener {
                override fun onChipClick(item: Any) {
                    actionListener?.onSearchItemClick(
                        HomeActionType.ITEM_CLICK_RECENT_SEARCH,
                        item,
                        data.recentSearchDataList
                    )
                }
            }
        } else {
            data.index = position
            searchChipsViewHolder.setEmptyState(true)
            homeDataSource.getWidgetComponent(sourceScreen, data)
        }
    }

    /**
     * Builds a new CategorySearchAdapter from the row's list before looking at dataUri, and hides
     * the chip row's title, clear-all, icon and empty text so only the list shows. Only inline
     * rows get a tap listener. notifyItemRangeChanged covers the current list, so an empty list
     * notifies nothing.
     */
    fun bindCategorySearchWidget(
        data: HomeModel,
        searchChipsViewHolder: SearchChipsViewHolder,
        position: Int
    ) {
        val categorySearchAdapter = CategorySearchAdapter(data.searchCategoryDataList)
        searchChipsViewHolder.binding.recyclerView.adapter = categorySearchAdapter
        val binding = searchChipsViewHolder.binding
        binding.titleText.hide()
        binding.clearAllText.hide()
        binding.imageView.hide()
        binding.emptyText.hide()
        binding.recyclerView.visibility = View.VISIBLE

        if (data.dataUri.isNullOrEmpty()) {
            if (data.searchCategoryDataList.isEmpty()) {
                searchChipsViewHolder.setContainerVisible(false)
                return
            }
            searchChipsViewHolder.setContainerVisible(true)
            categorySearchAdapter.showShimmer = false
            categorySearchAdapter.notifyItemRangeChanged(0, categorySearchAdapter.categories.size)
            categorySearchAdapter.listener = object : CategorySearchAdapter.OnCategoryClickListener {
                override fun onCategoryClick(item: CategorySearchData) {
                    actionListener?.onItemClick(HomeActionType.CATEGORY_SEARCH, item)
                }
            }
        } else {
            data.index = position
            homeDataSource.getWidgetComponent(sourceScreen, data)
            categorySearchAdapter.showShimmer = true
            categorySearchAdapter.notifyItemRangeChanged(0, categorySearchAdapter.categories.size)
        }
    }

    /**
     * Equality is by content, so an equal set from a new call changes nothing. Otherwise the given
     * set itself is kept and every row rebinds, because any row's view type can depend on it.
     */
    fun setValidStates(newStates: HashSet<String>) {
        if (newStates == validStates) {
            Timber.i("No change in states. Ignore this")
            return
        }
        this.validStates = newStates
        this.notifyDataSetChanged()
    }


    /**
     * Rebinds the row at data.index; a null or out-of-range index is ignored. The rebind reads
     * items[index], not data, so the reply shows only if that row's object holds it.
     */
    fun refreshItem(data: HomeModel) {
        val position = data.index
        position?.let {
            if (it < items.size) {
                items[it]
                this.notifyItemChanged(it)
            }
        }
    }

    /**
     * Works out the entries valid for validStates once, then binds by view type. Most types follow
     * one pattern. An empty dataUri means the row carries its data and is shown or hidden by it. A
     * dataUri means the row stores its position in index, asks homeDataSource to load, and shows a
     * loading adapter until refreshItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val validData = item.getValidData(validStates)

        val viewType: Int = getItemViewType(position)

        when (viewType) {
            HomeItemType.ITEM_CATEGORY_FEED.typeValue -> {
                val categoryFeedHolder = holder as CategoryFeedViewHolder
                if (item.dataUri.isNullOrEmpty()) {
                    if (validData.isEmpty()) {
                        categoryFeedHolder.binding.root.hide()
                    } else {
                        val binding = categoryFeedHolder.binding
                        // Shown again on every bind, because a recycled holder may have been
                        // hidden by an earlier row.
                        binding.root.visibility = View.VISIBLE
                        binding.shimmerFrameLayout.hide()
                        binding.btnViewAllCategories.visibility = View.VISIBLE
                        // Only the valid entries are shown, and taps go to onDataClick together
                        // with the row.
                        binding.recyclerViewCategories.adapter = CategoryCardAdapter(item, validData, onDataClick)
                        binding.btnViewAllCategories.setOnClickListener {
                            actionListener?.onViewAllClick(HomeActionType.CATEGORY, item, item.widgetTitle)
                        }
                    }
                } else {
                    categoryFeedHolder.binding.shimmerFrameLayout.visibility = View.VISIBLE
                    categoryFeedHolder.binding.btnViewAllCategories.hide()
                    // refreshItem will look this row up by absoluteAdapterPosition.
                    item.index = categoryFeedHolder.absoluteAdapterPosition
                    // getDataFromNetworkForRowAt lets the host pick a loader by type. Rows whose
                    // URL placeholders need filling use getWidgetComponent instead.
                    homeDataSource.getDataFromNetworkForRowAt(
                        categoryFeedHolder.absoluteAdapterPosition,
                        item
                    )
                    val categoryAdapter = CategoryCardAdapter(item, emptyList(), onDataClick)
                    categoryFeedHolder.binding.recyclerViewCategories.adapter = categoryAdapter
                    categoryAdapter.showShimmer = true
                    categoryAdapter.notifyDataSetChanged()
                }
            }

            HomeItemType.ITEM_BANNER.typeValue -> {
                val bannerHolder = holder as BannerViewHolder
                if (item.dataUri.isNullOrEmpty()) {
                    val binding = bannerHolder.binding
                    if (validData.isEmpty()) {
                        binding.firstList.hide()
                        // Zero height as well, so the hidden row takes no space; the shown branch
                        // restores WRAP_CONTENT.
                        binding.firstList.layoutParams.height = 0
                    } else {
                        binding.firstList.visibility = View.VISIBLE
                        binding.firstList.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        val bannerAdapter = CarouselAdapter(item, validData, onDataClick);
                        binding.secondList.adapter = bannerAdapter
                        // A recycled list may still carry an indicator from an earlier bind, so
                        // removing it first keeps at most one.
                        removePageIndicators(binding.secondList)
                        // Indicators appear only when more than one banner is valid.
                        if (validData.count { it.isValid(validStates) } > 1) {
                            val pageIndicatorDecoration =
                                PageIndicatorDecoration(binding.firstList.context)
                            binding.secondList.addItemDecoration(pageIndicatorDecoration)
                        }
                        // Snap the banners page by page
                        binding.secondList.onFlingListener = null
                        val pagerSnapHelper = PagerSnapHelper()
                        pagerSnapHelper.attachToRecyclerView(binding.secondList)
                        bannerAdapter.showShimmer = false
                        bannerAdapter.notifyDataSetChanged()
                        val itemCount = bannerAdapter.itemCount
                        // Auto-scroll the banners every 5 seconds
                        autoScrollTimer?.cancel()
                        // The old timer is cancelled first so only one banner list scrolls, and a
                        // cancelled Timer can't be scheduled again, hence a new one. Example: with
                        // 3 banners the list moves 0, 1, 2, then back to 0.
                        autoScrollTimer = Timer()
                        autoScrollTimer?.scheduleAtFixedRate(
                            bannerHolder.AutoScrollTask(itemCount), 5000, 5000
                        )
                    }
                } else {
                    // Banner rows load through the host's type-based loader.
                    item.index = bannerHolder.absoluteAdapterPosition
                    homeDataSource.getDataFromNetworkForRowAt(
                        bannerHolder.absoluteAdapterPosition, item
                    )
                    val bannerAdapter = CarouselAdapter(item, emptyList(), onDataClick);

                    bannerHolder.binding.secondList.adapter = bannerAdapter
                    bannerAdapter.showShimmer = true
                    bannerAdapter.notifyDataSetChanged()
                }
            }

            // Seller list rows use item.sellerData, not validData, so their entries are not
            // filtered by user states. The footer tap goes to sectionListener, and loading rows
            // fill their URL through getWidgetComponent.
            HomeItemType.ITEM_SELLER_LIST.typeValue -> {
                val sellerListHolder = holder as SellerListViewHolder
                if (item.dataUri.isNullOrEmpty()) {
                    val binding = sellerListHolder.binding
                    if (item.sellerData.isEmpty()) {
                        binding.rootLayout.hide()
                        binding.rootLayout.layoutParams.height = 0
                    } else {
                        binding.rootLayout.visibility = View.VISIBLE
                        binding.rootLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.titleText.text = item.widgetTitle
                        val description = item.description
                        if (!description.isNullOrEmpty()) {
                            binding.description.visibility = View.VISIBLE
                            binding.description.text = item.description
                        } else {
                            binding.description.hide()
                        }
                        val sellerAdapter = SellerCardAdapter(
                            item.sellerData,
                            actionListener
                        )
                        binding.recyclerView.adapter = sellerAdapter
                        sellerAdapter.loading = false
                        sellerAdapter.notifyDataSetChanged()
                        binding.footerText.setOnClickListener {
                            sectionListener?.onAction()
                        }
                    }
                } else {
                    val binding = sellerListHolder.binding
                    binding.titleText.text = item.widgetTitle
                    binding.description.text = item.description
                    item.index = sellerListHolder.absoluteAdapterPosition
                    homeDataSource.getWidgetComponent(sourceScreen, item)
                    val sellerAdapter = SellerCardAdapter(
                        emptyList(),
                        actionListener
                    )
                    binding.recyclerView.adapter = sellerAdapter
                    sellerAdapter.loading = true
                    sellerAdapter.notifyDataSetChanged()
                }
            }

            // Seller grid rows show the valid entries through TopSellerAdapter, with its loading
            // flag off for data and on while loading.
            HomeItemType.ITEM_SELLER_GRID.typeValue -> {
                val sellerGridHolder = holder as SellerGridViewHolder
                if (item.dataUri.isNullOrEmpty()) {
                    val binding = sellerGridHolder.binding
                    if (validData.isEmpty()) {
                        binding.card.hide()
                    } else {
                        binding.card.visibility = View.VISIBLE
                        binding.titleText.text = item.widgetTitle
                        binding.description.text = item.description
                        val sellerAdapter =
                            TopSellerAdapter(item, validData, onDataClick);
                        binding.recyclerView.adapter = sellerAdapter
                        sellerAdapter.loading = false;
                        sellerAdapter.notifyDataSetChanged()
                    }
                } else {
                    val binding = sellerGridHolder.binding
                    binding.titleText.text = item.widgetTitle
                    binding.description.text = item.description
                    item.index = sellerGridHolder.absoluteAdapterPosition
                    homeDataSource.getDataFromNetworkForRowAt(
                        sellerGridHolder.absoluteAdapterPosition,
                        item
                    )
                    val sellerAdapter =
                        TopSellerAdapter(item, emptyList(), onDataClick);
                    binding.recyclerView.adapter = sellerAdapter
                    sellerAdapter.loading = true;
                    sellerAdapter.notifyDataSetChanged()
                }
            }

            // Same steps as the grid, with RecommendedSellerAdapter.
            HomeItemType.ITEM_SELLER_CAROUSEL.typeValue -> {
                val topSellerViewHolder = holder as TopSellerViewHolder
                if (item.dataUri.isNullOrEmpty()) {
                    val binding = topSellerViewHolder.binding
                    if (validData.isEmpty()) {
                        binding.card.hide()
                    } else {
                        binding.card.visibility = View.VISIBLE
                        binding.titleText.text = item.widgetTitle
                        binding.description.text = item.description
                        val sellerAdapter =
                            RecommendedSellerAdapter(item, validData, onDataClick);
                        binding.recyclerView.adapter = sellerAdapter
                        sellerAdapter.loading = false;
                        sellerAdapter.notifyDataSetChanged()
                    }
                } else {
                    val binding = topSellerViewHolder.binding
                    binding.titleText.text = item.widgetTitle
                    binding.description.text = item.description
                    item.index = topSellerViewHolder.absoluteAdapterPosition
                    homeDataSource.getDataFromNetworkForRowAt(
                        topSellerViewHolder.absoluteAdapterPosition,
                        item
                    )
                    val sellerAdapter =
                        RecommendedSellerAdapter(item, emptyList(), onDataClick);
                    binding.recyclerView.adapter = sellerAdapter
                    sellerAdapter.loading = true;
                    sellerAdapter.notifyDataSetChanged()
                }
            }

            // Featured brands are hidden with zero height when no entry is valid; otherwise they
            // show the title, the description as subtitle, and a FeaturedBrandAdapter.
            HomeItemType.ITEM_FEATURED_BRANDS.typeValue -> {
                val featuredBrandsHolder = holder as FeaturedBrandsViewHolder
                if (item.dataUri.isNullOrEmpty()) {
                    val binding = featuredBrandsHolder.binding
                    if (validData.isEmpty()) {
                        binding.firstCard.hide()
                        binding.firstCard.layoutParams.height = 0
                    } else {
                        binding.firstCard.visibility = View.VISIBLE
                        binding.firstCard.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.titleText.text = item.widgetTitle
                        binding.subtitleText.text = item.description
                        val sellerAdapter =
                            FeaturedBrandAdapter(item, validData, onDataClick);
                        binding.recyclerView.adapter = sellerAdapter
                        sellerAdapter.showShimmer = false;
                        sellerAdapter.notifyDataSetChanged()
                    }
                } else {
                    val binding = featuredBrandsHolder.binding
                    binding.titleText.text = item.widgetTitle
                    binding.subtitleText.text = item.description
                    item.index = featuredBrandsHolder.absoluteAdapterPosition
                    homeDataSource.getDataFromNetworkForRowAt(
                        featuredBrandsHolder.absoluteAdapterPosition,
                        item
                    )
                    val sellerAdapter =
                        FeaturedBrandAdapter(item, emptyList(), onDataClick);
                    binding.recyclerView.adapter = sellerAdapter
                    sellerAdapter.showShimmer = true;
                    sellerAdapter.notifyDataSetChanged()
                }
            }

            // The banner image depends on the stored FI id and activation status. For the first FI
            // id checked, each of four statuses loads its own image from homePaylaterBannerState.
            // For the second, ACTIVATION_URL_FETCHED shows its apply image unless the stored
            // pre-onboarding status is already ACTIVATION_DONE, and ACTIVATION_DONE shows its
            // image. Other combinations load nothing and leave the image's visibility untouched.
            HomeItemType.ITEM_PAY_LATER.typeValue -> {
                val payLaterViewHolder = holder as PayLaterViewHolder
                val fiId = Pref.getString("KEY_FI_ID", "")
                if (fiId == "RUPIFI") {
                    when (Pref.getPayLaterActivationStatus()) {
                        "ACTIVATION_DONE" -> {
                            payLaterViewHolder.binding.image.visibility = View.VISIBLE
                            ImageLoaderUtils.loadImageWithCallback(
                                payLaterViewHolder.binding.image,
                                item.homePaylaterBannerState?.activationDone ?: "",
                                R.drawable.bg_banner_placeholder_5_3
                            )
                        }

                        "INCOMPLETE" -> {
                            payLaterViewHolder.binding.image.visibility = View.VISIBLE
                            ImageLoaderUtils.loadImageWithCallback(
                                payLaterViewHolder.binding.image,
                                item.homePaylaterBannerState?.incomplete ?: "",
                                R.drawable.bg_banner_placeholder_5_3
                            )
                        }

                        "UNDER_REVIEW" -> {
                            payLaterViewHolder.binding.image.visibility = View.VISIBLE
                            ImageLoaderUtils.loadImageWithCallback(
                                payLaterViewHolder.binding.image,
                                item.homePaylaterBannerState?.underReview ?: "",
                                R.drawable.bg_banner_placeholder_5_3
                            )
                        }

                        "PRE_APPROVED" -> {
                            payLaterViewHolder.binding.image.visibility = View.VISIBLE
                            ImageLoaderUtils.loadImageWithCallback(
                                payLaterViewHolder.binding.image,
                                item.homePaylaterBannerState?.preApproved ?: "",
                                R.drawable.bg_banner_placeholder_5_3
                            )
                        }

                        else -> {}
                    }
                } else if (fiId == "MUTHOOT") {
                    val activationStatus = Pref.getPayLaterActivationStatus()
                    if (activationStatus == "ACTIVATION_URL_FETCHED") {
                        if (Pref.getPreOnboardingBannerStatus() != "ACTIVATION_DONE") {
                            payLaterViewHolder.binding.image.visibility = View.VISIBLE
                            ImageLoaderUtils.loadImageWithCallback(
                                payLaterViewHolder.binding.image,
                                item.homePaylaterBannerState?.muthootApply ?: "",
                                R.drawable.bg_banner_placeholder_5_3
                            )
                        }
                    } else if (activationStatus == "ACTIVATION_DONE") {
                        payLaterViewHolder.binding.image.visibility = View.VISIBLE
                        ImageLoaderUtils.loadImageWithCallback(
                            payLaterViewHolder.binding.image,
                            item.homePaylaterBannerState?.activationDone ?: "",
                            R.drawable.bg_banner_placeholder_5_3
                        )
                    }
                }
                // The tap goes to sectionListener whatever the status.
                payLaterViewHolder.binding.image.setOnClickListener {
                    sectionListener?.onAction()
                }
            }

            // Recommendations use productData, not validData. The adapter is installed and then
            // read back as ProductCardAdapter.
            HomeItemType.ITEM_RECOMMENDATIONS.typeValue -> {
                val recommendationsHolder = holder as RecommendationsViewHolder
                if (item.dataUri.isNullOrEmpty()) {
                    val binding = recommendationsHolder.binding
                    if (item.productData.isNullOrEmpty()) {
                        binding.rootLayout.hide()
                        binding.rootLayout.layoutParams.height = 0
                    } else {
                        binding.rootLayout.visibility = View.VISIBLE
                        binding.rootLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.titleText.text = item.widgetTitle
                        // productData is non-empty here, so let always yields an adapter and the
                        // cast below holds.
                        binding.recyclerView.adapter =
                            item.productData?.let { ProductCardAdapter(item, it, onDataClick) };
                        val productAdapter =
                            binding.recyclerView.adapter as ProductCardAdapter
                        productAdapter.loading = false
                        productAdapter.notifyDataSetChanged()
                    }
                } else {
                    val binding = recommendationsHolder.binding
                    binding.titleText.text = item.widgetTitle
                    item.index = recommendationsHolder.absoluteAdapterPosition
                    homeDataSource.getDataFromNetworkForRowAt(
                        recommendationsHolder.absoluteAdapterPosition,
                        item
                    )
                    recommendationsHolder.binding.recyclerView.adapter =
                        ProductCardAdapter(item, emptyList(), onDataClick)
                    val productAdapter =
                        binding.recyclerView.adapter as ProductCardAdapter
                    productAdapter.loading = true
                    productAdapter.notifyDataSetChanged()
                }
            }

            // Trending categories are hidden with zero height when no entry is valid. The loading
            // state sets only the title, not the description.
            HomeItemType.ITEM_TRENDING_CATEGORY.typeValue -> {
                val trendingCategoryHolder = holder as TrendingCategoryViewHolder
                if (item.dataUri.isNullOrEmpty()) {
                    val binding = trendingCategoryHolder.binding
                    if (validData.isEmpty()) {
                        binding.card.hide()
                        binding.card.layoutParams.height = 0
                    } else {
                        binding.card.visibility = View.VISIBLE
                        binding.card.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.titleText.text = item.widgetTitle
                        binding.description.text = item.description
                        val categoryAdapter =
                            TrendingCategoryAdapter(item, validData, onDataClick)
                        binding.recyclerView.adapter = categoryAdapter
                        categoryAdapter.loading = false
                        categoryAdapter.notifyDataSetChanged()
                    }
                } else {
                    val binding = trendingCategoryHolder.binding
                    binding.titleText.text = item.widgetTitle
                    item.index = trendingCategoryHolder.absoluteAdapterPosition
                    homeDataSource.getDataFromNetworkForRowAt(
                        trendingCategoryHolder.absoluteAdapterPosition,
                        item
                    )
                    trendingCategoryHolder.binding.recyclerView.adapter =
                        TrendingCategoryAdapter(item, emptyList(), onDataClick)
                    val categoryAdapter =
                        binding.recyclerView.adapter as TrendingCategoryAdapter
                    categoryAdapter.loading = true
                    categoryAdapter.notifyDataSetChanged()
                }
            }

            // With selections, the row shows them and the edit group. With none, it shows the add
            // tile, whose action asks for the picker with an empty list. Loading rows show the add
            // tile in its loading state.
            HomeItemType.ITEM_FAVOURITE_CATEGORY.typeValue -> {
                val categoryHolder = holder as FavouriteCategoryViewHolder
                if (item.dataUri.isNullOrEmpty()) {
                    val binding = categoryHolder.binding
                    if (item.selectedCategories.isNotEmpty()) {
                        val favouriteAdapter = FavouriteCategoryAdapter(
                            item,
                            item.selectedCategories,
                            FavouriteCategoryAdapter.ViewType.SHOW_CATEGORY,
                            onCategoryClick,
                            item.shape
                        )
                        binding.recyclerView.adapter = favouriteAdapter
                        favouriteAdapter.setLoading(false)
                        binding.grpEdit.visibility = View.VISIBLE
                    } else {
                        val categoriesData = FavouriteCategoryAdapter(
                            item,
                            FavouriteCategoryAdapter.ViewType.ADD_CATEGORY,
                            onCategoryClick,
                            item.shape
                        )
                        binding.recyclerView.adapter = categoriesData
                        categoriesData.setLoading(false)
                        binding.grpEdit.hide()
                        categoriesData.listener = object :
                            FavouriteCategoryAdapter.ItemActionListener {
                            override fun onAction() {
                                categoriesListener?.onCategoriesChanged(listOf())
                            }
                        }
                    }

                    // The edit group hands the current selection to the picker. It is wired in
                    // both cases, though it is hidden when there is no selection.
                    binding.grpEdit.setOnClickListenerForGroup {
                        categoriesListener?.onCategoriesChanged(item.selectedCategories)
                    }
                } else {
                    item.index = categoryHolder.absoluteAdapterPosition
                    homeDataSource.getDataFromNetworkForRowAt(
                        categoryHolder.absoluteAdapterPosition,
                        item
                    )
                    val categoriesData = FavouriteCategoryAdapter(
                        item,
                        FavouriteCategoryAdapter.ViewType.ADD_CATEGORY,
                        onCategoryClick,
                        item.shape
                    )
                    categoryHolder.binding.recyclerView.adapter = categoriesData
                    categoriesData.setLoading(true)
                }
            }

            // Repeat-order rows show the valid orders through a RepeatOrderAdapter that gets
            // homeDataSource, not actionListener; the footer tap goes to sectionListener.
            HomeItemType.ITEM_REORDER_CART.typeValue -> {
                val reorderCartHolder = holder as ReorderCartViewHolder
                if (item.dataUri.isNullOrEmpty()) {
                    val binding = reorderCartHolder.binding
                    if (validData.isEmpty()) {
                        binding.rootLayout.hide()
                        binding.rootLayout.layoutParams.height = 0
                    } else {
                        binding.rootLayout.visibility = View.VISIBLE
                        binding.rootLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.titleText.text = item.widgetTitle
                        binding.subtitleText.text = item.widgetSubTitle
                        binding.footerText.setOnClickListener {
                            sectionListener?.onAction()
                        }
                        val repeatOrderAdapter =
                            RepeatOrderAdapter(homeDataSource, validData)
                        binding.recyclerView.adapter = repeatOrderAdapter
                        // Attach the scroll listener
                        reorderCartHolder.scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
                        // The holder remembers the listener it added, so a later bind can remove
                        // exactly that one instead of stacking listeners.
                        val scrollListener = RefreshOnScrollListener(repeatOrderAdapter)
                        reorderCartHolder.scrollListener = scrollListener
                        binding.recyclerView.addOnScrollListener(scrollListener)
                        removePageIndicators(binding.recyclerView)
                        // Paging snap and indicators apply only with more than one order;
                        // indicators from an earlier bind were removed just above.
                        if (validData.size > 1) {
                            val pageIndicatorDecoration =
                                PageIndicatorDecoration(binding.rootLayout.context)
                            binding.recyclerView.addItemDecoration(pageIndicatorDecoration)
                            val snapHelper: SnapHelper = PagerSnapHelper()
                            // Cleared first because attachToRecyclerView throws when a fling
                            // listener is already set.
                            binding.recyclerView.onFlingListener = null
                            snapHelper.attachToRecyclerView(binding.recyclerView)
                        }
                        repeatOrderAdapter.loading = false
                        repeatOrderAdapter.notifyDataSetChanged()
                    }
                } else {
                    val binding = reorderCartHolder.binding
                    binding.titleText.text = item.widgetTitle
                    binding.subtitleText.text = item.widgetSubTitle
                    item.index = reorderCartHolder.absoluteAdapterPosition
                    homeDataSource.getDataFromNetworkForRowAt(
                        reorderCartHolder.absoluteAdapterPosition,
                        item
                    )
                    val repeatOrderAdapter =
                        RepeatOrderAdapter(homeDataSource, emptyList())
                    binding.recyclerView.adapter = repeatOrderAdapter
                    repeatOrderAdapter.loading = true
                    repeatOrderAdapter.notifyDataSetChanged()
                }
            }

            // Inline best offer rows show a header, a BestOfferAdapter and a see-all action. Rows
            // with a dataUri use the bind position as index and show the adapter loading.
            HomeItemType.ITEM_BEST_OFFER.typeValue -> {
                val viewHolder = holder as RecyclerSectionViewHolder
                if (item.dataUri.isNullOrEmpty()) {
                    if (item.bestOfferCampaigns.isEmpty()) {
                        viewHolder.setContentVisible(false)
                    } else {
                        viewHolder.setHeader(item.widgetTitle, item.widgetSubTitle, true)
                        val minThumbnail = item.minThumbnail.toIntOrNull() ?: 0
                        // Best offers show only when there are at least minThumbnail campaigns.
                        // For example, a minThumbnail of 2 with 1 campaign hides them; with none,
                        // they show.
                        viewHolder.setContentVisible(minThumbnail <= item.bestOfferCampaigns.size)

                        val bestOfferAdapter = BestOfferAdapter(item)
                        viewHolder.setRecyclerAdapter(bestOfferAdapter)
                        viewHolder.bindRecyclerItems(
                            item.componentViewObj?.type,
                            item.componentViewObj?.scrollBar,
                            (item.componentViewObj?.matrix?.toInt()) ?: 0
                        )
                        bestOfferAdapter.setLoading(false)
                        bestOfferAdapter.campaignClickListener = object :
                            BestOfferAdapter.OnCampaignClickListener {
                            override fun onCampaignClick(data: BestOfferCampaign) {
                                actionListener?.onItemClick(
                                    HomeActionType.BEST_OFFER_ON_SOLVE,
                                    data
                                )
                            }
                        }
                        viewHolder.bindListeners()
                        viewHolder.clickListener2 = object :
                            RecyclerSectionViewHolder.SectionClickListener {
                            override fun onAction() {
                                // See-all sends no model or title; the host opens the best offer
                                // list for the session category.
                                actionListener?.onViewAllClick(HomeActionType.BEST_OFFER_ON_SOLVE)
                            }
                        }
                    }
                } else {
                    // Uses the bind position, unlike the other holders here, which use
                    // absoluteAdapterPosition.
                    item.index = position
                    homeDataSource.getDataFromNetworkForRowAt(
                        position,
                        item
                    )
                    val bestOfferAdapter = BestOfferAdapter(item)
                    viewHolder.setRecyclerAdapter(bestOfferAdapter)
                    bestOfferAdapter.setLoading(true)
                }
            }

            // Each valid entry's range low-high becomes a chip, and ranges that don't split into
            // exactly two parts are skipped. A low of 0 uses under_rupees_symbol with high, a high
            // of 10000000 uses above_rupees_symbol with low, and anything else uses
            // range_rupees_symbol with both. Example: 0-500 gives the under label with 500, and
            // 500-1000 gives the range label.
            HomeItemType.ITEM_SHOP_BY_PRICE.typeValue -> {
                val priceHolder = holder as ShopByPriceViewHolder
                if (item.dataUri.isNullOrEmpty()) {
                    val binding = priceHolder.binding
                    if (validData.isEmpty()) {
                        binding.rootLayout.hide()
                        binding.rootLayout.layoutParams.height = 0
                    } else {
                        binding.rootLayout.visibility = View.VISIBLE
                        binding.rootLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.titleText.text = item.widgetTitle
                        // Keyed by range=childCategory, so entries with the same range and child
                        // share one chip. The later label replaces the earlier one in its place,
                        // because mutableMapOf keeps first-insertion order.
                        val chipDataList = mutableMapOf<String, String>()
                        for (data in validData) {
                            val list = data.range.split("-")
                            if (list.isNotEmpty() && list.size == 2) {
                                if (list[0] == "0") {
                                    chipDataList.put(
                                        data.range + "=" + data.childCategory,
                                        binding.rootLayout.context.getString(R.string.under_rupees_symbol, list[1])
                                    )
                                } else if (list[1] == "10000000") {
                                    chipDataList.put(
                                        data.range + "=" + data.childCategory,
                                        binding.rootLayout.context.getString(R.string.above_rupees_symbol, list[0])
                                    )
                                } else {
                                    chipDataList.put(
                                        data.range + "=" + data.childCategory,
                                        binding.rootLayout.context.getString(
                                            R.string.range_rupees_symbol,
                                            list[0],
                                            list[1]
                                        )
                                    )
                                }
                            }
                        }
                        // Old chips go first, since a recycled holder keeps the chips of its last
                        // bind.
                        priceHolder.binding.chipGroup.removeAllViews()
                        chipDataList.forEach { entry ->
                            val chipBinding = ItemChipBinding.inflate(
                                LayoutInflater.from(priceHolder.binding.rootLayout.context)
                            )
                            // Labels over 32 characters lose their spaces and are cut to their
                            // first 32 characters plus an ellipsis.
                            if (entry.value.length > 32) {
                                chipBinding.chip.text =
                                    entry.value.replace(" ", "").trim().substring(0, 32) + "..."
                            } else {
                                chipBinding.chip.text = entry.value
                            }
                            // The chip's tag is read when it is tapped, so currentFilter holds its
                            // range=childCategory before sectionListener runs.
                            chipBinding.chip.setOnClickListener { view ->
                                currentFilter = view.tag.toString()
                                sectionListener?.onAction()
                            }
                            val chip = chipBinding.chip
                            chip.tag = entry.key
                            priceHolder.binding.chipGroup.addView(chip)
                        }
                    }
                } else {
                    // Loading rows set only the title; chips are built only on an inline bind.
                    val binding = priceHolder.binding
                    binding.titleText.text = item.widgetTitle
                    item.index = priceHolder.absoluteAdapterPosition
                    homeDataSource.getDataFromNetworkForRowAt(
                        priceHolder.absoluteAdapterPosition,
                        item
                    )
                }
            }

            HomeItemType.ITEM_SHOP_BY_MOQ.typeValue -> {
                val moqHolder = holder as ShopByMoqViewHolder
                if (item.dataUri.isNullOrEmpty()) {
                    // MOQ chips are built by the holder itself; see bindRangeChips.
                    moqHolder.bindRangeChips(item, validData)
                } else {
                    val binding = moqHolder.binding
                    binding.titleText.text = item.widgetTitle
                    item.index = moqHolder.absoluteAdapterPosition
                    homeDataSource.getDataFromNetworkForRowAt(
                        moqHolder.absoluteAdapterPosition,
                        item
                    )
                }
            }

            // Loading rows fill their URL through getWidgetComponent and show only the shimmer,
            // which bindBanner hides once data is present.
            HomeItemType.ITEM_BANNER_WIDGET.typeValue -> {
                val monthlyProductCarouselHolder =
                    holder as BannerWidgetViewHolder
                if (item.dataUri.isNullOrEmpty()) {
                    monthlyProductCarouselHolder.bindBanner(item, validData)
                } else {
                    item.index = monthlyProductCarouselHolder.absoluteAdapterPosition
                    homeDataSource.getWidgetComponent(sourceScreen, item)
                    monthlyProductCarouselHolder.binding.shimmerLayout.visibility = View.VISIBLE
                }
            }


            HomeItemType.ITEM_PRODUCT_SMALL.typeValue,
            HomeItemType.ITEM_PRODUCT_EXTRASMALL.typeValue -> {
                bindProductWidget(item, holder as RecyclerSectionViewHolder, position)
            }

            HomeItemType.ITEM_COMPLEX_SELLER.typeValue -> {
                bindComplexSellerWidget(item, holder as RecyclerSectionViewHolder, position)
            }


            HomeItemType.ITEM_CITY.typeValue -> {
                bindCityWidget(item, holder as RecyclerSectionViewHolder, position)
            }

            HomeItemType.ITEM_CAMPAIGN.typeValue -> {
                bindCampaignWidget(holder, item, position)
            }

            HomeItemType.ITEM_CATEGORY.typeValue -> {
                bindCategoryWidget(item, holder as RecyclerSectionViewHolder, position)
            }

            HomeItemType.ITEM_RECENT_SEARCH.typeValue -> {
                bindRecentSearchWidget(item, holder as SearchChipsViewHolder, position)
            }

            HomeItemType.ITEM_CATEGORY_SEARCH.typeValue -> {
                bindCategorySearchWidget(item, holder as SearchChipsViewHolder, position)
            }

            HomeItemType.ITEM_POPULAR_SEARCH.typeValue -> {
                bindPopularSearchWidget(item, holder as SearchChipsViewHolder, position)
            }

            else -> {
                holder as EmptyViewHolder
            }
        }
    }

    // Returns the part of the component type name after the first underscore
    fun extractTypeSuffix(typeName: String): String {
        // Without an underscore in typeName, split returns a single element and "" is returned.
        // For example, "PRODUCT_SMALL" gives "SMALL". Only the segment
        // up to the next underscore is returned, so "A_B_C" gives "B".
        return typeName.split("_").getOrElse(1) { "" }
    }

    /**
     * Walks from the last decoration down, so each removal leaves the indexes still to visit
     * unchanged. Decorations of other types stay.
     */
    private fun removePageIndicators(list: RecyclerView) {
        for (i in list.itemDecorationCount - 1 downTo 0) {
            if (list.getItemDecorationAt(i) is PageIndicatorDecoration) list.removeItemDecorationAt(i)
        }
    }

    override fun getItemCount() = items.size

    inner class CategoryFeedViewHolder(val binding: ItemHomeCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Its root is firstList, which is the same view as secondList.
     */
    inner class BannerViewHolder(val binding: ItemHomeBannerBinding) :
        RecyclerView.ViewHolder(binding.firstList) {
        /**
         * Runs on the Timer's thread and moves to the UI thread before touching the list. The
         * current page is the horizontal scroll offset divided by the list width, and past the
         * last page it wraps to 0, using the item count captured at scheduling. Example: width
         * 1000, offset 2000 and itemCount 3 give page 2, so the next page is 0. A list of width 0,
         * not laid out yet, is left alone.
         */
        inner class AutoScrollTask(val itemCount: Int) : TimerTask() {
            override fun run() {
                HandlerUtils.runOnUiThread {
                    val list = binding.secondList
                    if (list.width > 0) {
                        val currentItem = list.computeHorizontalScrollOffset() / list.width
                        val nextItem = if (currentItem < itemCount - 1) currentItem + 1 else 0
                        // The scroll is animated, and integer division rounds down, so a tick that
                        // arrives mid-scroll counts the page that is partly shown.
                        list.smoothScrollToPosition(nextItem)
                    }
                }
            }
        }
    }

    inner class SellerListViewHolder(val binding: ItemHomeSuggestedSellerListBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    inner class SellerGridViewHolder(val binding: ItemHomeRecommendedSellerListBinding) :
        RecyclerView.ViewHolder(binding.card)

    inner class TopSellerViewHolder(val binding: ItemHomeTopSellerListBinding) :
        RecyclerView.ViewHolder(binding.card)

    inner class FeaturedBrandsViewHolder(val binding: ItemHomeFeaturedBrandsBinding) :
        RecyclerView.ViewHolder(binding.firstCard)

    inner class PayLaterViewHolder(val binding: ItemHomePaylaterBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class RecommendationsViewHolder(val binding: ItemHomeRecommendedProductsBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    inner class TrendingCategoryViewHolder(val binding: ItemHomeTrendingCategoriesBinding) :
        RecyclerView.ViewHolder(binding.card)

    inner class FavouriteCategoryViewHolder(val binding: LayoutMyFavaroriteCategoryBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    inner class ReorderCartViewHolder(val binding: RepeatPreviousOrderLayoutBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * The listener this holder last attached, kept so the next bind can detach it.
         */
        var scrollListener: RecyclerView.OnScrollListener? = null
    }

    inner class ShopByPriceViewHolder(val binding: PriceRangeLayoutBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    inner class ShopByMoqViewHolder(val binding: MoqRangeLayoutBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Same chip building as the price row, but with MOQ labels. A low of 0 uses under_symbol
         * with the high value, anything else uses range_symbol with both, and there is no
         * open-ended case. Example: 0-50 gives the under label with 50, and 50-100 gives the range
         * label. With no valid entries the row is hidden with zero height.
         */
        fun bindRangeChips(data: HomeModel, validData: List<HomeData>) {
            val moqBinding = binding
            if (validData.isEmpty()) {
                moqBinding.rootLayout.hide()
                moqBinding.rootLayout.layoutParams.height = 0
            } else {
                moqBinding.rootLayout.visibility = View.VISIBLE
                moqBinding.rootLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                moqBinding.titleText.text = data.widgetTitle
                val chipDataList = mutableMapOf<String, String>()
                for (moq in validData) {
                    val list = moq.range.split("-")
                    if (list.isNotEmpty() && list.size == 2) {
                        if (list[0] == "0") {
                            chipDataList.put(
                                moq.range + "=" + moq.childCategory, moqBinding.rootLayout.context.getString(
                                    R.string.under_symbol, list[1]
                                )
                            )
                        } else {
                            chipDataList.put(
                                moq.range + "=" + moq.childCategory, moqBinding.rootLayout.context.getString(
                                    R.string.range_symbol, list[0], list[1]
                                )
                            )
                        }
                    }
                }

                binding.chipGroup.removeAllViews()
                chipDataList.forEach { entry ->
                    val chipBinding = ItemChipBinding.inflate(
                        LayoutInflater.from(
                            binding.rootLayout.context
                        )
                    )
                    // Same 32-character cut as the price chips.
                    if (entry.value.length > 32) {
                        chipBinding.chip.text = entry.value.replace(" ", "").trim().substring(0, 32) + "..."
                    } else {
                        chipBinding.chip.text = entry.value
                    }
                    chipBinding.chip.setOnClickListener { view ->
                        currentFilter = view.tag.toString()
                        sectionListener?.onAction()
                    }
                    val chip = chipBinding.chip
                    chip.tag = entry.key
                    binding.chipGroup.addView(chip)
                }
            }
        }
    }

    inner class BannerWidgetViewHolder(val binding: ItemBannerWidgetBinding) :
        RecyclerView.ViewHolder(binding.card) {

        /**
         * Shows only the first banner entry, which must be a HomeData. The row is hidden with zero
         * height when bannerData is empty. The image takes metadata's ratio, 5:3 by default, and a
         * 1:1 ratio also picks the square placeholder. The card is clickable only when the entry
         * has a redirect link, and a tap passes the entry to onDataClick.
         */
        fun bindBanner(data: HomeModel, validData: List<HomeData>) {
            val bannerWidgetBinding = binding
            if (data.bannerData.isEmpty()) {
                bannerWidgetBinding.card.hide()
                bannerWidgetBinding.card.layoutParams.height = 0
            } else {
                bannerWidgetBinding.card.visibility = View.VISIBLE
                bannerWidgetBinding.card.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                bannerWidgetBinding.shimmerLayout.hide()
                val placeholder = if (data.metadata?.ratio == "1:1") {
                    R.drawable.bg_banner_placeholder_1_1
                } else {
                    R.drawable.bg_banner_placeholder_5_3
                }
                val layoutParams = bannerWidgetBinding.imageView.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    // Only applied when the image sits in a ConstraintLayout, where dimensionRatio
                    // exists.
                    layoutParams.dimensionRatio = data.metadata?.ratio ?: "5:3"
                }
                ImageLoaderUtils.loadImageWithCallback(
                    bannerWidgetBinding.imageView,
                    (data.bannerData[0] as HomeData).image,
                    placeholder
                )
                bannerWidgetBinding.card.isClickable = (data.bannerData[0] as HomeData).redirectLink.isNotEmpty()
                // Rounds all image corners by DP6. The shape is rebuilt from the current one, so
                // its other settings stay.
                val shapeBuilder = bannerWidgetBinding.imageView.shapeAppearanceModel.toBuilder();
                shapeBuilder.setAllCorners(
                    CornerFamily.ROUNDED,
                    bannerWidgetBinding.card.context.resources.getDimension(R.dimen.DP6)
                )
                bannerWidgetBinding.imageView.shapeAppearanceModel = shapeBuilder.build();
                bannerWidgetBinding.carouselWidgetLayout.setOnClickListener {
                    onDataClick.invoke(data, data.bannerData[0] as HomeData)
                }
            }
        }
    }

    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/**
 * Function object that always returns 6.
 */
class SixValueProvider: () -> Int {
    override fun invoke():Int = 6
}

/**
 * Function object that always returns 5.
 */
class FiveValueProvider: () -> Int {
    override fun invoke():Int = 5
}

/**
 * See-more toggle for a seller section, which reads its state from the label. When the label shows
 * see_more, it becomes see_less and the adapter shows all items. Any other text switches the label
 * back to see_more and turns showAllItems off.
 */
class SeeMoreToggleListener(
    private val viewHolder: RecyclerSectionViewHolder,
    private val adapter: SellerAdapter
): RecyclerSectionViewHolder.SectionClickListener {

    override fun onAction() {

        val seeMoreMsg =
            viewHolder.itemView.context.getString(R.string.see_more)
        // Compares against the localized see_more text, so the label must have been set from the
        // same resources.
        val isSeeMore = viewHolder.binding.seeAllText.text == seeMoreMsg

        val label = when {
            isSeeMore ->
                viewHolder.itemView.context.getString(R.string.see_less)
            else -> {
                viewHolder.itemView.context.getString(R.string.see_more)
            }
        }

        viewHolder.binding.seeAllText.text = label

        when {
            isSeeMore -> {
                adapter.showAllItems = true
                adapter.notifyDataSetChanged()
            }
            else -> {
                adapter.showAllItems = false
                adapter.notifyDataSetChanged()
            }
        }
    }

}
