/*
 * Shows an ErrorInfo to the user as a toast, an error dialog or a custom snackbar pinned to the
 * top, chosen by its type in showMessage. showSnackbar (activity-wide host view) and
 * showSnackbarInView (caller-supplied view) build the same snackbar: pick a colour, resolve the
 * text from resource ids or raw strings, swap in a CustomSnackbarBinding layout, pick an icon and
 * show it. Each of the two paths has its own static flag, so a new request is dropped while that
 * path's snackbar is still up. The flag is cleared only in the snackbar's onDismissed callback or
 * through the package-private setters.
 */
package com.selvetia.app.managers;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.databinding.CustomSnackbarBinding;

import com.selvetia.app.utils.ErrorInfo;
import com.selvetia.melbetgh.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import app.consent2.AppDialogManager;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public abstract class MessageHelper {

	/**
	 * Guard for showSnackbarInView. It is set before show and reset in onDismissed, so a call made
	 * while a view snackbar is visible is dropped, not queued.
	 */
	private static boolean viewMessageShown = false;

	/**
	 * Guard for showSnackbar. It is independent of viewMessageShown, so a view snackbar and an
	 * activity snackbar can be visible at the same time.
	 */
	private static boolean messageShown = false;

	/**
	 * Package-private override. Setting it to false lets the next showSnackbarInView call through
	 * even if a snackbar is still visible.
	 */
	static void setViewMessageShown(boolean isShow){
		viewMessageShown = isShow;
	}

	static void setMessageShown(boolean isShow){
		messageShown = isShow;
	}

	/**
	 * Returns at once while viewMessageShown is true. errorInfo is dereferenced without a null
	 * check, so callers must pass a non-null value.
	 */
	public static void showSnackbarInView(Activity activity, ErrorInfo errorInfo, View view) {
		if (viewMessageShown) {
			return;
		}

		// Type 3 takes the error colour, 4 the success colour, and every other type the main base
		// colour.
		int actionColor;
		switch (errorInfo.getType()) {
			case 3: {
				actionColor = ThemeWrapper.getSportColors().getError();
				break;
			}
			case 4: {
				actionColor = ThemeWrapper.getSportColors().getSuccess();
				break;
			}
			default: {
				actionColor = ThemeWrapper.getSportColors().getMainBase();
			}
		}
		// Once set, this is cleared only by the onDismissed callback below.
		viewMessageShown = true;
		String title;

		// Zero means there is no string resource. For example, code 0 with key "Timeout" uses
		// "Timeout" verbatim.
		int titleId = errorInfo.getCode();
		if (titleId != 0) {
			title = activity.getString(titleId);
		} else {
			title = errorInfo.getKey();
		}
		String message;
		int messageId = errorInfo.getCount();
		if (messageId != 0) {
			message = activity.getString(messageId);
		} else {
			message = errorInfo.getMessage();
		}

		int backgroundGivenColor = ThemeWrapper.getSportColors().getBlueFallback();
		// The text is empty because the default content is replaced by the custom binding further
		// down. The duration comes from getLevel and is forced to LENGTH_LONG when an action is
		// attached.
		Snackbar snackbar = Snackbar.make(view, "", errorInfo.getLevel());
		snackbar.setActionTextColor(actionColor);
		snackbar.getView().setBackgroundColor(backgroundGivenColor);

		CustomSnackbarBinding binding = CustomSnackbarBinding.inflate(LayoutInflater.from(activity), null, false);
		String actionDescription = errorInfo.getDescription();
		ActionCallback callback = errorInfo.getSource();

		// All three conditions must hold, otherwise the action button stays as inflated. A click
		// runs the callback first, then dismisses, which in turn clears the guard through
		// onDismissed.
		if (actionDescription != null && !actionDescription.equals("") && callback != null) {
			binding.actionButton.setVisibility(View.VISIBLE);
			binding.setMessage(actionDescription);
			binding.setActionListener(v -> {
				callback.onAction();
				snackbar.dismiss();
			});
			snackbar.setDuration(Snackbar.LENGTH_LONG);
		}

		Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
		ViewGroup.LayoutParams params = layout.getLayoutParams();

		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		// Only a FrameLayout or CoordinatorLayout parent gets TOP gravity. Any other parent keeps
		// the snackbar's default position.
		if (params instanceof FrameLayout.LayoutParams) {
			((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
		} else if (params instanceof CoordinatorLayout.LayoutParams) {
			((CoordinatorLayout.LayoutParams) params).gravity = Gravity.TOP;
		}


		// Only one string is displayed. The message is used only when the title is null.
		if (title != null) {
			binding.messageText.setText(title);
		} else {
			binding.messageText.setText(message);
		}

		// The default content and background are cleared before the custom root goes in at index
		// 0. The params are set again so the width, height and gravity changes take effect.
		layout.removeAllViews();
		layout.setBackground(null);
		layout.setLayoutParams(params);
		layout.addView(binding.getRoot(), 0);

		// Types 3 and 7 show the error icon, 4 the success icon, and 2 hides the icon. Any other
		// type leaves the icon view as inflated.
		switch (errorInfo.getType()) {
			case 3: {
				binding.iconImage.setVisibility(View.VISIBLE);
				binding.iconImage.setImageResource(R.drawable.ic_message_error);
				break;
			}
			case 4: {
				binding.iconImage.setVisibility(View.VISIBLE);
				binding.iconImage.setImageResource(R.drawable.ic_message_success);
				break;
			}
			case 2: {
				binding.iconImage.setVisibility(View.GONE);
				binding.iconImage.setImageResource(0);
				break;
			}
			case 7: {
				binding.iconImage.setVisibility(View.VISIBLE);
				binding.iconImage.setImageResource(R.drawable.ic_message_error);
				break;
			}
		}

		snackbar.addCallback(new Snackbar.Callback() {
			@Override
			public void onShown(Snackbar sb) {
				super.onShown(sb);
			}

			@Override
			public void onDismissed(Snackbar transientBottomBar, int event) {
				super.onDismissed(transientBottomBar, event);
				// Runs on every dismissal (timeout, swipe, action click), so the next call can
				// show again.
				viewMessageShown = false;
			}
		});
		snackbar.show();

	}

	/**
	 * Reached only from showMessage, so errorInfo is non-null here. It differs from
	 * showSnackbarInView in its host view, its guard flag, the extra type-8 icon and the dialog
	 * call made on dismiss.
	 */
	private static void showSnackbar(Activity activity, ErrorInfo errorInfo) {
		if (messageShown) {
			return;
		}

		ColorTheme colors = ThemeWrapper.getSportColors();
		int actionColor;
		switch (errorInfo.getType()) {
			case 3: {
				actionColor = colors.getError();
				break;
			}
			case 4: {
				actionColor = colors.getSuccess();
				break;
			}
			default: {
				actionColor = colors.getMainBase();
			}
		}
		messageShown = true;
		String title;

		int titleId = errorInfo.getCode();
		if (titleId != 0) {
			title = activity.getString(titleId);
		} else {
			title = errorInfo.getKey();
		}
		String message;
		int messageId = errorInfo.getCount();
		if (messageId != 0) {
			message = activity.getString(messageId);
		} else {
			message = errorInfo.getMessage();
		}

		final ViewGroup viewById = activity.findViewById(R.id.layout_message);
		// Uses R.id.layout_message when the activity has it, and falls back to the window's
		// android.R.id.content otherwise.
		final ViewGroup view = viewById == null ? activity.getWindow().getDecorView().findViewById(android.R.id.content) : viewById;

		int backgroundGivenColor = colors.getBlueFallback();
		Snackbar snackbar = Snackbar.make(view, "", errorInfo.getLevel());
		snackbar.setActionTextColor(actionColor);
		snackbar.getView().setBackgroundColor(backgroundGivenColor);

		CustomSnackbarBinding binding = CustomSnackbarBinding.inflate(LayoutInflater.from(activity), null, false);
		String actionDescription = errorInfo.getDescription();
		ActionCallback callback = errorInfo.getSource();

		if (actionDescription != null && !actionDescription.equals("") && callback != null) {
			binding.actionButton.setVisibility(View.VISIBLE);
			binding.setMessage(actionDescription);
			binding.setActionListener(v -> {
				callback.onAction();
				snackbar.dismiss();
			});
			snackbar.setDuration(Snackbar.LENGTH_LONG);
		}

		Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
		ViewGroup.LayoutParams params = layout.getLayoutParams();

		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		if (params instanceof FrameLayout.LayoutParams) {
			((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
		} else if (params instanceof CoordinatorLayout.LayoutParams) {
			((CoordinatorLayout.LayoutParams) params).gravity = Gravity.TOP;
		}


		if (title != null) {
			binding.messageText.setText(title);
		} else {
			binding.messageText.setText(message);
		}

		layout.removeAllViews();
		layout.setBackground(null);
		layout.setLayoutParams(params);
		layout.addView(binding.getRoot(), 0);

		switch (errorInfo.getType()) {
			case 3: {
				binding.iconImage.setVisibility(View.VISIBLE);
				binding.iconImage.setImageResource(R.drawable.ic_message_error);
				break;
			}
			case 4: {
				binding.iconImage.setVisibility(View.VISIBLE);
				binding.iconImage.setImageResource(R.drawable.ic_message_success);
				break;
			}
			case 2: {
				binding.iconImage.setVisibility(View.GONE);
				binding.iconImage.setImageResource(0);
				break;
			}
			case 7: {
				binding.iconImage.setVisibility(View.VISIBLE);
				binding.iconImage.setImageResource(R.drawable.ic_message_error);
				break;
			}
			// This case exists only here; showSnackbarInView has no icon case for type 8.
			case 8: {
				binding.iconImage.setVisibility(View.VISIBLE);
				binding.iconImage.setImageResource(R.drawable.ic_self_exclusion_warning);
				break;
			}
		}

		snackbar.addCallback(new Snackbar.Callback() {
			@Override
			public void onShown(Snackbar sb) {
				super.onShown(sb);
			}

			@Override
			public void onDismissed(Snackbar transientBottomBar, int event) {
				super.onDismissed(transientBottomBar, event);
				// Called after every dismissal, with a null first argument and a callback that
				// returns null, before the guard is cleared.
				AppDialogManager.INSTANCE.showDialogWithDismissCallback(null, () -> null);
				messageShown = false;
			}
		});
		snackbar.show();

	}

	/**
	 * A null errorInfo is ignored. Type 0 becomes a toast, 1 an error dialog, and 2, 3, 4, 6, 7
	 * and 8 a snackbar; 5 and any unlisted type show nothing. Type 6 gets the main base colour and
	 * no icon case.
	 */
	public static void showMessage(Activity activity, ErrorInfo errorInfo) {
		if (errorInfo == null) {
			return;
		}
		int messageId = errorInfo.getCode();
		switch (errorInfo.getType()) {
			case 0:
				if (errorInfo.getKey() != null) {
					Toast.makeText(activity, errorInfo.getKey(), Toast.LENGTH_SHORT).show();
				} else {
					// With no key, getCode is passed to Toast as a string resource id.
					Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show();
				}
				break;
			case 1:
				showErrorDialog(activity, messageId);
				break;
			case 2:
			case 3:
			case 4:
			case 6:
			case 7:
			case 8:
				showSnackbar(activity, errorInfo);
				break;
			default:
				break;

		}
	}

	/**
	 * Invoked when the action button of a snackbar message is clicked.
	 */
	public interface ActionCallback {
		/**
		 * Runs before the snackbar is dismissed.
		 */
		void onAction();
	}

	/**
	 * Show Error Dialog
	 *
	 * @param context - Context
	 * @param text    - Will be shown as posted message
	 */
	public static void showErrorDialog(Context context, int text) {
		// The title is the fixed string "Error", and text is a string resource id. Both buttons
		// have empty listeners, so either one only closes the dialog.
		final MaterialAlertDialogBuilder alert =
				new MaterialAlertDialogBuilder(context, R.style.DarkDialogTheme)
						.setTitle("Error")
						.setMessage(text)
						.setPositiveButton(android.R.string.yes, (dialog, whichButton) -> {
						})
						.setNegativeButton(android.R.string.no, (dialog, which) -> {
						})
						.setIcon(android.R.drawable.ic_dialog_alert);
		alert.show();
	}
}
