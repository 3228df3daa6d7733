package com.selvetia.app.application.home.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.databinding.HomeJackpotBinding;

import com.selvetia.melbetgh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home page's jackpot widget, which HomeFragment inflates on every start: its layout includes
 * layout_new_jackpot_view, whose binding the data-binding mapper makes as PromoBinding.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetBindingsTest {

    @Test
    public void theJackpotWidgetInflatesWithItsEmptyStateCard() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        HomeJackpotBinding jackpot = HomeJackpotBinding.inflate(LayoutInflater.from(context), null, false);
        assertSame(jackpot.getRoot(), jackpot.shimmerLayout);
        assertNotNull(jackpot.includedJackpot.cardView);
    }
}
