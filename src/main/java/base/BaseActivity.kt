package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the app's screens: shows the screen's layout, then runs its set-up hook and its view hook in
 * the activity's lifecycle scope. Set-up comes first, since screens bind their views by flags it sets.
 */
abstract class BaseActivity<S>(@Suppress("UNUSED_PARAMETER") state: S) : AppCompatActivity() {

    abstract fun getLayoutResId(): Int

    open fun CoroutineScope.initialize() {
    }

    open fun CoroutineScope.bindViews(contentView: View) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(this).inflate(getLayoutResId(), null)
        setContentView(contentView)
        with(lifecycleScope) {
            initialize()
            bindViews(contentView)
        }
    }
}
