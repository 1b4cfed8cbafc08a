package li.yapp.sdk.features.ar.presentation.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import li.yapp.sdk.databinding.ActivityArcoreBinding

/**
 * AR画面のActivity, opened by the router for a link "/api/tab/ar/<id>": shows
 * [YLARCoreAugmentedImageFragment] over the whole window, with the router's extras (the link) as
 * its arguments.
 */
class YLARCoreAugmentedImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityArcoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(binding.content.id, YLARCoreAugmentedImageFragment().apply { arguments = intent.extras })
            }
        }
    }
}
