package app.navigation;

import androidx.room.EntityDeleteOrUpdateAdapter;

/**
 * Base of the recent-remotes update adapter: Room's delete-or-update adapter, whose bind and
 * createQuery the adapter fills in for its entity.
 */
public abstract class ActivityNav extends EntityDeleteOrUpdateAdapter<Object> {
}
