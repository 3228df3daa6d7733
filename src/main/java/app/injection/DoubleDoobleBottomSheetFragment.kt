/*
 * Shows a bottom sheet whose title is filled with two currency-formatted amounts and whose icon is
 * loaded from a remote URL, falling back to a bundled drawable when loading fails. Callers use the
 * companion showSheet, which stores the amounts, the win flag and a dismiss callback in fields and
 * then shows the fragment. onCreateView inflates the binding, then onViewCreated calls init, which
 * picks the translated text by win, starts the image load and wires the confirm button to dismiss.
 * Any dismissal then calls the stored callback.
 */
package app.injection

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.common.CurrencySymbols
import app.databinding.BottomSheetDoubleBinding
import app.user.UserSharedObservable
import app.util4.fillPlaceholders
import app.util4.formatPositiveWithDecimals
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvetia.app.managers.AppPreferences
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class DoubleDoobleBottomSheetFragment : HiltBottomSheetFragment() {

    @Inject
    lateinit var userShared: UserSharedObservable

    private var binding: BottomSheetDoubleBinding? = null

    /**
     * Throws if read before onCreateView sets binding; every view access goes through it.
     */
    private val boundBinding: BottomSheetDoubleBinding
        get() = binding!!

    /**
     * These four fields are set only in showSheet, not through fragment arguments, so a sheet
     * recreated by the system starts from these defaults.
     */
    private var firstAmount: Double = 0.0
    private var secondAmount: Double? = null
    private var win = false
    private var onDismissCallback: (() -> Unit)? = null

    companion object {

        fun showSheet(
            supportFragmentManager: FragmentManager,
            currentValue: Double?,
            possibleWin: Double,
            win: Boolean = false,
            onDismissCallback: (() -> Unit)? = null
        ) {
            DoubleDoobleBottomSheetFragment().apply {
                // A null current value becomes 0.0, so the first amount always formats to
                // non-empty text.
                this.firstAmount = currentValue ?: 0.0
                this.secondAmount = possibleWin
                this.win = win
                this.onDismissCallback = onDismissCallback
                show(supportFragmentManager, "DoubleDoobleBottomSheetFragment")
            }
        }
    }

    /**
     * Null yields an empty string; otherwise the rounded number is followed, with no space, by the
     * symbol for the user's currency short name, or for BuildConfigApp.CURRENCY_ID when there is
     * no user or no name.
     */
    private fun formatAmount(possibleWin: Double?): String {

        return possibleWin?.let {
            String.format(
                Locale.getDefault(),
                "%s%s",
                it.formatPositiveWithDecimals(Config.currencyRounding),
                CurrencySymbols.currencyCodeFor(userShared.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID)
            )
        } ?: ""
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetDoubleBinding.inflate(inflater, container, false)
        return boundBinding.root
    }

    /**
     * The callback runs after super.onDismiss on every dismissal, whether through the confirm
     * button or any other route.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Loads the URL into iconImage with Glide, tied to this fragment's lifecycle.
     */
    private fun loadImage(url: String) {
        Glide.with(this)
            .load(url)
            .listener(object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    if (win)
                        boundBinding.iconImage.setImageResource(R.drawable.double_dooble_default)
                    else boundBinding.iconImage.setImageResource(R.drawable.double_dooble_default_win)
                    // Returning true marks the failure as handled, so Glide leaves the fallback
                    // drawable set above in place.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide place the loaded drawable into iconImage itself.
                    return false

                }
            })
            .into(boundBinding.iconImage)
    }

    /**
     * Runs from onViewCreated once binding exists; win selects which translation gets the two
     * amounts filled in.
     */
    fun init(){
        if (win){
            boundBinding.titleText.text = TranslationsPrefService.sportTranslations.run {
                doubleDoobleBtmTxt.fillPlaceholders(formatAmount(firstAmount), formatAmount(secondAmount))
            }
            // The URL is built from a fixed number and the current language ISO code.
            val imageUrl = String.format(
                Locale.getDefault(),
                "https://mobileapp.assets.example/android/sportsbook/double_dooble/double_dooble_%d_%s.json",
                3000061,
                AppPreferences.languageIsoCode
            )
            loadImage(imageUrl)
        } else {
            boundBinding.titleText.text = TranslationsPrefService.sportTranslations.run {
                doubleDoobleBtmWinTxt.fillPlaceholders(formatAmount(firstAmount), formatAmount(secondAmount))
            }
            val imageUrl = String.format(
                Locale.getDefault(),
                "https://mobileapp.assets.example/android/sportsbook/double_dooble/double_dooble_%d_%s.json",
                3000061,
                AppPreferences.languageIsoCode
            )
            loadImage(imageUrl)
        }
        // The confirm button only dismisses, which in turn triggers onDismissCallback.
        boundBinding.confirmButton.setOnClickListener { onCloseClick(it) }
    }
}
