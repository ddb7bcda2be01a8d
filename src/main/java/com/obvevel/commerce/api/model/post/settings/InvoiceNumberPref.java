/*
 * Holds a seller's invoice-numbering preference as a Gson-mapped object. It has two parallel sets
 * of fields: a current format with prefix, running number and suffix, and a scheduled format with
 * its own prefix, running number, suffix and a scheduled date. Each JSON key maps to one field
 * through its SerializedName. The getters and setters only read and write those fields, with no
 * checks and no rules across fields. Nothing in the code links the current set to the scheduled
 * set.
 */
package com.obvevel.commerce.api.model.post.settings;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class InvoiceNumberPref {
    @Nullable
    @SerializedName("invoiceFormat")
    private InvoiceFormat invoiceFormat;
    /**
     * Final and without a setter; the no-arg constructor sets it to true, and no method here
     * changes it afterwards.
     */
    @SerializedName("newCustomFormatSetting")
    private final boolean newCustomFormatSetting;
    @Nullable
    @SerializedName("prefix")
    private String prefix;
    @Nullable
    @SerializedName("runningNumber")
    private String runningNumber;
    /**
     * Unlike the other string fields, it gets no default in the constructor, so it stays null
     * until it is set or filled from JSON.
     */
    @Nullable
    @SerializedName("scheduledDate")
    private String scheduledDate;
    @Nullable
    @SerializedName("scheduledInvoiceFormat")
    private InvoiceFormat scheduledInvoiceFormat;
    @Nullable
    @SerializedName("scheduledPrefix")
    private String scheduledPrefix;
    @Nullable
    @SerializedName("scheduledRunningNumber")
    private String scheduledRunningNumber;
    @Nullable
    @SerializedName("scheduledSuffix")
    private String scheduledSuffix;
    @Nullable
    @SerializedName("suffix")
    private String suffix;

    /**
     * Starts the six prefix, suffix and running-number strings as empty strings rather than null,
     * so a fresh object returns "" from those getters. Both formats and scheduledDate start as
     * null. When Gson builds the object through this constructor, a key missing from the JSON
     * keeps these defaults.
     */
    public InvoiceNumberPref() {
        this.newCustomFormatSetting = true;
        this.prefix = "";
        this.runningNumber = "";
        this.suffix = "";
        this.scheduledPrefix = "";
        this.scheduledSuffix = "";
        this.scheduledRunningNumber = "";
    }

    @Nullable
    public final InvoiceFormat getInvoiceFormat() {
        return this.invoiceFormat;
    }

    public final boolean getNewCustomFormatSetting() {
        return this.newCustomFormatSetting;
    }

    @Nullable
    public final String getPrefix() {
        return this.prefix;
    }

    @Nullable
    public final String getRunningNumber() {
        return this.runningNumber;
    }

    @Nullable
    public final String getScheduledDate() {
        return this.scheduledDate;
    }

    @Nullable
    public final InvoiceFormat getScheduledInvoiceFormat() {
        return this.scheduledInvoiceFormat;
    }

    @Nullable
    public final String getScheduledPrefix() {
        return this.scheduledPrefix;
    }

    @Nullable
    public final String getScheduledRunningNumber() {
        return this.scheduledRunningNumber;
    }

    @Nullable
    public final String getScheduledSuffix() {
        return this.scheduledSuffix;
    }

    @Nullable
    public final String getSuffix() {
        return this.suffix;
    }

    /**
     * The setters accept null, so a getter can return null even for a field that started as an
     * empty string.
     */
    public final void setInvoiceFormat(@Nullable InvoiceFormat invoiceFormat) {
        this.invoiceFormat = invoiceFormat;
    }

    public final void setPrefix(@Nullable String prefix) {
        this.prefix = prefix;
    }

    public final void setRunningNumber(@Nullable String runningNumber) {
        this.runningNumber = runningNumber;
    }

    public final void setScheduledDate(@Nullable String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public final void setScheduledInvoiceFormat(@Nullable InvoiceFormat scheduledInvoiceFormat) {
        this.scheduledInvoiceFormat = scheduledInvoiceFormat;
    }

    public final void setScheduledPrefix(@Nullable String scheduledPrefix) {
        this.scheduledPrefix = scheduledPrefix;
    }

    public final void setScheduledRunningNumber(@Nullable String scheduledRunningNumber) {
        this.scheduledRunningNumber = scheduledRunningNumber;
    }

    public final void setScheduledSuffix(@Nullable String scheduledSuffix) {
        this.scheduledSuffix = scheduledSuffix;
    }

    public final void setSuffix(@Nullable String suffix) {
        this.suffix = suffix;
    }
}
