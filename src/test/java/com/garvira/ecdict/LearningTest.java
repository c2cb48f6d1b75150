/*
 * Drives the dictionary practice flow end to end under Robolectric. Each test logs in or stays a
 * guest, builds the main screen, taps a dictionary row, builds PracticeActivity from the intent
 * that tap started, and answers whatever card fragment sits in the fragment container. The static
 * helpers read card state through private fields and click list rows after forcing a layout. Tests
 * steer the card type, streak dialog, demo mode and version checks through `server` fields. The
 * version fields are restored in finally blocks and the rest after each test. Every wait goes
 * through waitFor or idleFor, so asynchronous HTTP answers land before the assertions run.
 */
package com.garvira.ecdict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvira.ecdict.activity.LoginActivity;
import com.garvira.ecdict.activity.MainActivityBase;
import com.garvira.ecdict.activity.PracticeActivity;
import com.garvira.ecdict.fragment.FragmentBase1;
import com.garvira.ecdict.fragment.practice.Word1WordCardFragment;
import com.garvira.ecdict.fragment.practice.Word2WordCardFragment;
import com.garvira.ecdict.fragment.practice.WordCardFragment;
import com.garvira.ecdict.fragment.practice.WordRegroupCardFragment;
import com.garvira.ecdict.fragment.practice.WordSpellCardFragment;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 9-19: dictionaries, practice units and every card type. */
public class LearningTest extends AppTest {

    /**
     * Puts back the server settings tests change: random card types again, the streak threshold
     * the streak test lowers to 1, and demo mode on for guests.
     */
    @After
    public void randomTypes() {
        server.forcedRandomType = null;
        server.streakTips = 3;
        server.demoMode = true;
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses, so a field
     * inherited from a base fragment is not found and the failure surfaces as an AssertionError.
     */
    static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A RecyclerView that was never measured and laid out has no view holders, so
     * findViewHolderForAdapterPosition would return null. This gives the list an exact width of
     * 1080 and up to 4000 in height, then lays it out at the height it measured; rows below that
     * height still get no holder.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * The position is an adapter position, as returned by pick or choose; the click goes to the
     * worditem_rl view inside that row, not to the row itself.
     */
    static void clickChoice(Fragment card, int position) {
        laidOut(card.getView().findViewById(R.id.chooseCollection)).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.worditem_rl).performClick();
    }

    /**
     * Numbers in the card's choice and slot maps come back as BigDecimal, hence the cast. A show
     * of 0 marks an empty slot or an unused choice, which is how spell, regroup and pick treat it.
     */
    static int show(Object slot) {
        return ((BigDecimal) ((Map<?, ?>) slot).get("show")).intValue();
    }

    static String text(Fragment card, int id) {
        return ((TextView) card.getView().findViewById(id)).getText().toString();
    }

    /** The main screen's dictionary list, through which the practice starts. */
    static FragmentBase1 home() {
        MainActivityBase main = Robolectric.buildActivity(MainActivityBase.class).setup().get();
        FragmentBase1 home = (FragmentBase1) main.getSupportFragmentManager().getFragments().get(0);
        // The dictionary list is expected to hold three entries; tests then tap positions 0, 1 and
        // 2.
        waitFor("the dictionaries", () -> home.mDatas.size() == 3);
        return home;
    }

    static Intent tapDictionary(FragmentBase1 home, int position) {
        // Clicks the dictitem_rll view in the row rather than the row view, since that inner view
        // is what starts the next screen.
        laidOut(home.mRv).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.dictitem_rll).performClick();
        Intent[] started = {null};
        // getNextStartedActivity removes the intent it returns, so each poll sees only activities
        // started after earlier reads. The one-element array lets the lambda hand the intent back
        // out.
        waitFor("the next screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    static PracticeActivity practice(Intent intent) {
        assertEquals(PracticeActivity.class.getName(), intent.getComponent().getClassName());
        // Checks the target first so a tap that led elsewhere fails with a clear message. setup
        // then takes the activity through create, start and resume.
        return Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();
    }

    static Fragment card(PracticeActivity practice) {
        // Lets 100 ms of queued main-thread work run, so a card replaced after a click is in
        // place. Callers cast the result, so an unexpected card type fails there with a
        // ClassCastException.
        idleFor(java.time.Duration.ofMillis(100));
        return practice.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Fills the letter slots, with the right letters or, where it can, a wrong one first. */
    static void spell(WordSpellCardFragment card, boolean right) {
        // The letters arrive asynchronously, and choices stays null until they do.
        waitFor("the letters", () -> field(card, "choices") != null);
        List<?> slots = (List<?>) field(card, "slots");
        List<?> choices = (List<?>) field(card, "choices");
        String word = (String) field(card, "word");
        // Each click fills one slot, and the loop ends once no slot has show 0.
        while (slots.stream().anyMatch(s -> show(s) == 0)) {
            // Slot i stands for character i of the word, so the needed letter is the word's
            // character at the first empty slot. For "apple" with only slot 0 filled, the index is
            // 1 and the needed letter is "p".
            String needed = String.valueOf(word.charAt(slots.indexOf(slots.stream().filter(s -> show(s) == 0).findFirst().get())));
            clickChoice(card, pick(choices, "character", needed, right));
        }
    }

    /** The last unused choice whose key matches the needed text (or, for a wrong answer, does not); else the first unused one. */
    static int pick(List<?> choices, String key, String needed, boolean right) {
        // For example, take choices [a used, p, x, p] with "p" needed. With right true, j=1 is
        // taken first, j=2 is skipped as a mismatch, and j=3 replaces it, giving 3. With right
        // false, the result is 2. If every choice is used, the result stays -1.
        int pick = -1;
        for (int j = 0; j < choices.size(); j++) {
            // String.valueOf turns a missing key into the text "null", so such a choice never
            // matches a real letter or word.
            boolean match = needed.equals(String.valueOf(((Map<?, ?>) choices.get(j)).get(key)));
            if (show(choices.get(j)) == 0 && (pick < 0 || match == right)) {
                pick = j;
            }
        }
        return pick;
    }

    /** Fills the sentence slots in order, with the right words or, where it can, a wrong one. */
    static void regroup(WordRegroupCardFragment card, boolean right) {
        // The word choices arrive asynchronously, and choices stays null until they do.
        waitFor("the words", () -> field(card, "choices") != null);
        List<?> slots = (List<?>) field(card, "slots");
        // originalSlots holds the sentence in its correct order, so its entry at a slot's index is
        // the word that slot needs.
        List<?> answer = (List<?>) field(card, "originalSlots");
        List<?> choices = (List<?>) field(card, "choices");
        while (slots.stream().anyMatch(s -> show(s) == 0)) {
            int i = 0;
            // The outer loop guarantees an empty slot exists, so this scan stops before running
            // past the end.
            while (show(slots.get(i)) != 0) {
                i++;
            }
            String needed = String.valueOf(((Map<?, ?>) answer.get(i)).get("word"));
            clickChoice(card, pick(choices, "word", needed, right));
        }
    }

    /** Picks the right or a wrong answer of a fill-in card. */
    static void choose(Fragment card, boolean right) {
        waitFor("the answers", () -> field(card, "choices") != null);
        List<?> choices = (List<?>) field(card, "choices");
        for (int j = 0; j < choices.size(); j++) {
            // The correct flag is compared as text, so both a number and a string 1 or 0 work. The
            // first matching choice is clicked, and if no choice has the wanted flag the test
            // fails.
            if (String.valueOf(((Map<?, ?>) choices.get(j)).get("correct")).equals(right ? "1" : "0")) {
                clickChoice(card, j);
                return;
            }
        }
        throw new AssertionError("no such answer");
    }

    /** A second unit of the first dictionary: its words were seen, so every one is a question. */
    static PracticeActivity questionUnit(String phone, int type) {
        login(phone);
        // The card type is set before the screen is built, so both units that follow use it. From
        // the rebuild test, 0 gives spelling cards, 1 one-word cards, 2 two-word cards and 3
        // regroup cards.
        server.forcedRandomType = type;
        FragmentBase1 home = home();
        // The first tap starts a first unit that is never built; its intent is simply dropped, and
        // the second tap starts the unit the test uses.
        tapDictionary(home, 0);
        return practice(tapDictionary(home, 0));
    }

    static void next(Fragment card) {
        // next_btn_one is the button each card uses to move on once its result is shown.
        card.getView().findViewById(R.id.next_btn_one).performClick();
    }

    @Test
    public void openingADictionaryCachesItsAudioAndStartsTheUnit() {
        login("13800000301");
        FragmentBase1 home = home();
        PracticeActivity practice = practice(tapDictionary(home, 0));
        File cache = new File(RuntimeEnvironment.getApplication().getFilesDir(), "AudioCache");
        // Opening the unit leaves ten files in the AudioCache directory under the app's files dir,
        // and this is checked before any card is shown.
        assertEquals(10, cache.list().length);

        WordCardFragment wordCard = (WordCardFragment) card(practice);
        assertEquals("apple", text(wordCard, R.id.word));
        assertEquals("/  ˈæpəl  /", text(wordCard, R.id.phoneTic));
        assertEquals("She eats an apple every morning.", text(wordCard, R.id.sentenceEn));
        // The Chinese sentence is hidden by default; the spelling test turns it on through
        // app_ext_3.
        assertEquals(View.GONE, wordCard.getView().findViewById(R.id.sentenceCn).getVisibility());

        // Reloads the dictionary list; after the unit has started, the first dictionary should
        // report 5 words waiting for review.
        home.onRefreshHomeEvent(null);
        waitFor("the new counts", () -> home.mDatas.size() == 3 && home.mDatas.get(0).getWaitReviewCount() == 5);
    }

    @Test
    public void everyCardComesBackWhenThePracticeScreenIsRebuilt() {
        login("13800000311");
        FragmentBase1 home = home();
        Class<?>[] cards = {WordCardFragment.class, WordSpellCardFragment.class, Word1WordCardFragment.class, Word2WordCardFragment.class, WordRegroupCardFragment.class};
        for (int i = 0; i < cards.length; i++) {
            // Forced types run 0, 0, 1, 2, 3 across the five cards. Index 0 and index 1 both use
            // type 0: the first unit, of unseen words, opens on a word card, and the next unit on
            // a spelling card.
            server.forcedRandomType = Math.max(0, i - 1);
            // Waits for the three dictionaries again before each tap, because the home list may be
            // reloading after the previous practice screen.
            waitFor("the dictionaries", () -> home.mDatas.size() == 3);
            org.robolectric.android.controller.ActivityController<PracticeActivity> screen = Robolectric.buildActivity(PracticeActivity.class, tapDictionary(home, 0)).setup();
            assertTrue(cards[i].isInstance(card(screen.get())));
            // recreate destroys and rebuilds the activity as a configuration change would; the
            // same card type must come back in the container.
            screen.recreate();
            assertTrue(cards[i].isInstance(card(screen.get())));
        }
    }

    @Test
    public void wordCardSpellingAndRegroupingLearnAWord() {
        login("13800000302");
        // Setting app_ext_3 to 1 shows the Chinese sentence on the word card, as the next
        // assertion checks.
        config().insertOrUpdate("app_ext_3", "1");
        PracticeActivity practice = practice(tapDictionary(home(), 0));
        WordCardFragment wordCard = (WordCardFragment) card(practice);
        assertEquals(View.VISIBLE, wordCard.getView().findViewById(R.id.sentenceCn).getVisibility());
        wordCard.getView().findViewById(R.id.next_btn_one).performClick();

        WordSpellCardFragment spelling = (WordSpellCardFragment) card(practice);
        spell(spelling, true);
        waitFor("the result", () -> text(spelling, R.id.resultTitle).equals("Congrats !!"));
        spelling.getView().findViewById(R.id.next_btn_one).performClick();

        // In a fresh unit, a correctly spelled word is followed by the regroup card for the same
        // word.
        assertTrue(card(practice) instanceof WordRegroupCardFragment);
    }
    @Test
    public void regroupCardGradesTheSentence() {
        // Type 3 makes every card a regroup card. The first one is answered wrongly and the second
        // correctly, so both result titles are checked.
        PracticeActivity practice = questionUnit("13800000303", 3);
        WordRegroupCardFragment first = (WordRegroupCardFragment) card(practice);
        waitFor("the sentence", () -> text(first, R.id.translation_en).equals("She eats an apple every morning."));
        regroup(first, false);
        waitFor("the result", () -> text(first, R.id.resultTitle).equals("Whoops !!"));
        next(first);
        WordRegroupCardFragment second = (WordRegroupCardFragment) card(practice);
        regroup(second, true);
        waitFor("the result", () -> text(second, R.id.resultTitle).equals("Congrats !!"));
    }

    @Test
    public void oneWordCardGradesTheChoiceAndLooksUpWords() {
        PracticeActivity practice = questionUnit("13800000304", 1);
        Word1WordCardFragment first = (Word1WordCardFragment) card(practice);
        choose(first, false);
        waitFor("the result", () -> text(first, R.id.resultTitle).equals("Whoops !!"));
        next(first);
        Word1WordCardFragment second = (Word1WordCardFragment) card(practice);
        choose(second, true);
        waitFor("the result", () -> text(second, R.id.resultTitle).equals("Congrats !!"));

        // Tapping the translation area of choice 0 opens a popup word card. Its subtitle must
        // follow the same two-space-padded slash format the word card uses for phonetics.
        laidOut(second.getView().findViewById(R.id.chooseCollection)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.worditem_trans).performClick();
        android.widget.PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor("the word card", () -> ((TextView) card.getContentView().findViewById(R.id.popup_text)).getText().length() > 0);
        assertTrue(((TextView) card.getContentView().findViewById(R.id.popup_sub_title)).getText().toString().matches("/  [^/]+  /"));
    }

    @Test
    public void twoWordCardGradesThePair() {
        PracticeActivity practice = questionUnit("13800000305", 2);
        Word2WordCardFragment first = (Word2WordCardFragment) card(practice);
        choose(first, true);
        waitFor("the result", () -> text(first, R.id.resultTitle).equals("Congrats !!"));
        next(first);
        Word2WordCardFragment second = (Word2WordCardFragment) card(practice);
        choose(second, false);
        waitFor("the result", () -> text(second, R.id.resultTitle).equals("Whoops !!"));
    }

    @Test
    public void streakOfRightAnswersOffersToMarkTheWordMastered() {
        // With a threshold of 1, a single right answer is enough to bring up the streak dialog.
        server.streakTips = 1;
        PracticeActivity practice = questionUnit("13800000306", 1);
        choose(card(practice), true);
        waitFor("the streak dialog", () -> dialogShowing("次做对单词"));
        // The second button accepts the offer, after which the home list counts the first
        // dictionary's learned words as 1.
        clickDialog(R.id.pop_main_btn2);
        FragmentBase1 home = home();
        waitFor("the learned word", () -> home.mDatas.get(0).getLearnedCount() == 1);
    }

    @Test
    public void finishedUnitShowsTotalsAndAsksForARating() {
        login("13800000307");
        server.forcedRandomType = 1;
        MainActivityBase main = Robolectric.buildActivity(MainActivityBase.class).setup().get();
        FragmentBase1 home = (FragmentBase1) main.getSupportFragmentManager().getFragments().get(0);
        waitFor("the dictionaries", () -> home.mDatas.size() == 3);
        // Uses the third dictionary; as with questionUnit, the first tap's unit is dropped so the
        // second one holds question cards only.
        tapDictionary(home, 2);
        PracticeActivity practice = practice(tapDictionary(home, 2));
        for (int i = 0; i < 5; i++) {
            Fragment card = card(practice);
            // Only the first of five answers is wrong, so the totals dialog must read 5 questions,
            // 4 right and 1 wrong.
            choose(card, i != 0);
            // The next button turns visible only once the result is shown, which marks the answer
            // as graded.
            waitFor("the result", () -> card.getView().findViewById(R.id.next_btn_one).getVisibility() == View.VISIBLE);
            next(card);
        }
        assertTrue(dialogShowing("总计5个练习题目，其中做对了4个，做错了1个"));
        // The first button of the totals dialog ends the practice screen; the rating prompt then
        // appears over the main screen.
        clickDialog(R.id.pop_main_btn1);
        assertTrue(practice.isFinishing());
        waitFor("the rating prompt", () -> dialogShowing("好评"));
        clickDialog(R.id.pop_main_btn2);
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent's data must end with the app's package name, since that is what the
        // store link opens.
        assertTrue(market.getData().toString().endsWith("com.garvira.ecdict"));
        // Each outer poll sends a fresh checkNeedComment request and waits for its reply. The
        // reply containing msg 0 is taken as the rating having been stored.
        waitFor("the rating recorded", () -> {
            String[] answer = {null};
            com.garvira.ecdict.utils.AppHttpRequestUtil.getInstance(main).post(com.garvira.ecdict.baseconfig.Cons.URL_BASE + "/member/checkNeedComment.json",
                    new java.util.HashMap<String, String>(), new com.garvira.ecdict.utils.AppHttpRequestUtil.AppHttpRequestUtilCB() {
                        @Override
                        public void suc(String response) {
                            answer[0] = response;
                        }

                        @Override
                        public void fail(int code, String msg) {
                        }
                    });
            waitFor("the answer", () -> answer[0] != null);
            return answer[0].contains("\"msg\":\"0\"");
        });
    }

    @Test
    public void nextUnitAndAllLearned() {
        login("13800000308");
        server.forcedRandomType = 1;
        FragmentBase1 home = home();
        tapDictionary(home, 2);
        PracticeActivity practice = practice(tapDictionary(home, 2));
        Fragment last = null;
        for (int i = 0; i < 5; i++) {
            Fragment card = last = card(practice);
            choose(card, true);
            waitFor("the result", () -> card.getView().findViewById(R.id.next_btn_one).getVisibility() == View.VISIBLE);
            next(card);
        }
        // Here the second button of the totals dialog is used, which moves on to the next unit
        // instead of closing the screen.
        clickDialog(R.id.pop_main_btn2);
        Fragment finished = last;
        // The card must be a different instance from the last card of the finished unit, not just
        // the same type.
        waitFor("the next unit", () -> card(practice) != finished && card(practice) instanceof Word1WordCardFragment);

        // Marks the remaining words as not needing practice through direct requests. Each word is
        // sent exactly as written, the last one already percent-encoded, and the loop waits for
        // each reply before sending the next.
        for (String word : new String[]{"abandon", "benefit", "curious", "evidence", "generous", "don%27t"}) {
            boolean[] done = {false};
            com.garvira.ecdict.utils.AppHttpRequestUtil.getInstance(practice).post(com.garvira.ecdict.baseconfig.Cons.URL_BASE + "/dict/setNoNeedPracticeWord.json",
                    java.util.Collections.singletonMap("word", word), new com.garvira.ecdict.utils.AppHttpRequestUtil.AppHttpRequestUtilCB() {
                        @Override
                        public void suc(String response) {
                            done[0] = true;
                        }

                        @Override
                        public void fail(int code, String msg) {
                        }
                    });
            waitFor("the word learned", () -> done[0]);
        }
        // Asks for another unit; with no word left to practice, the all-learned dialog is expected
        // instead.
        practice.getPracticeWords("high");
        waitFor("all learned", () -> dialogShowing("全都学会了"));

        FragmentBase1 again = home();
        // A fresh home screen must flag the third dictionary as finished. Tapping it then asks
        // whether to restart, and the second button starts a new practice screen.
        waitFor("the finished flag", () -> again.mDatas.get(2).getAllPracticeFinished() == 1);
        laidOut(again.mRv).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.dictitem_rll).performClick();
        waitFor("the restart dialog", () -> dialogShowing("要重新开始练习吗"));
        clickDialog(R.id.pop_main_btn2);
        Intent[] started = {null};
        waitFor("the restarted unit", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(PracticeActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void guestsPracticeInDemoModeOrAreSentToLogin() {
        FragmentBase1 home = home();
        // No login has happened, so tapping a dictionary as a guest shows the guest dialog first.
        laidOut(home.mRv).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dictitem_rll).performClick();
        waitFor("the guest dialog", () -> dialogShowing("游客"));
        clickDialog(R.id.pop_main_btn2);
        Intent[] started = {null};
        waitFor("the guest unit", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(PracticeActivity.class.getName(), started[0].getComponent().getClassName());

        // With demo mode off, the same tap skips the dialog and sends the guest straight to
        // LoginActivity.
        server.demoMode = false;
        laidOut(home.mRv).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dictitem_rll).performClick();
        waitFor("the SMS login", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
    }
    @Test
    public void reportFromPracticeUploadsScreenshotsAndIsStored() throws Exception {
        login("13800000309");
        PracticeActivity practice = practice(tapDictionary(home(), 0));
        practice.findViewById(R.id.right_rl).performClick();
        Intent[] started = {null};
        // The report screen is started from the practice activity, so its intent is read from that
        // activity's shadow, not the application's.
        waitFor("the report screen", () -> (started[0] = shadowOf(practice).getNextStartedActivity()) != null);
        com.garvira.ecdict.activity.ReportActivity report = Robolectric.buildActivity(com.garvira.ecdict.activity.ReportActivity.class, started[0]).setup().get();
        waitFor("the award line", () -> ((TextView) report.findViewById(R.id.editAward)).getText().toString().contains("5元"));

        report.findViewById(R.id.goSubmit).performClick();
        // Submitting with no text shows the empty-content dialog, and nothing is sent.
        assertTrue(dialogShowing("反馈内容不能为空"));
        clickDialog(R.id.pop_main_btn1);

        RecyclerView grid = report.findViewById(R.id.recyclerView1);
        // Tapping an empty screenshot slot starts a picker for a result. The test answers that
        // request with a file that has a .jpg name but holds plain text.
        laidOut(grid).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goods_main).performClick();
        File notImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.jpg");
        java.nio.file.Files.write(notImage.toPath(), "not a picture".getBytes());
        Intent pickedNotImage = new Intent();
        pickedNotImage.setClipData(android.content.ClipData.newRawUri("", android.net.Uri.fromFile(notImage)));
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, pickedNotImage);
        ((android.widget.EditText) report.findViewById(R.id.editText)).setText("音标不对");
        report.findViewById(R.id.goSubmit).performClick();
        // The uploaded file is not an image, so submitting reports that the screenshot upload
        // failed. The bad entry is then removed from slot 0.
        waitFor("the upload failure", () -> dialogShowing("上传截图失败"));
        clickDialog(R.id.pop_main_btn1);
        laidOut(grid).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goods_flag_remove).performClick();

        laidOut(grid).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goods_main).performClick();
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        File a = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.jpg"), b = new File(RuntimeEnvironment.getApplication().getCacheDir(), "b.jpg");
        java.nio.file.Files.write(a.toPath(), jpeg());
        java.nio.file.Files.write(b.toPath(), jpeg());
        Intent picked = new Intent();
        picked.setClipData(android.content.ClipData.newRawUri("", android.net.Uri.fromFile(a)));
        picked.getClipData().addItem(new android.content.ClipData.Item(android.net.Uri.fromFile(b)));
        // Two real JPEG files arrive in one ClipData result, and the counter shows 2 of at most 5.
        shadowOf(report).receiveResult(pick, android.app.Activity.RESULT_OK, picked);
        assertEquals("2 / 5", ((TextView) report.findViewById(R.id.tips52)).getText().toString());
        // Tapping a slot that holds an image opens the image viewer instead of the picker.
        laidOut(grid).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.goods_main).performClick();
        assertEquals(com.king.image.imageviewer.ImageViewer.ImageViewerActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());

        ((android.widget.EditText) report.findViewById(R.id.editText)).setText("音标不对");
        report.findViewById(R.id.goSubmit).performClick();
        waitFor("the confirmation", () -> dialogShowing("我们将尽快检查错误"));
        clickDialog(R.id.pop_main_btn1);
        assertTrue(report.isFinishing());
        // Polls the report list until the stored report carries the typed text and an img2 path
        // under upload/.
        waitFor("the stored report", () -> {
            String[] list = {null};
            com.garvira.ecdict.utils.AppHttpRequestUtil.getInstance(report).post(com.garvira.ecdict.baseconfig.Cons.URL_BASE + "/report/checkList.json",
                    java.util.Map.of("pageNo", "1", "pageSize", "20"), new com.garvira.ecdict.utils.AppHttpRequestUtil.AppHttpRequestUtilCB() {
                        @Override
                        public void suc(String response) {
                            list[0] = response;
                        }

                        @Override
                        public void fail(int code, String msg) {
                        }
                    });
            waitFor("the list", () -> list[0] != null);
            return list[0].contains("音标不对") && list[0].contains("\"img2\":\"upload/");
        });
    }

    @Test
    public void updateCheckDownloadsAndInstallsTheNewVersion() {
        // A latest version above the app's own makes home show the update dialog. Accepting it
        // downloads the package and starts an install view intent through the app's FileProvider.
        server.versionLatest = "1.0.5";
        try {
            home();
            waitFor("the update dialog", () -> dialogShowing("请立即更新"));
            clickDialog(R.id.pop_main_btn2);
            Intent[] started = {null};
            waitFor("the install screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, started[0].getAction());
            assertEquals("application/vnd.android.package-archive", started[0].getType());
            assertEquals("com.garvira.ecdict.fileprovider", started[0].getData().getAuthority());
        } finally {
            // The version settings are not reset after each test, so they are restored here even
            // when an assertion fails.
            server.versionLatest = "1.0.4";
        }
    }
    @Test
    public void versionBelowTheMinimumForcesTheUpdate() {
        // Raising the minimum above the app's version turns the update into a forced one.
        server.versionMin = "1.0.5";
        server.versionLatest = "1.0.6";
        // Something stands where the download is written, so writing it fails.
        new File(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("apk"), "update.apk"), "in-the-way").mkdirs();
        try {
            home();
            waitFor("the forced update", () -> dialogShowing("只有更新英语GoGo app才能继续使用"));
            // The forced dialog starts the download from its first button. With the file path
            // blocked, the latest toast must report a failed download.
            clickDialog(R.id.pop_main_btn1);
            waitFor("the failed download", () -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("下载失败"));
        } finally {
            server.versionMin = "1.0.0";
            server.versionLatest = "1.0.4";
        }
    }
    @Test
    public void spellingObeysTheSettingsAndDeleteUndoes() {
        // app_ext_1 at 0 keeps the tip sound from playing after a right spelling. app_ext_2 at 1
        // shows the translation_unit view, which is checked below.
        config().insertOrUpdate("app_ext_1", "0");
        config().insertOrUpdate("app_ext_2", "1");
        PracticeActivity practice = questionUnit("13800000310", 0);
        WordSpellCardFragment first = (WordSpellCardFragment) card(practice);
        waitFor("the letters", () -> field(first, "choices") != null);
        assertEquals(View.VISIBLE, first.getView().findViewById(R.id.translation_unit).getVisibility());
        List<?> slots = (List<?>) field(first, "slots");
        long blanks = slots.stream().filter(x -> show(x) == 0).count();
        int firstChoice = 0;
        // Choice 0 is used whatever letter it holds; the check is only that one blank is filled
        // and that delete empties it again.
        clickChoice(first, firstChoice);
        assertEquals(blanks - 1, slots.stream().filter(x -> show(x) == 0).count());
        first.getView().findViewById(R.id.deleteBtn).performClick();
        assertEquals(blanks, slots.stream().filter(x -> show(x) == 0).count());
        spell(first, true);
        waitFor("the result", () -> text(first, R.id.resultTitle).equals("Congrats !!"));
        assertTrue(!((android.media.MediaPlayer) field(first, "mediaPlayerTips")).isPlaying());

        // The setting is changed before the next card is shown, and that card must then play the
        // tip sound after a right spelling.
        config().insertOrUpdate("app_ext_1", "1");
        next(first);
        WordSpellCardFragment second = (WordSpellCardFragment) card(practice);
        spell(second, true);
        waitFor("the result", () -> text(second, R.id.resultTitle).equals("Congrats !!"));
        assertTrue(((android.media.MediaPlayer) field(second, "mediaPlayerTips")).isPlaying());
    }
}
