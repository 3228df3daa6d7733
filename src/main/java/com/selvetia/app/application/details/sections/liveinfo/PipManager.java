/*
 * Holds process-wide picture-in-picture state: two PipState records, primary and secondary, plus
 * an active flag. The holder class creates the single instance on the first getInstance call. The
 * same PipState objects are returned every time, so callers share state by mutating them directly.
 * No synchronization guards these fields.
 */
package com.selvetia.app.application.details.sections.liveinfo;

public final class PipManager {
    private final PipState primaryState = new PipState();
    private final PipState secondaryState = new PipState();
    private boolean active;

    private PipManager() {}

    /**
     * Clears mode, visible, enabled, fullscreen and hidden but leaves position as last set;
     * resetSecondary does the same.
     */
    private void resetPrimary() {
        primaryState.setMode(0);
        primaryState.setVisible(false);
        primaryState.setEnabled(false);
        primaryState.setFullscreen(false);
        primaryState.setHidden(false);
    }

    private void resetSecondary() {
        secondaryState.setMode(0);
        secondaryState.setVisible(false);
        secondaryState.setEnabled(false);
        secondaryState.setFullscreen(false);
        secondaryState.setHidden(false);
    }

    public static PipManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Leaves the active flag and both positions alone. Example: after setPosition(2) and resetAll,
     * getPosition still returns 2.
     */
    public void resetAll() {
        resetPrimary();
        resetSecondary();
    }

    public PipState getPrimary() {
        return primaryState;
    }

    public PipState getSecondary() {
        return secondaryState;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Class initialization runs once, on first access, which makes the lazy creation thread-safe
     * under Java's class-loading rules.
     */
    private static abstract class InstanceHolder {
        private static final PipManager INSTANCE = new PipManager();

        static PipManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Plain mutable flags shared by every caller. hidden is read back through isFloating.
     */
    public static final class PipState {
        private boolean fullscreen;
        private boolean visible;
        private boolean enabled;
        /**
         * LiveInfoFragment compares this with its match id to decide whether its match is the one
         * shown in PiP.
         */
        private int mode;
        /**
         * LiveInfoFragment lets position 1 open PiP only when this is 0 and fullscreen is set.
         */
        private int position;
        private boolean hidden;

        public boolean isFullscreen() {
            return fullscreen;
        }

        public int getMode() {
            return mode;
        }

        public int getPosition() {
            return position;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isFloating() {
            return hidden;
        }

        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }
    }
}
