package com.cyvevo.users.state;

public class UpdateState {
    // Cleared when an update download starts, set again when the user declines the update
    public static boolean idle = true;
}
