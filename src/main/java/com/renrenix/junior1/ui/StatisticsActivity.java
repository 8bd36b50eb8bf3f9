/*
 * Builds the statistics screen in code as two cards of label and value rows, filled from WordDao
 * counts. The first card shows unlearned words and the counts for queues 1 to 5. The second shows
 * a total and the counts for levels 1 to 3. Each row comes from createItemLayout, and rows inside
 * a card are separated by one-pixel black dividers. All counts are read once in onCreate, so the
 * screen does not refresh while it stays open.
 */
package com.renrenix.junior1.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrenix.junior1.R;
import com.renrenix.junior1.db.WordDao;

public class StatisticsActivity extends BaseFunctionActivity {
    /**
     * Holds the cards; the layout must define statistics_container, or the first addView fails
     * with a NullPointerException.
     */
    private LinearLayout container;
    /**
     * Source of every count shown; it is created in onCreate before any row is built.
     */
    private WordDao statistics;

    /**
     * Inflates a fresh card without a parent; rows go into its inner group_layout, not into the
     * card root.
     */
    private LinearLayout createGroupLayout () {
        return (LinearLayout) this.layoutInflater.inflate(R.layout.helper_group, null);
    }

    /**
     * Builds one row with text1 as the label in group_item_text and text2 as the value in
     * group_item_text2, for example the unlearned label with "12" followed by the word unit.
     */
    private RelativeLayout createItemLayout (String text1, String text2) {
        RelativeLayout item = (RelativeLayout) this.layoutInflater.inflate(R.layout.helper_groupitem, null);
        TextView textView = (TextView)item.findViewById(R.id.group_item_text);
        textView.setText(text1);
        textView = (TextView)item.findViewById(R.id.group_item_text2);
        textView.setText(text2);
        return item;
    }

    /**
     * A plain black view that sets no size itself; its one-pixel height comes from the layout
     * params passed when it is added.
     */
    private View createDivider () {
        View divider = new View(this);
        divider.setBackgroundColor(Color.BLACK);
        return divider;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.statistics);
        this.context = this;

        this.initTitleBar(this.getString(R.string.stat));
        this.container = (LinearLayout) this.findViewById(R.id.statistics_container);

        this.statistics = new WordDao();

        LinearLayout layout;
        LinearLayout group;

        // First card: word counts, each value followed by the word_unit string.
        layout = this.createGroupLayout();
        group = (LinearLayout) layout.findViewById(R.id.group_layout);
        group.addView(
            this.createItemLayout(
                this.getString(R.string.unlearned), String.valueOf(this.statistics.countUnlearned()) + getResources().getString(R.string.word_unit)
            )// add Unlearned
        );
        // MATCH_PARENT width with a height of 1 makes each divider a full-width one-pixel line.
        group.addView(
            this.createDivider(),
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        );

        // Queue numbers 1 to 5 map in order to learned1, learned2, learned3, familiar and
        // mastered.
        group.addView(
            this.createItemLayout(
                this.getString(R.string.learned1), String.valueOf(this.statistics.countByQueue(1)) + getResources().getString(R.string.word_unit)
            )// add Learned1
        );
        group.addView(
            this.createDivider(),
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        );

        group.addView(
            this.createItemLayout(
                this.getString(R.string.learned2), String.valueOf(this.statistics.countByQueue(2)) + getResources().getString(R.string.word_unit)
            )// add Learned2
        );
        group.addView(
            this.createDivider(),
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        );

        group.addView(
            this.createItemLayout(
                this.getString(R.string.learned3), String.valueOf(this.statistics.countByQueue(3)) + getResources().getString(R.string.word_unit)
            )// add Learned3
        );
        group.addView(
            this.createDivider(),
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        );

        group.addView(
            this.createItemLayout(
                this.getString(R.string.familiar), String.valueOf(this.statistics.countByQueue(4)) + getResources().getString(R.string.word_unit)
            )// add Familiar
        );
        group.addView(
            this.createDivider(),
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        );

        group.addView(
            this.createItemLayout(
                this.getString(R.string.mastered), String.valueOf(this.statistics.countByQueue(5)) + getResources().getString(R.string.word_unit)
            )// add Mastered
        );
        // The card is attached only after all its rows have been added.
        this.container.addView(layout);

        // Second card: review figures, using reviews_unit instead of word_unit.
        layout = this.createGroupLayout();
        group = (LinearLayout) layout.findViewById(R.id.group_layout);
        group.addView(
            this.createItemLayout(
                getResources().getString(R.string.total), String.valueOf(this.statistics.sumTotal()) + getResources().getString(R.string.reviews_unit)
            )// add Total
        );
        group.addView(
            this.createDivider(),
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        );
        // Levels 1 to 3 are counted with countByLevel, unlike the queue counts in the first card.
        group.addView(
            this.createItemLayout(
                this.getString(R.string.level1), String.valueOf(this.statistics.countByLevel(1)) + getResources().getString(R.string.reviews_unit)
            )// add Level 1
        );
        group.addView(
            this.createDivider(),
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        );

        group.addView(
            this.createItemLayout(
                this.getString(R.string.level2), String.valueOf(this.statistics.countByLevel(2)) + getResources().getString(R.string.reviews_unit)
            )// add Level 2
        );
        group.addView(
            this.createDivider(),
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        );

        group.addView(
                this.createItemLayout(
                        this.getString(R.string.level3), String.valueOf(this.statistics.countByLevel(3)) + getResources().getString(R.string.reviews_unit)
                )// add Level 3
        );
        this.container.addView(layout);
    }
}
