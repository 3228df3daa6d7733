/*
 * Holds the proxy Api descriptor, built from a new ClientKey and a ProxyClientBuilder, plus a
 * shared implementation object that GoogleAuth re-exports.
 */
package app.auth.google;

import com.google.android.gms.common.api.Api;

public abstract class ProxyAuth {
    public static final Api PROXY_API;
    private static final Api.AbstractClientBuilder proxyClientBuilder;

    public static final w70.a_2 proxyApiImpl;
    public static final Api.ClientKey proxyClientKey;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        proxyClientKey = clientKey;
        ProxyClientBuilder proxyClientBuilder2 = new ProxyClientBuilder();
        proxyClientBuilder = proxyClientBuilder2;
        PROXY_API = new Api("Auth.PROXY_API", proxyClientBuilder2, clientKey);
        proxyApiImpl = new x80.d_2();
    }
}
