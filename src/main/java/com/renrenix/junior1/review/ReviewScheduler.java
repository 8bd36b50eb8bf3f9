/*
 * Chooses the next word to review by cycling through memory queues. Each queue may supply up to a
 * configured number of words in a row before the rotation moves on. The static pos and streak keep
 * the current queue index and its run length between calls to nextWord, and reset sets both back
 * to the start. Run limits come from preferences, queue levels from AppResources.queues, and words
 * from WordDao. recordResult uses the dao created by an earlier nextWord call.
 */
package com.renrenix.junior1.review;

import com.renrenix.junior1.db.WordDao;
import com.renrenix.junior1.util.AppResources;
import com.renrenix.junior1.util.Logger;
import com.renrenix.junior1.util.Prefs;
import com.renrenix.junior1.domain.Word;

import java.util.ArrayList;
import java.util.List;

/**
 * 复习单词
 */
public final class ReviewScheduler {

    public static List sequence;

    /** 当前要学习的库的索引号 */
    public static Integer pos = 0;

    /** 到目前库的连续出现次数 */
    public static Integer streak = 0;

    private static WordDao dao;
    
    public static void reset() {
        pos = 0;
        streak = 0;
    }

    /**
     * 确认学习一个单词后，修改其次数和对应的记忆库
     * @param word 学习的单词
     * @param stage 新的记忆库
     */
    public static void recordResult(Word word, int stage) {
        // The new stage becomes the word's queue value, which decides which queue nextWord later
        // finds the word in.
        word.setStage(stage);
        word.setStudyCount(word.getStudyCount() + 1); // 总分+1
        dao.save(word); // 更新单词
    }

    /**
     * 输出复习单个单词
     * @return 下一个单词, 没有时为 null
     */
    public static Word nextWord() {
        Word word = null;

        // 当前要学习的库的索引号  { 0, 1, 2, 3, 4 }
        int posCur = 0;
        // 向后寻找时当前库已连续出现的次数
        int streakCur = 0;

        // 每个记忆库每次连续出现的最大次数
        sequence = new ArrayList();
        // The list is rebuilt on every call so that preference changes take effect at once. Index
        // i in this list is the run limit for AppResources.queues index i.
        sequence.add(Prefs.getInt("count_new", 80)); // 生词
        sequence.add(Prefs.getInt("count_studying", 40)); // 学习中
        sequence.add(Prefs.getInt("count_uncertain", 20)); // 模糊
        sequence.add(Prefs.getInt("count_ok", 10)); // 掌握
        sequence.add(Prefs.getInt("count_well", 5)); // 熟练

        // A new dao is created on every call, and recordResult reuses the one set here, so
        // nextWord must run before recordResult.
        dao = new WordDao();

        // When the stored queue has used up its run, move on to the next index. The wrap check
        // stops before the last index, so with five queues this rotates through 0 to 3 only.
        if (streak == sequence.get(pos)) {
            streak = 0;
            pos++;
            if (pos >= AppResources.queues.size() - 1) {
                pos = 0;
            }
        }

        // The search works on copies, and the statics change only at the end, once a choice has
        // been made.
        posCur = pos;
        streakCur = streak;

        if (posCur != AppResources.queues.size() - 1) { // 记忆库 0,1,2,3
            for (int i = 0; i < 4; i++) { // 考虑到 一个库中单词不够，尝试 0,1,2,3 四个记忆库

                int queue = (Integer) AppResources.queues.get(posCur); // 记忆库索引获取记忆库级别（得分）

                Logger.info("pos for = " + posCur);
                Logger.info("queue for = " + queue);

                // A queue that has reached its limit is skipped and its run is cleared. For
                // example, at index 3 with count_ok 10 and streakCur 10, the search wraps to index
                // 0.
                if (streakCur >= (Integer) sequence.get(posCur)) { // 当前库已连续出现的次数 >= posCur此库每次连续出现的最大次数
                    streakCur = 0;
                    posCur++;
                    if (posCur == AppResources.queues.size() - 1) {
                        posCur = 0;
                    }
                    continue;
                }

                word = dao.findFirstByQueue(queue);

                // An empty queue hands the search to the next index, wrapping from 3 to 0 when
                // there are five queues.
                if (word == null) {
                    // 此分库无词，换到下一级库查找
                    posCur++;
                    if (posCur == AppResources.queues.size() - 1) {
                        posCur = 0;
                    }
                    streakCur = 0;
                } else {
                    // Staying in the starting queue extends its run, while a word found after
                    // moving starts a new run at 1.
                    if (posCur == pos) {
                        // 通过这里知道是可以进行进一步学习了
                        streakCur++;
                    } else {
                        // 这里是一定进了下级库复习了，streakCur置1
                        streakCur = 1;
                    }
                    break;
                }
            }

            // When none of the four tries finds a word, fall back to the last queue. A limit of 0
            // there turns off the fallback, and null is returned.
            if (word == null) {
                Logger.info("------------------well------------------");
                posCur = AppResources.queues.size() - 1;
                streakCur = 0;
                int queue = (Integer) AppResources.queues.get(posCur);
                if ((Integer) sequence.get(posCur) > 0) {
                    word = dao.findFirstByQueue(queue);
                    if (word != null) {
                        streakCur++;
                    }
                }
            }
        } else {
            // 最后一个记忆库: 未到连续出现的最大次数时才取词
            int queue = (Integer) AppResources.queues.get(posCur);
            // streakCur counts the words the last queue has given in a row. Once it reaches the
            // limit, no word is fetched on this call.
            if (streakCur < (Integer) sequence.get(posCur)) {
                word = dao.findFirstByQueue(queue);
                if (word != null) {
                    streakCur++;
                }
            }
        }

        Logger.info("word = " + word);

        // Saving the chosen index and run lets the next call carry on the rotation from here.
        pos = posCur;
        streak = streakCur;

        return word;
    }

}
