/*
 * Shows onboarding addresses as RecyclerView rows, giving each a type title, a default badge, the
 * formatted address text and its verification state with matching actions. onCreateViewHolder
 * inflates a row and gives the holder whatever addressActionListener is set at that moment, so a
 * row created before the listener is assigned keeps a null one. onBindViewHolder sets the edit
 * visibility and the click handlers, then holder.bind fills the views and may change that edit
 * visibility for each status. Binding an active default address also writes its pincode, id, city
 * and state to Pref, so the saved values follow the last such row bound.
 */
package com.obvevel.commerce.ui.businessverify.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.p;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.payu.ui.view.activities.AddressStatusClickListener;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.AddressItemBinding;
import com.obvevel.commerce.ui.address.VerificationStatus;
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BusinessVerifyAdapter extends RecyclerView.Adapter<BusinessVerifyAdapter.AddressViewHolder> {

    /**
     * Held as passed, not copied; getItemCount reports its size and onBindViewHolder indexes into
     * it, so changes to it need the usual adapter notification to show.
     */
    @NotNull
    public ArrayList<OnboardingAddress> addresses;

    /**
     * Read only when a holder is created, so it must be assigned before the RecyclerView creates
     * rows; it may stay null.
     */
    @Nullable
    public AddressActionListener addressActionListener;

    public BusinessVerifyAdapter(@NotNull ArrayList<OnboardingAddress> addresses) {
        this.addresses = addresses;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row to parent itself;
        // binding.rootLayout becomes the holder's itemView.
        AddressItemBinding binding = AddressItemBinding.bind(inflater.inflate(R.layout.item_address_item_new, parent, false));
        return new AddressViewHolder(binding.rootLayout, addressActionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        OnboardingAddress address = addresses.get(position);

        // The holder keeps no binding, so a fresh one is bound to the recycled itemView here, as
        // bind and showVerificationStatus also do.
        AddressItemBinding binding = AddressItemBinding.bind(holder.itemView);
        // Rows for which f.g(type, "OPERATIONAL") holds show the edit view and the others hide it;
        // the status branches in bind may override this.
        if (f.g(address.getAddressType(), "OPERATIONAL")) {
            binding.editText.setVisibility(View.VISIBLE);
        } else{
            ViewUtils2.hide(binding.editText);
        }

        // Handlers are replaced on every bind so that a recycled row acts on the address now at
        // this position, not on the one it showed before.
        binding.editText.setOnClickListener(new androidx.navigation.ui.a(holder, address, 5));

        binding.statusActionText.setOnClickListener(new AddressStatusClickListener(address, holder, binding, 2));

        holder.itemView.setOnClickListener(new com.payu.ui.model.adapters.a(holder, address, 8));

        holder.bind(address);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public static final class AddressViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VIEW_TYPE = 0;

        /**
         * Copied from the adapter when the holder is created and never updated; in bind it is read
         * by the locked SYSTEM_VERIFICATION_FAILED icon handler.
         */
        @Nullable
        public final AddressActionListener listener;

        public AddressViewHolder(@NotNull View itemView, @Nullable AddressActionListener listener) {
            super(itemView);
            this.listener = listener;
        }

        /**
         * Starts by clearing the status icon's handler and clickability so a recycled row cannot
         * keep one from an earlier locked address; setOnClickListener makes the icon clickable
         * again in the two locked branches that set a handler.
         */
        public void bind(@NotNull OnboardingAddress addressItem) {
            AddressItemBinding binding = AddressItemBinding.bind(itemView);
            binding.statusIcon.setOnClickListener(null);
            binding.statusIcon.setClickable(false);
            binding.addressText.setText(OnboardingAddress.formatAddress(addressItem));

            // Only an isDefault of TRUE together with status "ACTIVE" shows the badge and saves to
            // Pref; otherwise the badge is INVISIBLE, which keeps its space in the layout.
            if (f.g(addressItem.isDefault(), Boolean.TRUE) && f.g(addressItem.getStatus(), "ACTIVE")){
                binding.defaultText.setVisibility(View.VISIBLE);
                // Pincode and id are saved together; a null city or state is skipped, which leaves
                // the previously saved value in place.
                Pref.INSTANCE.setPincodeAndDefaultAddressId(addressItem.getPincode(), addressItem.getAddressId());
                String city = addressItem.getCity();
                if (city != null){
                    Pref.INSTANCE.setCity(city);
                }
                String state = addressItem.getState();
                if (state != null){
                    Pref.INSTANCE.setState(state);
                }
            } else {
                binding.defaultText.setVisibility(View.INVISIBLE);
            }

            // Titles are resolved through the application context, not this view's context, so
            // they do not follow the view's own configuration.
            if (f.g(addressItem.getAddressType(),"OPERATIONAL")){
                binding.operationalTitleText.setText(getLocalizedString(R.string.operational_address));
            } else{
                binding.operationalTitleText.setText(getLocalizedString(R.string.registered_address));
            }

            // A status that matches none of the four branches below sets nothing, so the status
            // text, icon and action view keep whatever the recycled row last showed.
            String verificationStatus = addressItem.getVerificationStatus();

            // Both success statuses show the green verified label and hide the action and edit
            // views, whether or not the address is locked.
            if (f.g(verificationStatus, VerificationStatus.SYSTEM_VERIFICATION_SUCCESS.getTitle()) || f.g(verificationStatus, VerificationStatus.TL_VERIFICATION_SUCCESS.getTitle())){
                showVerificationStatus(binding.statusActionText.getContext().getString(R.string.address_verified), ContextCompat.getColor(binding.addressStatusText.getContext(), R.color.green),
                        R.drawable.ic_check_circle_green);
                binding.statusActionText.setTextColor(ContextCompat.getColor(binding.addressStatusText.getContext(), R.color.blue_004FFA));
                ViewUtils2.hide(binding.statusActionText);
                ViewUtils2.hide(binding.editText);
            } else if (f.g(verificationStatus,  VerificationStatus.TL_VERIFICATION_FAILED.getTitle())){
                showVerificationStatus(binding.statusActionText.getContext().getString(R.string.verification_failed_with_dot), ContextCompat.getColor(binding.addressStatusText.getContext(), R.color.red),
                        R.drawable.ic_failure_circle);
                binding.statusActionText.setText(binding.statusActionText.getContext().getResources().getString(R.string.remove));
                binding.statusActionText.setTextColor(ContextCompat.getColor(binding.addressStatusText.getContext(), R.color.red));
                binding.statusActionText.setVisibility(View.VISIBLE);
                ViewUtils2.hide(binding.editText);
            } else if (f.g(verificationStatus,  VerificationStatus.ADDRESS_VERIFICATION_PENDING.getTitle())){
                binding.statusActionText.setText(binding.statusActionText.getContext().getString(R.string.verify_underline));
                showVerificationStatus(binding.statusActionText.getContext().getString(R.string.verification_pending), ContextCompat.getColor(binding.addressStatusText.getContext(), R.color.grey_4D4D4D),
                        R.drawable.ic_circle_info_grey_4d4d4d);
                binding.statusActionText.setTextColor(ContextCompat.getColor(binding.addressStatusText.getContext(), R.color.blue_004FFA));
                // Unlocked: edit and the verify action are shown. Locked: both are hidden and the
                // status icon becomes the only tap target, handled by PendingAddressClickListener
                // with this holder.
                if (!addressItem.isLocked()){
                    binding.editText.setVisibility(View.VISIBLE);
                    binding.statusActionText.setVisibility(View.VISIBLE);
                } else{
                    ViewUtils2.hide(binding.editText);
                    ViewUtils2.hide(binding.statusActionText);
                    binding.statusIcon.setOnClickListener(new com.payu.custombrowser.PendingAddressClickListener(this, 7));
                }
            } else if (f.g(verificationStatus, VerificationStatus.SYSTEM_VERIFICATION_FAILED.getTitle())){
                // The action is made visible here, but the lock check below decides the final
                // visibility of both the action and edit.
                binding.statusActionText.setText(binding.statusActionText.getContext().getString(R.string.retry_underline));
                binding.statusActionText.setVisibility(View.VISIBLE);
                showVerificationStatus(binding.statusActionText.getContext().getString(R.string.geo_verification_failed), ContextCompat.getColor(binding.addressStatusText.getContext(), R.color.grey_4D4D4D),
                        R.drawable.ic_alert);
                binding.statusActionText.setTextColor(ContextCompat.getColor(binding.addressStatusText.getContext(), R.color.blue_004FFA));
                if (!addressItem.isLocked()){
                    binding.editText.setVisibility(View.VISIBLE);
                    binding.statusActionText.setVisibility(View.VISIBLE);
                } else{
                    ViewUtils2.hide(binding.editText);
                    ViewUtils2.hide(binding.statusActionText);
                    // As for a locked pending address: the status icon opens the screen's sheet.
                    binding.statusIcon.setOnClickListener(v -> {
                        // A holder created while the adapter's listener was still null ignores the
                        // tap.
                        if (listener != null) {
                            listener.onAddClicked();
                        }
                    });
                }
            }

        }

        // Resolves the string in the language saved in preferences; empty when no app context is set.
        @NotNull
        private static String getLocalizedString(int resId) {
            Context appContext = SolvApplication.appContext;
            Context context;
            if (appContext != null) {
                Locale locale = p.h(Pref.getPreferredLanguage());
                // Works on a copy of the app's Configuration so the shared resources keep their
                // own locale; a new configuration context is built on every call.
                Configuration configuration = new Configuration(appContext.getResources().getConfiguration());
                configuration.setLocale(locale);
                context = appContext.createConfigurationContext(configuration);
            } else {
                context = null;
            }
            String text = null;
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    text = resources.getString(resId);
                }
            }
            return text != null ? text : "";
        }

        /**
         * color must be a resolved colour int, not a resource id, which is why callers pass the
         * result of ContextCompat.getColor; resId is the drawable for the icon.
         */
        public void showVerificationStatus(String addressStatus, int color, int resId) {
            AddressItemBinding binding = AddressItemBinding.bind(itemView);
            binding.addressStatusText.setText(addressStatus);
            binding.addressStatusText.setTextColor(color);
            binding.statusIcon.setImageResource(resId);
        }

    }

    public interface AddressActionListener {
        void onEditClicked(@Nullable OnboardingAddress item);

        void onRemoveClicked(@Nullable OnboardingAddress item);

        void onAddClicked();

        void onActionSelected(@NotNull String title, @NotNull String code);
    }

}
