package com.obvevel.stub.server;

/** Every part's endpoints, registered in one place. */
final class Routes {
    private Routes() {
    }

    static void registerAll(StubServer s) {
        CommonRoutes.register(s);
        SearchRoutes.register(s);
        DashboardRoutes.register(s);
        OnboardingRoutes.register(s);
        // Before the cart: GET order/{orderId} answers here with the full Order.
        OrderRoutes.register(s);
        CartRoutes.register(s);
        SetsRoutes.register(s);
        BucketRoutes.register(s);
        CatalogRoutes.register(s);
        ProfileRoutes.register(s);
        HelpRoutes.register(s);
        CampaignRoutes.register(s);
        ImsRoutes.register(s);
    }
}
