/*
 * Draws a copy of the current section header pinned to the top of a RecyclerView, over the list
 * items. isSectionHeader tells which adapter positions are headers; onDrawOver walks back from the
 * first visible item to its header, builds or reuses a ViewHolder for it, and draws it at the top
 * padding, or shifted up when the next header reaches it. The holder is cached in stickyHolder
 * with its position, and StickyHeaderAdapterObserver and StickyHeaderLayoutListener clear that
 * cache on a full data change or a layout of the list. The copy is created and bound through the
 * adapter and is never added as a child of the RecyclerView.
 */
package com.obvevel.commerce.ui.manageteams;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.utils.ViewUtils2;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Called with adapter positions: those walked back from the first visible item, and the
     * position of the child under the header's bottom edge.
     */
    @NotNull
    public final Function1<Integer, Boolean> isSectionHeader;
    /**
     * Final and false, so a pushed header is clipped to its band rather than faded with an alpha
     * layer.
     */
    public final boolean clipHeaderEnabled = false;
    /**
     * Header position paired with its built holder; null means the next draw builds a new one.
     * Only onDrawOver sets it, and the observer and layout listener clear it.
     */
    @Nullable
    public Pair<Integer, ? extends RecyclerView.ViewHolder> stickyHolder;

    /**
     * Runs after the children are drawn each frame, so the header sits over them. Nothing is drawn
     * when no child sits under the top-left padding corner, that child has no adapter position, no
     * header exists at or before it, or no child crosses the header's bottom edge.
     */
    @Override
    public final void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int paddingLeft = parent.getPaddingLeft();
        int paddingTop = parent.getPaddingTop();
        // The probe point is the top-left corner inside the padding, which finds the first visible
        // item.
        View header = parent.findChildViewUnder((float) paddingLeft, (float) paddingTop);
        if (header != null) {
            int position = parent.getChildAdapterPosition(header);
            if (position != -1) {
                View headerView = null;
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter != null) {
                    // Walk back to the section header that owns the first visible item
                    while (!isSectionHeader.invoke(position)) {
                        // Example: first visible position 7 with headers at 0 and 5 checks 7, 6
                        // and 5 and stops at 5; with no header at or above it, the position drops
                        // below 0 and is set to -1.
                        if (--position < 0) {
                            position = -1;
                            break;
                        }
                    }

                    if (position != -1) {
                        adapter = parent.getAdapter();
                        if (adapter != null) {
                            int itemViewType = adapter.getItemViewType(position);
                            Pair<Integer, ? extends RecyclerView.ViewHolder> cached = this.stickyHolder;
                            boolean isCached;
                            // A cache hit needs the same header position; scrolling into a new
                            // section forces a new holder.
                            if (cached == null || cached.getFirst().intValue() != position) {
                                isCached = false;
                            } else {
                                isCached = true;
                            }

                            if (isCached) {
                                cached = this.stickyHolder;
                                RecyclerView.ViewHolder cachedHolder;
                                if (cached != null) {
                                    cachedHolder = cached.getSecond();
                                } else {
                                    cachedHolder = null;
                                }

                                if (cachedHolder != null) {
                                    headerView = cachedHolder.itemView;
                                }
                            } else {
                                RecyclerView.Adapter creatingAdapter = parent.getAdapter();
                                RecyclerView.ViewHolder stickyViewHolder = null;
                                if (creatingAdapter != null) {
                                    // A new holder of the header's view type is created and bound
                                    // at its position, outside the RecyclerView's recycling.
                                    stickyViewHolder = creatingAdapter.createViewHolder(parent, itemViewType);
                                }


                                if (stickyViewHolder != null) {
                                    RecyclerView.Adapter bindingAdapter = parent.getAdapter();
                                    if (bindingAdapter != null) {
                                        bindingAdapter.onBindViewHolder(stickyViewHolder, position);
                                    }

                                    View itemView = stickyViewHolder.itemView;
                                    // Width is the exact parent width and height is unspecified;
                                    // getChildMeasureSpec then takes off the parent padding and
                                    // applies the item's layout params. Example: width 1080,
                                    // padding 16 on each side and a MATCH_PARENT width give an
                                    // exact 1048.
                                    int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                                    int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
                                    int horizontalPadding = parent.getPaddingLeft() + parent.getPaddingRight();
                                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                                    widthSpec = ViewGroup.getChildMeasureSpec(widthSpec, horizontalPadding, layoutParams.width);
                                    int measurePaddingTop = parent.getPaddingTop();
                                    int measurePaddingBottom = parent.getPaddingBottom();
                                    layoutParams = itemView.getLayoutParams();
                                    itemView.measure(widthSpec, ViewGroup.getChildMeasureSpec(heightSpec, measurePaddingBottom + measurePaddingTop, layoutParams.height));
                                    // Laid out at the origin, so drawing only needs a canvas
                                    // translate and getBottom equals the measured height.
                                    itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
                                    this.stickyHolder = new Pair<>(Integer.valueOf(position), stickyViewHolder);
                                }

                                if (stickyViewHolder != null && stickyViewHolder.itemView != null) {
                                    // Only a newly built holder gets these view changes: the
                                    // section title is shown, the contact image and name are
                                    // hidden; a cached holder keeps them.
                                    MaterialTextView sectionTitle = stickyViewHolder.itemView.findViewById(R.id.textSectionTitle);
                                    if (sectionTitle != null) {
                                        sectionTitle.setVisibility(View.VISIBLE);
                                    }
                                }

                                if (stickyViewHolder != null && stickyViewHolder.itemView != null) {
                                    ShapeableImageView contactImage = stickyViewHolder.itemView.findViewById(R.id.imgContact);
                                    if (contactImage != null) {
                                        ViewUtils2.hide(contactImage);
                                    }
                                }

                                if (stickyViewHolder != null && stickyViewHolder.itemView != null) {
                                    MaterialTextView contactName = stickyViewHolder.itemView.findViewById(R.id.textContactName);
                                    if (contactName != null) {
                                        ViewUtils2.hide(contactName);
                                    }
                                }

                                if (stickyViewHolder != null) {
                                    headerView = stickyViewHolder.itemView;
                                } else {
                                    headerView = null;
                                }
                            }
                        }
                    }
                }

                if (headerView != null) {
                    // Find the child that sits right under the bottom edge of the sticky header
                    findNextChild:
                    {
                        // y is the line just under the sticky header inside the padded area; the
                        // child whose decorated bounds, margins included, contain it is the next
                        // row. Example: paddingTop 0 and header height 40 give y 40, matched by a
                        // child spanning 30 to 90.
                        int y = headerView.getBottom() + parent.getPaddingTop();
                        int index = 0;
                        for (int count = parent.getChildCount(); index < count; ++index) {
                            View child = parent.getChildAt(index);
                            Rect bounds = new Rect();
                            parent.getDecoratedBoundsWithMargins(child, bounds);
                            if (bounds.bottom > y && bounds.top <= y) {
                                header = child;
                                break findNextChild;
                            }
                        }

                        header = null;
                    }

                    if (header != null) {
                        int nextPosition = parent.getChildAdapterPosition(header);
                        // When that row is a header, the copy is drawn with its bottom at the
                        // row's top. Example: paddingTop 0, header height 40, next header top 25:
                        // translate by -15, so the copy spans -15 to 25, clipped to 0 to 40,
                        // leaving its lower 25 pixels visible.
                        if (isSectionHeader.invoke(nextPosition)) {
                            // The next section header pushes the sticky one up
                            int top = parent.getPaddingTop();
                            c.save();
                            if (!this.clipHeaderEnabled) {
                                c.clipRect(0, top, c.getWidth(), top + headerView.getHeight());
                            } else {
                                c.saveLayerAlpha(new RectF(0.0F, 0.0F, (float) c.getWidth(), (float) c.getHeight()), (int) (255.0F * ((float) (header.getTop() - top) / (float) header.getHeight())));
                            }

                            c.translate(0.0F, (float) (header.getTop() - headerView.getHeight()));
                            headerView.draw(c);
                            if (this.clipHeaderEnabled) {
                                c.restore();
                            }

                            // Pops the save above, removing the clip and translate before any
                            // later drawing on this canvas.
                            c.restore();
                        } else {
                            // Otherwise the copy is drawn whole, with its top at the top padding.
                            int top = parent.getPaddingTop();
                            c.save();
                            c.translate(0.0F, (float) top);
                            headerView.draw(c);
                            c.restore();
                        }
                    }
                }

            }
        }
    }

    /**
     * The adapter must already be set on the RecyclerView; otherwise no observer is registered and
     * only layout changes clear the cache. The decoration is not added to the RecyclerView here.
     */
    public StickyHeaderDecoration(@NotNull RecyclerView recyclerView, @NotNull Function1 isSectionHeader) {
        this.isSectionHeader = isSectionHeader;

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new StickyHeaderAdapterObserver(this));
        }

        recyclerView.addOnLayoutChangeListener(new StickyHeaderLayoutListener(this));
    }
}
