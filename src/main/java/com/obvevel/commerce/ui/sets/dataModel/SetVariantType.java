/*
 * An id paired with a name, with copy, equality and hashing over both.
 */
package com.obvevel.commerce.ui.sets.dataModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class SetVariantType {
    public int id;

    @NotNull
    public String name;

    public SetVariantType(int i, @NotNull String name) {
        this.id = i;
        this.name = name;
    }

    @NotNull
    public final SetVariantType copy() {
        // Returns a new object with the same id and the same name reference, so reassigning the
        // copy's public fields leaves the original untouched.
        return new SetVariantType(this.id, this.name);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetVariantType)) {
            return false;
        }
        SetVariantType setVariantType = (SetVariantType) obj;
        if (this.id != setVariantType.id || !f.g(this.name, setVariantType.name)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: id 2 and name "a" give 2 * 31 + 97 = 159.
        return this.name.hashCode() + (this.id * 31);
    }

    @NotNull
    public String toString() {
        return "SetVariantType(id=" + this.id + ", name=" + this.name + ")";
    }
}
