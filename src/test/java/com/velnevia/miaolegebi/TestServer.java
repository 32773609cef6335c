package com.velnevia.miaolegebi;

import com.velnevia.stubserver.StubServer;

import java.io.File;

/**
 * One server replacement per test JVM (the Swagger helpers keep their services, and so the address),
 * on a free loopback port; the app is pointed at it through "miaolgb.server".
 */
public final class TestServer {

    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start(0, null, new File("../src/main/assets/mlgb_tag.json"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("miaolgb.server", "http://127.0.0.1:" + server.port());
        }
        return server;
    }
}
