/*
 * A mutable record for one variant in a set, holding an id, a name, a count, a selected flag, a
 * color and a size in public fields. The short constructor fills in an unselected entry, copy
 * produces a new object with the same field values, and equals and hashCode both cover all six
 * fields.
 */
package com.obvevel.commerce.ui.sets.dataModel;

import java.util.Objects;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class SetVariantConfig {

    @NotNull
    public String color;
    public int count;
    public boolean isSelected;

    @NotNull
    public String name;

    @NotNull
    public String size;

    @NotNull
    public UUID uuid;

    /**
     * Delegates with isSelected false; the int argument becomes count.
     */
    public SetVariantConfig(UUID uuid, String name, int i, String color, String size) {
        this(uuid, name, i, false, color, size);
    }

    /**
     * The copy's fields refer to the same UUID and String objects as the source, so it matches the
     * source under equals until either object's fields are reassigned.
     */
    public static SetVariantConfig copy(SetVariantConfig setVariantConfig) {
        UUID uuid = setVariantConfig.uuid;
        String name = setVariantConfig.name;
        int count = setVariantConfig.count;
        boolean isSelected = setVariantConfig.isSelected;
        String color = setVariantConfig.color;
        String size = setVariantConfig.size;
        Objects.requireNonNull(setVariantConfig);
        return new SetVariantConfig(uuid, name, count, isSelected, color, size);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetVariantConfig)) {
            return false;
        }
        SetVariantConfig setVariantConfig = (SetVariantConfig) obj;
        // True only when count and isSelected are equal and the f.g check passes for uuid, name,
        // color and size.
        if (!f.g(this.uuid, setVariantConfig.uuid) || !f.g(this.name, setVariantConfig.name) || this.count != setVariantConfig.count || this.isSelected != setVariantConfig.isSelected || !f.g(this.color, setVariantConfig.color) || !f.g(this.size, setVariantConfig.size)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int nameHash;
        int selectedHash;
        // The uuid hash times 31 starts the chain, and name, count, the flag, color and size
        // follow in that order; since all are public and mutable, changing one after insertion
        // into a hash-based collection strands the entry.
        int hashCode = this.uuid.hashCode() * 31;
        nameHash = android.support.v4.media.c.b(this.name, hashCode, 31);
        int i = (this.count + nameHash) * 31;
        boolean z = this.isSelected;
        // The flag contributes 1 when true and 0 when false.
        if (z) {
            selectedHash = 1;
        } else {
            selectedHash = z ? 1 : 0;
        }
        return this.size.hashCode() + android.support.v4.media.c.b(this.color, (i + selectedHash) * 31, 31);
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SetVariantConfig(uuid=");
        sb.append(this.uuid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", color=");
        return android.support.v4.media.a.f(sb, this.color, ", size=", this.size, ")");
    }

    public SetVariantConfig(@NotNull UUID uuid, @NotNull String name, int i, boolean z, @NotNull String color, @NotNull String size) {
        this.uuid = uuid;
        this.name = name;
        this.count = i;
        this.isSelected = z;
        this.color = color;
        this.size = size;
    }
}
