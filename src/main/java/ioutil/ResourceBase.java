/*
 * Abstract subclass of DefaultProvider that declares no members of its own.
 */
package ioutil;

import app.wiring.DefaultProvider;

public abstract class ResourceBase extends DefaultProvider {
}
