/*
 * Shows contacts in a RecyclerView with a search filter and a letter header above each new
 * starting letter. The constructor copies the source list into filteredContacts, which every bind,
 * click and item count reads. ContactsFilter builds a new match list from contacts off the main
 * thread, and publishResults then replaces filteredContacts and redraws every row. A tap on a card
 * passes the contact at the holder's current position to onContactSelected.
 */
package com.obvevel.commerce.ui.manageteams.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.card.MaterialCardView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ContactItemBinding;
import com.obvevel.commerce.ui.manageteams.AddUserFragment;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class AddUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Full, unfiltered source list; both filter branches read this and never filteredContacts, so
     * widening a query brings hidden entries back.
     */
    @NotNull
    public final ArrayList<AddUserFragment.Contact> contacts;
    @NotNull
    public final Function1<AddUserFragment.Contact, Unit> onContactSelected;
    /**
     * Rows actually shown; positions passed to binds and clicks index into this list, not into
     * contacts.
     */
    @NotNull
    public final ArrayList<AddUserFragment.Contact> filteredContacts;
    @NotNull
    public final ContactsFilter contactsFilter;

    public final class ContactsFilter extends Filter {
        /**
         * Runs on a Filter worker thread. An empty query returns every contact; otherwise it keeps
         * names containing the query, with both upper-cased in the default locale. Example: the
         * query "an" keeps "Anita" and "Dan" but drops "Bob".
         */
        @Override
        @NotNull
        public final Filter.FilterResults performFiltering(@NotNull CharSequence charSequence) {
            Filter.FilterResults results = new Filter.FilterResults();
            ArrayList filtered;
            if (charSequence.length() == 0) {
                ArrayList<AddUserFragment.Contact> arrayList = contacts;
                filtered = new ArrayList();
                // Iterates a shallow clone rather than the list itself, and the instanceof check
                // also drops null entries.
                for (Object obj : (ArrayList) arrayList.clone()) {
                    if (obj instanceof AddUserFragment.Contact) {
                        filtered.add(obj);
                    }
                }
            } else {
                ArrayList<AddUserFragment.Contact> contactList = contacts;
                filtered = new ArrayList();
                for (Object obj : contactList) {
                    String name = ((AddUserFragment.Contact) obj).name;
                    // A contact with no name never matches a non-empty query.
                    if (name != null) {
                        String upperCase = name.toUpperCase(Locale.getDefault());
                        if (StringsKt.contains(upperCase, charSequence.toString().toUpperCase(Locale.getDefault()), false)) {
                            filtered.add(obj);
                        }
                    }
                }
            }
            results.values = filtered;
            return results;
        }

        @Override
        public final void publishResults(@NotNull CharSequence charSequence, @NotNull Filter.FilterResults results) {
            // Refills the same list object because the field is final; notifyDataSetChanged then
            // redraws every row, since no per-item diff is computed.
            filteredContacts.clear();
            filteredContacts.addAll((ArrayList) results.values);
            notifyDataSetChanged();
        }
    }

    public AddUserAdapter(@NotNull ArrayList<AddUserFragment.Contact> contacts, @NotNull Function1<? super AddUserFragment.Contact, Unit> onContactSelected) {
        this.contacts = contacts;
        this.onContactSelected = (Function1<AddUserFragment.Contact, Unit>) onContactSelected;
        // The starting copy shows every non-null contact, in source order.
        Object clone = contacts.clone();
        ArrayList arrayList = new ArrayList();
        for (Object obj : (ArrayList) clone) {
            if (obj instanceof AddUserFragment.Contact) {
                arrayList.add(obj);
            }
        }
        this.filteredContacts = arrayList;
        this.contactsFilter = new ContactsFilter();
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        // Position indexes filteredContacts, so after filtering the header check compares against
        // the previous visible contact, not the previous source contact.
        AddUserFragment.Contact contact = filteredContacts.get(position);
        String photoUri = contact.photoUri;
        // Setting the stub explicitly also replaces a photo left over from a recycled row.
        if (photoUri != null) {
            holder.binding.contactImage.setImageURI(Uri.parse(photoUri));
        } else {
            holder.binding.contactImage.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_contact_stub));
        }
        holder.binding.contactName.setText(contact.name);
        boolean equalsNullSafe;
        // The first row always shows its header (0 is View.VISIBLE).
        if (holder.getAbsoluteAdapterPosition() == 0) {
            holder.binding.sectionLetter.setVisibility(0);
        }
        if (holder.getAbsoluteAdapterPosition() > 0) {
            // The letter header is shown only where the first letter differs from the previous contact's
            Character ch = null;
            Character ch2;
            String previousName = filteredContacts.get(holder.getAbsoluteAdapterPosition() - 1).name;
            if (previousName != null) {
                ch2 = StringsKt.first(previousName);
            }
            else {
                ch2 = null;
            }
            if (contact.name != null) {
                ch = StringsKt.first(contact.name);
            }
            // A nameless current contact leaves the flag false, so its header shows. Example:
            // "Adam" after "alice" compares 'A' and 'a' ignoring case, so the header is set
            // INVISIBLE (4) and keeps its space. "Bob" after "Alice" shows a header.
            if(ch == null)
                equalsNullSafe = false;
            else
                equalsNullSafe = f.g(ch2 != null ? Boolean.valueOf(kotlin.text.CharsKt.equals(ch2.charValue(), ch.charValue(), true)) : null, Boolean.TRUE);
            if (equalsNullSafe) {
                holder.binding.sectionLetter.setVisibility(4);
            }
            else {
                holder.binding.sectionLetter.setVisibility(0);
            }
        }
        // The text is the name's own first character as typed, so "adam" gives "a"; it is set even
        // when the header is hidden.
        holder.binding.sectionLetter.setText(String.valueOf(contact.name != null ? Character.valueOf(contact.name.charAt(0)) : null));
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        ContactViewHolder contactViewHolder = new ContactViewHolder(ContactItemBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_user, viewGroup, false)).rootView);
        // Attached once per holder. The listener reads the position at tap time and ignores taps
        // while the holder has no adapter position, such as during removal.
        contactViewHolder.contactCard.setOnClickListener(v -> {
            int position = contactViewHolder.getAbsoluteAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onContactSelected.invoke(filteredContacts.get(position));
            }
        });
        return contactViewHolder;
    }

    @Override
    @NotNull
    public final Filter getFilter() {
        return this.contactsFilter;
    }

    @Override
    public final int getItemCount() {
        return this.filteredContacts.size();
    }

    /**
     * Binds the item layout and keeps the clickable card for the listener added in
     * onCreateViewHolder.
     */
    public final class ContactViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public ContactItemBinding binding;
        @NotNull
        public final MaterialCardView contactCard;

        public ContactViewHolder(@NotNull View view) {
            super(view);
            this.binding = ContactItemBinding.bind(view);
            this.contactCard = binding.clickableArea;
        }
    }
}
