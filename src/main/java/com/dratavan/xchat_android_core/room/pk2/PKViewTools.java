/*
 * Holds, in one process-wide instance, the last screen position of each of the four PK panels:
 * mini and full, person and team. A setter replaces that panel's stored position with a new
 * immutable LocalPosition. A getter returns it, or null until that panel's setter has run once, so
 * callers must fall back to a default placement on null. Nothing is persisted, so positions are
 * gone when the process restarts.
 */
package com.dratavan.xchat_android_core.room.pk2;

/**
 * Where the PK panels were last dragged to (kept while the app runs), so a new panel opens there.
 */
public class PKViewTools {
    private static final PKViewTools INSTANCE = new PKViewTools();

    /**
     * Each starts null and is only ever replaced, never cleared.
     */
    private LocalPosition miniPerson, person, miniTeam, team;

    public static PKViewTools getInstance() {
        return INSTANCE;
    }

    public LocalPosition getMiniPersonPKViewPositions() {
        return miniPerson;
    }

    public LocalPosition getPersonPKViewPositions() {
        return person;
    }

    public LocalPosition getMiniTeamPKViewPositions() {
        return miniTeam;
    }

    public LocalPosition getTeamPKViewPositions() {
        return team;
    }

    public void setMiniPersonPKViewPosition(int x, int y) {
        miniPerson = new LocalPosition(x, y);
    }

    public void setPersonPKViewPosition(int x, int y) {
        person = new LocalPosition(x, y);
    }

    public void setMiniTeamPKViewPosition(int x, int y) {
        miniTeam = new LocalPosition(x, y);
    }

    public void setTeamPKViewPosition(int x, int y) {
        team = new LocalPosition(x, y);
    }

    public static class LocalPosition {
        private final int x, y;

        LocalPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        @Override
        public String toString() {
            return x + "," + y;
        }
    }
}
