package com.obvevel.commerce.sets;

import static com.obvevel.commerce.cart.CartTest.call;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The set endpoints of the stub server that the set screens read. */
@RunWith(RobolectricTestRunner.class)
public class SetsRoutesTest {

    @Test
    public void themesAreFilteredByProductType() throws Exception {
        StubServer server = Backend.server();
        JsonArray themes = call(server, "GET",
                "pauth/productcategory/api/v1/variationthemes/category/af07e2a8-f218-4697-bb0c-9f240c5bc1d3?productType=SET", "")
                .getAsJsonArray("data");
        assertEquals(1, themes.size());
        JsonArray none = call(server, "GET",
                "pauth/productcategory/api/v1/variationthemes/category/af07e2a8-f218-4697-bb0c-9f240c5bc1d3?productType=UNIT", "")
                .getAsJsonArray("data");
        assertEquals(0, none.size());
    }

    @Test
    public void anUnknownSizeAttributeIsNotFound() throws Exception {
        StubServer server = Backend.server();
        JsonObject answer = call(server, "GET", "pauth/commerce/api/v1/schema/attribute/any?attributeId=nothing", "");
        assertEquals("NOT_FOUND", answer.get("errorCode").getAsString());
    }
}
