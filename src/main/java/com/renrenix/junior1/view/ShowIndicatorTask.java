/*
 * Runnable posted by QuickAlphabeticBar when a touch starts; it shows the bar's overlay letter
 * view if that view is currently invisible.
 */
package com.renrenix.junior1.view;

import android.view.View;

final class ShowIndicatorTask
    implements Runnable
{

    final QuickAlphabeticBar bar;

    ShowIndicatorTask(QuickAlphabeticBar quickalphabeticbar)
    {
        bar = quickalphabeticbar;
    }

    public final void run()
    {
        if(bar.indicatorView != null && bar.indicatorView.getVisibility() == View.INVISIBLE)
            bar.indicatorView.setVisibility(View.VISIBLE);
    }
}
