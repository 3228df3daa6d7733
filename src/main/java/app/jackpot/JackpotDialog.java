/*
 * Dialog that announces a jackpot win. newInstance stores the name and amount as fragment
 * arguments, and onViewCreated reads them back. It then fills in the formatted amount, a currency
 * code and a translated sentence with the name in bold. The close button dismisses the dialog. The
 * argument keys written in newInstance must match the keys read in onViewCreated.
 */
package app.jackpot;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.base.fragment.BaseBindingDialogFragment;
import app.common.CurrencySymbols;
import app.databinding.JackpotWinDialogBinding;
import app.util4.NumberFormatKt;

import com.selvetia.app.utils.AppSettings;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.melbetgh.R;

public class JackpotDialog extends BaseBindingDialogFragment<JackpotWinDialogBinding> {

	/**
	 * Filled from the arguments in onViewCreated; stays 0.0 when no arguments were set.
	 */
	private double jackpotAmount;

	private String jackpotName;

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Picks the full-screen, dimmed-background style with no title bar; setStyle has to run
		// here, before the dialog is created.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog_BackgroundDim);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		binding = JackpotWinDialogBinding.inflate(inflater, container, true);

		return binding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			// Stretches the window to the full screen width, lets its height follow the content,
			// and centres it.
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().setGravity(Gravity.CENTER);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
		if (getArguments() != null) {
			Bundle args = getArguments();
			jackpotAmount = args.getDouble("jackpot_amount");
			jackpotName = args.getString("jackpot_name");
		}

		binding.descriptionText.setText(NumberFormatKt.formatUpToTwoDecimals(jackpotAmount));
		binding.amountText.setText(CurrencySymbols.currencyCodeFor(AppSettings.getServerUrl()));


		String firstPart = TranslationsPrefService.sportTranslations.getYouWonJackpot();
		String thirdPart = TranslationsPrefService.sportTranslations.getJackpot();
		// Example: firstPart "You won", name "Mega" and thirdPart "jackpot" give "You won Mega
		// jackpot", with jackpotStart 7 and jackpotEnd 11.
		String text = firstPart + " " + jackpotName + " " + thirdPart;
		SpannableString spannable = new SpannableString(text);

		// Calculate span indices
		int jackpotStart = firstPart.length();
		int jackpotEnd = jackpotStart + jackpotName.length();

		// Apply bold span to jackpotName
		spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), jackpotStart, jackpotEnd,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Apply bold to rest of the text
		spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), jackpotEnd, text.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// The two spans meet at jackpotEnd, so together they bold every character from index 7 to
		// the end in the example above.
		binding.footerText.setText(spannable);


		binding.closeButton.setOnClickListener(this::onCloseClicked);
	}

	private void onCloseClicked(View v) {
		dismiss();
	}

	/**
	 * putDouble unboxes the Double, so a null jackpotAmount throws a NullPointerException here,
	 * before the dialog exists.
	 */
	public static JackpotDialog newInstance(String jackpotName, Double jackpotAmount) {
		Bundle bundle = new Bundle(2);
		bundle.putString("jackpot_name", jackpotName);
		bundle.putDouble("jackpot_amount", jackpotAmount);
		JackpotDialog dialog = new JackpotDialog();
		dialog.setArguments(bundle);
		return dialog;
	}
}
