package com.renrenix.junior1.view;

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
        if(bar.indicatorView != null && bar.indicatorView.getVisibility() == 4)
            bar.indicatorView.setVisibility(0);
    }
}
