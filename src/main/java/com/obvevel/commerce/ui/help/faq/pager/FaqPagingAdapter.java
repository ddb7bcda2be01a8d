/*
 * Shows paged FAQModel items as rows whose text is the question, in bold where the current search
 * query occurs in it. PagingDataAdapter computes list updates with the shared diffCallback. Each
 * holder gets one click listener, created in onCreateViewHolder and set on both its root and its
 * text view. searchQuery is read only at bind time.
 */
package com.obvevel.commerce.ui.help.faq.pager;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.payu.ui.model.adapters.c;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.help.FAQModel;
import com.obvevel.commerce.databinding.ChevronTextBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FaqPagingAdapter extends PagingDataAdapter<FAQModel, FaqPagingAdapter.FaqViewHolder> {

    @NotNull
    public static final DiffUtil.ItemCallback<FAQModel> diffCallback = new DiffUtil.ItemCallback<FAQModel>() {
        @Override
        public boolean areContentsTheSame(@NotNull FAQModel oldItem, @NotNull FAQModel newItem) {
            return f.g(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NotNull FAQModel oldItem, @NotNull FAQModel newItem) {
            return f.g(oldItem.getId(), newItem.getId());
        }
    };

    @NotNull
    public final Function2<FAQModel, Integer, Unit> onItemClick;
    /**
     * A plain field with no notify call, so changing it restyles only rows bound afterwards; a
     * null or blank value leaves questions plain.
     */
    @Nullable
    public String searchQuery;

    public static final class FaqViewHolder extends RecyclerView.ViewHolder {
        public FaqViewHolder(@NotNull View view) {
            super(view);
        }
    }

    public FaqPagingAdapter(@NotNull Function2<? super FAQModel, ? super Integer, Unit> onItemClick) {
        super(diffCallback);
        this.onItemClick = (Function2<FAQModel, Integer, Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(@NotNull FaqViewHolder holder, int position) {
        ChevronTextBinding binding = ChevronTextBinding.bind(holder.itemView);
        // Reads through the holder's absolute position; getItem can return null for a placeholder,
        // which shows an empty question.
        FAQModel faqModel = (FAQModel) getItem(holder.getAbsoluteAdapterPosition());
        CharSequence question = faqModel != null ? faqModel.getQuestion() : null;
        if (question == null) {
            question = "";
        }
        TextView textView = binding.textView;
        String query = this.searchQuery;
        String trimmed;
        // Bold the first case-insensitive match of the trimmed search query.
        if (query != null && (trimmed = StringsKt.trim((CharSequence) query).toString()) != null) {
            String nonBlankQuery = trimmed.length() == 0 ? null : trimmed;
            CharSequence styled = question;
            if (nonBlankQuery != null) {
                SpannableStringBuilder builder = new SpannableStringBuilder(question);
                // Matching ignores case; for query "  pay " and question "How do I Pay?", the
                // trimmed "pay" matches at 9, so characters 9 to 11 become bold, and only this
                // first match is styled.
                int matchIndex = StringsKt.indexOf(question, nonBlankQuery, 0, true);
                if (matchIndex != -1) {
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the bold does not spread to text
                    // inserted at either edge.
                    builder.setSpan(new StyleSpan(1), matchIndex, nonBlankQuery.length() + matchIndex, 33);
                }
                styled = builder;
            }
            question = styled;
        }
        textView.setText(question);
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_list, parent, false);
        ChevronTextBinding chevronTextBindingBind = ChevronTextBinding.bind(view);
        FaqViewHolder faqViewHolder = new FaqViewHolder(view);
        // One listener instance serves both views, so a tap on the text or on the rest of the row
        // reaches the same handler.
        c clickListener = new c(this, faqViewHolder, 17);
        chevronTextBindingBind.root.setOnClickListener(clickListener);
        chevronTextBindingBind.textView.setOnClickListener(clickListener);
        return faqViewHolder;
    }
}
