package com.renrenix.junior1.view;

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
        if(bar.indicatorView != null && bar.indicatorView.getVisibility() == 0)
            bar.indicatorView.setVisibility(4);
    }
}
