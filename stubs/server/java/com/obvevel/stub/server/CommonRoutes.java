package com.obvevel.stub.server;

/** Endpoints of the shared layer: files and images the server hands out. */
final class CommonRoutes {
    private CommonRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", "/files/{name}", call -> {
            byte[] bytes = s.files.get(call.param("name"));
            if (bytes == null) {
                bytes = StubServer.png(0x1565C0, 32);
            }
            return new StubServer.Raw(bytes, "image/png");
        });
        s.route("GET", "/images/{name}", call ->
                new StubServer.Raw(StubServer.png(call.param("name").hashCode() & 0xffffff, 64), "image/png"));
    }
}
