/*
 * Groups five nullable bucket summaries parsed from JSON (cancel, deliver, ftl, retailBulk,
 * returnOrder) with an ArchiveOrder, and moves the whole tree through a Parcel. Gson skips the
 * ArchiveOrder by default because the field is transient. writeToParcel writes a 1 or 0 presence
 * int before each child and delegates to that child's own writeToParcel. BucketsCountDataCreator
 * reads the same six flags in the same order and calls each child's CREATOR. The children share
 * one Parcel with no lengths or markers between them. Each child's writer and creator must
 * therefore consume exactly the same ints, or every later field is misread.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class BucketsCountData implements Parcelable {

    @SerializedName("cancel")
    @Nullable
    private final Cancel cancel;

    @SerializedName("deliver")
    @Nullable
    private final Deliver deliver;

    @SerializedName("ftl")
    @Nullable
    private final Ftl ftl;

    @SerializedName("retailBulk")
    @Nullable
    private final RetailBulkSummary retailBulk;

    @SerializedName("returnOrder")
    @Nullable
    private final ReturnOrderSummary returnOrder;

    /**
     * Being transient keeps Gson from filling or emitting this field by default, yet it still
     * takes part in parcelling, equals, hashCode and toString. Unlike the other fields it is
     * public and not final.
     */
    @Nullable
    public transient ArchiveOrder archiveOrder;


    @NotNull
    public static final Parcelable.Creator<BucketsCountData> CREATOR = new BucketsCountDataCreator();

    /**
     * Parameter order matches the positional arguments passed by BucketsCountDataCreator.
     */
    public BucketsCountData(@Nullable Cancel cancel, @Nullable Deliver deliver, @Nullable Ftl ftl, @Nullable RetailBulkSummary retailBulk, @Nullable ReturnOrderSummary returnOrder, @Nullable ArchiveOrder archiveOrder) {
        this.cancel = cancel;
        this.deliver = deliver;
        this.ftl = ftl;
        this.retailBulk = retailBulk;
        this.returnOrder = returnOrder;
        this.archiveOrder = archiveOrder;
    }

    /**
     * Builds an instance with every part null; writeToParcel on it emits six 0 ints and nothing
     * else.
     */
    public BucketsCountData() {
        this(null,null,null,null,null,null);
    }

    @Nullable
    public final Cancel getCancel() {
        return this.cancel;
    }

    @Nullable
    public final Deliver getDeliver() {
        return this.deliver;
    }

    @Nullable
    public final Ftl getFtl() {
        return this.ftl;
    }

    @Nullable
    public final RetailBulkSummary getRetailBulk() {
        return this.retailBulk;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Nullable
    public final ReturnOrderSummary getReturnOrder() {
        return this.returnOrder;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BucketsCountData)) {
            return false;
        } else {
            BucketsCountData other = (BucketsCountData) o;
            // Children are compared in declaration order with archiveOrder last, and the first
            // mismatch returns false.
            if (!f.g(cancel, other.cancel)) {
                return false;
            } else if (!f.g(deliver, other.deliver)) {
                return false;
            } else if (!f.g(ftl, other.ftl)) {
                return false;
            } else if (!f.g(retailBulk, other.retailBulk)) {
                return false;
            } else if (!f.g(returnOrder, other.returnOrder)) {
                return false;
            } else {
                return f.g(archiveOrder, other.archiveOrder);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds all six children with 31 as the multiplier and null as 0. Only archiveOrder can
        // change after construction, so assigning it changes the hash of an object already held in
        // a hash-based set or map.
        return (((((((((cancel == null ? 0 : cancel.hashCode()) * 31) + (deliver == null ? 0 : deliver.hashCode())) * 31) + (ftl == null ? 0 : ftl.hashCode())) * 31) + (retailBulk == null ? 0 : retailBulk.hashCode())) * 31) + (returnOrder == null ? 0 : returnOrder.hashCode())) * 31 + (archiveOrder != null ? archiveOrder.hashCode() : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "BucketsCountData(cancel=" + cancel + ", deliver=" + deliver + ", ftl=" + ftl + ", retailBulk=" + retailBulk + ", returnOrder=" + returnOrder + ", archiveOrder=" + archiveOrder + ")";
    }

    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flag) {
        // The 1/0 flag tells the creator whether a child follows; without it, a null child could
        // not be told apart from the next child's data.
        if (cancel == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            cancel.writeToParcel(dest, flag);
        }

        if (deliver == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            deliver.writeToParcel(dest, flag);
        }

        if (ftl == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            ftl.writeToParcel(dest, flag);
        }

        if (retailBulk == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            retailBulk.writeToParcel(dest, flag);
        }

        if (returnOrder == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            returnOrder.writeToParcel(dest, flag);
        }

        // archiveOrder is written last, matching the sixth read in the creator.
        if (archiveOrder == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            archiveOrder.writeToParcel(dest, flag);
        }
    }

    public static final class BucketsCountDataCreator implements Parcelable.Creator {
        /**
         * Each readInt consumes a flag. A non-zero flag hands the Parcel to the child's CREATOR,
         * which reads past that child's data before the next flag is read. Java evaluates the
         * constructor arguments left to right, which keeps this read order fixed.
         */
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // each nested object is preceded by a presence flag
            return new BucketsCountData(
                    (parcel.readInt() == 0 ? null : Cancel.CREATOR.createFromParcel(parcel)),
                    (parcel.readInt() == 0 ? null : Deliver.CREATOR.createFromParcel(parcel)),
                    (parcel.readInt() == 0 ? null : Ftl.CREATOR.createFromParcel(parcel)),
                    (parcel.readInt() == 0 ? null : RetailBulkSummary.CREATOR.createFromParcel(parcel)),
                    (parcel.readInt() == 0 ? null : ReturnOrderSummary.CREATOR.createFromParcel(parcel)),
                    (parcel.readInt() == 0 ? null : ArchiveOrder.CREATOR.createFromParcel(parcel))
            );

        }

        @Override
        public final Object[] newArray(int i) {
            // Used for Parcelable arrays; the array is returned with all slots null.
            return new BucketsCountData[i];
        }
    }
}
