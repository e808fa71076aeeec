package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.fenritec.audio.data.TitleBean
import com.yscoco.lib.util.MultiLanguageUtils

/**
 * The one base activity of the app: applies the kept language, builds the binding, shows it, fills the title bar
 * (back closes the screen), then runs the view, listener and data hooks in that order.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    val TAG: String = javaClass.simpleName

    lateinit var binding: VB

    fun binding(): VB = binding

    abstract fun createBinding(): VB

    open fun createTitleBean(): TitleBean? = null

    open fun initView() {}

    open fun initListeners() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MultiLanguageUtils.getLanguageSetting()?.let { MultiLanguageUtils.changeLanguage(this, it.language, it.country) }
        binding = createBinding()
        setContentView(binding.root)
        createTitleBean()?.let { title ->
            title.textView.text = title.title
            title.backView.setOnClickListener { finish() }
        }
        initView()
        initListeners()
        initData()
    }
}
