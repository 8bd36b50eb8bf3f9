/*
 * Splash screen that shows a preparing-database message and starts StartupThread. That thread
 * either opens home or, on failure, messages handler.
 */
package com.renrenix.junior1.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.renrenix.junior1.R;

public class WelcomeActivity extends Activity {

    /**
     * Created during construction on the main thread, so messages sent from StartupThread are
     * handled on the UI thread.
     */
    Handler handler = new WelcomeHandler(this);
    private TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.welcome);

        this.messageView = (TextView) this.findViewById(R.id.message);
        this.messageView.setText(R.string.preparing_database);

        StartupThread st = new StartupThread(this);
        st.start();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while starting up.
    }

}
