/*
 * Static registry of the authentication Api descriptors. Each Api pairs a name, a client builder
 * and a ClientKey that is created here, while the proxy entries are copied from ProxyAuth. All the
 * fields are set once, when the class is first used.
 */
package app.auth.google;

import com.google.android.gms.common.api.Api;

public abstract class GoogleAuth {
    public static final Api.ClientKey credentialsClientKey;
    public static final Api CREDENTIALS_API;
    public static final Api GOOGLE_SIGN_IN_API;
    public static final Api.ClientKey signInClientKey;

    public static final Api proxyApi;
    public static final w70.a_2 proxyClient;
    private static final Api.AbstractClientBuilder credentialsClientBuilder;
    public static final y80.q_2 credentialsApiImpl = new y80.q_2();
    private static final Api.AbstractClientBuilder signInClientBuilder = new SignInClientBuilder();
    public static final x70.a_2 googleSignInApi = new y70.f_2();

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        credentialsClientKey = clientKey;
        Api.ClientKey clientKey2 = new Api.ClientKey();
        signInClientKey = clientKey2;
        // The builders must be assigned before the Api constructors below read them.
        // signInClientBuilder is a field initializer, so it has already run, because static
        // initializers execute in textual order.
        credentialsClientBuilder = new CredentialsClientBuilder();
        // Reading a ProxyAuth field first runs ProxyAuth's static initializer, so the value copied
        // here is already built.
        proxyApi = ProxyAuth.PROXY_API;
        CREDENTIALS_API = new Api("Auth.CREDENTIALS_API", credentialsClientBuilder, clientKey);
        GOOGLE_SIGN_IN_API = new Api("Auth.GOOGLE_SIGN_IN_API", signInClientBuilder, clientKey2);
        proxyClient = ProxyAuth.proxyApiImpl;
    }
}
