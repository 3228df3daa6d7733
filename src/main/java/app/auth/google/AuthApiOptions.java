/*
 * Abstract base for option objects passed to a Google Play services Api.
 */
package app.auth.google;

import com.google.android.gms.common.api.Api;

public abstract class AuthApiOptions implements Api.ApiOptions {
}
