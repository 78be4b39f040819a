package unnamed;

import android.content.Context;

import java.io.Serializable;

/**
 * One runtime permission to ask for, by its manifest name.
 */
public class PermissionItem implements Serializable {
    public final String permission;

    public PermissionItem(Context context, String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
