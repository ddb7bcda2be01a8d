/*
 * Lists onboarding documents in a RecyclerView, followed by one extra help row at the end.
 * getItemCount and getItemViewType map any position past the document list to the help row and
 * split documents by their instant flag. onCreateViewHolder then inflates the matching layout and
 * checks its required children, and onBindViewHolder fills titles, descriptions and status through
 * the shared bindStatus helper. The documents list is the only shared state and is replaced as a
 * whole by setDocuments. Every row, the help row included, forwards taps to the listener with its
 * document, or null for the help row.
 */
package com.obvevel.commerce.ui.onboarding.buyer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument;
import com.obvevel.commerce.databinding.ItemNeedHelpBinding;
import com.obvevel.commerce.databinding.DetailRowsBinding;
import com.obvevel.commerce.databinding.TextRowBinding;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives every row tap; set once in the constructor and never replaced.
     */
    @NotNull
    public final DocumentClickListener listener;
    /**
     * The rows shown before the help row. It starts empty, so a new adapter shows only the help
     * row, and it should be changed through setDocuments so the view is notified.
     */
    @NotNull
    public List<OnboardingDocument> documents;

    /**
     * Shows the document's verification status in {@code statusView} and, for rejected documents,
     * the rejection reason in {@code errorView}. Both are hidden when the status is missing or unknown.
     */
    public static final void bindStatus(DocumentAdapter adapter, View statusView, OnboardingDocument document, MaterialTextView errorView) {
        // Stays null only when document is null, which triggers the fallback at the end that hides
        // both views.
        Unit bound = null;
        if (document != null) {
            Context context = statusView.getContext();
            // If statusView is not a TextView, the known-status branches leave its text, style and
            // visibility untouched, but errorView is still updated.
            TextView statusText = statusView instanceof TextView ? (TextView) statusView : null;
            String status = document.getStatus();
            if (status != null) {
                // String switch as compiled: hash first, then equals ("INVALID", "VERIFIED", "PENDING")
                int hash = status.hashCode();
                // Each hash check is paired with an equals check on the literal in that branch. A
                // hash match with a different string, or any status outside the three handled,
                // falls into a branch that hides both views.
                if (hash != -1617199657) {
                    if (hash != -1211756856) {
                        if (hash == 35394935 && status.equals("PENDING")) {
                            if (statusText != null) {
                                statusText.setText(context.getString(R.string.pending));
                                statusText.setBackgroundResource(R.drawable.background_pending);
                                statusText.setTextColor(context.getColor(R.color.yellow_FEB822));
                                statusText.setVisibility(View.VISIBLE);
                            }

                            // Pending documents carry no error message, so the message is hidden
                            // in case a recycled row still shows one from a rejected document.
                            errorView.setVisibility(View.GONE);
                        } else {
                            statusView.setVisibility(View.GONE);
                            errorView.setVisibility(View.GONE);
                        }
                    } else if (status.equals("VERIFIED")) {
                        if (statusText != null) {
                            statusText.setText(context.getString(R.string.verified));
                            statusText.setBackgroundResource(R.drawable.background_verified);
                            statusText.setTextColor(context.getColor(R.color.green));
                            statusText.setVisibility(View.VISIBLE);
                        }

                        errorView.setVisibility(View.GONE);
                    } else {
                        statusView.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                    }
                } else if (status.equals("INVALID")) {
                    if (statusText != null) {
                        statusText.setText(context.getString(R.string.rejected));
                        statusText.setBackgroundResource(R.drawable.background_rejected);
                        statusText.setTextColor(context.getColor(R.color.badge_color));
                        statusText.setVisibility(View.VISIBLE);
                    }

                    // A null reason, or a blank one such as "  ", counts as blank, and the generic
                    // invalid string is put into the rejection message instead.
                    String rejectedReason = document.getRejectedReason();
                    boolean blankReason;
                    if (rejectedReason != null) {
                        if (!StringsKt.isBlank(rejectedReason)) {
                            blankReason = false;
                        } else {
                            blankReason = true;
                        }
                    } else {
                        blankReason = true;
                    }

                    // The format string receives either the document's own reason or the invalid
                    // string; a reason such as "Blurry photo" is inserted as is.
                    String message = context.getString(R.string.document_status_rejected, blankReason ? context.getString(R.string.invalid) : document.getRejectedReason());
                    errorView.setText(message);
                    errorView.setVisibility(View.VISIBLE);
                } else {
                    statusView.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                }
            } else {
                statusView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
            }

            bound = Unit.INSTANCE;
        }

        // Reached with bound still null only when document is null, such as a position outside the
        // list; hiding both views keeps a recycled row from showing a stale status.
        if (bound == null) {
            statusView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts with an empty list, so getItemCount returns 1 and only the help row shows before any
     * data arrives.
     */
    public DocumentAdapter(@NotNull DocumentClickListener listener) {
        this.listener = listener;
        this.documents = EmptyList.INSTANCE;
    }

    /**
     * Stores the given list and rebinds every row; no per-item difference is computed, so all rows
     * redraw.
     */
    public final void setDocuments(@NotNull List<OnboardingDocument> documents) {
        this.documents = documents;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // getOrNull returns null for any position at or past the list size, which is the trailing
        // help row. With 3 documents, positions 0 to 2 are documents and position 3 gives type 2.
        OnboardingDocument document = CollectionsKt.getOrNull(this.documents, position);
        // 0: other document, 1: instant document, 2: trailing help row
        return document != null ? (document.isInstant() ? 1 : 0) : 2;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        // Null for the help row position; the document branches handle a null document by binding
        // null text.
        OnboardingDocument document = CollectionsKt.getOrNull(this.documents, position);

        if (holder instanceof DocumentAdapter.NeedHelpViewHolder) {
            // The help row has no document data to bind.
        } else if (holder instanceof DocumentAdapter.InstantDocumentViewHolder) {

            DocumentAdapter.InstantDocumentViewHolder instantHolder = (DocumentAdapter.InstantDocumentViewHolder) holder;
            // Title and description are set even when the document is null, which clears text left
            // in a recycled view.
            instantHolder.binding.textThree.setText(document != null ? document.getTitle() : null);
            instantHolder.binding.textOne.setText(document != null ? document.getDescription() : null);
            // The extra textFive view is shown only when the type check against "PERSONAL_PAN"
            // passes and the document is instant; every other row hides it so a recycled view does
            // not keep it visible.
            if (f.g(document != null ? document.getType() : null, "PERSONAL_PAN") && document.isInstant()) {
                instantHolder.binding.textFive.setVisibility(View.VISIBLE);
            } else {
                ViewUtils2.hide(instantHolder.binding.textFive);
            }
            DetailRowsBinding instantBinding = instantHolder.binding;
            // The status goes to textFour and any rejection message to textTwo.
            bindStatus(this, instantBinding.textFour, document, instantBinding.textTwo);
        } else if (holder instanceof DocumentAdapter.OtherDocumentViewHolder) {
            DocumentAdapter.OtherDocumentViewHolder otherHolder = (DocumentAdapter.OtherDocumentViewHolder) holder;
            otherHolder.binding.textThird.setText(document != null ? document.getTitle() : null);
            otherHolder.binding.textFirst.setText(document != null ? document.getDescription() : null);

            TextRowBinding otherBinding = otherHolder.binding;
            // Uses the same helper as instant rows, so both kinds of document row show status and
            // rejection text the same way.
            bindStatus(this, otherBinding.textFourth, document, otherBinding.textSecond);
        }

        // Set on every row, including the help row, whose document is null, so the listener must
        // accept null. The lambda captures the document looked up at bind time, so after
        // setDocuments the new items reach the listener once notifyDataSetChanged has rebound the
        // rows.
        holder.itemView.setOnClickListener(v -> listener.onDocumentClick(document));
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 inflates the other-document layout, 1 the instant layout, and any other value,
        // including 2 from getItemViewType, the help layout.
        if (viewType != 0) {
            if (viewType != 1) {
                View view = inflater.inflate(R.layout.item_need_help, parent, false);
                // Required children are looked up in order, and missingId is updated before each
                // lookup so that it names the first child that is absent.
                CardView docCard = (CardView) ViewBindings.findChildViewById(view, R.id.docCard);
                int missingId = R.id.imgRightArrow;
                if (docCard != null) {
                    missingId = R.id.imgRightArrow;
                    // The arrow and both help texts must exist but are not kept, because the help
                    // holder binds nothing; only the root goes into the binding.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgRightArrow) != null) {
                        missingId = R.id.textHelpDescription;
                        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.textHelpDescription) != null) {
                            missingId = R.id.textNeedHelp;
                            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.textNeedHelp) != null) {
                                ItemNeedHelpBinding binding = new ItemNeedHelpBinding((ConstraintLayout) view);
                                return new DocumentAdapter.NeedHelpViewHolder(binding);
                            }
                        }
                    }
                } else {
                    missingId = R.id.docCard;
                }

                // Thrown when a required child is missing. For example, a help layout without
                // imgRightArrow fails here with that ID's resource name, so a layout mismatch
                // shows up when the row is created rather than when it is bound.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                View view = inflater.inflate(R.layout.item_onboarding_choose_document_instant, parent, false);
                // Same missingId pattern as the help layout, checking eight children in order.
                // docCard, imgRecommended and imgRightArrow must exist but are not passed to the
                // binding.
                int missingId = R.id.description;
                MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.description);
                if (description != null) {
                    missingId = R.id.docCard;
                    CardView docCard = (CardView) ViewBindings.findChildViewById(view, R.id.docCard);
                    if (docCard != null) {
                        missingId = R.id.errorMessage;
                        MaterialTextView errorMessage = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.errorMessage);
                        if (errorMessage != null) {
                            missingId = R.id.imgRecommended;
                            AppCompatImageView imgRecommended = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgRecommended);
                            if (imgRecommended != null) {
                                missingId = R.id.imgRightArrow;
                                AppCompatImageView imgRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgRightArrow);
                                if (imgRightArrow != null) {
                                    missingId = R.id.textTitle;
                                    MaterialTextView textTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textTitle);
                                    if (textTitle != null) {
                                        missingId = R.id.tvStatusHolder;
                                        MaterialTextView statusHolder = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvStatusHolder);
                                        if (statusHolder != null) {
                                            missingId = R.id.yellowOverlayText;
                                            MaterialTextView overlayText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.yellowOverlayText);
                                            if (overlayText != null) {
                                                // The binding receives the root plus five views in
                                                // this order, and onBindViewHolder reaches them only
                                                // through the binding's fields.
                                                DetailRowsBinding binding = new DetailRowsBinding((ConstraintLayout) view, description, errorMessage, textTitle, statusHolder, overlayText);
                                                return new DocumentAdapter.InstantDocumentViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            View view = inflater.inflate(R.layout.item_onboarding_choose_document_other, parent, false);
            // Checks six children, the same as the instant layout minus imgRecommended and
            // yellowOverlayText, using the same missingId pattern.
            int missingId = R.id.description;
            MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.description);
            if (description != null) {
                missingId = R.id.docCard;
                CardView docCard = (CardView) ViewBindings.findChildViewById(view, R.id.docCard);
                if (docCard != null) {
                    missingId = R.id.errorMessage;
                    MaterialTextView errorMessage = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.errorMessage);
                    if (errorMessage != null) {
                        missingId = R.id.imgRightArrow;
                        AppCompatImageView imgRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgRightArrow);
                        if (imgRightArrow != null) {
                            missingId = R.id.textTitle;
                            MaterialTextView textTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textTitle);
                            if (textTitle != null) {
                                missingId = R.id.tvStatusHolder;
                                MaterialTextView statusHolder = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvStatusHolder);
                                if (statusHolder != null) {
                                    // Has no overlay view, so this row type has nothing matching
                                    // the instant row's PERSONAL_PAN-only view.
                                    TextRowBinding binding = new TextRowBinding((ConstraintLayout) view, description, errorMessage, textTitle, statusHolder);
                                    return new DocumentAdapter.OtherDocumentViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }

            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Always one more than the list size, so an empty list still shows the help row.
     */
    @Override
    public int getItemCount() {
        // One extra row for the help item at the end.
        return this.documents.size() + 1;
    }

    /**
     * Keeps the other-document binding so onBindViewHolder can reach its views on each rebind.
     */
    public final class OtherDocumentViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextRowBinding binding;

        public OtherDocumentViewHolder(@NotNull TextRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the instant-document binding, which includes the extra overlay view.
     */
    public final class InstantDocumentViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final DetailRowsBinding binding;

        public InstantDocumentViewHolder(@NotNull DetailRowsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps no binding, because the help row binds no data; only the root view is passed up.
     */
    public final class NeedHelpViewHolder extends RecyclerView.ViewHolder {
        public NeedHelpViewHolder(@NotNull ItemNeedHelpBinding binding) {
            super(binding.getRoot());
        }
    }
}
