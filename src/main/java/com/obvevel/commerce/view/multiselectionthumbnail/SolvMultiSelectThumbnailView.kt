/*
 * Shows a list of categories in a recycler and keeps a running multi-selection of them. The
 * constructor inflates the layout, wraps its recycler in a RecyclerContainerBinding and populates
 * an empty list with placeholders. Later populate calls swap in a fresh
 * MultiSelectCategoryAdapter. Each adapter selection goes through one callback that treats the
 * item as a ProductCategory, updates selectedCategories by id and then reports the whole selection
 * to applyFilterListener.
 */
package com.obvevel.commerce.view.multiselectionthumbnail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.databinding.RecyclerContainerBinding
import com.obvevel.commerce.view.SolvRecyclerView
import com.obvevel.commerce.view.multiselectionthumbnail.adapter.MultiSelectCategoryAdapter

class SolvMultiSelectThumbnailView<T>: LinearLayout {

    private var binding: RecyclerContainerBinding? = null
    /**
     * Shared by every adapter that populate installs and not cleared by populate, so selections
     * survive a repopulate.
     */
    val selectedCategories = ArrayList<T>()

    var applyFilterListener: SelectionListener<T>? = null

    companion object {
        /**
         * Passed as defStyleAttr; 0 means no default style attribute is applied.
         */
        const val defaultValue = 0
    }


    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, defaultValue) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_thumbnail_multiselect_list, this, false)
        addView(view)
        val recyclerView = ViewBindings.findChildViewById<SolvRecyclerView>(view, R.id.rcvCategories)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rcvCategories))
        binding = RecyclerContainerBinding(view as FrameLayout, recyclerView)
        // Starts with an empty list and placeholders on, so the recycler shows placeholders until
        // real items are populated.
        populate(ArrayList(), true)
    }


    public fun populate(items: List<T>, showPlaceholders: Boolean) {

        val categoryAdapter = MultiSelectCategoryAdapter<T>(items)
        binding!!.recyclerView.adapter = categoryAdapter
        categoryAdapter.showPlaceholder = showPlaceholders
        categoryAdapter.notifyDataSetChanged()
        categoryAdapter.listener = object : MultiSelectCategoryAdapter.OnItemSelectedListener<T> {
            override fun onItemSelected(item: T) {
                val category = item as ProductCategory
                if (item == category) {
                    // The selection holds ProductCategory items although it is typed by T
                    @Suppress("UNCHECKED_CAST")
                    val categories = selectedCategories as MutableList<ProductCategory>
                    val savedSelection = categories.find {
                        it.id == category.id
                    }
                    // A category reported as selected again (a repopulated list binding it) stays
                    // selected; only one that is no longer selected is taken out.
                    if (savedSelection != null && !category.isSelected) {
                        categories.remove(category)
                        // onCategorySelected returns Unit, so the elvis branch runs only when no
                        // listener is set; the category is then added straight back and stays
                        // selected.
                        applyFilterListener?.onCategorySelected(category) ?: categories.add(category)
                    } else if (savedSelection == null) {
                        categories.add(category)
                    }


                }
                // Runs after every selection event, passing the full selection and this populate
                // call's item count as indexNumber, e.g. 3 selected out of 12 items gives
                // (selection, 12).
                applyFilterListener?.onFilterApplied(selectedCategories, items.size)
            }
        }
    }


    interface SelectionListener<T> {
        fun onFilterApplied(filters: List<T>, indexNumber: Int)
        fun onCategorySelected(category: ProductCategory)
    }
}
