/*
 * Shows one company's details as an expandable list with a single group holding a single child
 * row. The header comes from a generated binding and is given a title and an icon. The child is
 * inflated again on every call, checked view by view, and then filled with the about text, the
 * full address and a list of logos. All data comes from the Sme and the optional Address passed in
 * at construction. If any expected view is absent, getChildView throws instead of returning a
 * partly filled row.
 */
package com.obvevel.commerce.ui.smeprofile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.api.model.sme.profile.Logo
import com.obvevel.commerce.api.model.sme.profile.Sme
import com.obvevel.commerce.databinding.ProfileExpandGroupBinding

/**
 * When address is null, the address text is set to null, so that field shows nothing.
 */
class CompanyDetailAdapter(private val context: Context, private val sme: Sme, private val address: Address?) :
    BaseExpandableListAdapter() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Returns the child position boxed as a Long, the same value getChildId gives, so 0L for
        // the only child.
        return childPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so each call builds and checks a fresh view tree.
        val view = LayoutInflater.from(context).inflate(R.layout.company_detail_item_view, parent, false)
        // Every view of the layout is required; the id of the first missing one is reported.
        var id = R.id.aboutText
        // Before each lookup, id is set to that view's id, so when a lookup fails id already names
        // the view that was not found.
        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.aboutText) != null) {
            id = R.id.aboutValue
            val aboutValue = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.aboutValue)
            if (aboutValue != null) {
                id = R.id.addressContainer
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.addressContainer) != null) {
                    id = R.id.addressLine
                    if (ViewBindings.findChildViewById<View>(view, R.id.addressLine) != null) {
                        id = R.id.addressText
                        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.addressText) != null) {
                            id = R.id.addressValue
                            val addressValue = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.addressValue)
                            if (addressValue != null) {
                                id = R.id.factoryFeed
                                val factoryFeed = ViewBindings.findChildViewById<RecyclerView>(view, R.id.factoryFeed)
                                if (factoryFeed != null) {
                                    id = R.id.factoryText
                                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.factoryText) != null) {
                                        id = R.id.line
                                        if (ViewBindings.findChildViewById<View>(view, R.id.line) != null) {
                                            // The root is cast to ConstraintLayout; a layout with
                                            // a different root type would fail here with a
                                            // ClassCastException.
                                            val root = view as ConstraintLayout
                                            aboutValue.text = sme.aboutUs
                                            addressValue.text = address?.getFullAddress(true)
                                            // When factory is null or not a List, no adapter is
                                            // attached and the feed stays empty. Elements that are
                                            // not Logo are dropped, so a list of two Logo objects
                                            // and one String gives an adapter with two items.
                                            val logo = sme.factory as? List<*>
                                            logo?.let {
                                                factoryFeed.adapter = LogoAdapter(it.filterIsInstance<Logo>())
                                            }
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id in package:type/name form for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // The whole detail block is one child, so the group always expands to exactly one row.
        return 1
    }

    override fun getGroup(groupPosition: Int): Any {
        return "Company Details"
    }

    override fun getGroupCount(): Int {
        return 1
    }

    override fun getGroupId(groupPosition: Int): Long {
        // The group id is its position, so the only group has id 0.
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding: ProfileExpandGroupBinding = ProfileExpandGroupBinding.inflate(LayoutInflater.from(context), parent)
        // The header title comes from a string resource, not from the value getGroup returns.
        binding.txtGroupName.text = context.getString(R.string.business_details)
        binding.imgGroupIcon.setImageResource(R.drawable.company_xx)
        binding.txtEdit.setOnClickListener {

        }
        return binding.root
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // The detail row cannot be selected, so tapping it does not count as a child click.
        return false
    }

}
