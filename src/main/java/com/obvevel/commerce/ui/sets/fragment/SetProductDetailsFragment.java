/*
 * Builds and runs a product-details form for a set or set variant, built from the schema lists
 * held in the injected SetViewModel. Once the view exists, fields are added for productSchemas and
 * mainSchemas into one holder, and each field is recorded in its own map. The same maps drive the
 * enabled state of the save and clear buttons on every field change. Saving validates and syncs
 * both maps back to their schemas, updates the view model and logs an analytics event. Clearing
 * resets the fields after a confirmation dialog.
 */
package com.obvevel.commerce.ui.sets.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.databinding.SetProductDetailsBinding;
import com.obvevel.commerce.ui.catalog.fragments.add.ProductDetailsFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ViewClickDispatcher;
import com.obvevel.commerce.ui.sets.AddSetActivity;
import com.obvevel.commerce.ui.sets.SchemaFormHelper;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.utils.DialogUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class SetProductDetailsFragment extends Hilt_SetProductDetailsFragment {

	@Nullable
	private SetProductDetailsBinding _binding;
	@Nullable
	private NavController navController;

	@NotNull
	private String pageName;
	@NotNull
	private String path;
	@Inject
	public SetViewModel viewModel;

	/**
	 * Field views keyed by String, filled by SchemaFormHelper.addSchemaFields from mainSchemas;
	 * the fixed-fields map below is filled from productSchemas. Save, clear and enablement logic
	 * always read both maps together.
	 */
	@NotNull
	HashMap<String, ProductDetailsFragment.FieldView> productPropertiesViewMap = new HashMap<>();
	@NotNull
	HashMap<String, ProductDetailsFragment.FieldView> productFixedFieldsViewMap = new HashMap<>();

	/**
	 * Shared by the back, save, second-save and clear buttons; clicks end up in handleViewClick,
	 * which tells them apart by comparing the clicked view.
	 */
	@NotNull
	private final View.OnClickListener onClickListener = new ViewClickDispatcher(this, 4);

	/**
	 * Passed to every generated field, so each selection re-evaluates the buttons; deselection
	 * changes nothing.
	 */
	@NotNull
	private final ViewActionListener dataModifiedListener = new ViewActionListener() {

		@Override
		public void onViewDeselected(@NotNull View view) {
		}

		@Override
		public void onViewSelected(@NotNull View view) {
			// Both save buttons need both maps valid, so one invalid field in either group
			// disables saving.
			getBinding().btnPositive.setEnabled(
					SchemaFormHelper.INSTANCE.isFormValid(productFixedFieldsViewMap) && SchemaFormHelper.INSTANCE.isFormValid(productPropertiesViewMap));
			getBinding().btnPositiveSecond.setEnabled(
					SchemaFormHelper.INSTANCE.isFormValid(productFixedFieldsViewMap) && SchemaFormHelper.INSTANCE.isFormValid(productPropertiesViewMap));
			// Clear is enabled as soon as any single field in either map holds a value.
			getBinding().clearDetails.setEnabled(SchemaFormHelper.INSTANCE.hasAnyFieldValue(productFixedFieldsViewMap) || SchemaFormHelper.INSTANCE.hasAnyFieldValue(productPropertiesViewMap));
		}
	};

	public SetProductDetailsFragment() {
		pageName = "SetProductDetailsFragment";
		path = "/SetProductDetailsFragment";
	}

	private final void initObservers() {

	}

	private final void initViews() {
		FragmentActivity context;
		getBinding().actionBar.toolbarTitle.setText(getString(R.string.add_product_details));
		if ((context = getActivity()) != null) {
			// Fixed fields are added before the property fields, so they appear first in the
			// shared holder. All of this is skipped if the fragment is not attached to an
			// activity.
			SchemaFormHelper.addSchemaFields(context, getBinding().viewsHolder,
					dataModifiedListener, getViewModel().categoryName,
					getViewModel().productName, getViewModel().productSchemas,
					productFixedFieldsViewMap);
			SchemaFormHelper
					.addSchemaFields(context, getBinding().viewsHolder,
							dataModifiedListener,
							getViewModel().categoryName, getViewModel()
					.productName, getViewModel().mainSchemas,
					productPropertiesViewMap);
			// Sets the starting button state for the prefilled values, since the listener only
			// fires on later changes.
			getBinding().btnPositive.setEnabled(
					SchemaFormHelper.INSTANCE.isFormValid(productFixedFieldsViewMap)
					&& SchemaFormHelper.INSTANCE.isFormValid(productPropertiesViewMap));
			getBinding().btnPositiveSecond.setEnabled(
					SchemaFormHelper.INSTANCE.isFormValid(productFixedFieldsViewMap)
					&& SchemaFormHelper.INSTANCE.isFormValid(productPropertiesViewMap));
			getBinding().clearDetails.setEnabled(SchemaFormHelper.INSTANCE.hasAnyFieldValue(productFixedFieldsViewMap)
					|| SchemaFormHelper.INSTANCE.hasAnyFieldValue(productPropertiesViewMap));

		}
		// SET_VARIANT uses the separate button layout that holds btnPositiveSecond; any other
		// product type shows only btnPositive.
		if (ch.qos.logback.core.net.ssl.f.g(getViewModel().productType, "SET_VARIANT")) {
			ViewUtils2.hide(getBinding().btnPositive);
			getBinding().btnLayoutSetVariant.setVisibility(View.VISIBLE);
		} else {
			getBinding().btnPositive.setVisibility(View.VISIBLE);
			ViewUtils2.hide(getBinding().btnLayoutSetVariant);
		}
		getBinding().actionBar.backButton.setOnClickListener(onClickListener);
		getBinding().btnPositive.setOnClickListener(onClickListener);
		getBinding().clearDetails.setOnClickListener(onClickListener);
		getBinding().btnPositiveSecond.setOnClickListener(onClickListener);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The binding lives only from here until onDestroyView, so getBinding is usable only in
		// that window.
		_binding = SetProductDetailsBinding.inflate(inflater, container);
		return getBinding().getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the view references so the destroyed view hierarchy is not kept by the fragment.
		_binding = null;
	}

	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initPostActivityCreated();
	}

	/**
	 * Runs from onViewCreated. navController must be resolved before initViews wires the buttons,
	 * because the save path navigates through this field.
	 */
	public final void initPostActivityCreated() {
		// Gives the view model the base fragment's loading handler for its own loading state.
		getViewModel().loadingHandler = getSvBaseViewModel();
		navController = FragmentKt.findNavController(this);
		initObservers();
		initViews();
	}

	private final SetProductDetailsBinding getBinding() {
		return _binding;
	}

	@Override
	@NotNull
	public String getPageName() {
		return this.pageName;
	}

	@Override
	@NotNull
	public String getPath() {
		return this.path;
	}

	/**
	 * Returns the injected instance as it stands; the null branch yields the same null value.
	 */
	@NotNull
	public final SetViewModel getViewModel() {
		SetViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			return viewModel;
		}
		return null;
	}

	public void setPageName(@NotNull String pageName) {
		this.pageName = pageName;
	}

	@Override
	public void setPath(@NotNull String path) {
		this.path = path;
	}

	public final void setViewModel(@NotNull SetViewModel viewModel) {
		this.viewModel = viewModel;
	}

	// Called by the shared click dispatcher behind onClickListener.
	public static void dispatchViewClick(SetProductDetailsFragment fragment, View view) {
		handleViewClick(fragment, view);
	}

	/**
	 * The save buttons, clear and back are matched in that order; any other view does nothing.
	 */
	private static final void handleViewClick(SetProductDetailsFragment fragment, View view) {
		if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().btnPositive)
				|| ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().btnPositiveSecond)) {
			// The two checks are joined with &&, so if the fixed fields fail, the property map is
			// not validated. Nothing is synced or navigated unless both pass.
			if (SchemaFormHelper.INSTANCE.validateFieldViews(fragment.productFixedFieldsViewMap) && SchemaFormHelper.INSTANCE.validateFieldViews(fragment.productPropertiesViewMap)) {
				// Writes field values back to their schemas before leaving, so the landing screen
				// sees the entered data.
				SchemaFormHelper.INSTANCE.syncViewsToSchemas(fragment.productFixedFieldsViewMap);
				SchemaFormHelper.INSTANCE.syncViewsToSchemas(fragment.productPropertiesViewMap);
				// Set creation hosted in AddSetActivity goes to the set landing screen; any other
				// host goes to the set-variant landing screen.
				if (fragment.requireActivity() instanceof AddSetActivity) {
					NavController navController = fragment.navController;
					if (navController != null) {
						navController.navigate(R.id.actionSetProductDetailsFragmentToCreateSetLandingFragment, (Bundle) null);
					}
				} else {
					NavController navController = fragment.navController;
					if (navController != null) {
						navController.navigate(R.id.actionSetVariantProductDetailsFragmentToCreateSetVariantLandingFragment, (Bundle) null);
					}
				}

				// Flags the details as valid for later screens; a confirmed clear sets it back to
				// false.
				fragment.getViewModel().isTaxValid = true;
				AnalyticsTracker2 tracker = AnalyticsTracker2.INSTANCE;
				String category = fragment.getViewModel().submitAction;
				String action = androidx.activity.result.c.e(fragment.getViewModel().productType, "-Product details Save");
				String path = fragment.getPath();
				HashMap<String, Serializable> properties = fragment.getViewModel().buildAnalyticsMap();
				// The category comes from submitAction and the properties from buildAnalyticsMap.
				// The event is labelled as a button click on this fragment's path.
				tracker.trackAnalyticsEvent(new AnalyticsEvent(category, action, properties, "Button Click", null, null, path, false, null, 944));
			}
		} else if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().clearDetails)) {
			// Opens a confirmation dialog; the reset happens only through ResetConfirmListener's
			// callback.
			DialogUtils.INSTANCE.showClearDetails(fragment.requireContext(), new ResetConfirmListener(fragment), null);
		} else if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().actionBar.backButton)) {
			ComponentActivity activity = fragment.getActivity();
			if (activity != null) {
				activity.onBackPressed();
			}
		}
	}

	/**
	 * Dialog callback for the clear prompt. Of its three callbacks, only the negative one does
	 * anything, and it performs the reset.
	 */
	public static final class ResetConfirmListener implements DialogUtils.DialogActionCallback {

		public final SetProductDetailsFragment fragment;

		public ResetConfirmListener(SetProductDetailsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onPositiveClick() {
		}

		@Override
		public void onNegativeClick() {
			// Empties the field views in both maps first, then resets the schema objects they were
			// built from.
			SchemaFormHelper.INSTANCE.clearFieldValues(this.fragment.productFixedFieldsViewMap);
			SchemaFormHelper.INSTANCE.clearFieldValues(this.fragment.productPropertiesViewMap);
			Iterable<Schema> schemas = this.fragment.getViewModel().productSchemas;
			// Sized from the schema count (default 10) and filled with one Unit per schema;
			// nothing reads the list afterwards.
			Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(schemas, 10));
			for (Schema schema : schemas) {
				// Each productSchemas entry gets an empty text value and selection index 0.
				// mainSchemas entries are not touched here.
				schema.setValueString("");
				schema.setItemSelected(0);
				results.add(Unit.INSTANCE);
			}

			this.fragment.getViewModel().isTaxValid = false;
		}

		@Override
		public void onCloseClick() {
		}
	}
}
