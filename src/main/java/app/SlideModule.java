/*
 * Runs a timed slideshow over a word list. startSlideshow posts one word per interval to
 * currentWordLiveData from a Timer thread, starting at the given word. When the words run out, it
 * stops the timers and calls the listener on the main thread. If sleepMode is on, a second timer
 * stops everything after sleepMinutes. stopTimers runs at the start of each slideshow, so the
 * previous one's timers are cancelled before new ones start.
 */
package app;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.selrilix.chinese.words.model.Word;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class SlideModule {

    public Iterator<? extends Word> wordIterator;
    public int slideInterval;
    public boolean sleepMode;
    public int sleepMinutes;

    public MutableLiveData<Word> currentWordLiveData = new MutableLiveData<>();
    public Timer slideTimer;
    public Timer sleepTimer;

    public SlideModule(int slideInterval, boolean sleepMode, int sleepMinutes) {
        this.slideInterval = slideInterval;
        this.sleepMode = sleepMode;
        this.sleepMinutes = sleepMinutes;
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * currentWord must be in words: otherwise indexOf gives -1 and subList throws
     * IndexOutOfBoundsException. The first word posts at once (delay 0), then one more every
     * slideInterval seconds, so 10 gives a 10,000 ms period. An interval of 0 makes
     * scheduleAtFixedRate throw IllegalArgumentException.
     */
    public MutableLiveData<Word> startSlideshow(List<? extends Word> words, Word currentWord, final OnCompleteListener listener) {
        stopTimers();
        int index = words.indexOf(currentWord);
        List<? extends Word> targetWords = words.subList(index, words.size());
        wordIterator = targetWords.iterator();

        slideTimer = new Timer();
        slideTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Word word = null;
                if (wordIterator.hasNext()) {
                    word = wordIterator.next();
                }

                if (word != null) {
                    currentWordLiveData.postValue(word);
                } else {
                    stopTimers();
                    if (listener != null) {
                        // TimerTask runs on the timer's own thread, so the listener is posted to
                        // the main looper.
                        new Handler(Looper.getMainLooper()).post(listener::onComplete);
                    }
                }
            }
        }, 0, TimeUnit.SECONDS.toMillis(slideInterval));

        if (sleepMode) {
            sleepTimer = new Timer();
            // Stops the slideshow after sleepMinutes without calling the listener.
            sleepTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    stopTimers();
                }
            }, TimeUnit.MINUTES.toMillis(sleepMinutes));
        }

        return currentWordLiveData;
    }

    public void stopTimers() {
        if (slideTimer != null) {
            // A cancelled Timer cannot be scheduled again, which is why startSlideshow creates new
            // timers each time.
            slideTimer.cancel();
        }
        if (sleepTimer != null) {
            sleepTimer.cancel();
        }
    }

    @Override
    public String toString() {
        return "SlideModule(" +
                "interval=" + slideInterval +
                ", sleepMode=" + sleepMode +
                ", sleepTime=" + sleepMinutes +
                ", mWords=" + wordIterator +
                ", mCurrentWord=" + currentWordLiveData +
                ", mSlideTimer=" + slideTimer +
                ", mSleepTimer=" + sleepTimer +
                ')';
    }
}
