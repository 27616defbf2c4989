package activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The host activity as the recent-remotes screen's Java coroutine bodies name it
 * (RecentRemotesLaunchLambda, ShowLayoutAndTextLambda): the app's AppCompatActivity. The Kotlin
 * code names the same role through typealiases (app.host.HostActivity, app.ui.HostActivity), which
 * Java cannot see.
 */
public class HostActivity extends AppCompatActivity {
}
