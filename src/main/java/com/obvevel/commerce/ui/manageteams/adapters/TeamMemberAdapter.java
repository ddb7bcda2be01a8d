/*
 * Lists team members as cards with name, designation, mobile and email, and marks an owner as
 * primary. The adapter reads the members list it was given by reference. Each holder looks up its
 * views once, when it is built. Remove and edit button listeners are attached once per holder in
 * onCreateViewHolder. TeamMemberListener declares edit and remove callbacks, and the adapter keeps
 * one instance of it.
 */
package com.obvevel.commerce.ui.manageteams.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.payu.ui.model.adapters.c;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.manageteams.User;
import com.obvevel.commerce.databinding.MemberCardBinding;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class TeamMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference, so a caller that changes this list must notify the adapter itself.
     */
    @NotNull
    public final ArrayList<User> members;
    @NotNull
    public final TeamMemberListener listener;

    public interface TeamMemberListener {
        void onEdit(@NotNull User user);

        void onRemove(@NotNull User user);
    }

    /**
     * Caches every card view once, so each bind only sets text and visibility.
     */
    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final AppCompatImageButton removeButton;
        @NotNull
        public final AppCompatImageButton editButton;
        @NotNull
        public final MaterialTextView nameText;
        @NotNull
        public final MaterialTextView designationText;
        @NotNull
        public final MaterialTextView primaryBadge;
        @NotNull
        public final MaterialTextView mobileText;
        @NotNull
        public final MaterialTextView emailText;

        public MemberViewHolder(@NotNull View view) {
            super(view);
            MemberCardBinding binding = MemberCardBinding.bind(view);
            this.removeButton = binding.deleteButton;
            this.editButton = binding.editButton;
            this.nameText = binding.nameText;
            this.designationText = binding.roleText;
            // The layout's type label serves here only as the owner marker.
            this.primaryBadge = binding.typeText;
            this.mobileText = binding.mobileText;
            this.emailText = binding.emailText;
        }
    }

    public TeamMemberAdapter(@NotNull ArrayList<User> members, @NotNull TeamMemberListener listener) {
        this.members = members;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        CharSequence string;
        MemberViewHolder memberViewHolder = (MemberViewHolder) viewHolder;
        User user = members.get(i);
        memberViewHolder.nameText.setText(user.getMudFirstName());
        memberViewHolder.designationText.setText(user.getMudDesignation());
        // The owner is marked as primary and cannot be edited
        if (StringsKt.equals(user.getMudDesignation(), "Owner", true)) {
            // Reached when the designation equals "Owner" ignoring case, so "OWNER" also counts.
            MaterialTextView mtPrimary = memberViewHolder.primaryBadge;
            mtPrimary.setVisibility(0);
            mtPrimary = memberViewHolder.primaryBadge;
            string = memberViewHolder.itemView.getContext().getString(R.string.primary);
            mtPrimary.setText(string);
            ViewUtils2.hide(memberViewHolder.editButton);
        }
        else {
            // Both branches set the badge and the edit button, because a recycled holder may still
            // carry the owner state of an earlier row.
            ViewUtils2.hide(memberViewHolder.primaryBadge);
            memberViewHolder.editButton.setVisibility(0);
        }
        // getContact() is dereferenced directly, so every bound user is expected to have contact
        // details.
        memberViewHolder.mobileText.setText(user.getContact().getMucMobile());
        memberViewHolder.emailText.setText(user.getContact().getMucEmail());
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        MemberCardBinding binding = MemberCardBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_team_member, viewGroup, false));
        MemberViewHolder memberViewHolder = new MemberViewHolder(binding.rootView);
        // Listeners are built here from this adapter and the holder, once per holder rather than
        // on every bind.
        memberViewHolder.removeButton.setOnClickListener(new androidx.navigation.ui.b(this, memberViewHolder, 17));
        memberViewHolder.editButton.setOnClickListener(new c(this, memberViewHolder, 18));
        return memberViewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.members.size();
    }
}
