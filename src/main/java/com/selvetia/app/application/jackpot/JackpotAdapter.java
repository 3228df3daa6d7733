/*
 * Shows a list of jackpot levels, one row per JackpotResponse, in a RecyclerView-style adapter
 * whose rows are filled through data binding. The whole item list is swapped by replaceItems,
 * which redraws every row. Binding a row sets a tinted gradient background and the level name. It
 * sets the minimum bet and the currency labels, and picks the level icon and the biggest and
 * latest win blocks. The jackpot amount counts up from the value the reused row already shows to
 * the new one.
 */
package com.selvetia.app.application.jackpot;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import colors.ColorUtils;
import app.common.CurrencySymbols;
import app.databinding.JackpotDetailsBinding;
import app.util4.NumberFormatKt;
import app.theme.ThemeWrapper;

import com.selvetia.app.utils.AppSettings;
import com.selvetia.app.utils.DateTimeUtils;
import com.selvetia.data.configs.Config;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.melbetgh.R;
import com.telbelia.sportapi.data.response.sport.JackpotResponse;

import java.util.List;
import java.util.TimeZone;

import app.binding.views.BindableViewHolder;
import app.binding.views.ReplaceableListAdapter;

import resources.ContextResources;

class JackpotAdapter extends ReplaceableListAdapter {

    JackpotAdapter(List items) {
        super(items);
    }

    /**
     * Each row gets its own binding and keeps the parent's context, which it later uses to load
     * the level icon drawables.
     */
    @Override
    public JackpotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        JackpotDetailsBinding binding = JackpotDetailsBinding.inflate(LayoutInflater.from(context), parent, false);
        return new JackpotViewHolder(binding, context);
    }

    /**
     * Copies into the existing items list, so the list the superclass holds stays the same object,
     * then asks for a full redraw because no per-row change is worked out.
     */
    public void replaceItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Holds one inflated row and its context; the same holder is rebound as rows scroll, so the
     * text already in its views can belong to an earlier item.
     */
    private static final class JackpotViewHolder extends BindableViewHolder {
        private final Context context;
        final JackpotDetailsBinding binding;

        JackpotViewHolder(JackpotDetailsBinding binding, Context context) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
        }

        /**
         * Runs on each animation frame and formats the current value; the cast to double works
         * because the evaluator set in bindJackpot returns a Double.
         */
        private void updateAmount(ValueAnimator valueAnimator) {
            if (valueAnimator.getAnimatedValue() != null) {
                binding.amountText.setText(NumberFormatKt.formatDecimalHy((double) valueAnimator.getAnimatedValue()));
            }
        }

        @Override
        public void bind(Object item) {
            bindJackpot((JackpotResponse) item);
        }

        public void bindJackpot(JackpotResponse data) {

            // The currency is worked out from the server address rather than from the jackpot
            // data, and the one symbol is written to all four currency labels below.
            String currencySymbol = CurrencySymbols.currencyCodeFor(AppSettings.getServerUrl());
            int color = ThemeWrapper.getSportColors().getMainBase();
            // Four colour stops from top to bottom: the theme colour at alpha 100, 133 and 100 out
            // of 255, then the colour as it is, so 100 gives about 39 percent opacity.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{ColorUtils.setAlphaComponent(color, 100),
                            ColorUtils.setAlphaComponent(color, 133),
                            ColorUtils.setAlphaComponent(color, 100),
                            color});
            gradientDrawable.setCornerRadius(0f);
            binding.backgroundView.setBackground(gradientDrawable);

            binding.levelNameText.setText(data.getLevelName());
            // A minimum bet of zero or below hides its amount, label and currency views together.
            if (data.getLevelMinBetAmount() > 0) {
                binding.minBetAmountText.setText(NumberFormatKt.formatWithRounding(data.getLevelMinBetAmount(),
                        Config.getCurrencyRounding()));
            } else {
                binding.minBetAmountText.setVisibility(View.GONE);
                binding.minBetLabel.setVisibility(View.GONE);
                binding.minBetCurrencyText.setVisibility(View.GONE);
            }

            double animationOldTo = 0d;

            // Recovers the amount this reused row shows now by stripping all whitespace from its
            // text, so a value shown as "1 250.5" parses as 1250.5.
            String tempTo = binding.amountText.getText().toString().replaceAll("\\s", "");
            if (!TextUtils.isEmpty(tempTo)) animationOldTo = Double.parseDouble(tempTo);

            binding.amountCurrencyText.setText(currencySymbol);
            binding.minBetCurrencyText.setText(currencySymbol);
            binding.latestWinLayout.currencyText.setText(currencySymbol);
            binding.biggestWinLayout.currencyText.setText(currencySymbol);

            // Zero means the row was blank, or held no earlier amount, so the new value is written
            // at once with no animation.
            if (animationOldTo == 0) {
                binding.amountText.setText(NumberFormatKt.formatDecimalHy(data.getAmount()));
            } else {
                // Count up from the amount currently shown to the new one
                ValueAnimator valueAnimator = new ValueAnimator();
                // The animator's update listener below calls back into updateAmount, which then
                // writes each frame's value to the row.
                valueAnimator.setObjectValues(animationOldTo, data.getAmount());
                valueAnimator.setDuration(3000);
                valueAnimator.addUpdateListener(animator -> updateAmount(valueAnimator));
                // Straight-line interpolation: from 1000 to 1600, a fraction of 0.25 gives 1000 +
                // 0.25 × 600 = 1150, reached 750 ms into the 3000 ms run.
                valueAnimator.setEvaluator((TypeEvaluator<Double>) (fraction, startValue, endValue)
                        -> startValue + (fraction * (endValue - startValue)));
                valueAnimator.start();
            }

            // Icon numbers 2, 3 and 4 choose their own drawable; any other number falls back to
            // the level 1 icon.
            switch (data.getIconNumber()) {
                case 2:
                    binding.levelIcon.setImageDrawable(ContextResources.getDrawable(context, R.drawable.ic_jackpot_lvl_2));
                    break;
                case 3:
                    binding.levelIcon.setImageDrawable(ContextResources.getDrawable(context, R.drawable.ic_jackpot_lvl_3));
                    break;
                case 4:
                    binding.levelIcon.setImageDrawable(ContextResources.getDrawable(context, R.drawable.ic_jackpot_lvl_4));
                    break;
                default:
                    binding.levelIcon.setImageDrawable(ContextResources.getDrawable(context, R.drawable.ic_jackpot_lvl_1));
                    break;
            }

            // The win blocks are filled when at least one of the two wins is above zero, so a
            // biggest win of 0 with a latest win of 50 still shows both blocks.
            if (!(data.getJackpotBiggestData().getWinAmount() <= 0 && data.getJackpotLatestData().getWinAmount() <= 0)) {
                binding.biggestWinLayout.winDetailsView.setVisibility(View.VISIBLE);
                binding.latestWinLayout.winContentView.setVisibility(View.VISIBLE);
                binding.latestWinLayout.winDetailsView.setVisibility(View.VISIBLE);
                binding.biggestWinLayout.winAmountText.setText(NumberFormatKt.formatValue(data.getJackpotBiggestData().getWinAmount()));
                binding.biggestWinLayout.betIdText.setText(NumberFormatKt.formatValue(data.getJackpotBiggestData().getBetId()));

                binding.latestWinLayout.winAmountText.setText(NumberFormatKt.formatValue(data.getJackpotLatestData().getWinAmount()));
                binding.latestWinLayout.betIdText.setText(NumberFormatKt.formatValue(data.getJackpotLatestData().getBetId()));
                binding.biggestWinLayout.titleText.setText(TranslationsPrefService.getSportTranslations().getJackpotBiggestWin());
                binding.latestWinLayout.titleText.setText(TranslationsPrefService.getGeneral().getLastWin());
                binding.biggestWinLayout.dateText.setText(DateTimeUtils.formatDate(data.getJackpotBiggestData().getDateTime(), false, TimeZone.getDefault()));
                binding.biggestWinLayout.timeText.setText(DateTimeUtils.formatTime(data.getJackpotBiggestData().getDateTime()));
                binding.latestWinLayout.dateText.setText(DateTimeUtils.formatDate(data.getJackpotLatestData().getDateTime(), false, TimeZone.getDefault()));
                binding.latestWinLayout.timeText.setText(DateTimeUtils.formatTime(data.getJackpotLatestData().getDateTime()));
            } else {
                // With no wins at all, the biggest-win area shows its empty-state view and the
                // latest-win content is hidden.
                binding.biggestWinLayout.noWinsView.setVisibility(View.VISIBLE);
                binding.latestWinLayout.winContentView.setVisibility(View.GONE);
            }
            // Pushes pending binding changes to the views now, so the row is drawn with this
            // item's data right away.
            binding.executePendingBindings();
        }
    }
}
