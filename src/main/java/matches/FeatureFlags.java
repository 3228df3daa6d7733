package matches;

public abstract class FeatureFlags {

	/**
	 * Always returns true, so code guarded by it always runs.
	 */
	public static boolean isEnabled() {
		return true;
	}

}
