/*
 * Runnable posted by QuickAlphabeticBar when a touch ends; it hides the bar's overlay letter view
 * if that view is currently visible.
 */
package com.renrenix.junior1.view;

import android.view.View;

final class HideIndicatorTask
    implements Runnable
{

    final QuickAlphabeticBar bar;

    HideIndicatorTask(QuickAlphabeticBar quickalphabeticbar)
    {
        bar = quickalphabeticbar;
    }

    public final void run()
    {
        if(bar.indicatorView != null && bar.indicatorView.getVisibility() == View.VISIBLE)
            bar.indicatorView.setVisibility(View.INVISIBLE);
    }
}
