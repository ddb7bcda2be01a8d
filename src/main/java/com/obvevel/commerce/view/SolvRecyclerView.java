/*
 * RecyclerView that sets up its own layout manager and spacing. The constructor creates a 16 dp
 * SpacingItemDecoration, installs a horizontal list layout and adds the spacing decoration only
 * when the boolean attribute asks for it. configureLayoutManager maps the string values of
 * LayoutType and Orientation to linear or grid managers and may be called again later to switch
 * layout. SpacingItemDecoration and PaddingItemDecoration compute per-item offsets from the
 * adapter position, item count and the current manager's orientation and reverse flags, so they
 * read the manager in place at layout time.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SolvRecyclerView extends RecyclerView {
    @Nullable
    public SpacingItemDecoration spacingDecoration;

    public SolvRecyclerView(@NotNull final Context context,
                            @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SolvRecyclerView(@NotNull final Context context,
                            @Nullable final AttributeSet attrs,
                            final int defStyleAttr) {
        super(context, attrs, 0);
        // Created for every instance, but added to the list only when the attribute below is true;
        // the dimension is converted to pixels and truncated to an int.
        this.spacingDecoration = new SpacingItemDecoration((int) getContext().getResources().getDimension(R.dimen.DP16));
        // Horizontal list is the starting layout; the span count is ignored for lists, so 0 is
        // only a filler.
        this.configureLayoutManager(LayoutType.LIST.getValue(), Orientation.HORIZONTAL.getValue(), 0);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.SolvRecyclerView, 0, 0);
            // Attribute index 0 defaults to false, so a list without the attribute gets no spacing
            // decoration.
            boolean addSpacing = a.getBoolean(0, false);
            a.recycle();

            if (addSpacing) {
                SpacingItemDecoration spacing = spacingDecoration;
                if (spacing != null) {
                    this.addItemDecoration(spacing);
                }
            }
        }
    }

    /**
     * Takes the string values of LayoutType and Orientation rather than the enums. In the list
     * branch, a null or any orientation other than exactly "Vertical" (case-sensitive) gives a
     * horizontal list; in the grid branch, anything that fails the horizontal check gives a
     * vertical grid. spanCount is used only by grids, where GridLayoutManager rejects values below
     * 1 with an IllegalArgumentException.
     */
    public final void configureLayoutManager(@Nullable final String layoutType, @Nullable final String orientation,
                                             final int spanCount) {
        if (ch.qos.logback.core.net.ssl.f.g(layoutType, LayoutType.LIST.getValue())) {
            boolean vertical = kotlin.text.StringsKt.equals(orientation, Orientation.VERTICAL.getValue(), false);
            if (vertical) {
                this.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
            } else {
                this.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
            }
        } else if (ch.qos.logback.core.net.ssl.f.g(layoutType, LayoutType.GRID.getValue())) {
            if (ch.qos.logback.core.net.ssl.f.g(orientation, Orientation.HORIZONTAL.getValue())) {
                this.setLayoutManager(new GridLayoutManager(this.getContext(), spanCount, 0,
                        false));
            } else {
                this.setLayoutManager(new GridLayoutManager(this.getContext(), spanCount, 1,
                        false));
            }
        } else {
            // Layout types matching neither check, including null, fall back to a vertical list.
            this.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        }
    }

    /**
     * All first and last overrides are passed as 0 and PaddingItemDecoration applies overrides
     * only when above 0, so every item, the ends included, gets the same four paddings.
     */
    public static void addPaddingDecoration(SolvRecyclerView recyclerView, int left, int right, int top, int bottom) {
        Objects.requireNonNull(recyclerView);
        PaddingItemDecoration paddingDecoration = new PaddingItemDecoration(left, right, top, bottom, 0, 0, 0, 0, 0, 0, 0, 0);
        recyclerView.addItemDecoration(paddingDecoration);
    }

    /**
     * The string values are what configureLayoutManager compares against, so renaming them changes
     * which layout a caller gets.
     */
    public enum Orientation {
        VERTICAL("Vertical"),
        HORIZONTAL("Horizontal");

        @NotNull
        private final String value;

        Orientation(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return value;
        }

    }

    public enum LayoutType {
        GRID("Grid"),
        LIST("List");

        @NotNull
        private final String value;

        LayoutType(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return value;
        }
    }

    /**
     * Spacing is in pixels; includeEdges starts true and decides whether the outer edges of the
     * list or grid get the spacing or 0.
     */
    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;
        public boolean includeEdges;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
            this.includeEdges = true;
        }

        @Override
        public final void getItemOffsets(@NotNull final Rect rect,
                                         @NotNull final View view,
                                         @NotNull final RecyclerView rv,
                                         @NotNull final RecyclerView.State state) {
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            // Grid is tested first because GridLayoutManager extends LinearLayoutManager and would
            // otherwise take the linear branch.
            if (layoutManager instanceof GridLayoutManager) {
                int position = rv.getChildAdapterPosition(view);
                int itemCount = state.getItemCount();
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                int orientation = gridLayoutManager.getOrientation();
                int spanCount = gridLayoutManager.getSpanCount();
                boolean reverseLayout = gridLayoutManager.getReverseLayout();
                boolean isLastItem = position == itemCount - 1;
                boolean includeEdges = this.includeEdges;
                /* outer edges get the spacing only when edges are included */
                int edge = includeEdges ? spacing : 0;
                int endOffset = isLastItem ? edge : spacing;
                // lineCount is the number of lines along the scroll direction, rounded up: 7 items
                // in 3 spans give 3 lines.
                int lineCount = itemCount % spanCount == 0 ? itemCount / spanCount : itemCount / spanCount + 1;
                // Column and row are named as seen on screen: in a horizontal grid (orientation 0)
                // the column is the line along the scroll and the row is the span index, in a
                // vertical grid the other way round; for position 4 with 3 spans, a vertical grid
                // gives column 1 and row 1.
                int column = orientation == 0 ? position / spanCount : position % spanCount;
                int row = orientation == 0 ? position % spanCount : position / spanCount;
                boolean firstRow = row == 0;
                boolean lastColumn = orientation == 0 ? column == lineCount - 1 : column == spanCount - 1;
                boolean lastRow = orientation == 0 ? row == spanCount - 1 : row == lineCount - 1;
                int startOffset = column == 0 ? edge : 0;
                if (lastColumn) {
                    endOffset = edge;
                }
                // Along the scroll axis the first line gets the edge in front and every line but
                // the last gets the full spacing after it, so adjacent lines are separated by
                // exactly one spacing.
                int firstRowOffset = firstRow ? edge : 0;
                int lastRowOffset = lastRow ? edge : spacing;

                if (orientation != 0) {
                    if (orientation == 1) {
                        int space = spacing;
                        // Across the spans each gap is split between neighbours so every cell
                        // loses the same width; with spacing 48, 3 spans and edges included,
                        // columns get left/right 48/16, 32/32 and 16/48, giving 48 at each edge
                        // and 48 between columns. Reverse layout swaps which side takes the
                        // leading and trailing offsets.
                        rect.left = (includeEdges ? (spanCount - column) * space : space * column) / spanCount;
                        rect.top = reverseLayout ? lastRowOffset : firstRowOffset;
                        rect.right = includeEdges ? (column + 1) * space / spanCount
                                : (spanCount - (column + 1)) * space / spanCount;
                        rect.bottom = !reverseLayout ? lastRowOffset : firstRowOffset;
                    }
                } else {
                    // Horizontal grids mirror the vertical case: start and end offsets go left and
                    // right along the scroll, and the span split goes to top and bottom.
                    rect.left = reverseLayout ? endOffset : startOffset;
                    int space = spacing;
                    rect.top = (includeEdges ? (spanCount - row) * space : space * row) / spanCount;
                    rect.right = !reverseLayout ? endOffset : startOffset;
                    rect.bottom = includeEdges ? (row + 1) * space / spanCount
                            : (spanCount - (row + 1)) * space / spanCount;
                }
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int orientation = linearLayoutManager.getOrientation();
                boolean reverseLayout = linearLayoutManager.getReverseLayout();
                /* items are laid out from the end when exactly one of these is set */
                boolean reversed = linearLayoutManager.getStackFromEnd() ^ reverseLayout;
                int position = rv.getChildAdapterPosition(view);
                boolean isLastItem = position == state.getItemCount() - 1;
                boolean isFirstItem = position == 0;
                int edge = includeEdges ? spacing : 0;
                // Every item but the first gets the spacing in front and only the last gets the
                // trailing edge; with spacing 16 and edges off, the first item has 0 in front, the
                // others 16 and the last 0 behind. The cross axis always gets the edge value.
                int startOffset = isFirstItem ? edge : spacing;
                int endOffset = isLastItem ? edge : 0;

                // Only orientations 0 and 1 are handled; any other value leaves the rect as passed
                // in.
                if (orientation != 0) {
                    if (orientation == 1) {
                        rect.left = edge;
                        rect.top = reversed ? endOffset : startOffset;
                        rect.right = edge;
                        rect.bottom = !reversed ? endOffset : startOffset;
                    }
                } else {
                    rect.left = reversed ? endOffset : startOffset;
                    rect.top = edge;
                    rect.right = !reversed ? endOffset : startOffset;
                    rect.bottom = edge;
                }
            }
        }
    }

    /**
     * Base padding for every item plus optional replacements for the first and last positions; a
     * replacement of 0 or less means keep the base value.
     */
    public static final class PaddingItemDecoration
            extends RecyclerView.ItemDecoration {
        public final int left;
        public final int right;
        public final int top;
        public final int bottom;
        public final int firstLeft;
        public final int firstRight;
        public final int firstTop;
        public final int firstBottom;
        public final int lastLeft;
        public final int lastRight;
        public final int lastTop;
        public final int lastBottom;

        public PaddingItemDecoration(int left,
                                     int right,
                                     int top,
                                     int bottom,
                                     int firstLeft,
                                     int firstRight,
                                     int firstTop,
                                     int firstBottom,
                                     int lastLeft,
                                     int lastRight,
                                     int lastTop,
                                     int lastBottom) {
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
            this.firstLeft = firstLeft;
            this.firstRight = firstRight;
            this.firstTop = firstTop;
            this.firstBottom = firstBottom;
            this.lastLeft = lastLeft;
            this.lastRight = lastRight;
            this.lastTop = lastTop;
            this.lastBottom = lastBottom;
        }

        @Override
        public final void getItemOffsets(@NotNull Rect outRect,
                                         @NotNull View child,
                                         @NotNull RecyclerView parent,
                                         @NotNull RecyclerView.State state) {
            // The base call zeroes the rect; every side is then overwritten, so that call has no
            // lasting effect.
            super.getItemOffsets(outRect, child, parent, state);
            outRect.left = left;
            outRect.right = right;
            outRect.top = top;
            outRect.bottom = bottom;
            int i = parent.getChildAdapterPosition(child);
            int size = state.getItemCount();
            // An empty adapter skips all overrides, and getChildAdapterPosition returning -1
            // matches neither end.
            if (size > 0 && i == 0) {
                int it = firstLeft;

                if (it > 0) {
                    outRect.left = it;
                }
            }

            if (size > 0 && i == 0) {
                int it = firstRight;

                if (it > 0) {
                    outRect.right = it;
                }
            }

            if (size > 0 && i == 0) {
                int it = firstTop;

                if (it > 0) {
                    outRect.top = it;
                }
            }

            if (size > 0 && i == 0) {
                int it = firstBottom;

                if (it > 0) {
                    outRect.bottom = it;
                }
            }

            // The last-item checks run after the first-item ones, so with a single item (position
            // 0 equal to size - 1) any last value above 0 wins over the first value; for example
            // firstTop 8 and lastTop 12 give top 12.
            if (size > 0 && i == size - 1) {
                int it = lastLeft;

                if (it > 0) {
                    outRect.left = it;
                }
            }

            if (size > 0 && i == size - 1) {
                int it = lastRight;

                if (it > 0) {
                    outRect.right = it;
                }
            }

            if (size > 0 && i == size - 1) {
                int it = lastTop;

                if (it > 0) {
                    outRect.top = it;
                }
            }

            if (size > 0 && i == size - 1) {
                int it = lastBottom;

                if (it > 0) {
                    outRect.bottom = it;
                }
            }
        }
    }
}
