// Stand-in for a minified Mi Push SDK enum (com.xiaomi.mipush.sdk.o0, not served): the phone brand.
package com.xiaomi.mipush.sdk;

public enum o0 {
    HUAWEI, OTHER
}
