/*
 * Shows a list of document cards in a RecyclerView, one card per MyDocumentDetails entry read by
 * position from the list given to the constructor. onCreateViewHolder inflates
 * item_my_document_card, looks up its five child views by id and wraps them in a CardViewBinding.
 * That binding is held by a DocumentViewHolder together with the adapter's click listener.
 * onBindViewHolder then fills the two text rows, picks the status icon and status line from the
 * document's status string, and routes a card tap to DocumentCardClickListener with that row's
 * document. The item count is the list's current size, so the list must not change without
 * notifying the adapter.
 */
package com.obvevel.commerce.ui.smeprofile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CardViewBinding;
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentDetails;
import com.obvevel.commerce.utils.CommerceUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DocumentAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; rows are read from it by index at bind time, and its size is
     * the item count.
     */
    @NotNull
    public final List<MyDocumentDetails> documents;
    @NotNull
    public final DocumentCardClickListener listener;

    public DocumentAdapter(@NotNull List<MyDocumentDetails> documents, @NotNull DocumentCardClickListener listener) {
        this.documents = documents;
        this.listener = listener;
    }

    /**
     * Assumes every holder came from onCreateViewHolder, so the cast to DocumentViewHolder holds;
     * position must be a valid index into documents.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocumentViewHolder viewHolder = (DocumentViewHolder) holder;
        MyDocumentDetails listItem = documents.get(position);
        CardViewBinding binding = viewHolder.binding;
        // A null title or description hides that text view.
        if (listItem.getTitle() != null) {
            viewHolder.binding.subtitleText.setText(listItem.getTitle());
            viewHolder.binding.subtitleText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.subtitleText.setVisibility(View.GONE);
        }

        if (listItem.getDescription() != null) {
            viewHolder.binding.titleText.setText(listItem.getDescription());
            viewHolder.binding.titleText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.titleText.setVisibility(View.GONE);
        }

        // A null status, like an unrecognised one, gets the plain upload icon and a hidden status
        // line.
        if (listItem.getStatus() != null) {

            String status = listItem.getStatus();
            // The switch narrows on String.hashCode and each case confirms with equals. Only the
            // exact strings INVALID, VERIFIED and PENDING get their own look; any other string,
            // including one that happens to share a hash, gets the upload icon with no status
            // line.
            switch (status.hashCode()) {
                case -1617199657:
                    if (status.equals("INVALID")) {
                        binding.iconImage.setImageResource(R.drawable.ic_error_contextual);
                        binding.valueText.setVisibility(View.VISIBLE);
                        String reason;
                        // The rejection reason is the document's rejection comment when present,
                        // else the localized invalid string; either one is formatted into
                        // document_status_rejected and drawn in red.
                        if (listItem.getRejectionComments() != null) {
                            reason = listItem.getRejectionComments();
                        } else {
                            reason = viewHolder.itemView.getContext().getString(R.string.invalid);
                        }

                        binding.valueText.setText(viewHolder.itemView.getContext().getString(R.string.document_status_rejected, reason));
                        binding.valueText.setTextColor(binding.root.getContext().getColor(R.color.red_text));
                        break;
                    }

                    // Reached only when the hash matched but the string did not.
                    binding.iconImage.setImageResource(R.drawable.ic_upload_doc_icon);
                    binding.valueText.setVisibility(View.GONE);
                    break;
                case -1211756856:
                    if (status.equals("VERIFIED")) {
                        binding.iconImage.setImageResource(R.drawable.ic_check_circle_new);
                        binding.valueText.setVisibility(View.GONE);
                        break;
                    }

                    binding.iconImage.setImageResource(R.drawable.ic_upload_doc_icon);
                    binding.valueText.setVisibility(View.GONE);
                    break;
                case 35394935:
                    if (status.equals("PENDING")) {
                        binding.iconImage.setImageResource(R.drawable.ic_hour_upload_doc_icon);
                        binding.valueText.setVisibility(View.VISIBLE);
                        binding.valueText.setText(viewHolder.itemView.getContext().getString(R.string.solv_is_reviewing));
                        // A pending document's icon is animated through
                        // CommerceUtils.startSpinner, and the review message is drawn in yellow.
                        CommerceUtils.INSTANCE.startSpinner(binding.iconImage);
                        binding.valueText.setTextColor(binding.root.getContext().getColor(R.color.yellow_c18401));
                        break;
                    }

                    binding.iconImage.setImageResource(R.drawable.ic_upload_doc_icon);
                    binding.valueText.setVisibility(View.GONE);
                    break;
                default:
                    binding.iconImage.setImageResource(R.drawable.ic_upload_doc_icon);
                    binding.valueText.setVisibility(View.GONE);
            }
        } else {
            binding.iconImage.setImageResource(R.drawable.ic_upload_doc_icon);
            binding.valueText.setVisibility(View.GONE);
        }

        // The lambda captures this row's listItem, and each bind replaces the previous listener,
        // so a recycled card reports the document it currently shows.
        binding.cardView.setOnClickListener((e) ->{
                viewHolder.listener.onDocumentCardClicked(listItem);
        });

    }

    /**
     * Inflates the card without attaching it to parent, then looks up each required child in turn.
     * missingId is set before each lookup, so when one returns null the nested checks fall through
     * and the exception names that first absent view; if description is found but docCard is not,
     * missingId holds R.id.docCard when its name is resolved.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = R.layout.item_my_document_card;
        View view = inflater.inflate(layoutId, parent, false);
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // id of the child view being looked up, reported if it is missing
        int missingId = R.id.description;
        MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.description);
        if (description != null) {
            missingId = R.id.docCard;
            CardView docCard = (CardView) ViewBindings.findChildViewById(view, R.id.docCard);
            if (docCard != null) {
                missingId = R.id.imgDocStatus;
                AppCompatImageView imgDocStatus = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgDocStatus);
                if (imgDocStatus != null) {
                    missingId = R.id.textTitle;
                    MaterialTextView textTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textTitle);
                    if (textTitle != null) {
                        missingId = R.id.tvDocStatus;
                        MaterialTextView tvDocStatus = (MaterialTextView) ViewBindings.findChildViewById(view,
                                R.id.tvDocStatus);
                        if (tvDocStatus != null) {
                            CardViewBinding binding = new CardViewBinding(rootLayout, description, docCard, imgDocStatus,
                                    textTitle, tvDocStatus);
                            DocumentCardClickListener listener = this.listener;
                            return new DocumentViewHolder(binding, listener);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    /**
     * Keeps the resolved views and the adapter's listener so onBindViewHolder can reach both from
     * the holder alone.
     */
    public static final  class DocumentViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final CardViewBinding binding;
        @NotNull
        public final DocumentCardClickListener listener;


        public DocumentViewHolder(@NotNull CardViewBinding binding, @NotNull DocumentCardClickListener listener) {
            super(binding.root);
            this.binding = binding;
            this.listener = listener;
        }
    }
}
